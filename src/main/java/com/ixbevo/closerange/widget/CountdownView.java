package com.ixbevo.closerange.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "send code" button. A click starts a 60 s countdown ("N秒后重发") before the click listener
 * runs; the view stays disabled until the count ends or resetState() is called, which restores
 * the original text.
 */
public class CountdownView extends AppCompatTextView {

    private static final int TOTAL_SECOND = 60;

    private CharSequence mOriginalText;
    private int mSecond;
    private boolean mCounting;
    // The enabled state asked for by others (InputTextHelper) while counting, applied afterwards.
    private boolean mWantEnabled;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mSecond <= 0) {
                resetState();
                return;
            }
            setText(mSecond + "秒后重发");
            mSecond--;
            postDelayed(this, 1000);
        }
    };

    public CountdownView(Context context) {
        super(context);
        mWantEnabled = isEnabled();
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWantEnabled = isEnabled();
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWantEnabled = isEnabled();
    }

    @Override
    public boolean performClick() {
        if (!mCounting) {
            mOriginalText = getText();
            mCounting = true;
            mSecond = TOTAL_SECOND;
            super.setEnabled(false);
            mTick.run();
        }
        return super.performClick();
    }

    @Override
    public void setEnabled(boolean enabled) {
        mWantEnabled = enabled;
        if (!mCounting) {
            super.setEnabled(enabled);
        }
    }

    public void resetState() {
        if (!mCounting) {
            return;
        }
        removeCallbacks(mTick);
        mCounting = false;
        setText(mOriginalText);
        super.setEnabled(mWantEnabled);
    }
}
