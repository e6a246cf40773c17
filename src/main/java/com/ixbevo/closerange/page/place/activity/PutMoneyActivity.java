/*
 * Screen where the user enters a whole-number total, a count and an optional blessing text for the
 * notice passed in by the caller, then pays through WeChat. The release click checks the integer
 * inputs and asks the presenter to create the envelope. The presenter answers through
 * addByRedEnvelopeOver with a prepay id, which starts the WeChat payment, and a successful payment
 * triggers a payment query by trade number. placeOver ends the screen with RESULT_OK. A text
 * watcher mirrors the typed amount into a label.
 */
package com.ixbevo.closerange.page.place.activity;

import android.text.Editable;
import android.text.TextWatcher;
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
import com.ixbevo.closerange.bean.PlaceNoticeBean;
import com.ixbevo.closerange.helper.InputTextHelper;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.place.iview.IPutMoneyView;
import com.ixbevo.closerange.page.place.presenter.PutMoneyPresenter;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XEditText;
import com.ixbevo.closerange.widget.easy.XTextView;

import io.reactivex.functions.Consumer;

public class PutMoneyActivity extends MvpActivity<IPutMoneyView, PutMoneyPresenter> implements IPutMoneyView, TextWatcher {

    @BindView(R.id.place_putMoney_titleBar)
    TitleBar mPlacePutMoneyTitleBar;
    @BindView(R.id.place_putMoney_et_money)
    XEditText mPlacePutMoneyEtMoney;
    @BindView(R.id.place_putMoney_et_size)
    XEditText mPlacePutMoneyEtSize;
    @BindView(R.id.place_putMoney_et_blessing)
    XEditText mPlacePutMoneyEtBlessing;
    @BindView(R.id.place_putMoney_tv_money)
    XTextView mPlacePutMoneyTvMoney;
    @BindView(R.id.place_putMoney_btn_release)
    XButton mPlacePutMoneyBtnRelease;

    /**
     * Read from the launching intent's extras under "jumpDataPlaceInfo". It stays null when the
     * intent carries no extras, and the presenter reads it through getPlaceNoticeBean.
     */
    private PlaceNoticeBean mPlaceNoticeBean;

    private InputTextHelper mInputTextHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_place_put_money;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.place_putMoney_titleBar;
    }

    @Override
    protected PutMoneyPresenter createPresenter() {
        return new PutMoneyPresenter(this, this);
    }

    @Override
    protected void initView() {
        // The helper gets the release button and the money and count fields. It is released in
        // onDestroy through removeViews.
        mInputTextHelper = new InputTextHelper(mPlacePutMoneyBtnRelease);
        mInputTextHelper.addViews(mPlacePutMoneyEtMoney, mPlacePutMoneyEtSize);
        // Only the money field drives the label in onTextChanged. This activity does not watch the
        // count or blessing fields.
        mPlacePutMoneyEtMoney.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        if (getIntent().getExtras() != null) {
            mPlaceNoticeBean = getIntent().getExtras().getParcelable("jumpDataPlaceInfo");
        }
    }

    @OnClick({R.id.place_putMoney_btn_release})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.place_putMoney_btn_release:

                // Checks run in order: total below 1, then count below 1, then integer total/count
                // below 1. The count test comes before the division, so a count of 0 never reaches
                // it. Example: total 5 with count 6 gives 5/6 = 0 and shows the per-item toast,
                // while total 10 with count 3 gives 3 and proceeds.
                if (getMoney() < 1) {
                    toast(String.format(getString(R.string.toast_AwardLow), "1"));
                } else if (getSize() < 1 || getMoney() / getSize() < 1) {
                    toast(String.format(getString(R.string.toast_oneAwardLow), "1"));
                } else {
                    mPresenter.addByRedEnvelope();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mInputTextHelper.removeViews();
    }

    @Override
    public void placeOver(PayQueryBean payQueryBean, String msg) {
        toast(msg);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public PlaceNoticeBean getPlaceNoticeBean() {
        return mPlaceNoticeBean;
    }

    @Override
    public int getMoney() {
        // Parses the field as a base-10 int on every call, so each comparison in onClick re-reads
        // the text. Empty or non-numeric text throws NumberFormatException.
        return Integer.parseInt(mPlacePutMoneyEtMoney.getText().toString());
    }

    @Override
    public int getSize() {
        return Integer.parseInt(mPlacePutMoneyEtSize.getText().toString());
    }

    @Override
    public String getRemark() {
        return mPlacePutMoneyEtBlessing.getText().toString();
    }

    @Override
    public void addByRedEnvelopeOver(final PayBean payBean, String msg) {
        // Wraps the prepay id in a JSON object whose string form goes to RxPay's WeChat request.
        // The subscriber receives either a boolean result or an error.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("prepayId", payBean.getPrepayId());
        RxPay rxPayPlus = new RxPay(getActivity());
        rxPayPlus.requestWXpay(jsonObject.toString()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                Logger.d("微信支付状态：" + aBoolean);
                // Only a true result triggers the query by out trade number. A false result or an
                // error is just logged, and the screen stays open.
                if (aBoolean) {
                    mPresenter.payQuery(payBean.getOutTradeNo());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.d("微信支付状态：" + throwable.getMessage());
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field shows the placeholder string. Otherwise the label is the money symbol, a
        // space and the raw text, so typing 20 shows the symbol followed by " 20".
        if (s.length() > 0) {
            mPlacePutMoneyTvMoney.setText(getString(R.string.symbol_money) + " " + s);
        } else {
            mPlacePutMoneyTvMoney.setText(getString(R.string.placeAward_nullMoney));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
