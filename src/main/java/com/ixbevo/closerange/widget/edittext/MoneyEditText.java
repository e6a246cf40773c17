/*
 * Adds no behaviour to AppCompatEditText: each of the three constructors passes its arguments on
 * unchanged, so input type and any amount formatting come from the layout or from callers.
 */
package com.ixbevo.closerange.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Amount input; the layout sets its decimal input type.
 */
public class MoneyEditText extends AppCompatEditText {

    public MoneyEditText(Context context) {
        super(context);
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
