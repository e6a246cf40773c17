package com.ixbevo.closerange.widget.easy;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * The app's image span; NoticeTextView places it over one character of a notice.
 */
public class XImageSpan extends ImageSpan {

    public XImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }
}
