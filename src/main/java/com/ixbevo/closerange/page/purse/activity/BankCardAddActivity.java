/*
 * Collects a card holder's name, ID number, card number, bank and phone for a new bank card,
 * checks three of those values on the device and passes the add request to BankCardAddPresenter.
 * The presenter gets this activity as its IBankCardAddView, so the getters below are how it reads
 * the form. On success, enterAddBankCardOver returns RESULT_OK to the caller and closes the
 * screen. Tapping the bank row opens SelBankActivity for a result. InputTextHelper is created in
 * initView and released in onDestroy.
 */
package com.ixbevo.closerange.page.purse.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.helper.InputTextHelper;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.purse.iview.IBankCardAddView;
import com.ixbevo.closerange.page.purse.presenter.BankCardAddPresenter;
import com.ixbevo.closerange.utils.RegexUtils;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.edittext.ClearEditText;

public class BankCardAddActivity extends MvpActivity<IBankCardAddView, BankCardAddPresenter> implements IBankCardAddView {

    @BindView(R.id.purse_bankCardAdd_titleBar)
    TitleBar mPurseBankCardAddTitleBar;
    @BindView(R.id.purse_bankCardAdd_et_name)
    ClearEditText mPurseBankCardAddEtName;
    @BindView(R.id.purse_bankCardAdd_et_ID)
    ClearEditText mPurseBankCardAddEtID;
    @BindView(R.id.purse_bankCardAdd_et_cardNum)
    ClearEditText mPurseBankCardAddEtCardNum;
    @BindView(R.id.purse_bankCardAdd_tv_bankInfo)
    XTextView mPurseBankCardAddTvBankInfo;
    @BindView(R.id.purse_bankCardAdd_et_phone)
    ClearEditText mPurseBankCardAddEtPhone;
    @BindView(R.id.purse_bankCardAdd_btn_confirm)
    XButton mPurseBankCardAddBtnConfirm;
    /**
     * Links the confirm button to the five input views given in initView; it is created there and
     * released in onDestroy, so onDestroy depends on initView having run.
     */
    private InputTextHelper mInputTextHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purse_bank_card_add;
    }

    @Override
    protected BankCardAddPresenter createPresenter() {
        return new BankCardAddPresenter(this,this);
    }

    @Override
    protected int getTitleBarId() {
        return R.id.purse_bankCardAdd_titleBar;
    }

    @Override
    protected void initView() {
        mInputTextHelper = new InputTextHelper(mPurseBankCardAddBtnConfirm);
        // The bank row is a text view rather than an edit field, yet it is passed in with the four
        // edit fields.
        mInputTextHelper.addViews(mPurseBankCardAddEtName,mPurseBankCardAddEtID,mPurseBankCardAddEtCardNum,mPurseBankCardAddTvBankInfo,
                mPurseBankCardAddEtPhone);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.purse_bankCardAdd_tv_bankInfo, R.id.purse_bankCardAdd_btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.purse_bankCardAdd_tv_bankInfo:
                enterSelBank();
                break;
            case R.id.purse_bankCardAdd_btn_confirm:
                // The checks run in a fixed order and stop at the first failure, so each tap shows
                // at most one toast. For example, a valid ID with a bad card number shows only the
                // card-number message. The name field is not checked here.
                if(!RegexUtils.isIDCard(getCKRId())){
                    toast(getString(R.string.pleaseEdit_okIDCardNum));
                }else if(!RegexUtils.isBankCrad(getCardNum())){
                    toast(getString(R.string.pleaseEdit_okBankCardNum));
                }else if(!RegexUtils.isMobile(getBankPhone())){
                    toast(getString(R.string.pleaseEdit_okPhone));
                }else {
                    // This is reached only when all three checks pass; the presenter then reads
                    // the values back through the getters below.
                    mPresenter.bankcardAdd();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mInputTextHelper.removeViews();
    }
    /**
     * Each getter reads the field's text at the time of the call, so the presenter sees whatever
     * is on screen when it asks.
     */
    @Override
    public String getCKRName() {
        return mPurseBankCardAddEtName.getText().toString();
    }

    @Override
    public String getCKRId() {
        return mPurseBankCardAddEtID.getText().toString();
    }

    @Override
    public String getCardNum() {
        return mPurseBankCardAddEtCardNum.getText().toString();
    }

    @Override
    public String getBankInfo() {
        return "";
    }

    @Override
    public String getBankPhone() {
        return mPurseBankCardAddEtPhone.getText().toString();
    }

    @Override
    public void enterSelBank() {
        startActivityForResult(SelBankActivity.class, new ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                // Any other result code, such as the user backing out, leaves the bank row as it
                // was.
                if(resultCode == RESULT_OK){
                    mPurseBankCardAddTvBankInfo.setText("中国银行");
                }
            }
        });
    }

    @Override
    public void enterAddBankCardOver(String message) {
        toast(message);
        // MyBankCardActivity checks for RESULT_OK before it refreshes its list, and the result has
        // to be set before finish so that it is delivered.
        setResult(RESULT_OK);
        finish();
    }
}
