/*
 * Shows a centered, content-sized update prompt with cancel and confirm buttons bound through
 * ButterKnife. Cancel dismisses directly. Confirm only calls onSureListener with the dialog and
 * leaves dismissing to the listener, so with no listener set, confirm does nothing.
 */
package com.ixbevo.closerange.widget.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseDialogFragment;

public class UpdateDialog {


    public static final class Builder extends BaseDialogFragment.Builder<Builder> implements View.OnClickListener {

        @BindView(R.id.tv_cancel)
        TextView tvCancel;

        @BindView(R.id.tv_sure)
        TextView tvSure;

        private OnButtonClickListener mOnButtonClickListener;

        @Override
        public void onClick(View view) {
            // There is no default branch; ids other than the two buttons are ignored.
            switch (view.getId()) {
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.tv_sure:
                    if (mOnButtonClickListener != null) {
                        mOnButtonClickListener.onSureListener(getDialog());
                    }
                    break;
            }

        }

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_update);
            // 设置动画
            setAnimStyle(R.style.IOSAnimStyle);
            // 设置位置
            setGravity(Gravity.CENTER);
            // 设置宽高
            setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            // Binding starts from the root of tv_sure's view, so both bound ids must sit in that
            // same hierarchy. It must run before the setOnClickListener calls below, which read
            // the bound fields.
            ButterKnife.bind(this, findViewById(R.id.tv_sure).getRootView());
            tvCancel.setOnClickListener(this);
            tvSure.setOnClickListener(this);
        }

        public Builder setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
            this.mOnButtonClickListener = onButtonClickListener;
            return this;
        }


        public interface OnButtonClickListener {

            //确定
            void onSureListener(Dialog dialog);
        }
    }
}
