/*
 * Registers a new account with a phone number, an SMS code and a password. The send-code button
 * asks the presenter for a code once the phone passes the empty and mobile-number checks. The
 * register button calls regByCellphone only after the phone and password checks pass and the
 * agreement box is ticked. The presenter reads the inputs through getPhoneNum, getCode and getPsd,
 * and answers through the Ok and Failed callbacks. On success the returned user data is saved, the
 * profile setup screen opens, and this screen finishes with RESULT_OK.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.UpdateUserInfoBean;
import com.ixbevo.closerange.helper.InputTextHelper;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.iview.IRegisterView;
import com.ixbevo.closerange.page.me.presenter.RegisterPresenter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.RegexUtils;
import com.ixbevo.closerange.widget.CountdownView;
import com.ixbevo.closerange.widget.Toast;
import com.ixbevo.closerange.widget.easy.XEditText;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.edittext.ClearEditText;
import com.ixbevo.closerange.widget.edittext.ProveCodeEdittext;

public class RegisterActivity extends MvpActivity<IRegisterView, RegisterPresenter> implements IRegisterView, View.OnClickListener {

    @BindView(R.id.me_register_titleBar)
    TitleBar mMeRegisterTitleBar;
    @BindView(R.id.me_register_et_phone)
    ClearEditText mMeRegisterEtPhone;
    @BindView(R.id.me_register_et_code)
    ProveCodeEdittext mMeRegisterEtCode;
    @BindView(R.id.me_register_btn_countDown)
    CountdownView mMeRegisterBtnCountDown;
    @BindView(R.id.me_register_et_psd)
    XEditText mMeRegisterEtPsd;
    @BindView(R.id.me_register_btn_register)
    Button mMeRegisterBtnRegister;
    @BindView(R.id.login_regist_passage)
    TextView mLoginRegistPassage;
    private InputTextHelper mInputTextHelper;
    private InputTextHelper mInputTextHelperCode;
    @BindView(R.id.tv_ok)
    XTextView mTvOk;
    @BindView(R.id.cb)
    CheckBox mCb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_register;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getTitleBarId() {
        return R.id.me_register_titleBar;
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this, this);
    }

    @Override
    protected void initView() {
        // The register button's helper is given all three inputs, while the code button's helper
        // is given only the phone field.
        mInputTextHelper = new InputTextHelper(mMeRegisterBtnRegister);
        mInputTextHelperCode = new InputTextHelper(mMeRegisterBtnCountDown);
        mInputTextHelper.addViews(mMeRegisterEtPhone, mMeRegisterEtCode, mMeRegisterEtPsd);
        mInputTextHelperCode.addViews(mMeRegisterEtPhone);
        // login_regist_passage is also listed in @OnClick; both routes end in the same onClick.
        mLoginRegistPassage.setOnClickListener(this);

    }

    @Override
    @OnClick({R.id.tv_ok, R.id.me_register_btn_countDown, R.id.me_register_btn_register, R.id.login_regist_passage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.me_register_btn_countDown:
                // An empty number and a malformed number get different messages; each rejection
                // resets the countdown view and returns without making a request.
                if (EmptyUtils.isEmpty(getPhoneNum())) {
                    Toast.showToast(getActivity(), getString(R.string.pleaseEdit_phone));
                    mMeRegisterBtnCountDown.resetState();
                    return;
                }

                if (!RegexUtils.isMobile(getPhoneNum())) {
                    Toast.showToast(getActivity(), getString(R.string.pleaseEdit_okPhone));
                    mMeRegisterBtnCountDown.resetState();
                    return;
                }
                // 发送注册验证码
                mPresenter.sendRegisterSmsCode();

                break;
            case R.id.me_register_btn_register:
                // The phone is checked again at register time, and a bad number here also resets
                // the countdown view.
                if (!RegexUtils.isMobile(getPhoneNum())) {
                    toast(getString(R.string.pleaseEdit_okPhone));
                    mMeRegisterBtnCountDown.resetState();
                    return;
                }

                // A failing password only shows a message; the countdown view is left as it is.
                if (!RegexUtils.isPsd(getPsd())) {
                    Toast.showToast(getActivity(), getString(R.string.pleaseEdit_okPsd));
                    return;
                }
                // The agreement box is checked last, so any phone or password message appears
                // first.
                if (mCb.isChecked()) {

                    mPresenter.regByCellphone();
                } else {
                    ToastUtils.show("请勾选用户服务协议");
                }
                break;
            case R.id.login_regist_passage:
                // Opens the login screen without finishing this one.
                startActivity(LoginActivity.class);
                break;
            case R.id.tv_ok:
                startActivity(WebServiceActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mInputTextHelper.removeViews();
        mInputTextHelperCode.removeViews();
    }

    @Override
    public String getPhoneNum() {
        return mMeRegisterEtPhone.getText().toString();
    }

    @Override
    public String getCode() {
        return mMeRegisterEtCode.getText().toString();
    }

    @Override
    public String getPsd() {
        return mMeRegisterEtPsd.getText().toString();
    }

    @Override
    public void sendRegisterSmsCodeOk(String message) {
        Toast.showToast(getActivity(), message);
    }

    @Override
    public void sendRegisterSMSCodeFailed(String message) {
        toast(message);
    }

    @Override
    public void regByCellphoneOk(UpdateUserInfoBean bean) {
        // 注册成功后保存数据到sp
        LoginSp.getInstance().save(this, bean);

        // The data is saved before the profile screen starts. The result is set before finish so
        // that the caller receives RESULT_OK.
        enterUserInfoSetPage();

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void regByCellPhoneFailed(String message) {
        toast(message);
    }


    /**
     * 进入用户信息设置页
     */
    private void enterUserInfoSetPage() {
        startActivity(AddPersonInfoActivity.class);
    }

}
