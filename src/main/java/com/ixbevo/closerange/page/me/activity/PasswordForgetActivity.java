/*
 * First step of a password reset: the user enters a phone number and an SMS code, can ask the
 * presenter to send a code, and then moves on to PasswordResetActivity. This screen does not check
 * the code itself. It forwards the phone number and code as extras, and the next screen submits
 * them with the new password. When that screen returns RESULT_OK, this one closes as well.
 */
package com.ixbevo.closerange.page.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.helper.InputTextHelper;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.iview.IPasswordForgetView;
import com.ixbevo.closerange.page.me.presenter.PasswordForgetPresenter;
import com.ixbevo.closerange.utils.RegexUtils;
import com.ixbevo.closerange.widget.CountdownView;
import com.ixbevo.closerange.widget.Toast;
import com.ixbevo.closerange.widget.edittext.ClearEditText;
import com.ixbevo.closerange.widget.edittext.ProveCodeEdittext;

public class PasswordForgetActivity extends MvpActivity<IPasswordForgetView, PasswordForgetPresenter> implements IPasswordForgetView {
    @BindView(R.id.me_passwordForget_titleBar)
    TitleBar mePasswordForgetTitleBar;
    @BindView(R.id.me_forgetPassword_et_phone)
    ClearEditText meForgetPasswordEtPhone;
    @BindView(R.id.me_forgetPassword_et_code)
    ProveCodeEdittext meForgetPasswordEtCode;
    @BindView(R.id.me_forgetPassword_btn_countDown)
    CountdownView meForgetPasswordBtnCountDown;
    @BindView(R.id.me_forgetPassword_btn_login)
    Button meForgetPasswordBtnLogin;
    /**
     * mInputTextHelper is tied to the confirm button and to both the phone and code fields;
     * mInputTextHelperCode is tied to the countdown button and to the phone field only, so a code
     * can be requested before any code is typed.
     */
    private InputTextHelper mInputTextHelper;
    private InputTextHelper mInputTextHelperCode;

    @Override
    protected PasswordForgetPresenter createPresenter() {
        return new PasswordForgetPresenter(this, this);
    }

    @Override
    protected void initView() {
        mInputTextHelper = new InputTextHelper(meForgetPasswordBtnLogin);
        mInputTextHelperCode = new InputTextHelper(meForgetPasswordBtnCountDown);
        mInputTextHelper.addViews(meForgetPasswordEtPhone, meForgetPasswordEtCode);
        mInputTextHelperCode.addViews(meForgetPasswordEtPhone);
    }

    @Override
    protected void initData() {

    }

    @Override
    public String getPhoneNum() {
        // Both getters trim whitespace, so a number typed with stray spaces is checked and sent
        // without them.
        return meForgetPasswordEtPhone.getText().toString().trim();
    }

    @Override
    public String getCodeNum() {
        return meForgetPasswordEtCode.getText().toString().trim();
    }


    @OnClick({R.id.me_forgetPassword_btn_countDown, R.id.me_forgetPassword_btn_login,})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.me_forgetPassword_btn_countDown://获取code
                // The phone format is checked before any request, so an invalid number only shows
                // a toast and no SMS request is made.
                if (!RegexUtils.isMobile(getPhoneNum())) {
                    Toast.showToast(getActivity(), getString(R.string.pleaseEdit_okPhone));
                    return;
                }
                //发送请求给服务器---获取code
                mPresenter.sendQuickLoginSmsCode();
                break;

            case R.id.me_forgetPassword_btn_login:
                // The confirm path checks only the phone format; the code is passed on to the next
                // screen without being validated here.
                if (!RegexUtils.isMobile(getPhoneNum())) {
                    Toast.showToast(getActivity(), getString(R.string.pleaseEdit_okPhone));
                    return;
                }
                enterChangePassword();
                break;


        }
    }

    private void enterChangePassword() {
        Intent intent = new Intent(this, PasswordResetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(PasswordResetActivity.JUMP_DATA_USER_PHONE, getPhoneNum());
        bundle.putString(PasswordResetActivity.JUMP_DATA_CODE, getCodeNum());
        intent.putExtras(bundle);
        // A RESULT_OK from the reset screen closes this one too; any other result keeps this form
        // open.
        startActivityForResult(intent, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if (resultCode == RESULT_OK) {
                    finish();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each helper releases the views it was given in initView.
        mInputTextHelper.removeViews();
        mInputTextHelperCode.removeViews();
    }

    @Override
    public void sendQuickLoginSmsCodeOk(String code) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_password_forget;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.me_passwordForget_titleBar;
    }
}
