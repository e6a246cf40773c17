/*
 * Binds RewardActivity's title bar and send button by id from the activity's decor view, throwing
 * if either is missing, and clears both fields on unbind.
 */
package com.ixbevo.closerange.page.square.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XButton;

public class RewardActivity_ViewBinding implements Unbinder {
  private RewardActivity target;

  @UiThread
  public RewardActivity_ViewBinding(RewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardActivity_ViewBinding(RewardActivity target, View source) {
    this.target = target;

    target.mSquareRewardTitleBar = Utils.findRequiredViewAsType(source, R.id.square_reward_titleBar, "field 'mSquareRewardTitleBar'", TitleBar.class);
    target.mSquareRewardBtnSend = Utils.findRequiredViewAsType(source, R.id.square_reward_btn_send, "field 'mSquareRewardBtnSend'", XButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardActivity target = this.target;
    // A repeated unbind call throws, so the fields are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSquareRewardTitleBar = null;
    target.mSquareRewardBtnSend = null;
  }
}
