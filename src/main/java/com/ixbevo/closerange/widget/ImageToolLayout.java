package com.ixbevo.closerange.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A tool bar entry (icon with optional label) that callers click and hide.
 */
public class ImageToolLayout extends LinearLayout {

    public ImageToolLayout(Context context) {
        super(context);
    }

    public ImageToolLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageToolLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
