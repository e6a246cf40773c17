/*
 * Adds no state or overrides to SmartRefreshLayout: each of the three constructors forwards its
 * arguments unchanged, so the refresh header, footer and listeners are all configured through the
 * inherited methods.
 */
package com.ixbevo.closerange.widget.easy;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The app's pull-to-refresh container; every call goes to SmartRefreshLayout.
 */
public class XSmartRefreshLayout extends SmartRefreshLayout {

    public XSmartRefreshLayout(Context context) {
        super(context);
    }

    public XSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
