/*
 * Second step of phone binding. It collects a new phone number and a code, and on confirm returns
 * RESULT_OK to its caller and closes. The confirm button is tied through an input helper to both
 * fields, and the helper is released in onDestroy. BindingPhoneLegalizeActivity waits for that
 * RESULT_OK to finish itself as well.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.helper.InputTextHelper;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.iview.IBindingPhoneUpView;
import com.ixbevo.closerange.page.me.presenter.BindingPhoneUpPresenter;
import com.ixbevo.closerange.widget.CountdownView;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XEditText;
import com.ixbevo.closerange.widget.edittext.ProveCodeEdittext;

public class BindingPhoneUpActivity extends MvpActivity<IBindingPhoneUpView,BindingPhoneUpPresenter> implements IBindingPhoneUpView {
    @BindView(R.id.me_bindingPhoneUp_titleBar)
    TitleBar mMeBindingPhoneUpTitleBar;
    @BindView(R.id.me_bindingPhoneUp_et_phone)
    XEditText mMeBindingPhoneUpEtPhone;
    @BindView(R.id.me_bindingPhoneUp_et_proveCode)
    ProveCodeEdittext mMeBindingPhoneUpEtProveCode;
    @BindView(R.id.me_bindingPhoneUp_btn_sendCode)
    CountdownView mMeBindingPhoneUpBtnSendCode;
    @BindView(R.id.me_bindingPhoneUp_btn_confirm)
    XButton mMeBindingPhoneUpBtnConfirm;
    private InputTextHelper mInputTextHelper;
    /**
     * Stays null unless the starting intent carries an openId extra; getStringExtra also returns
     * null when the key is absent.
     */
    private String openId = null;

    @Override
    protected void initData() {
        if (getIntent() != null) {
            openId = getIntent().getStringExtra("openId");
        }
    }

    @Override
    protected BindingPhoneUpPresenter createPresenter() {
        return new BindingPhoneUpPresenter(this, this);
    }

    @Override
    protected void initView() {
        mInputTextHelper = new InputTextHelper(mMeBindingPhoneUpBtnConfirm);
        // Both the phone and code fields are registered, so the helper judges the confirm button
        // from the two together.
        mInputTextHelper.addViews(mMeBindingPhoneUpEtPhone,mMeBindingPhoneUpEtProveCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Assumes initView ran, since the helper is only created there.
        mInputTextHelper.removeViews();
    }

    @OnClick({R.id.me_bindingPhoneUp_btn_confirm,R.id.me_bindingPhoneUp_btn_sendCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.me_bindingPhoneUp_btn_confirm:
                // setResult must come before finish so the caller's callback sees RESULT_OK.
                // Without it, the caller receives the canceled default and stays open.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_binding_phone_up;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.me_bindingPhoneUp_titleBar;
    }

}
