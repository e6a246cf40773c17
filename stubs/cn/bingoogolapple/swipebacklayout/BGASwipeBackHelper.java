// Stand-in for BGASwipeBackLayout (cn.bingoogolapple.swipebacklayout), written for this app from its call sites: closes
// the page on back. The swipe gesture itself is not offered (no page of the app turns it on: isSupportSwipeBack() is
// false), so the gesture's options change nothing and isSliding() is always false.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

public class BGASwipeBackHelper {

    private final Activity mActivity;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
    }

    /** The library tracks the activity stack here for the swipe gesture, which this stand-in does not offer. */
    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean isWeChatStyle) {
        return this;
    }

    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean isNeedShowShadow) {
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean isShadowAlphaGradient) {
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        return this;
    }

    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) {
        return this;
    }

    public boolean isSliding() {
        return false;
    }

    /** Hides the keyboard and finishes the page (does not call onBackPressed). */
    public void backward() {
        hideKeyboard();
        mActivity.finish();
    }

    /** Finishes the page after a completed swipe, without a closing animation (the swipe was the animation). */
    public void swipeBackward() {
        hideKeyboard();
        mActivity.finish();
        mActivity.overridePendingTransition(0, 0);
    }

    private void hideKeyboard() {
        View focus = mActivity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public interface Delegate {

        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }
}
