/*
 * Settings screen made of setting bars, each of which leads to another screen or to logging out.
 * The companion binding class fills the fields and sends taps on six bars to onClick, which
 * switches on the view id and calls one method per bar. Most of those methods only start another
 * activity. quitLogin instead clears stored login data, notifies other pages, unbinds the socket
 * service and closes this screen.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.iview.ISettingView;
import com.ixbevo.closerange.page.me.presenter.SettingPresenter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.widget.SettingBar;
import com.ixbevo.closerange.widget.notifyallpages.ListenerManager;

/**
 * 功  能：设置页面
 */
public class SettingActivity extends MvpActivity<ISettingView, SettingPresenter> implements ISettingView {
    @BindView(R.id.me_setting_titleBar)
    TitleBar mMeSettingTitleBar;
    @BindView(R.id.me_setting_bar_accountSecurity)
    SettingBar mMeSettingBarAccountSecurity;
    @BindView(R.id.me_setting_bar_popMsg)
    SettingBar mMeSettingBarPopMsg;
    @BindView(R.id.me_setting_bar_blackList)
    SettingBar mMeSettingBarBlackList;
    @BindView(R.id.me_setting_bar_aboutMyApp)
    SettingBar mMeSettingBarAboutMyApp;
    @BindView(R.id.me_setting_bar_exitApp)
    SettingBar mMeSettingBarExitApp;
    @BindView(R.id.me_setting_bar_shieldList)
    SettingBar mMeSettingBarShieldList;

    /**
     * Nothing to prepare: the bars come from the layout, and all behavior runs from onClick.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_setting;
    }

    @Override
    protected SettingPresenter createPresenter() {
        // This activity is passed for both arguments, as it is the ISettingView and also the
        // Activity.
        return new SettingPresenter(this, this);
    }

    @Override
    protected int getTitleBarId() {
        return R.id.me_setting_titleBar;
    }


    /**
     * Each id listed here must exist in the layout, because the binding looks every one up as
     * required.
     */
    @OnClick({R.id.me_setting_bar_accountSecurity, R.id.me_setting_bar_popMsg, R.id.me_setting_bar_blackList,
            R.id.me_setting_bar_aboutMyApp, R.id.me_setting_bar_exitApp,R.id.me_setting_bar_shieldList})
    public void onClick(View v) {
        // An id without a case does nothing, so adding a bar takes both an id in the annotation
        // and a case here.
        switch (v.getId()) {
            case R.id.me_setting_bar_accountSecurity:
                enterAccountSecurity();//账号安全
                break;
            case R.id.me_setting_bar_popMsg://弹窗消息
                enterPopMsg();
                break;
            case R.id.me_setting_bar_blackList:
                enterBlackList();//小黑屋（app黑名单）
                break;
            case R.id.me_setting_bar_aboutMyApp:
                enterAboutMyApp();//关于本应用
                break;
            case R.id.me_setting_bar_exitApp:
                quitLogin();//退出登录
                break;
            case R.id.me_setting_bar_shieldList:
                enterShieldList();//屏蔽列表管理
                break;
        }
    }

    /**
     * 跳到屏蔽列表管理页面
     */
    private void enterShieldList() {
        startActivity(ShieldListManagerActivity.class);
    }

    /**
     * 跳到账号安全页面
     */
    @Override
    public void enterAccountSecurity() {
        startActivity(AccountSecurityActivity.class);
    }

    /**
     * The popup-message bar leads here, and nothing happens.
     */
    @Override
    public void enterPopMsg() {
    }

    /**
     * 小黑屋（app黑名单）
     */
    @Override
    public void enterBlackList() {
        startActivity(PrisonActivity.class);
    }

    /**
     * 跳到关于本应用页面
     */
    @Override
    public void enterAboutMyApp() {
        startActivity(AboutMyAppActivity.class);
    }

    /**
     * 退出
     */
    @Override
    public void quitLogin() {
        //退出，清空数据
        LoginSp.getInstance().clear(this);
        // LoginSp is cleared first, so any page that reacts to this broadcast by reading login
        // data finds it already empty.
        ListenerManager.getInstance().sendBroadCast("updata");
        MyApplication.getInstance().unBindWebSocketServiece();

        // The screen closes last, after the stored state is cleared and the socket service is
        // unbound.
        finish();
    }

}
