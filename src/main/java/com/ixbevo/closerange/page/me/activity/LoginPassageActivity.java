/*
 * Lets a user sign in with a phone number and an SMS code through a presenter that calls back into
 * this activity. initView links the login button to both input fields, and the countdown button to
 * the phone field, through InputTextHelper; onDestroy undoes those links. A click on the countdown
 * or login button reaches the presenter only when RegexUtils.isMobile accepts the typed number,
 * and otherwise shows a toast. On success the login data is saved through LoginSp, RESULT_OK is
 * set and the activity closes.
 */
package com.ixbevo.closerange.page.me.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.LoginByCellphoneBean;
import com.ixbevo.closerange.helper.InputTextHelper;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.iview.ILoginPassageView;
import com.ixbevo.closerange.page.me.presenter.LoginPassagePresenter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.RegexUtils;
import com.ixbevo.closerange.widget.CountdownView;
import com.ixbevo.closerange.widget.Toast;
import com.ixbevo.closerange.widget.edittext.ClearEditText;
import com.ixbevo.closerange.widget.edittext.ProveCodeEdittext;

public class LoginPassageActivity extends MvpActivity<ILoginPassageView, LoginPassagePresenter> implements ILoginPassageView, View.OnClickListener {

    @BindView(R.id.me_loginPassage_titleBar)
    TitleBar mMeLoginPassageTitleBar;
    @BindView(R.id.me_loginPassage_et_phone)
    ClearEditText mMeLoginPassageEtPhone;
    @BindView(R.id.me_loginPassage_et_code)
    ProveCodeEdittext mMeLoginPassageEtCode;
    @BindView(R.id.me_loginPassage_btn_countDown)
    CountdownView mMeLoginPassageBtnCountDown;
    @BindView(R.id.me_loginPassage_btn_login)
    Button mMeLoginPassageBtnLogin;
    @BindView(R.id.regist_login_passage)
    TextView mMeRegistLoginPassage;
    /**
     * There is one helper per button: mInputTextHelper is given the phone and code fields for the
     * login button, and mInputTextHelperCode is given only the phone field for the countdown
     * button.
     */
    private InputTextHelper mInputTextHelper, mInputTextHelperCode;

    @Override
    protected LoginPassagePresenter createPresenter() {
        // The presenter gets this activity both as context and as its ILoginPassageView, so it can
        // reach getPhoneNum, getCodeNum and the two success callbacks.
        return new LoginPassagePresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_login_passage;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.me_loginPassage_titleBar;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mInputTextHelper = new InputTextHelper(mMeLoginPassageBtnLogin);
        mInputTextHelperCode = new InputTextHelper(mMeLoginPassageBtnCountDown);
        mInputTextHelper.addViews(mMeLoginPassageEtPhone, mMeLoginPassageEtCode);
        mInputTextHelperCode.addViews(mMeLoginPassageEtPhone);
        // Setting a listener here replaces any listener set earlier on this view; either way the
        // click ends in onClick, which opens RegisterActivity for this id.
        mMeRegistLoginPassage.setOnClickListener(this);
    }

    @OnClick({R.id.me_loginPassage_btn_countDown, R.id.me_loginPassage_btn_login, R.id.regist_login_passage})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.me_loginPassage_btn_login:
                // Only the phone number is validated here; the code field is not checked before
                // quickLogin runs.
                if (RegexUtils.isMobile(getPhoneNum())) {
                    mPresenter.quickLogin();
                } else {
                    Toast.showToast(getActivity(), getString(R.string.pleaseEdit_okPhone));
                }
                break;
            case R.id.me_loginPassage_btn_countDown:
                if (RegexUtils.isMobile(getPhoneNum())) {
                    mPresenter.sendQuickLoginSmsCode();
                } else {
                    Toast.showToast(getActivity(), getString(R.string.pleaseEdit_okPhone));
                }
                break;
            case R.id.regist_login_passage:
                startActivity(RegisterActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches both helpers from the input fields they were given in initView.
        mInputTextHelper.removeViews();
        mInputTextHelperCode.removeViews();
    }

    @Override
    public String getPhoneNum() {
        return mMeLoginPassageEtPhone.getText().toString();
    }

    @Override
    public String getCodeNum() {
        return mMeLoginPassageEtCode.getText().toString();
    }

    @Override
    public void sendQuickLoginSmsCodeOk(String smsCode) {
        Toast.showToast(getActivity(), smsCode);
    }

    @Override
    public void quickLoginOk(LoginByCellphoneBean bean) {
        // The returned login data is saved before finishing, and RESULT_OK lets an activity that
        // started this one for a result see that the login succeeded.
        LoginSp.getInstance().save(getActivity(), bean);
        setResult(Activity.RESULT_OK);
        finish();
    }
}
