/*
 * A FrameLayout that lets the user drag its NestedScrollView child up and down with a
 * ViewDragHelper, limited by the height of the AppBarLayout. onInterceptTouchEvent asks the helper
 * whether to take over a gesture, and onTouchEvent then passes every later event to it. The
 * helper's callback captures only the scroll view and clamps its top edge to a range that depends
 * on the bar's height. It tells an optional listener true when a drag starts and false when it is
 * released. Both child references come from onFinishInflate, so dragging can only work after
 * inflation has finished.
 */
package com.ixbevo.closerange.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.utils.SizeUtils;

/**
 * class：上拉拖拽帧局布
 */
public class UpDragFrameLayout extends FrameLayout {

    /**
     * Created in the constructor, but its callback reads barLayout and contentLayout, which are
     * only assigned after inflation.
     */
    private ViewDragHelper dragHelper;
    private AppBarLayout barLayout;
    private NestedScrollView contentLayout;

    /**
     * Optional; when it is null, capture and release are not reported.
     */
    private OnDragDropListener onDragDropListener;


    public UpDragFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public UpDragFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpDragFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrag();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        barLayout = findViewById(R.id.me_appbarlayout);
        contentLayout = findViewById(R.id.me_content_scrollView);

    }

    private void initDrag() {
        // A sensitivity of 1.0f keeps the helper's normal touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Until onFinishInflate sets contentLayout, no child matches, so nothing can be
                // captured.
                return child == contentLayout;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                Logger.e("拖拽"+top);
                super.onViewPositionChanged(changedView, left, top, dx, dy);
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                super.onViewCaptured(capturedChild, activePointerId);
                if (onDragDropListener != null) {
                    onDragDropListener.onDragDrop(true);
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                if (onDragDropListener != null) {
                    onDragDropListener.onDragDrop(false);
                }

            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                // A nonzero range lets the helper treat vertical movement over the scroll view as
                // a drag and intercept it; every other child gets 0.
                return contentLayout == child ? barLayout.getHeight() : 0;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // The top may go from 0 down to the bar height less 30dp. Example: bar 600px and
                // 30dp = 90px gives high = 510, so top 700 becomes 510 and top -20 becomes 0. If
                // the bar is shorter than 30dp, high is negative and any top of 0 or more becomes
                // that negative value.
                int high =  barLayout.getMeasuredHeight() - SizeUtils.dp2px(getContext(),30.0f);
                if(top < 0){
                    top = 0;
                }else if(top >high){
                    top = high;
                }
                return top;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        // Once the gesture has ended there is nothing to start, so up and cancel events are never
        // intercepted.
        if ((action == MotionEvent.ACTION_CANCEL) || (action == MotionEvent.ACTION_UP)) {
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true consumes every event, so the helper keeps receiving the whole gesture
        // after the down event.
        return true;
    }


    public void setOnDragDropListener(OnDragDropListener onDragDropListener) {
        this.onDragDropListener = onDragDropListener;
    }

    public interface OnDragDropListener {
        void onDragDrop(boolean isDrag);
    }

}
