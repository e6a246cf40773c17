/*
 * Binds the put-money screen's views into PutMoneyActivity fields and wires the release button to
 * the activity's onClick. unbind undoes both. The constructor must run before unbind, and unbind
 * may run only once.
 */
package com.ixbevo.closerange.page.place.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XEditText;
import com.ixbevo.closerange.widget.easy.XTextView;

public class PutMoneyActivity_ViewBinding implements Unbinder {
  private PutMoneyActivity target;

  /**
   * Kept so unbind can detach the click listener from the button after the activity's field has
   * been nulled.
   */
  private View releaseView;

  @UiThread
  public PutMoneyActivity_ViewBinding(PutMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutMoneyActivity_ViewBinding(final PutMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.mPlacePutMoneyTitleBar = Utils.findRequiredViewAsType(source, R.id.place_putMoney_titleBar, "field 'mPlacePutMoneyTitleBar'", TitleBar.class);
    target.mPlacePutMoneyEtMoney = Utils.findRequiredViewAsType(source, R.id.place_putMoney_et_money, "field 'mPlacePutMoneyEtMoney'", XEditText.class);
    target.mPlacePutMoneyEtSize = Utils.findRequiredViewAsType(source, R.id.place_putMoney_et_size, "field 'mPlacePutMoneyEtSize'", XEditText.class);
    target.mPlacePutMoneyEtBlessing = Utils.findRequiredViewAsType(source, R.id.place_putMoney_et_blessing, "field 'mPlacePutMoneyEtBlessing'", XEditText.class);
    target.mPlacePutMoneyTvMoney = Utils.findRequiredViewAsType(source, R.id.place_putMoney_tv_money, "field 'mPlacePutMoneyTvMoney'", XTextView.class);
    // Looked up as a plain View first so one reference serves both the typed field and the click
    // listener. The description names both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.place_putMoney_btn_release, "field 'mPlacePutMoneyBtnRelease' and method 'onClick'");
    target.mPlacePutMoneyBtnRelease = Utils.castView(view, R.id.place_putMoney_btn_release, "field 'mPlacePutMoneyBtnRelease'", XButton.class);
    releaseView = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // first one, so a burst of taps in one frame reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PutMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlacePutMoneyTitleBar = null;
    target.mPlacePutMoneyEtMoney = null;
    target.mPlacePutMoneyEtSize = null;
    target.mPlacePutMoneyEtBlessing = null;
    target.mPlacePutMoneyTvMoney = null;
    target.mPlacePutMoneyBtnRelease = null;

    // Clearing the listener drops the anonymous class's hold on the activity, which it reaches
    // through the final target parameter.
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
