/*
 * Shows the phone number saved at login and requests a password-reset SMS code for it. On the next
 * step, it passes the number and the typed code to PasswordResetActivity, and it finishes itself
 * once that screen returns RESULT_OK. The presenter reads the inputs back through getPhone and
 * getCode, and it reports the send outcome to sendForgetPasswordSmsCodeOver. An InputTextHelper
 * ties the next-step button to the code field; it is attached in initView and detached in
 * onDestroy.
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
import com.ixbevo.closerange.page.me.iview.IPasswordResetLegalizeView;
import com.ixbevo.closerange.page.me.presenter.PasswordResetLegalizePresenter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.widget.CountdownView;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.edittext.ProveCodeEdittext;

public class PasswordResetLegalizeActivity extends MvpActivity<IPasswordResetLegalizeView, PasswordResetLegalizePresenter> implements IPasswordResetLegalizeView {

    @BindView(R.id.view_bindingLegaLize_tv_phone)
    XTextView mViewBindingLegaLizeTvPhone;
    @BindView(R.id.view_bindingLegaLize_et_proveCode)
    ProveCodeEdittext mViewBindingLegaLizeEtProveCode;
    @BindView(R.id.view_bindingLegaLize_btn_sendCode)
    CountdownView mViewBindingLegaLizeBtnSendCode;
    @BindView(R.id.view_bindingLegaLize_btn_nextStep)
    Button mViewBindingLegaLizeBtnNextStep;
    @BindView(R.id.me_passwordResetLegalize_titleBar)
    TitleBar mMePasswordResetLegalizeTitleBar;
    /**
     * This holds an empty string, not null, until initData reads the stored number, so getPhone
     * and the send-code check never see null from this field.
     */
    private String userPhoneNum = "";
    private InputTextHelper mInputTextHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_password_reset_legalize;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.me_passwordResetLegalize_titleBar;
    }

    @Override
    protected PasswordResetLegalizePresenter createPresenter() {
        return new PasswordResetLegalizePresenter(this, this);
    }

    @Override
    protected void initView() {
        // onDestroy calls removeViews on this same instance, so the helper must exist before the
        // activity can be destroyed.
        mInputTextHelper = new InputTextHelper(mViewBindingLegaLizeBtnNextStep);
        // 添加不为空监听辅助类
        mInputTextHelper.addViews(mViewBindingLegaLizeEtProveCode);
    }

    @Override
    protected void initData() {
        // 用户app 手机号
        userPhoneNum = LoginSp.getInstance().getSpCellphone(getActivity());
        // The number is shown even when nothing is stored; the label is then formatted with an
        // empty string.
        showBindingPhoneNum(userPhoneNum);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mInputTextHelper.removeViews();
    }

    @OnClick({R.id.view_bindingLegaLize_btn_nextStep, R.id.view_bindingLegaLize_btn_sendCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_bindingLegaLize_btn_nextStep:
                enterNextStep();
                break;
            case R.id.view_bindingLegaLize_btn_sendCode:
                // Without a stored number no request is made; the countdown view is left as the
                // tap set it.
                if (EmptyUtils.isNotEmpty(userPhoneNum)) {
                    mPresenter.sendForgetPasswordSmsCode();
                }
                break;
        }
    }

    @Override
    public String getPhone() {
        return userPhoneNum;
    }

    @Override
    public String getCode() {
        return mViewBindingLegaLizeEtProveCode.getText().toString();
    }

    @Override
    public void sendForgetPasswordSmsCodeOver(boolean isOk, String message) {
        // On success only the server's message is shown; on failure no message appears, and the
        // countdown view is returned to its starting state.
        if (isOk) {
            toast(message);
        } else {
            mViewBindingLegaLizeBtnSendCode.resetState();
        }
    }

    @Override
    public void showBindingPhoneNum(String userNum) {
        // The number appears in the text only where the binding_newPhone resource has a string
        // placeholder; with no placeholder, the argument is ignored.
        String numAll = String.format(getString(R.string.binding_newPhone), userNum);
        mViewBindingLegaLizeTvPhone.setText(numAll);
    }

    @Override
    public void enterNextStep() {
        Intent intent = new Intent(this, PasswordResetActivity.class);
        Bundle bundle = new Bundle();
        // The next screen must read these two keys. The code is taken from the field as it stands
        // at this moment, with no check made here.
        bundle.putString("jumpDataUserPhone", getPhone());
        bundle.putString("jumpDataCode", getCode());
        intent.putExtras(bundle);
        startActivityForResult(intent, new BaseActivity.ActivityCallback() {

            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                // Any other result leaves this screen open, including RESULT_CANCELED from a back
                // press.
                if (resultCode == RESULT_OK) {
                    finish();
                }
            }
        });
    }
}
