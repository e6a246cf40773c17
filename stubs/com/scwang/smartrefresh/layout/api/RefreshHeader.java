// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), written for this app from its call sites:
// a header view shown above the content while pulling down / refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.ColorInt;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    View getView();

    /** colors[0] is the background, colors[1] the text colour. */
    void setPrimaryColors(@ColorInt int... colors);

    void onStateChanged(RefreshState state);
}
