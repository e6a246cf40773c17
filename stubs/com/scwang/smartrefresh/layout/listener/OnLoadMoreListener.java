// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), written for this app from its call sites:
// called when the layout starts loading more (content scrolled to its end, or pull-up released).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
