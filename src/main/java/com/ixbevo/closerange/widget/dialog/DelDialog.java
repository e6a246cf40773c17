/*
 * Bottom sheet that reuses the delete-content layout with full width and the bottom slide
 * animation. It only looks up the delete and cancel views and attaches no click listeners, so this
 * class does nothing when they are tapped.
 */
package com.ixbevo.closerange.widget.dialog;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseDialogFragment;
import com.ixbevo.closerange.widget.easy.XTextView;

/**
 * @className :DelDialog
 * @describe ：删除内容广场发布内容
 */
public class DelDialog {

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {
        private XTextView mDel ;
        private XTextView mCancle ;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_del_content);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(R.style.BottomAnimStyle);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            // Same ids as in DelContentDialog, since the layout is the same; the edit row keeps
            // whatever visibility the layout gives it.
            mDel = findViewById(R.id.view_del_content);
            mCancle = findViewById(R.id.view_cancel_xtv);
        }

    }
}
