/*
 * Collects a per-envelope amount and an envelope count for an ad placement, shows their product as
 * the running total, and on submit checks both against limits stored in LoginSp before asking the
 * presenter to place the ad. The presenter reads its inputs back through this view: the total, the
 * count, the PlaceNoticeBean and filter map taken from the intent extras in initData, and the
 * current location. When the presenter hands back a PayBean, a WeChat payment is started with its
 * prepay id, and a true result leads to a payment query by that order's trade number.
 */
package com.ixbevo.closerange.page.place.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.cuieney.sdk.rxpay.RxPay;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.PayBean;
import com.ixbevo.closerange.bean.PayQueryBean;
import com.ixbevo.closerange.bean.PlaceNoticeBean;
import com.ixbevo.closerange.helper.InputTextHelper;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.place.iview.AdPlaceSetMoenyView;
import com.ixbevo.closerange.page.place.presenter.AdPlaceSetMoenyPresenter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.edittext.ClearEditText;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Serves as both the MVP view and the click listener for the submit button and for the two rows
 * that wrap the input fields.
 */
public class AdPlaceSetMoneyActivity extends MvpActivity<AdPlaceSetMoenyView, AdPlaceSetMoenyPresenter> implements AdPlaceSetMoenyView, View.OnClickListener {
    @BindView(R.id.ad_place_set_money_title)
    TitleBar mAdPlaceSetMoneyTitle;

    @BindView(R.id.place_notice_redenevlope_amount_limit_title)
    XTextView mPlaceNoticeRedenevlopeAmountLimitTitle;
    @BindView(R.id.ad_place_set_money)
    ClearEditText mAdPlaceSetMoney;
    @BindView(R.id.place_notice_redenevlope_amount_limitdetail_title)
    XTextView mPlaceNoticeRedenevlopeAmountLimitdetailTitle;
    @BindView(R.id.ad_place_set_moeny_number)
    ClearEditText mAdPlaceSetMoenyNumber;
    @BindView(R.id.ad_place_set_money_totalmoeny)
    XTextView mAdPlaceSetMoneyTotalmoeny;
    @BindView(R.id.ad_place_set_money_sumbit)
    XButton mAdPlaceSetMoneySumbit;


    /**
     * Filter map read from the extras under "jumpDataPlaceFilter" and returned as is by getFilter;
     * it stays null when the activity starts without extras.
     */
    private HashMap<String,Object> filterMap;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad_place_set_money;
    }

    @Override
    protected AdPlaceSetMoenyPresenter createPresenter() {
        return new AdPlaceSetMoenyPresenter(this, this);
    }

    @Override
    protected int getTitleBarId() {
        return R.id.ad_place_set_money_title;
    }

    @Override
    protected void initView() {
        InputTextHelper inputTextHelper = new InputTextHelper(mAdPlaceSetMoneySumbit);
        inputTextHelper.addViews(mAdPlaceSetMoney);
        inputTextHelper.addViews(mAdPlaceSetMoenyNumber);
        mAdPlaceSetMoneySumbit.setOnClickListener(this);
        // Taps on the rows around the fields go to onClick, which focuses the matching field and
        // opens the soft keyboard.
        placeNoticeRedenevlopeAmount.setOnClickListener(this);
        placeNoticeRedenevlopeNumber.setOnClickListener(this);
        mAdPlaceSetMoenyNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both watchers run the same test, so the total follows whichever field is edited.
                // Because onTextChanged already sees the new text, a count of 5 and an amount of
                // 0.5 give 2.5, and clearing either field resets the total to "0".
                if (EmptyUtils.isNotEmpty(mAdPlaceSetMoney.getText().toString()) && EmptyUtils.isNotEmpty(mAdPlaceSetMoenyNumber.getText().toString())) {
                    showTotalMoney();
                } else {
                    mAdPlaceSetMoneyTotalmoeny.setText("0");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mAdPlaceSetMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (EmptyUtils.isNotEmpty(mAdPlaceSetMoenyNumber.getText().toString()) && EmptyUtils.isNotEmpty(mAdPlaceSetMoney.getText().toString())) {
                    showTotalMoney();
                } else {
                    mAdPlaceSetMoneyTotalmoeny.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /** Shows count × amount; partial input such as a lone "." shows "0", as an empty field does. */
    private void showTotalMoney() {
        try {
            // BigDecimal keeps the typed decimals exact and carries their scale into the product.
            // For example, 3 × 0.1 shows 0.3 with no binary rounding, and 5 × 0.50 shows 2.50.
            BigDecimal bignumber = new BigDecimal(mAdPlaceSetMoenyNumber.getText().toString());
            BigDecimal bigMoeny = new BigDecimal(mAdPlaceSetMoney.getText().toString());
            mAdPlaceSetMoneyTotalmoeny.setText(bignumber.multiply(bigMoeny).toString());
        } catch (NumberFormatException e) {
            mAdPlaceSetMoneyTotalmoeny.setText("0");
        }
    }

    @Override
    protected void initData() {
        // The extras are optional here. Without them the bean and the filter stay null, and their
        // getters hand null to the presenter.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mPlaceNoticeBean = getIntent().getExtras().getParcelable("jumpDataPlaceInfo");
            filterMap=(HashMap<String, Object>)getIntent().getExtras().getSerializable("jumpDataPlaceFilter");
        }
        // Each stored limit replaces its label only when it is non-empty; otherwise the layout's
        // own text stays. The stored envelope number goes into the detail title view.
        if (EmptyUtils.isNotEmpty(LoginSp.getInstance().getSpRedEnvelopeAmount(this))) {
            placeNoticeRedenevlopeAmountLimit.setText(LoginSp.getInstance().getSpRedEnvelopeAmount(this));
        }
        if (EmptyUtils.isNotEmpty(LoginSp.getInstance().getSpRedEnvelopeNumber(this))) {
            mPlaceNoticeRedenevlopeAmountLimitdetailTitle.setText(LoginSp.getInstance().getSpRedEnvelopeNumber(this));

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ad_place_set_money_sumbit:
                // Placement needs both stored limits: if either one is empty, the click does
                // nothing. With a stored minimum amount of 0.5, an amount of 0.3 shows a toast and
                // stops. With a stored minimum count of 5, a count of 4 does the same. Only when
                // both checks pass is placeAd called.
                if (EmptyUtils.isNotEmpty(LoginSp.getInstance().getSpRedEnvelopeAvdamount(this))) {
                    if (Float.parseFloat(mAdPlaceSetMoney.getText().toString()) < Float.parseFloat(LoginSp.getInstance().getSpRedEnvelopeAvdamount(this))) {
                        toast("红包金额不能小于0.5");
                    } else {
                        if (EmptyUtils.isNotEmpty(LoginSp.getInstance().getSpRedEnvelopeNumber(this))) {
                            if (Integer.parseInt(mAdPlaceSetMoenyNumber.getText().toString()) < Integer.parseInt(LoginSp.getInstance().getSpRedEnvelopeNumber(this))) {
                                toast("红包个数不能少于5个");
                            } else {
                                mPresenter.placeAd();
                            }
                        }
                    }
                }
                break;
            case R.id.place_notice_redenevlope_amount:
                // The field is focused first and then the keyboard is requested with
                // SHOW_IMPLICIT, so a tap anywhere on the row acts like a tap on the field itself.
                mAdPlaceSetMoney.requestFocus();
                mAdPlaceSetMoney.performClick();
                InputMethodManager imm= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mAdPlaceSetMoney, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.place_notice_Redenevlope_number:
                mAdPlaceSetMoenyNumber.requestFocus();
                InputMethodManager imm1= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.showSoftInput(mAdPlaceSetMoenyNumber, InputMethodManager.SHOW_IMPLICIT);
                mAdPlaceSetMoenyNumber.performClick();
                break;
        }
    }


    @Override
    public void loadReleaseSuccessInfo(final PayBean data) {

        // The pay request carries only the prepay id. A true result calls payQuery with the trade
        // number from the same PayBean, while a false result or an error is only logged and
        // nothing further happens.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("prepayId", data.getPrepayId());
        new RxPay(getActivity()).requestWXpay(jsonObject.toString()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                Logger.d("微信支付状态：" + aBoolean);
                if (aBoolean) {
              mPresenter.payQuery(data.getOutTradeNo());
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
    public void placeOver(PayQueryBean data, String outnumber) {

    }

    @Override
    public String getMoeny() {
        // Returns the computed total shown on screen, not the per-envelope amount, so it is "0"
        // whenever either field is empty or cannot be parsed.
        return mAdPlaceSetMoneyTotalmoeny.getText().toString();
    }

    @Override
    public int getRedNumber() {
        // Reads the count straight from its field, parsing it as an int on every call instead of
        // caching it.
        return Integer.parseInt(mAdPlaceSetMoenyNumber.getText().toString());
    }



    /**
     * Placement data read from the extras under "jumpDataPlaceInfo", the same key AdRangeActivity
     * uses to pass its bean onward. getPlaceNoticeBean returns it to the presenter.
     */
    private PlaceNoticeBean mPlaceNoticeBean;

    @BindView(R.id.place_notice_redenevlope_amount_limit)
    XTextView placeNoticeRedenevlopeAmountLimit;
    @BindView(R.id.place_notice_redenevlope_amount)
    RelativeLayout placeNoticeRedenevlopeAmount;
    @BindView(R.id.place_notice_Redenevlope_number)
    RelativeLayout placeNoticeRedenevlopeNumber;

    @Override
    public PlaceNoticeBean getPlaceNoticeBean() {
        return mPlaceNoticeBean;
    }


    @Override
    public HashMap<String, Object> getFilter() {

        return filterMap;
    }





    @Override
    public AMapLocation getMapLocation() {
        // Returns the location held by the application's location service when both the service
        // and a location exist. Otherwise it binds the service and returns null, so an early call
        // gets null and the caller has to handle that.
        if (!EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService()) && !EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService().getaMapLocation())) {
            return MyApplication.getInstance().getLocationService().getaMapLocation();
        } else {
            MyApplication.getInstance().bindLocationService();
            return null;
        }
    }
}
