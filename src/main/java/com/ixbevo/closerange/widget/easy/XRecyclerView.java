package com.ixbevo.closerange.widget.easy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list view. A tap on the list while its adapter has no items (nothing but blank space
 * to touch) is reported to the OnEmptyViewListener.
 */
public class XRecyclerView extends RecyclerView {

    private OnEmptyViewListener mOnEmptyViewListener;
    private GestureDetector mGestureDetector;

    public XRecyclerView(Context context) {
        super(context);
        initView(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mOnEmptyViewListener != null && isEmpty()) {
                    mOnEmptyViewListener.onClickEmptyView();
                    return true;
                }
                return false;
            }
        });
    }

    private boolean isEmpty() {
        Adapter adapter = getAdapter();
        return adapter == null || adapter.getItemCount() == 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only touches no item consumed arrive here, so item clicks never reach the detector.
        mGestureDetector.onTouchEvent(e);
        return super.onTouchEvent(e);
    }

    public void setOnEmptyViewListener(OnEmptyViewListener listener) {
        mOnEmptyViewListener = listener;
    }

    public interface OnEmptyViewListener {
        void onClickEmptyView();
    }
}
