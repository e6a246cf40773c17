// Stand-in for ImmersionBar (com.gyf.barlibrary), written for this app from its call sites: init() makes the status bar
// transparent with the page drawn under it (dark or light status bar icons) and sets the soft input mode; with
// keyboardEnable(true) the content is padded by the keyboard height. setTitleBar() pads title views by the status bar.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private final Activity mActivity;
    private boolean mDarkFont;
    private boolean mKeyboardEnable;
    private int mKeyboardMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
    private boolean mKeyboardListening;

    private final ViewTreeObserver.OnGlobalLayoutListener mKeyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View content = mActivity.findViewById(android.R.id.content);
            Rect visible = new Rect();
            content.getWindowVisibleDisplayFrame(visible);
            int[] location = new int[2];
            content.getLocationInWindow(location);
            int keyboard = Math.max(0, location[1] + content.getHeight() - visible.bottom);
            if (content.getPaddingBottom() != keyboard) {
                content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), keyboard);
            }
        }
    };

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        // Each call builds a new instance in this stub, while the library keeps one instance per
        // activity until destroy() releases it.
        return new ImmersionBar(activity);
    }

    /** Dark status bar icons (for light pages), from Android 6.0. */
    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        mDarkFont = darkFont;
        return this;
    }

    /** Keeps the soft input mode set before. */
    public ImmersionBar keyboardEnable(boolean enable) {
        return keyboardEnable(enable, mKeyboardMode);
    }

    public ImmersionBar keyboardEnable(boolean enable, int keyboardMode) {
        mKeyboardEnable = enable;
        mKeyboardMode = keyboardMode;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        // Below Android 5.0 this stub leaves the window as it is, while the library also makes the
        // status bar immersive on Android 4.4 by way of a translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (mDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }
        window.setSoftInputMode(mKeyboardMode);
        if (mKeyboardEnable && !mKeyboardListening) {
            window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardListener);
            mKeyboardListening = true;
        } else if (!mKeyboardEnable && mKeyboardListening) {
            stopKeyboardListening();
        }
    }

    public void destroy() {
        if (mKeyboardListening) {
            stopKeyboardListening();
        }
    }

    private void stopKeyboardListening() {
        mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardListener);
        mKeyboardListening = false;
        View content = mActivity.findViewById(android.R.id.content);
        content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), 0);
    }

    /** Moves the content of each (non-null) view below the status bar: top padding, and height when it is fixed. */
    public static void setTitleBar(Activity activity, View... views) {
        // Below Android 5.0 this stub leaves the views unpadded, while the library also pads them
        // on Android 4.4.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        for (View view : views) {
            if (view == null) {
                continue;
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null && params.height > 0) {
                params.height += statusBarHeight;
                view.setLayoutParams(params);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
