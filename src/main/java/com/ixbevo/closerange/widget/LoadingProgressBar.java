/*
 * A ProgressBar subclass with no added behavior. Its three constructors forward unchanged, so the
 * default style and XML attributes apply as usual.
 */
package com.ixbevo.closerange.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Spinner shown while a preview image loads.
 */
public class LoadingProgressBar extends ProgressBar {

    public LoadingProgressBar(Context context) {
        super(context);
    }

    public LoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
