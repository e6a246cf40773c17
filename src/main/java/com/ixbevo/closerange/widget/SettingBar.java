/*
 * Builds its two TextViews in code, then fills them from styled attributes. Both views are created
 * in initView before any setter can run, so setRightText always has a view to update.
 */
package com.ixbevo.closerange.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbevo.closerange.R;

/**
 * A settings row: a left label and a right value, both taken from the bar_leftText and
 * bar_rightText attributes; the right value can be changed with setRightText.
 */
public class SettingBar extends LinearLayout {

    private TextView mLeftView;
    private TextView mRightView;

    public SettingBar(Context context) {
        // Both shorter constructors chain to the three-argument one, so initView runs exactly
        // once.
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mLeftView = new TextView(context);
        mLeftView.setSingleLine(true);
        // Zero width with weight 1 lets the label take all the free space, which pushes the value
        // to the end.
        addView(mLeftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mRightView = new TextView(context);
        mRightView.setSingleLine(true);
        mRightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // When built in code, attrs is null; neither attribute is then set, so both texts stay
        // empty.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        mLeftView.setText(ta.getText(R.styleable.SettingBar_bar_leftText));
        mRightView.setText(ta.getText(R.styleable.SettingBar_bar_rightText));
        // The TypedArray must be recycled once it has been read.
        ta.recycle();
    }

    public void setRightText(CharSequence text) {
        mRightView.setText(text);
    }
}
