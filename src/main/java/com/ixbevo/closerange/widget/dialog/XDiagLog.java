/*
 * Builds its whole layout in code in the private constructor, so the only way to get one is
 * Builder.show. The root is a white card with rounded corners, 80% of the screen width wide. The
 * window background is made transparent so the corners show. The message sits above a row of two
 * equal buttons.
 */
package com.ixbevo.closerange.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbevo.closerange.utils.SizeUtils;

/**
 * A confirm dialog: a message with 取消 and 确定 buttons. Either button dismisses the dialog and
 * then calls the matching OnListener method.
 */
public class XDiagLog extends Dialog {

    private XDiagLog(Activity activity, String message, final OnListener listener) {
        super(activity);
        // The title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Converts the padding and corner radius through SizeUtils so they scale with density.
        int padding = SizeUtils.dp2px(activity, 20);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(SizeUtils.dp2px(activity, 8));
        root.setBackground(background);

        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageView.setTextColor(Color.parseColor("#333333"));
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(padding, padding, padding, padding);
        root.addView(messageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelView = createButton(activity, "取消", Color.parseColor("#999999"));
        TextView confirmView = createButton(activity, "确定", Color.parseColor("#333333"));
        // The zero width and equal weights split the row in half, and the 48 dp height sets the
        // tap target.
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, SizeUtils.dp2px(activity, 48), 1));
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, SizeUtils.dp2px(activity, 48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already closed when the listener runs, so the callback can safely
                // open another dialog.
                dismiss();
                // Without a listener, a button only dismisses the dialog.
                if (listener != null) {
                    listener.onCancel(XDiagLog.this);
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm(XDiagLog.this);
                }
            }
        });

        // For example, a screen 1080 px wide gives a card 864 px wide; the height follows the
        // content.
        setContentView(root, new LinearLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // getWindow can be null, so it is checked before the transparent background is set.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static TextView createButton(Activity activity, String text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * Collects the optional message and listener; either may stay null, which leaves the text
     * empty or the buttons only dismissing.
     */
    public static class Builder {

        private final Activity mActivity;
        private String mMessage;
        private OnListener mListener;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Every call creates and shows a new dialog from the current fields and returns it so the
         * caller can dismiss it later.
         */
        public XDiagLog show() {
            XDiagLog dialog = new XDiagLog(mActivity, mMessage, mListener);
            dialog.show();
            return dialog;
        }
    }

    /**
     * Both methods receive the dialog that was clicked, which has already been dismissed.
     */
    public interface OnListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }
}
