/*
 * Wraps CollapsingToolbarLayout to report scrim visibility: the setScrimsShown override keeps the
 * last state and calls an optional listener only when that state flips.
 */
package com.ixbevo.closerange.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    /**
     * Starts false, so an early call with shown=false does not notify anyone; only the first true
     * does.
     */
    private boolean isScrimsShown;
    private OnScrimsListener mListener;

    public XCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        // The superclass applies the scrim change first, so the listener hears about it after it
        // has taken effect.
        super.setScrimsShown(shown, animate);
        if (isScrimsShown != shown) {
            isScrimsShown = shown;
            if (mListener != null) {
                mListener.onScrimsStateChange(isScrimsShown);
            }
        }
    }

    public boolean isScrimsShown() {
        return isScrimsShown;
    }

    public void setOnScrimsListener(OnScrimsListener listener){
        mListener = listener;
    }

    public interface OnScrimsListener {
        /**
         * scrims状态改变监听方法
         */
        void onScrimsStateChange(boolean shown);
    }
}
