/*
 * Final step of a password reset: the user enters a new password twice. The presenter submits it
 * together with the phone number and SMS code received as extras from the previous screen. On
 * success the saved login is cleared, a broadcast is sent through ListenerManager, the web socket
 * service is unbound and the user is sent to LoginActivity. RESULT_OK is set so the calling screen
 * closes as well.
 */
package com.ixbevo.closerange.page.me.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.helper.InputTextHelper;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.me.iview.IPasswordResetView;
import com.ixbevo.closerange.page.me.presenter.PasswordResetPresenter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.RegexUtils;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.edittext.PsdEditText;
import com.ixbevo.closerange.widget.notifyallpages.ListenerManager;

public class PasswordResetActivity extends MvpActivity<IPasswordResetView, PasswordResetPresenter> implements IPasswordResetView {
    /**
     * Extra keys that PasswordForgetActivity uses to pass the phone number and code; both screens
     * must use these same constants.
     */
    public static final String JUMP_DATA_USER_PHONE = "jumpDataUserPhone";
    public static final String JUMP_DATA_CODE = "jumpDataCode";
    @BindView(R.id.me_passwordReset_titleBar)
    TitleBar mMePasswordResetTitleBar;
    @BindView(R.id.me_passwordReset_et_psd)
    PsdEditText mMePasswordResetEtPsd;
    @BindView(R.id.me_passwordReset_et_psd2)
    PsdEditText mMePasswordResetEtPsd2;
    @BindView(R.id.me_passwordReset_btn_confirm)
    XButton mMePasswordResetBtnConfirm;
    private InputTextHelper mInputTextHelper;
    /**
     * Empty-string defaults mean getPhone and getCode never return null when the extras are
     * missing.
     */
    private String userPhoneNum = "";
    private String userCode = "";

    @Override
    protected PasswordResetPresenter createPresenter() {
        return new PasswordResetPresenter(this, this);
    }

    @Override
    protected void initView() {
        mInputTextHelper = new InputTextHelper(mMePasswordResetBtnConfirm);
        mInputTextHelper.addViews(mMePasswordResetEtPsd, mMePasswordResetEtPsd2);
    }

    @Override
    protected void initData() {

        // Without extras the fields keep their empty defaults, and a missing key also yields an
        // empty string through the default argument.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            userPhoneNum = bundle.getString(JUMP_DATA_USER_PHONE, "");
            userCode = bundle.getString(JUMP_DATA_CODE, "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mInputTextHelper.removeViews();
    }

    @OnClick(R.id.me_passwordReset_btn_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.me_passwordReset_btn_confirm:
                // The first entry must pass the password format rule and then equal the second
                // exactly; the second is not format-checked on its own because equality already
                // implies it. Only when both checks pass is the presenter called.
                if (!RegexUtils.isPsd(getPsd1())) {
                    toast(getString(R.string.pleaseEdit_okPsd));
                    return;
                }

                if (!getPsd1().equals(getPsd2())) {
                    toast(getString(R.string.pleaseEdit_equalsPsd));
                    return;
                }

                mPresenter.forgetPassword();
                break;
        }
    }

    @Override
    public void psdResetOver(String msg) {
        toast(msg);
        // Set before finish so the waiting PasswordForgetActivity receives RESULT_OK and closes
        // itself.
        setResult(RESULT_OK);
        //退出
        LoginSp.getInstance().clear(this);
        ListenerManager.getInstance().sendBroadCast("updata");
        MyApplication.getInstance().unBindWebSocketServiece();
        startActivity(LoginActivity.class);
        finish();
    }

    @Override
    public String getPhone() {
        return userPhoneNum;
    }

    @Override
    public String getCode() {
        return userCode;
    }

    @Override
    public String getPsd1() {
        // Returned without trimming, so spaces count as part of the password and in the equality
        // check.
        return mMePasswordResetEtPsd.getText().toString();
    }

    @Override
    public String getPsd2() {
        return mMePasswordResetEtPsd2.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_password_reset;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.me_passwordReset_titleBar;
    }
}
