/*
 * Adds nothing to AppCompatEditText: each of the three constructors forwards its context,
 * attributes and style to the matching superclass constructor, and the field behaves like its
 * parent.
 */
package com.ixbevo.closerange.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text input of the notice editors.
 */
public class NoticeEditText extends AppCompatEditText {

    public NoticeEditText(Context context) {
        super(context);
    }

    public NoticeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoticeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
