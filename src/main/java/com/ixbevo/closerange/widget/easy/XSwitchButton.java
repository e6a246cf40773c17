/*
 * Adds no behaviour to SwitchCompat: each of the three constructors hands its arguments to the
 * matching superclass constructor, so checked state, thumb and track all come from the parent.
 */
package com.ixbevo.closerange.widget.easy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The app's on/off switch; callers use the CompoundButton API.
 */
public class XSwitchButton extends SwitchCompat {

    public XSwitchButton(Context context) {
        super(context);
    }

    public XSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
