package com.ixbevo.closerange.widget;

import android.content.Context;

import com.hjq.bar.style.TitleBarLightStyle;

/**
 * The app-wide TitleBar style handed to TitleBar.initStyle: the library's light style.
 */
public class ITitleBarStyle extends TitleBarLightStyle {

    public ITitleBarStyle(Context context) {
        super(context);
    }
}
