/*
 * Builds a full-screen loading dialog whose only content is a message text, which shows a default
 * loading prompt unless setMsg supplies another. create inflates the layout and applies the
 * message. It also blocks dismissal by touches outside and closes the dialog itself when the Home
 * or Search key reaches it.
 */
package com.ixbevo.closerange.widget.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixbevo.closerange.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String tv_msg = "努力加载中...";

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Loading信息
         */
        public Builder setMsg(String msg) {
            // The message is read only inside create, so it must be set before that call to take
            // effect.
            this.tv_msg = msg;
            return this;
        }

        /**
         * 创建
         */
        public LoadingDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // resView初始化
            final LoadingDialog mDialog = new LoadingDialog(context,
                    R.style.loadingdialogstyle);
            // The layout is inflated without a parent, so its root's own layout params are
            // dropped; the MATCH_PARENT params below give the content its size.
            View resView = inflater.inflate(R.layout.dialog_loading, null);
            TextView tvMsg = resView.findViewById(R.id.dialog_loading_tv_msg);
            tvMsg.setText(tv_msg);
            mDialog.addContentView(resView, new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT));
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    // Home and Search both close the dialog and are consumed. Every other key,
                    // Back included, returns false and gets the dialog's default handling.
                    if (keyCode == KeyEvent.KEYCODE_HOME
                            || keyCode == KeyEvent.KEYCODE_SEARCH) {
                        mDialog.dismiss();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            // Taps outside the content do not close the dialog.
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setContentView(resView);
            return mDialog;
        }

    }
}
