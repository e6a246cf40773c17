/*
 * Lets a user who arrived with WeChat account details bind a phone number, confirmed by an SMS
 * code. Two InputTextHelper instances are each given a button and the fields that button depends
 * on. Taps on either button go through clickEvent to sendMessage or bindPhoneNumber. Both check
 * the phone format locally before calling the presenter, which reads the phone, code and
 * WeChatInfo back through this view's getters. On success the bind result is saved to LoginSp, the
 * result is set to OK, MainActivity is started and this screen finishes.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.WeChatBindPhoneBean;
import com.ixbevo.closerange.bean.WeChatInfo;
import com.ixbevo.closerange.helper.InputTextHelper;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.me.iview.IChatOrQQBindPhoneView;
import com.ixbevo.closerange.page.me.presenter.ChatOrQQBindPhonPresenter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.RegexUtils;
import com.ixbevo.closerange.widget.CountdownView;
import com.ixbevo.closerange.widget.Toast;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XEditText;
import com.ixbevo.closerange.widget.edittext.ProveCodeEdittext;

public class ChatorQQBindPhoneActivity extends MvpActivity<IChatOrQQBindPhoneView, ChatOrQQBindPhonPresenter> implements IChatOrQQBindPhoneView {
    @BindView(R.id.chat_bindingPhoneUp_titleBar)
    TitleBar mChatBindingPhoneUpTitleBar;
    @BindView(R.id.chat_bindingPhoneUp_et_phone)
    XEditText mChatBindingPhoneUpEtPhone;
    @BindView(R.id.chat_bindingPhoneUp_et_proveCode)
    ProveCodeEdittext mChatBindingPhoneUpEtProveCode;
    @BindView(R.id.chat_bindingPhoneUp_btn_sendCode)
    CountdownView mChatBindingPhoneUpBtnSendCode;


    @BindView(R.id.chat_bindingPhoneUp_btn_confirm)
    XButton mChatBindingPhoneUpBtnConfirm;

    private InputTextHelper mInputTextHelper;
    private InputTextHelper mInputTextHelperCode;
    /**
     * Stays null until initData reads the "chatInfo" extra; getUserInfo hands this same reference
     * to the presenter, so a missing extra reaches the presenter as null.
     */
    private WeChatInfo mWeChatInfo = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chator_qqbind_phone;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.chat_bindingPhoneUp_titleBar;
    }

    @Override
    protected void initView() {
        // The confirm helper watches both the phone and code fields, while the send-code helper
        // watches only the phone field, so a code can be requested before any code is typed.
        mInputTextHelper = new InputTextHelper(mChatBindingPhoneUpBtnConfirm);
        mInputTextHelperCode = new InputTextHelper(mChatBindingPhoneUpBtnSendCode);
        mInputTextHelper.addViews(mChatBindingPhoneUpEtPhone, mChatBindingPhoneUpEtProveCode);
        mInputTextHelperCode.addViews(mChatBindingPhoneUpEtPhone);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // The extra is cast to WeChatInfo, so a Serializable of another type stored under
            // "chatInfo" throws ClassCastException here.
            mWeChatInfo = (WeChatInfo) getIntent().getExtras().getSerializable("chatInfo");
        }
    }

    /**
     * Both buttons share one handler and the switch picks the path by view id; an id not listed in
     * the switch does nothing.
     */
    @OnClick({R.id.chat_bindingPhoneUp_btn_confirm, R.id.chat_bindingPhoneUp_btn_sendCode})
    void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.chat_bindingPhoneUp_btn_sendCode:
                sendMessage();
                break;
            case R.id.chat_bindingPhoneUp_btn_confirm:
                bindPhoneNumber();
                break;
        }
    }

    @Override
    protected ChatOrQQBindPhonPresenter createPresenter() {
        return new ChatOrQQBindPhonPresenter(this, this);
    }

    @Override
    public void sendMessage() {
        // The format check runs before the presenter is called, so a number that fails
        // RegexUtils.isMobile never starts a request and only shows a toast.
        if (!RegexUtils.isMobile(getPhoneNumber())) {
            Toast.showToast(getActivity(), getString(R.string.pleaseEdit_okPhone));
        } else {
            mPresenter.sendBindMessageCode();
        }
    }

    @Override
    public void sendBindSmsSuceess() {

    }

    @Override
    public void bindPhoneNumber() {
        // The same phone check is repeated at bind time because the field can change after the
        // code was sent.
        if (!RegexUtils.isMobile(getPhoneNumber())) {
            ToastUtils.show(getString(R.string.pleaseEdit_okPhone));
        } else {
            mPresenter.BindPhone();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both helpers detach from their fields so they no longer hold the views once the activity
        // is destroyed.
        mInputTextHelper.removeViews();
        mInputTextHelperCode.removeViews();
    }

    @Override
    public WeChatInfo getUserInfo() {
        return mWeChatInfo;
    }

    @Override
    public void bindSuccess(WeChatBindPhoneBean bean) {
        // The bind result is saved before finish so it is already stored when MainActivity starts.
        LoginSp.getInstance().savWeChatBindPhoneInfo(getActivity(), bean);
        setResult(RESULT_OK);
        startActivity(MainActivity.class);
        // Called right after startActivity so it replaces this transition: no enter animation, and
        // a scale-out exit for this screen.
        overridePendingTransition(0, R.anim.activity_out_scale);
        finish();
    }

    @Override
    public String getPhoneNumber() {
        // Returns the raw field text with no trimming, so leading or trailing spaces reach both
        // RegexUtils.isMobile and the presenter.
        return mChatBindingPhoneUpEtPhone.getText().toString();
    }

    @Override
    public String getVerifyCode() {
        return mChatBindingPhoneUpEtProveCode.getText().toString();
    }
}
