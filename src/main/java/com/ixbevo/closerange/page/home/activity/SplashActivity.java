/*
 * Starts the app: each launch stores a fresh random id in Constant, then asks for phone-state,
 * location and storage permissions. A full grant, or any denial, calls SplashPresenter.getKey.
 * enterMain binds the web-socket service only for a logged-in user, then opens MainActivity and
 * finishes this screen.
 */
package com.ixbevo.closerange.page.home.activity;

import android.content.Context;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.constants.Constant;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.home.iview.ISplashView;
import com.ixbevo.closerange.page.home.presenter.SplashPresenter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.MyUtils;

import java.util.List;
import java.util.UUID;

/**
 * 启动页
 */
public class SplashActivity extends MvpActivity<ISplashView, SplashPresenter> implements ISplashView {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_splash;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initData() {
        // UUID.toString gives 36 characters with four dashes, and removing the dashes leaves a
        // 32-character hex string. It is set before the permission request, so it exists before
        // getKey runs.
        Constant.setUUID(UUID.randomUUID().toString().replaceAll("-", ""));
        permissions();
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this, this);
    }

    @Override
    protected void initView() {

    }

    /**
     * 动态权限授权
     */
    private void permissions() {
        XXPermissions.with(getActivity())
                .constantRequest()
                .permission(Permission.READ_PHONE_STATE)
                .permission(Permission.Group.LOCATION, Permission.Group.STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // A partial grant does not call getKey from this callback. getKey runs
                        // here only when every requested permission is granted.
                        if (isAll) {
                            mPresenter.getKey();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        Logger.e("没有权限");
                        // Denial still continues startup: the key is requested before
                        // MyUtils.noPermission gets the quick flag from the library.
                        mPresenter.getKey();
                        MyUtils.noPermission(getActivity(), quick);
                    }
                });
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void enterMain() {
        // The login check only decides the web-socket binding. MainActivity opens in both cases.
        if (LoginSp.getInstance().isLogin(getActivity())) {
            MyApplication.getInstance().bindWebSocketServiece();
        }
        startActivityFinish(MainActivity.class);
    }
}
