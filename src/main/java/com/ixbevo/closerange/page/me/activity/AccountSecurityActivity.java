/*
 * Account security menu with three SettingBar rows. A tap on any row reaches onClick, which
 * switches on the view id and opens the identity, phone binding or password reset screen. The
 * activity is its own IAccountSecurityView and keeps no state of its own.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.iview.IAccountSecurityView;
import com.ixbevo.closerange.page.me.presenter.AccountSecurityPresenter;
import com.ixbevo.closerange.widget.SettingBar;

public class AccountSecurityActivity extends MvpActivity<IAccountSecurityView, AccountSecurityPresenter> implements IAccountSecurityView {

    @BindView(R.id.me_accountSecurity_titleBar)
    TitleBar mMeAccountSecurityTitleBar;

    @BindView(R.id.me_accountSecurity_bar_bindingPhone)
    SettingBar mMeAccountSecurityBarBindingPhone;

    @BindView(R.id.me_accountSecurity_changePsd)
    SettingBar mMeAccountSecurityChangePsd;

    @BindView(R.id.me_accountSecurity_bar_idLegalize)
    SettingBar mMeAccountSecurityBarIdLegalize;

    /**
     * The ids listed here must match the case labels below; an id listed here but missing from the
     * switch would be ignored.
     */
    @OnClick({R.id.me_accountSecurity_bar_bindingPhone, R.id.me_accountSecurity_changePsd, R.id.me_accountSecurity_bar_idLegalize})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.me_accountSecurity_bar_idLegalize:
                enterIdLegalize();
                break;
            case R.id.me_accountSecurity_bar_bindingPhone:
                enterBindingPhone();
                break;
            case R.id.me_accountSecurity_changePsd:
                enterchangePsd();
                break;
        }
    }

    @Override
    protected int getTitleBarId() {
        return R.id.me_accountSecurity_titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_account_security;
    }

    @Override
    protected AccountSecurityPresenter createPresenter() {
        // this is passed twice, once as the view interface and once as the activity.
        return new AccountSecurityPresenter(this, this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void enterIdLegalize() {
        startActivity(IdLegalizeActivity.class);

    }

    @Override
    public void enterBindingPhone() {
        startActivity(BindingPhoneActivity.class);
    }

    @Override
    public void enterchangePsd() {
        // Changing the password goes through PasswordResetLegalizeActivity.
        startActivity(PasswordResetLegalizeActivity.class);
    }
}
