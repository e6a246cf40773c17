/*
 * Shows the user's stored phone number with a code field, and moves on to the phone-change screen
 * when next step is tapped. initView ties the next-step button to the code field through an input
 * helper and fills the phone label from the login preferences. onDestroy releases that helper.
 * enterNextStep opens BindingPhoneUpActivity and finishes this screen too once that one returns
 * RESULT_OK, so confirming there ends both steps together.
 */
package com.ixbevo.closerange.page.me.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.helper.InputTextHelper;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.iview.IBindingPhoneLegalizeView;
import com.ixbevo.closerange.page.me.presenter.BindingPhoneLegalizePresenter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.widget.CountdownView;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.edittext.ProveCodeEdittext;

public class BindingPhoneLegalizeActivity extends MvpActivity<IBindingPhoneLegalizeView,BindingPhoneLegalizePresenter> implements IBindingPhoneLegalizeView {
    @BindView(R.id.me_bindingPhoneLegalize_titleBar)
    TitleBar mMeBindingPhoneLegalizeTitleBar;
    @BindView(R.id.view_bindingLegaLize_tv_phone)
    XTextView mMeBindingPhoneLegalizeTvPhone;
    @BindView(R.id.view_bindingLegaLize_et_proveCode)
    ProveCodeEdittext mMeBindingPhoneLegalizeEtProveCode;
    @BindView(R.id.view_bindingLegaLize_btn_sendCode)
    CountdownView mMeBindingPhoneLegalizeBtnSendCode;
    @BindView(R.id.view_bindingLegaLize_btn_nextStep)
    XButton mMeBindingPhoneLegalizeBtnNextStep;
    /**
     * Created in initView and released in onDestroy, so onDestroy expects initView to have run
     * first.
     */
    private InputTextHelper mInputTextHelper;

    @Override
    protected void initData() {

    }

    @Override
    protected BindingPhoneLegalizePresenter createPresenter() {
        return new BindingPhoneLegalizePresenter(this, this);
    }

    @Override
    protected void initView() {
        //输入监听
        mInputTextHelper = new InputTextHelper(mMeBindingPhoneLegalizeBtnNextStep);
        // Only the code field is registered, so the helper judges the next-step button from that
        // one input.
        mInputTextHelper.addViews(mMeBindingPhoneLegalizeEtProveCode);
        //设置需要手机号
        String spUserCellphone = LoginSp.getInstance().getSpUserCellphone(getActivity());
        showBindingPhoneNum(spUserCellphone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mInputTextHelper.removeViews();
    }

    @OnClick({R.id.view_bindingLegaLize_btn_nextStep,R.id.view_bindingLegaLize_btn_sendCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_bindingLegaLize_btn_nextStep:
                enterNextStep();
                break;
        }
    }

    /**
     * Opens the second step with a result callback instead of finishing at once, so this screen
     * stays underneath until the outcome is known.
     */
    @Override
    public void enterNextStep() {
        startActivityForResult(BindingPhoneUpActivity.class,new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                // Any other code, such as the canceled result Android reports when the user backs
                // out of the next screen, leaves this screen open. The user lands back here.
                if(resultCode == RESULT_OK)
                    finish();
            }
        });
    }

    @Override
    public void showBindingPhoneNum(String formatPhone) {
        // The stored number fills the placeholder in the binding_newPhone format string. Any extra
        // format arguments beyond the placeholders are ignored by String.format.
        String show = String.format(getString(R.string.binding_newPhone), formatPhone);
        mMeBindingPhoneLegalizeTvPhone.setText(show);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_binding_phone_legalize;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.me_bindingPhoneLegalize_titleBar;
    }

}
