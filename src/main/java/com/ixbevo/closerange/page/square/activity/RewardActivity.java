/*
 * A reward screen with a single send button. Its click calls RewardPresenter.rewardAdd, and the
 * rewardAddOk callback starts a WeChat payment through RxPay using only the prepay id, then logs
 * the outcome. Its IRewardView getters return zero or null, so anything read through them carries
 * no amount, type, target or message.
 */
package com.ixbevo.closerange.page.square.activity;

import android.annotation.SuppressLint;
import android.view.View;

import butterknife.BindView;

import com.cuieney.sdk.rxpay.RxPay;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.PayBean;
import com.ixbevo.closerange.bean.PayQueryBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.square.iview.IRewardView;
import com.ixbevo.closerange.page.square.presenter.RewardPresenter;
import com.ixbevo.closerange.widget.easy.XButton;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.Map;

public class RewardActivity extends MvpActivity<IRewardView, RewardPresenter> implements IRewardView {


  @BindView(R.id.square_reward_titleBar)
  TitleBar mSquareRewardTitleBar;
  @BindView(R.id.square_reward_btn_send)
  XButton mSquareRewardBtnSend;

  @Override
  protected RewardPresenter createPresenter() {
    return new RewardPresenter(this, this);
  }

  @Override
  protected void initView() {
    // The listener is attached in initView, so a click goes straight to the presenter with no
    // input checks on this screen.
    mSquareRewardBtnSend.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mPresenter.rewardAdd(); // 提交打赏
      }
    });
  }

  @Override
  protected void initData() {
    String userId = getIntent().getExtras().getString("userId");

  }

  @Override
  protected int getTitleBarId() {
    return R.id.square_reward_titleBar;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_square_reward;
  }


  @SuppressLint("CheckResult")
  @Override
  public void rewardAddOk(PayBean bean) {
    // Only the prepay id is placed in the JSON passed to requestWXpay; the other PayBean fields
    // are not included.
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("prepayId", bean.getPrepayId()); // WECHAT_PREPAY_ID
    RxPay rxPay = new RxPay(getActivity());
    // Both the success flag and any error are only logged, so the user gets no feedback on screen
    // and the activity stays open.
    rxPay.requestWXpay(jsonObject.toString()).subscribe(new Consumer<Boolean>() {
      @Override
      public void accept(Boolean s) throws Exception {
        Logger.d("微信支付状态：" + s);
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        Logger.d("微信支付状态：" + throwable.getMessage());
      }
    });
  }

  @Override
  public BigDecimal getRewardMoney() {
    // Returns a fixed zero amount, so no value entered on screen reaches the caller.
    return new BigDecimal(0);
  }

  @Override
  public String getRewardType() {
    return null;
  }

  @Override
  public String getRewardTarget() {
    return null;
  }

  @Override
  public String getRewardContent() {
    return null;
  }

  @Override
  public void payQueryOver(PayQueryBean payQueryBean, String msg) {
  }

  @Override
  public Map<String, Object> getWXPayParams(PayBean payBean) {
    return null;
  }
}
