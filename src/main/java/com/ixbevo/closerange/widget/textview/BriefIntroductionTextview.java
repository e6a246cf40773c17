/*
 * A text view that adds nothing to XTextView; the one- and two-argument constructors chain through
 * this(...) to the three-argument one, passing null attributes and style 0.
 */
package com.ixbevo.closerange.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import com.ixbevo.closerange.widget.easy.XTextView;

public class BriefIntroductionTextview extends XTextView {
    public BriefIntroductionTextview(Context context) {
        this(context, null);
    }

    public BriefIntroductionTextview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BriefIntroductionTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
