/*
 * An AppCompatCheckBox subclass with no added behavior. Its constructors forward unchanged,
 * keeping AppCompat tinting and XML inflation.
 */
package com.ixbevo.closerange.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A checkable tag in the complaint type grid.
 */
public class TagCheckBox extends AppCompatCheckBox {

    public TagCheckBox(Context context) {
        super(context);
    }

    public TagCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
