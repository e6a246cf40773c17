/*
 * Shows the about screen by supplying MvpActivity with the layout, the title bar id and a new
 * AboutMyAppPresenter. initView and initData are left empty, so all behaviour comes from the
 * layout and the base class.
 */
package com.ixbevo.closerange.page.me.activity;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.iview.IAboutMyAppView;
import com.ixbevo.closerange.page.me.presenter.AboutMyAppPresenter;

public class AboutMyAppActivity extends MvpActivity<IAboutMyAppView,
        AboutMyAppPresenter> {

    @Override
    protected int getTitleBarId() {
        return R.id.me_aboutmyapp_titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_my_app;
    }

    @Override
    protected AboutMyAppPresenter createPresenter() {
        return new AboutMyAppPresenter();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
