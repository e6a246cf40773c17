/*
 * Bottom sheet with delete, edit and cancel entries. Each tap is forwarded to an optional listener
 * together with the Dialog. Only cancel dismisses by itself; delete and edit leave closing to the
 * listener. setEditViewVisable shows or hides the edit row for callers that should not offer
 * editing.
 */
package com.ixbevo.closerange.widget.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseDialogFragment;
import com.ixbevo.closerange.widget.easy.XTextView;

/**
 * @className :DelContentDialog
 * @describe ：删除内容广场发布内容
 */
public class DelContentDialog {



    public static final class Builder extends BaseDialogFragment.Builder<Builder> implements View.OnClickListener {

        private OnDelItemListener mOnDelItemListener;

        private XTextView mDel ;
        private XTextView mCancle ;
        private XTextView mEdit ;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_del_content);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            mDel = findViewById(R.id.view_del_content);
            mCancle = findViewById(R.id.view_cancel_xtv);
            mEdit = findViewById(R.id.view_edit_content);

            mDel.setOnClickListener(this);
            mCancle.setOnClickListener(this);
            mEdit.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.view_cancel_xtv:  //取消
                    if(mOnDelItemListener!=null){
                        // The listener hears about cancel before the dialog is dismissed, and
                        // cancel closes the dialog even with no listener.
                        mOnDelItemListener.onCancelListener(getDialog());
                    }
                    dismiss();
                    break;
                case R.id.view_del_content:
                    if(mOnDelItemListener!=null){
                        // Not dismissed here; the listener receives the Dialog to close it after
                        // deleting.
                        mOnDelItemListener.onDelListener(getDialog());
                    }

                    break;
                case R.id.view_edit_content:
                    if(mOnDelItemListener!=null){
                        // Also left open, so the listener controls closing before or after it
                        // starts editing.
                        mOnDelItemListener.onEditListenter(getDialog());
                    }
                    break;

                default:break;
                }
        }

        public Builder setOnDelItemListener(OnDelItemListener listener){
            this.mOnDelItemListener = listener;
            return this;
        }

        public Builder setEditViewVisable(boolean isVisable){
            // False uses GONE, so the edit row takes no space in the sheet.
            mEdit.setVisibility(isVisable?View.VISIBLE:View.GONE);
            return this;
        }

        /**
         * 删除监听
         */
        public interface OnDelItemListener {

            void onDelListener(Dialog dialog);
            void onEditListenter(Dialog dialog);
            void onCancelListener(Dialog dialog);
        }
    }

}
