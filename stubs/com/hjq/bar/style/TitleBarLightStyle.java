// Stand-in for TitleBar (com.hjq.bar.style), written for this app from its call sites: the light look (white bar,
// dark text) that the app's widget.ITitleBarStyle builds on.
package com.hjq.bar.style;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.hjq.bar.ITitleBarStyle;

public class TitleBarLightStyle implements ITitleBarStyle {

    private final Context mContext;

    public TitleBarLightStyle(Context context) {
        mContext = context;
    }

    protected Context getContext() {
        return mContext;
    }

    @Override
    public Drawable getBackground() {
        return new ColorDrawable(0xFFFFFFFF);
    }

    @Override
    public int getTitleBarHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public CharSequence getBackText() {
        // The back button is this plain text in the stub, while the library's light style draws a
        // back arrow icon.
        return "<";
    }

    @Override
    public int getTitleColor() {
        return 0xFF222222;
    }

    @Override
    public int getLeftColor() {
        return 0xFF666666;
    }

    @Override
    public int getRightColor() {
        return 0xFF666666;
    }

    @Override
    public float getTitleSize() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public float getChildSize() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, mContext.getResources().getDisplayMetrics());
    }
}
