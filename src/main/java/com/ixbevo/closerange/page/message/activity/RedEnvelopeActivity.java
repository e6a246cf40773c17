/*
 * Lets the user enter an amount and a remark for a red envelope to the user whose id arrives in
 * the launch intent. A send click rejects amounts of zero or less and otherwise asks the presenter
 * to add the reward. The IRedEnvelopeView getters expose the recipient id, amount and remark. When
 * rewardAddOver receives the order, it starts a WeChat payment with the order's prepay id. A
 * successful payment makes the presenter query the trade, and payQueryOver then shows the outcome,
 * returns RESULT_OK and closes the screen.
 */
package com.ixbevo.closerange.page.message.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cuieney.sdk.rxpay.RxPay;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.PayBean;
import com.ixbevo.closerange.bean.PayQueryBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.message.iview.IRedEnvelopeView;
import com.ixbevo.closerange.page.message.presenter.RedEnvelopePresenter;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XEditText;
import com.ixbevo.closerange.widget.easy.XTextView;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

public class RedEnvelopeActivity extends MvpActivity<IRedEnvelopeView, RedEnvelopePresenter> implements IRedEnvelopeView {

    /**
     * Intent extra key under which the caller passes the recipient's user id.
     */
    public static final String JUMP_DATA_USER_ID = "jumpDataUserId";


    @BindView(R.id.message_redEnvelope_titleBar)
    TitleBar mMessageRedEnvelopeTitleBar;
    @BindView(R.id.message_redEnvelope_et_money)
    XEditText mMessageRedEnvelopeEtMoney;
    @BindView(R.id.message_redEnvelope_et_remarks)
    XEditText mMessageRedEnvelopeEtRemarks;
    @BindView(R.id.message_redEnvelope_tv_showMoney)
    XTextView mMessageRedEnvelopeTvShowMoney;
    @BindView(R.id.message_redEnvelope_btn_send)
    XButton mMessageRedEnvelopeBtnSend;

    /**
     * Stays null when the intent has no extras, and becomes "" when the extras lack
     * JUMP_DATA_USER_ID.
     */
    private String receiveUserId;

    @Override
    protected RedEnvelopePresenter createPresenter() {
        return new RedEnvelopePresenter(this, this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        if (getIntent().getExtras() != null) {
            receiveUserId = getIntent().getExtras().getString(JUMP_DATA_USER_ID, "");
        }
    }


    @OnClick(R.id.message_redEnvelope_btn_send)
    public void onClick(View v) {
        if (v.getId() == R.id.message_redEnvelope_btn_send) {
            // Blank or unparsable input reaches this check as zero through getMoney. Negative
            // input is rejected too: "-5" parses to -5 and gets the same toast.
            if (getMoney().doubleValue() <= 0) {
                // "0" fills the placeholder of the toast_AwardLow string resource.
                toast(String.format(getString(R.string.toast_AwardLow), "0"));
            } else {
                mPresenter.rewardAdd();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_red_envelope;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.message_redEnvelope_titleBar;
    }


    @Override
    public String getUserID() {
        return receiveUserId;
    }

    @Override
    public BigDecimal getMoney() {
        //空或无效金额按0处理
        try {
            // Text such as "12.50" or "1e2" parses. An empty or non-numeric field throws
            // NumberFormatException, which the catch below turns into zero.
            return new BigDecimal(mMessageRedEnvelopeEtMoney.getText().toString());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    @Override
    public String getRemark() {
        return mMessageRedEnvelopeEtRemarks.getText().toString();
    }

    @Override
    public void rewardAddOver(PayBean payBean, String msg) {
        //通过数据生成JSON字符串
        JsonObject jsonObject = new JsonObject();
        // Only the prepay id goes into the JSON string handed to the payment request.
        jsonObject.addProperty("prepayId", payBean.getPrepayId());
        new RxPay(getActivity()).requestWXpay(jsonObject.toString())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        //支付成功或者失败
                        Logger.d("微信支付状态：" + aBoolean);
                        // Only a true payment result leads to a trade query. A false result or an
                        // error is only logged, and the screen stays open.
                        if (aBoolean) {
                            mPresenter.payQuery(payBean.getOutTradeNo());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //支付异常
                        Logger.d("微信支付状态：" + throwable.getMessage());
                    }
                });
    }

    @Override
    public void payQueryOver(PayQueryBean payQueryBean, String msg) {
        toast(payQueryBean.getTradeStateDesc());
        // RESULT_OK is set after the trade state text is shown, and no value of that state is
        // checked first.
        setResult(RESULT_OK);
        finish();
    }
}
