/*
 * Password change form with two password fields and a confirm button, which an input helper ties
 * to both fields. Tapping confirm asks the presenter to change the password when MyUtils.login
 * reports a session, and opens LoginActivity otherwise. The presenter reads the entered values
 * back through getPassword and getNewPassword.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.helper.InputTextHelper;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.iview.ChangePasswordView;
import com.ixbevo.closerange.page.me.presenter.ChangePasswordPresenter;
import com.ixbevo.closerange.utils.MyUtils;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.edittext.PsdEditText;

/**
 * Acts as its own click listener, set on the confirm button in initData rather than through an
 * annotation.
 */
public class ChangePasswordActivity extends MvpActivity<ChangePasswordView, ChangePasswordPresenter> implements ChangePasswordView, View.OnClickListener {

    @BindView(R.id.change_password_title)
    TitleBar mChangePasswordTitle;
    @BindView(R.id.change_password_first)
    PsdEditText mChangePasswordFirst;
    @BindView(R.id.change_password_second)
    PsdEditText mChangePasswordSecond;
    @BindView(R.id.change_password_confirm)
    XButton mChangePasswordConfirm;
    private InputTextHelper mInputTextHelper;

    @Override
    protected void initData() {
        // Dereferences the bound view fields, so binding must already have run when initData is
        // called.
        mInputTextHelper = new InputTextHelper(mChangePasswordConfirm);
        mInputTextHelper.addViews(mChangePasswordFirst);
        mInputTextHelper.addViews(mChangePasswordSecond);
        mChangePasswordConfirm.setOnClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.change_password_title;
    }

    @Override
    protected ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter(this, this);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_password_confirm:
                //先判断是否登录
                if (MyUtils.login(this)) {
                    mPresenter.changePassword();
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }



    @Override
    public String getNewPassword() {
        // The second field is read as the new password and the first as the current one. Both
        // getters trim surrounding whitespace, so input of only spaces comes back empty.
        return mChangePasswordSecond.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return mChangePasswordFirst.getText().toString().trim();
    }

    @Override
    public void loadChangePasswordInfo() {

    }
}
