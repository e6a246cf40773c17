/*
 * A text view for names with no behavior beyond XTextView; the shorter constructors chain to the
 * three-argument one with null attributes and style 0.
 */
package com.ixbevo.closerange.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import com.ixbevo.closerange.widget.easy.XTextView;

/**
 * 名字
 */
public class NameTextView extends XTextView {

    public NameTextView(Context context) {
        this(context, null);
    }

    public NameTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NameTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
