/*
 * Takes an amount to withdraw from the balance stored in LoginSp, shows a live fee, and submits
 * the request. On each edit onTextChanged parses the text and compares it with the balance. It
 * then shows either the over-limit warning or the balance and fee rows, where the fee is the
 * amount times the rate, rounded up to two places. Submit checks the amount against the balance
 * and that the balance is above zero. If a WeChat id is stored it calls the presenter's
 * withdrawAdd, and otherwise it starts WeChat login. The presenter answers through sysRateGetOk
 * and subOk.
 */
package com.ixbevo.closerange.page.purse.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.bean.SysRateGetBean;
import com.ixbevo.closerange.bean.UserBankInfoBean;
import com.ixbevo.closerange.helper.InputTextHelper;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.home.activity.OverDisplayActivity;
import com.ixbevo.closerange.page.purse.iview.IWithdrawalView;
import com.ixbevo.closerange.page.purse.presenter.WithdrawalPresenter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.BigDecimaUtils;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.WxLoginUtils;
import com.ixbevo.closerange.widget.ImageToolLayout;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XEditText;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.notifyallpages.ListenerManager;

import java.math.BigDecimal;

public class WithdrawalActivity extends MvpActivity<IWithdrawalView, WithdrawalPresenter> implements IWithdrawalView, TextWatcher {

    @BindView(R.id.purse_withdrawal_titleBar)
    TitleBar mPurseWithdrawalTitleBar;
    @BindView(R.id.view_bankCardInfo_iv_bankIcon)
    XImageView mViewBankCardInfoIvBankIcon;
    @BindView(R.id.view_bankCardInfo_tv_bankName)
    XTextView mViewBankCardInfoTvBankName;
    @BindView(R.id.view_bankCardInfo_itl_rightIcon)
    ImageToolLayout mViewBankCardInfoItlRightIcon;
    private UserBankInfoBean mUserBankInfoBean;
    @BindView(R.id.purse_withdrawal_ll_bankCard)
    LinearLayout mPurseWithdrawalLlBankCard;
    @BindView(R.id.purse_withdrawal_et_withdrawalAmount)
    XEditText mPurseWithdrawalEtWithdrawalAmount;
    @BindView(R.id.purse_withdrawal_tv_allWithdrawal)
    XTextView mPurseWithdrawalTvAllWithdrawal;
    @BindView(R.id.purse_withdrawal_tv_excess)
    XTextView mPurseWithdrawalTvExcess;
    @BindView(R.id.purse_withdrawal_tv_balance)
    XTextView mPurseWithdrawalTvBalance;
    @BindView(R.id.purse_withdrawal_ll_balance)
    LinearLayout mPurseWithdrawalLlBalance;
    @BindView(R.id.purse_withdrawal_ll_handlingFee)
    LinearLayout mPurseWithdrawalLlHandlingFee;
    @BindView(R.id.purse_withdrawal_btn_submit)
    XButton mPurseWithdrawalBtnSubmit;
    private InputTextHelper mInputTextHelper;
    /**
     * Null until initData reads it from LoginSp. The submit button and onTextChanged compare
     * amounts against it.
     */
    private BigDecimal mBalance;
    @BindView(R.id.purse_withdrawal_tv_handlingRatio)
    XTextView mPurseWithdrawalTvHandlingRatio;
    @BindView(R.id.purse_withdrawal_tv_handlingFee)
    XTextView mPurseWithdrawalTvHandlingFee;


    /**
     * Fee rate, 0.0 until sysRateGetOk runs. The ratio label is written in initView and again in
     * sysRateGetOk, and rateCompute always reads the current value.
     */
    private double mHandlingFee = 0.0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_purse_withdrawal;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.purse_withdrawal_titleBar;
    }

    @Override
    protected WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter(this, this);
    }

    @Override
    protected void initView() {

        // The helper is given the submit button and the amount field, and onDestroy detaches it
        // again.
        mInputTextHelper = new InputTextHelper(mPurseWithdrawalBtnSubmit);
        mInputTextHelper.addViews(mPurseWithdrawalEtWithdrawalAmount);
        // The activity watches the field itself, so every edit runs onTextChanged.
        mPurseWithdrawalEtWithdrawalAmount.addTextChangedListener(this);

        mPurseWithdrawalTvHandlingRatio.setText(getHandlingFee() + getString(R.string.unit_rate));

    }

    @Override
    protected void initData() {
        //账户余额
        mBalance = LoginSp.getInstance().getSpUserBalance(getActivity());
        //显示账户余额
        showBalance(mBalance.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        Logger.e("用户的账户余额" + mBalance.toString());

        //银行卡信息显示
        mViewBankCardInfoIvBankIcon.setBackgroundResource(R.mipmap.nongyeyinghang);
        mViewBankCardInfoTvBankName.setText("中国邮政银行");


    }

    @OnClick({R.id.purse_withdrawal_ll_bankCard, R.id.purse_withdrawal_tv_allWithdrawal, R.id.purse_withdrawal_btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.purse_withdrawal_ll_bankCard: //选择银行
                enterBankSel();
                break;
            case R.id.purse_withdrawal_tv_allWithdrawal: //全部提取
                // Fills in the full unrounded balance, so a balance of 12.345 enters "12.345".
                // setText also runs onTextChanged, which updates the fee.
                mPurseWithdrawalEtWithdrawalAmount.setText(mBalance.toString());
                break;
            case R.id.purse_withdrawal_btn_submit: //申请提现
                //超过提现上限，提示：可提余额不足
                if (mBalance.compareTo(getEditMoney()) == -1) {
                    toast(getString(R.string.withdrawal_excess));
                    break;
                } else {

                    // Only the sign of the balance is checked here. A negative or zero balance
                    // only shows a toast, and a positive one goes on to submit.
                    switch (mBalance.compareTo(BigDecimal.ZERO)) {
                        case -1:
                            ToastUtils.show("金额不正确无法提现");
                            break;
                        case 0:
                            ToastUtils.show("账户金额不足");
                            break;
                        case 1:
                            //金额正常
                            //判断微信是否已经绑定微信（openid）
                            if (EmptyUtils.isNotEmpty(LoginSp.getInstance().getSpUserWechat(this))) {
                                //添加提现记录
                                mPresenter.withdrawAdd(LoginSp.getInstance().getSpUserWechat(this));
                            } else {
                                //未绑定微信，去绑定微信
                                LoginSp.getInstance().setWeChatState(this, 1);

                                enterWxChatLogin();

                            }
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the helper from the views it was given in initView.
        mInputTextHelper.removeViews();
    }

    /**
     * 初始余额显示
     *
     * @param balance
     */
    @Override
    public void showBalance(String balance) {
        mPurseWithdrawalTvBalance.setText(balance);
    }

    /**
     * 选择银行卡
     */
    @Override
    public void enterBankSel() {
        startActivity(MyBankCardActivity.class);
    }

    /**
     * 提现成功
     * @param message
     */
    @Override
    public void subOk(String message) {
        toast(message);
        // Whatever result code the result screen returns, this activity reports RESULT_OK and
        // finishes.
        startActivityForResult(OverDisplayActivity.class, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                setResult(RESULT_OK);
                finish();
            }
        });
        // Sent right away, without waiting for the result screen to close.
        ListenerManager.getInstance().sendBroadCast("updata");
    }


    /**
     * 跳转WX获取Code
     */
    public void enterWxChatLogin() {
        WxLoginUtils.WxLogin(this);
    }


    /**
     * 提现手续费率获取成功
     * @param bean
     */
    @Override
    public void sysRateGetOk(SysRateGetBean bean) {
        mHandlingFee = bean.getRate();
        // The fee already on screen is not recomputed here; it changes with the next edit of the
        // amount.
        mPurseWithdrawalTvHandlingRatio.setText(getHandlingFee() + getString(R.string.unit_rate));
    }


    /**
     * 返回当前手续费率
     */
    @Override
    public double getHandlingFee() {
        return mHandlingFee;
    }

    /**
     * 返回编辑框内的提款金额
     *
     * @return 0 or edit content
     */
    @Override
    public BigDecimal getEditMoney() {
        //杜绝内容为空返回零
        if (mPurseWithdrawalEtWithdrawalAmount.getText().toString().length() == 0) {
            // An empty field returns 0 instead of throwing, and so does text that is not a number,
            // such as ".".
            return new BigDecimal(0);
        } else {
            try {
                return new BigDecimal(mPurseWithdrawalEtWithdrawalAmount.getText().toString());
            } catch (NumberFormatException e) {
                return new BigDecimal(0);
            }
        }
    }

    /**
     * 根据当前费率计算提现手续费
     */
    @Override
    public BigDecimal rateCompute() {
        //提现手续费计算
        BigDecimal mul = BigDecimaUtils.multiply(getEditMoney(), getHandlingFee());

        //取两位小数，向上取整
        BigDecimal bigDecimal = BigDecimaUtils.formatRoundUp(mul,2);
        return bigDecimal;
    }


    @Override
    public UserBankInfoBean getSelBankCard() {
        return mUserBankInfoBean;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Hidden on every edit, including clearing the field, and nothing in this class shows it
        // again.
        mPurseWithdrawalTvAllWithdrawal.setVisibility(View.GONE);
        if (s.toString().length() > 0) {
            //提现金额
            BigDecimal editMoney;
            try {
                editMoney = new BigDecimal(s.toString());
            } catch (NumberFormatException e) {
                // Partial input such as "." shows like an empty field until it parses.
                mPurseWithdrawalTvExcess.setVisibility(View.GONE);
                mPurseWithdrawalLlBalance.setVisibility(View.VISIBLE);
                mPurseWithdrawalLlHandlingFee.setVisibility(View.GONE);
                return;
            }
            //超过提现上限，提示：可提余额不足
            if (mBalance.compareTo(editMoney) == -1) {
                mPurseWithdrawalTvExcess.setVisibility(View.VISIBLE);
                mPurseWithdrawalLlBalance.setVisibility(View.GONE);
                mPurseWithdrawalLlHandlingFee.setVisibility(View.GONE);
            } else {
                mPurseWithdrawalTvExcess.setVisibility(View.GONE);
                mPurseWithdrawalLlBalance.setVisibility(View.VISIBLE);
                //根据金额计算提现手续费
                mPurseWithdrawalTvHandlingFee.setText(rateCompute().toString());
                mPurseWithdrawalLlHandlingFee.setVisibility(View.VISIBLE);
            }
        }else {
            // An empty field shows the balance row and hides the warning and the fee.
            mPurseWithdrawalTvExcess.setVisibility(View.GONE);
            mPurseWithdrawalLlBalance.setVisibility(View.VISIBLE);
            mPurseWithdrawalLlHandlingFee.setVisibility(View.GONE);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
