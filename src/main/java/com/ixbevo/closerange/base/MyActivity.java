package com.ixbevo.closerange.base;

import android.os.Bundle;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import butterknife.ButterKnife;

/**
 * Project activity: binds the views, listens to the title bar, and calls the initRefresh and
 * initMap hooks of the pages.
 */
public abstract class MyActivity extends UIActivity implements OnTitleBarListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMap(savedInstanceState);
        initRefresh();
    }

    @Override
    protected void initLayout() {
        super.initLayout();
        ButterKnife.bind(this);
        if (getTitleBarId() > 0) {
            View titleBar = findViewById(getTitleBarId());
            if (titleBar instanceof TitleBar) {
                ((TitleBar) titleBar).setOnTitleBarListener(this);
            }
        }
    }

    /**
     * Sets up the refresh layouts of the page; runs after initView and initData.
     */
    protected void initRefresh() {
    }

    /**
     * Hands the saved state to a map view; runs after initView.
     */
    protected void initMap(Bundle savedInstanceState) {
    }

    @Override
    public void onLeftClick(View v) {
        onBackPressed();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }
}
