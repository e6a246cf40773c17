/*
 * Screen for tipping another user. initData fills the header from intent extras. Clicks pick a
 * preset amount, unlock the amount for editing, choose a payment channel, or submit through
 * RewardPresenter.rewardAdd. The IRewardView getters expose the amount, channel, target and
 * message. The rewardAddOk callback starts Alipay or WeChat payment depending on payType. On the
 * Alipay path a successful payment triggers payQuery, and payQueryOver shows the resulting trade
 * state and closes the screen.
 */
package com.ixbevo.closerange.page.square.activity;

import android.annotation.SuppressLint;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cuieney.rxpay_annotation.WX;
import com.cuieney.sdk.rxpay.RxPay;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.PayBean;
import com.ixbevo.closerange.bean.PayQueryBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.square.iview.IRewardView;
import com.ixbevo.closerange.page.square.presenter.RewardPresenter;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.widget.dialog.PayTypeChoiceDialog;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XEditText;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.edittext.MoneyEditText;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.ixbevo.closerange.widget.textview.NameTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@WX(packageName = "com.ixbevo.closerange")
public class Reward1ctivity extends MvpActivity<IRewardView, RewardPresenter> implements IRewardView {


  @BindView(R.id.square_reward_title_tb)
  TitleBar mSquareRewardTitleTb;
  @BindView(R.id.square_reward_userIcon_iv)
  HandImageView mSquareRewardUserIconIv;
  @BindView(R.id.square_reward_name_iv)
  NameTextView mSquareRewardNameIv;
  @BindView(R.id.square_reward_sign_ntv)
  NameTextView mSquareRewardSignNtv;
  @BindView(R.id.square_reward_cashcount_et)
  MoneyEditText mSquareRewardCashcountEt;
  @BindView(R.id.square_reward_change_tv)
  XTextView mSquareRewardChangeTv;
  @BindView(R.id.square_reward_detail_et)
  XEditText mSquareRewardDetailEt;
  @BindView(R.id.square_reward_pay_type_tv)
  XTextView mSquareRewardPayTypeTv;
  @BindView(R.id.square_reward_change_paytype_tv)
  XTextView mSquareRewardChangePaytypeTv;
  @BindView(R.id.square_reward_sumbit_btn)
  XButton mSquareRewardSumbitBtn;


  
  
  /**
   * The payment channel is kept as the string form of the dialog's int choice: "1" selects Alipay
   * and "0" selects WeChat in rewardAddOk. It starts as "1", so Alipay is used until the user
   * picks another channel.
   */
  private String payType = "1";//支付方式
  /**
   * Target user id, set from the targetUserId extra in initData and read again in getRewardTarget.
   */
  private String userid = "";//支付用户

  private RxPay mRxPay;//支付方式实现接口

  @Override
  protected RewardPresenter createPresenter() {
    return new RewardPresenter(this,this);
  }

  @Override
  protected void initView() {

  }

  @SuppressLint("CheckResult")
  @Override
  protected void initData() {
    // RxPay is created up front and bound to this activity so that rewardAddOk can use it for the
    // Alipay request.
    mRxPay = new RxPay(getActivity());

    String targetIconUrl ;
    String targetName;
    String targetSign;
    if (getIntent() != null) {
      //支付个人信息
      targetIconUrl = getIntent().getExtras().getString("targetIconUrl");//头像
      targetName = getIntent().getExtras().getString("targetName");//名字
      targetSign = getIntent().getExtras().getString("targetSign");//签名
      userid = getIntent().getExtras().getString("targetUserId");//打赏对象ID

      // Each header view is written only when its extra is non-empty, so a missing name, signature
      // or icon leaves the layout's default in place.
      if (EmptyUtils.isNotEmpty(targetName)){
        mSquareRewardNameIv.setText(targetName);//设置名字
      }
      if (EmptyUtils.isNotEmpty(targetSign)){
        mSquareRewardSignNtv.setText(targetSign);//设置签名
      }
      if (EmptyUtils.isNotEmpty(targetIconUrl)){
       mSquareRewardUserIconIv.loadGlideImage(targetIconUrl);
      }


    }

  }

  @Override
  protected int getTitleBarId() {
    return R.id.square_reward_title_tb;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_reward1ctivity;
  }


  @SuppressLint("CheckResult")
  @SuppressWarnings("unchecked")
  @Override
  public void rewardAddOk(PayBean bean) {
    // A payType other than "1" or "0" matches no case, so no payment starts.
    switch (payType){
      case "1":
        // The Alipay order string is the PayBean sign field. A false result does nothing, while a
        // true one asks the presenter to confirm the order by its out trade number, which leads to
        // payQueryOver.
        mRxPay.requestAlipay(bean.getSign()).subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean success) throws Exception {
            if (success) {
              mPresenter.payQuery(bean.getOutTradeNo());
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // Any error from the payment stream shows a payment-failed toast and leaves the screen
            // open.
            toast("支付失败");
          }
        });
        break;
      case "0":
        // On the WeChat path the request is only handed to the WeChat app; this method handles no
        // result from it.
        PayReq request = getPayParams(bean);
        IWXAPI api = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID");
        api.sendReq(request);
        break;
    }


  }

  @Override
  public void payQueryOver(PayQueryBean payQueryBean, String msg) {
    // Shows the trade state description from the query result, then closes the screen whatever
    // that state is.
    toast(payQueryBean.getTradeStateDesc());
    finish();
  }

  @OnClick({R.id.square_reward_replace_xtv,
      R.id.square_reward_sumbit_btn,
      R.id.square_reward_change_tv,
      R.id.square_reward_change_paytype_tv})
  void OnTouchEvent(View view) {
    switch (view.getId()) {
      // Picks one of six preset amounts. Because the double is turned into text by string
      // concatenation, 1.00 appears as "1.0".
      case R.id.square_reward_replace_xtv:
        //随机化金额
        double rewardMoney = RandomPayMoney();
        mSquareRewardCashcountEt.setText(rewardMoney+"");
        break;

      case R.id.square_reward_sumbit_btn:
        //打赏
          mPresenter.rewardAdd(); // 提交打赏
        break;

      case R.id.square_reward_change_tv:
        // Lets the user type a custom amount instead of keeping a preset one.
        mSquareRewardCashcountEt.setEnabled(true);//解锁 编辑
        break;

      case R.id.square_reward_change_paytype_tv:
        showPayTypeDialog();
        break;
    }
  }



  //随机化打赏金额
  private double RandomPayMoney() {
    Double[] rewardMoney = {1.00 , 5.21, 6.66, 8.88, 13.14, 52.10};
    // Math.random() lies in [0, 1), so the index runs from 0 to 5. For example, 0.5 times 6 gives
    // 3, which picks 8.88.
    double randomMoney = rewardMoney[ (int) (Math.random() * rewardMoney.length)];
    return randomMoney;

  }

  //显示支付方式选择弹窗
  private void showPayTypeDialog() {
    new PayTypeChoiceDialog.Builder(this).setListener(new PayTypeChoiceDialog.PayTypeOnListener() {
      @Override
      public void onChoicePayType(int payType) {
        // Stored as a string so it matches the "1"/"0" cases in rewardAddOk. Any other int is
        // still stored, but it leaves the label unchanged.
        Reward1ctivity.this.payType = payType + "";
        switch (payType) {
          case 1:
            mSquareRewardPayTypeTv.setText("使用《支付宝》付款");
            break;
          case 0:
            mSquareRewardPayTypeTv.setText("使用《微信》付款");
            break;
        }
      }
    }).show();
  }


  //获取打赏金额
  @Override
  public BigDecimal getRewardMoney() {
    // Empty text gives zero. Non-empty text is parsed as it is, and the BigDecimal constructor
    // throws NumberFormatException if that text is not a valid decimal.
    if (mSquareRewardCashcountEt.getText() != null && EmptyUtils.isNotEmpty(mSquareRewardCashcountEt.getText())) {
      return new BigDecimal(mSquareRewardCashcountEt.getText().toString());
    } else {
      return new BigDecimal(0);
    }
  }

  //获取支付类型
  @Override
  public String getRewardType() {
    return payType;
  }

  //获取支付目标
  @Override
  public String getRewardTarget() {
    if (getIntent() != null) {
      // Reads the extra again on each call and overwrites userid, so the returned id follows the
      // current intent.
      userid = getIntent().getExtras().getString("targetUserId");//打赏对象ID
    }
    return userid;
  }

  //获取打赏信息
  @Override
  public String getRewardContent() {
    if (mSquareRewardDetailEt.getText() != null && EmptyUtils.isNotEmpty(mSquareRewardDetailEt.getText())) {
      return mSquareRewardDetailEt.getText().toString();
    } else {
      // Returns null rather than an empty string when no message was entered.
      return null;
    }
  }

  //获取微信支付参数
  @Override
  public Map<String, Object> getWXPayParams(PayBean payBean) {
    // Uses the same PayBean fields as getPayParams, keyed by the WeChat parameter names, plus the
    // fixed package value Sign=WXPay.
    Map<String, Object> wxPayParams = new HashMap<>();
    wxPayParams.put("appid", payBean.getAppId());
    wxPayParams.put("noncestr", payBean.getNonceStr());
    wxPayParams.put("partnerid", payBean.getPartnerId());
    wxPayParams.put("packagevalue", "Sign=WXPay");
    wxPayParams.put("prepayid", payBean.getPrepayId());
    wxPayParams.put("sign", payBean.getSign());
    wxPayParams.put("timestamp", payBean.getTimestamp());
    return wxPayParams;
  }

  /**
   * Builds the WeChat SDK request from the PayBean. packageValue is the constant Sign=WXPay, and
   * every other field is copied unchanged.
   */
  public PayReq getPayParams(PayBean result) {
    PayReq request = new PayReq();
    request.appId = result.getAppId();
    request.partnerId = result.getPartnerId();
    request.prepayId = result.getPrepayId();
    request.nonceStr = result.getNonceStr();
    request.timeStamp = result.getTimestamp();
    request.packageValue = "Sign=WXPay";
    request.sign = result.getSign();
    return request;
  }




}
