// Stand-in for TitleBar (com.hjq.bar), written for this app from its call sites: the look every TitleBar takes at creation.
package com.hjq.bar;

import android.graphics.drawable.Drawable;

public interface ITitleBarStyle {

    /** Background of a bar whose layout gives none. */
    Drawable getBackground();

    /** Height of the bar's content in px (top padding, e.g. for the status bar, comes on top). */
    int getTitleBarHeight();

    /** Text of the left view when the bar shows a back button. */
    CharSequence getBackText();

    int getTitleColor();

    int getLeftColor();

    int getRightColor();

    /** Title text size in px. */
    float getTitleSize();

    /** Left and right text size in px. */
    float getChildSize();
}
