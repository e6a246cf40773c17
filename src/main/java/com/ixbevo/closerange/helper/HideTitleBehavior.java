/*
 * Slides an AppBarLayout vertically as a nested-scrolling sibling scrolls. Every nested scroll is
 * accepted, and the vertical distance the scrolling view consumed is fed into offset. offset keeps
 * a running offset clamped between minus the bar's height and zero, and moves the bar only by the
 * change. The scrolling flag records whether the last call actually moved the bar.
 */
package com.ixbevo.closerange.helper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;

/**
 * Moves the AppBarLayout along with nested scrolling of the content layout.
 */
public class HideTitleBehavior extends CoordinatorLayout.Behavior<AppBarLayout> {
    /**
     * Running vertical offset already applied to the bar: zero means fully shown, minus its height
     * means fully hidden.
     */
    int offsetTotal = 0;
    boolean scrolling = false;
    private int lastX;
    private int lastY;
    private float deltaY;

    @Override
    public boolean onMeasureChild(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View dependency) {
        // The bar depends only on the sibling whose id is me_content_ll, so layout changes of
        // other children do not reach this behavior.
        boolean isLinearLayout = dependency.getId() == R.id.me_content_ll;
        return isLinearLayout;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        Logger.e("拦截事件开始");
        // Accepting every nested scroll, whatever its axes or type, is what lets onNestedScroll
        // receive the scroll distances.
        return true;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        Logger.e("拦截事件滑动");
        // Only dyConsumed is used, so the bar follows the distance the scrolling view itself
        // moved, and leftover (unconsumed) scroll is ignored.
        offset(abl, dyConsumed);
    }

    // 在 [-高度, 0] 范围内平移 child
    public void offset(View child, int dy) {
        int offsetTotal = this.offsetTotal;
        // Example: with a height of 200 and offsetTotal 0, dy 50 gives min(max(-50, -200), 0) =
        // -50. A following dy of 300 gives max(-350, -200) = -200, so the bar stops fully hidden.
        this.offsetTotal = Math.min(Math.max(offsetTotal - dy, -child.getHeight()), 0);
        // When clamping leaves the total unchanged, the bar is already at a limit. It is not
        // moved, and scrolling is reported as false.
        if (offsetTotal == this.offsetTotal) {
            scrolling = false;
            return;
        }
        // The view is moved by the difference, not by the total, because offsetTopAndBottom shifts
        // relative to the current position. In the example above it moves by -150, which is -200
        // minus -50.
        child.offsetTopAndBottom(this.offsetTotal - offsetTotal);
        scrolling = true;
    }


}
