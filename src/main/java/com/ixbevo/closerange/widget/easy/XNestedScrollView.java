/*
 * Adds nothing to NestedScrollView: each of the three constructors forwards its context,
 * attributes and default style to the matching superclass constructor, so scrolling and nesting
 * work as in the parent.
 */
package com.ixbevo.closerange.widget.easy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The app's nested scroll container used in layouts.
 */
public class XNestedScrollView extends NestedScrollView {

    public XNestedScrollView(Context context) {
        super(context);
    }

    public XNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
