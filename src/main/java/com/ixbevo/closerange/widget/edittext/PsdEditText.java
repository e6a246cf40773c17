/*
 * Adds nothing to AppCompatEditText: each of the three constructors forwards its arguments
 * unchanged, so masking and keyboard type depend only on the attributes given in the layout.
 */
package com.ixbevo.closerange.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Password input; the layout sets its password input type.
 */
public class PsdEditText extends AppCompatEditText {

    public PsdEditText(Context context) {
        super(context);
    }

    public PsdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PsdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
