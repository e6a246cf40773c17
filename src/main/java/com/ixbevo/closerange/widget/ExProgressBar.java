package com.ixbevo.closerange.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.ixbevo.closerange.utils.DataUtils;

/**
 * Horizontal bar of a user's experience points towards the cap of the current level.
 */
public class ExProgressBar extends ProgressBar {

    public ExProgressBar(Context context) {
        this(context, null);
    }

    public ExProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public ExProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The maximum is the level's cap from DataUtils.getLevel2MaxEx; points above it fill the bar.
     */
    public void setEx(int level, Long integral) {
        long max = DataUtils.getLevel2MaxEx(level);
        long points = integral == null ? 0 : Math.max(0, Math.min(integral, max));
        setIndeterminate(false);
        setMax((int) max);
        setProgress((int) points);
    }
}
