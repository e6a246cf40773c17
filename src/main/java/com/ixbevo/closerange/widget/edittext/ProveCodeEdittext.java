/*
 * Adds no behaviour to AppCompatEditText: each of the three constructors forwards its arguments to
 * the matching superclass constructor, so length limits and keyboard type must come from the
 * layout attributes.
 */
package com.ixbevo.closerange.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Verification code input; the layout sets its input type.
 */
public class ProveCodeEdittext extends AppCompatEditText {

    public ProveCodeEdittext(Context context) {
        super(context);
    }

    public ProveCodeEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProveCodeEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
