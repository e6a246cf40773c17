/*
 * A CardView subclass with no added behavior. Its three constructors forward unchanged, so the
 * card attributes in XML still apply.
 */
package com.ixbevo.closerange.widget.easy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * The app's card container used in layouts.
 */
public class XCardView extends CardView {

    public XCardView(Context context) {
        super(context);
    }

    public XCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
