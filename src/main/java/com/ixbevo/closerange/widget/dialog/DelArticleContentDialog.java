/*
 * Dialog with delete and cancel entries. Delete hands the Dialog to an optional listener without
 * dismissing it, so the listener decides when to close. Cancel only dismisses. No gravity,
 * animation or width is set here, so the base Builder's own settings apply.
 */
package com.ixbevo.closerange.widget.dialog;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseDialogFragment;
import com.ixbevo.closerange.widget.easy.XTextView;

/**
 * @className :DelArticleContentDialog
 * @describe ：删除文章内容
 */
public class DelArticleContentDialog {



    public static final class Builder extends BaseDialogFragment.Builder<Builder> implements View.OnClickListener {

        private OnDelItemListener mOnDelItemListener;

        private XTextView mDel ;
        private XTextView mCancel ;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_del_article_content);


            mDel = findViewById(R.id.view_del_content);
            mCancel = findViewById(R.id.view_cancel_xtv);

            mDel.setOnClickListener(this);
            mCancel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int vId=v.getId();
            if(vId==R.id.view_del_content){ //删除
                if(mOnDelItemListener!=null){
                    // Nothing closes the dialog here; if no listener is set, tapping delete does
                    // nothing.
                    mOnDelItemListener.onDel(getDialog());
                }
            }else if(vId==R.id.view_cancel_xtv){  //取消
                dismiss();
            }
        }

        public Builder setOnDelItemListener(OnDelItemListener listener){
            this.mOnDelItemListener = listener;
            return this;
        }

        /**
         * 删除监听
         */
        public interface OnDelItemListener {
            void onDel(Dialog dialog);
        }
    }
}
