package com.ixbevo.closerange.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A tool bar entry that toggles a checked state on each click (e.g. 匿名 / 秘密基地); the state
 * is shown through setSelected, so children with selector drawables follow it.
 */
public class CheckBoxToolLayout extends LinearLayout {

    private boolean mChecked;

    public CheckBoxToolLayout(Context context) {
        super(context);
        setClickable(true);
    }

    public CheckBoxToolLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public CheckBoxToolLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // Toggled here rather than in a click listener, because callers set their own listener.
        mChecked = !mChecked;
        setSelected(mChecked);
        return super.performClick();
    }

    public boolean getChecked() {
        return mChecked;
    }
}
