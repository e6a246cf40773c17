/*
 * Shows the service terms in a WebView. The page's address is built from the HTTP client's base
 * URL plus a fixed relative path, and it loads once during view setup. The presenter is created
 * without arguments, and the activity implements no view interface for it.
 */
package com.ixbevo.closerange.page.me.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.page.me.iview.IWebServiceView;
import com.ixbevo.closerange.page.me.presenter.WebServicePresenter;

/**
 * @ Effect : 用户的相关条例
 */

public class WebServiceActivity extends MvpActivity<IWebServiceView, WebServicePresenter> {
    @BindView(R.id.web_service_web)
    WebView mWebServiceWeb;

    @Override
    protected WebServicePresenter createPresenter() {
        return new WebServicePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_service;
    }

    @Override
    protected void initView() {
        // The path is appended with no separator, so the address comes out right only when the
        // base URL ends with a slash.
        mWebServiceWeb.loadUrl(HttpClient.getBaseUrl() + "treaty/service.html");
    }

    @Override
    protected int getTitleBarId() {
        return R.id.me_web_service_titleBar;
    }

    @Override
    protected void initData() {

    }
}
