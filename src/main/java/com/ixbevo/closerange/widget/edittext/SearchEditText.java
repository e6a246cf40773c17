package com.ixbevo.closerange.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The search field of SearchActivity: a ClearEditText whose clear action also empties the result
 * list (through setOnClearListener).
 */
public class SearchEditText extends ClearEditText {

    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
