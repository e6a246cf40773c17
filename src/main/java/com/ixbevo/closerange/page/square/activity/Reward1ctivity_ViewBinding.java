/*
 * Wires Reward1ctivity to its layout: it assigns ten view fields by id and routes clicks on four
 * views to the activity's OnTouchEvent. Each clicked view is kept so that unbind can detach its
 * listener. The one-argument constructor uses the window's decor view, so the content view must
 * already be set. unbind releases the fields and listeners and may run only once.
 */
package com.ixbevo.closerange.page.square.activity;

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
import com.ixbevo.closerange.widget.edittext.MoneyEditText;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.ixbevo.closerange.widget.textview.NameTextView;

public class Reward1ctivity_ViewBinding implements Unbinder {
  private Reward1ctivity target;

  /**
   * These four fields hold the views whose click listeners are set in the constructor, so that
   * unbind can clear those listeners.
   */
  private View view2131231664;

  private View view2131231663;

  private View view2131231674;

  private View view2131231672;

  @UiThread
  public Reward1ctivity_ViewBinding(Reward1ctivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Reward1ctivity_ViewBinding(final Reward1ctivity target, View source) {
    this.target = target;

    View view;
    target.mSquareRewardUserIconIv = Utils.findRequiredViewAsType(source, R.id.square_reward_userIcon_iv, "field 'mSquareRewardUserIconIv'", HandImageView.class);
    target.mSquareRewardNameIv = Utils.findRequiredViewAsType(source, R.id.square_reward_name_iv, "field 'mSquareRewardNameIv'", NameTextView.class);
    target.mSquareRewardSignNtv = Utils.findRequiredViewAsType(source, R.id.square_reward_sign_ntv, "field 'mSquareRewardSignNtv'", NameTextView.class);
    target.mSquareRewardCashcountEt = Utils.findRequiredViewAsType(source, R.id.square_reward_cashcount_et, "field 'mSquareRewardCashcountEt'", MoneyEditText.class);
    // Splitting the lookup into findRequiredView and castView lets the same untyped view receive a
    // listener and also fill the typed field. Either step throws if the id is missing or the type
    // differs.
    view = Utils.findRequiredView(source, R.id.square_reward_change_tv, "field 'mSquareRewardChangeTv' and method 'OnTouchEvent'");
    target.mSquareRewardChangeTv = Utils.castView(view, R.id.square_reward_change_tv, "field 'mSquareRewardChangeTv'", XTextView.class);
    view2131231664 = view;
    // The debouncing listener drops a click that arrives right after another before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // OnTouchEvent dispatches on the view id, so all four listeners share one handler.
        target.OnTouchEvent(p0);
      }
    });
    target.mSquareRewardDetailEt = Utils.findRequiredViewAsType(source, R.id.square_reward_detail_et, "field 'mSquareRewardDetailEt'", XEditText.class);
    target.mSquareRewardPayTypeTv = Utils.findRequiredViewAsType(source, R.id.square_reward_pay_type_tv, "field 'mSquareRewardPayTypeTv'", XTextView.class);
    view = Utils.findRequiredView(source, R.id.square_reward_change_paytype_tv, "field 'mSquareRewardChangePaytypeTv' and method 'OnTouchEvent'");
    target.mSquareRewardChangePaytypeTv = Utils.castView(view, R.id.square_reward_change_paytype_tv, "field 'mSquareRewardChangePaytypeTv'", XTextView.class);
    view2131231663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnTouchEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.square_reward_sumbit_btn, "field 'mSquareRewardSumbitBtn' and method 'OnTouchEvent'");
    target.mSquareRewardSumbitBtn = Utils.castView(view, R.id.square_reward_sumbit_btn, "field 'mSquareRewardSumbitBtn'", XButton.class);
    view2131231674 = view;
    // For the submit button, debouncing keeps a quick double tap from calling rewardAdd twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnTouchEvent(p0);
      }
    });
    target.mSquareRewardTitleTb = Utils.findRequiredViewAsType(source, R.id.square_reward_title_tb, "field 'mSquareRewardTitleTb'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.square_reward_replace_xtv, "method 'OnTouchEvent'");
    // The replace view has no field in the activity, so this stored reference is the only way
    // unbind can reach it.
    view2131231672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnTouchEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Reward1ctivity target = this.target;
    // Throws on a second unbind instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSquareRewardUserIconIv = null;
    target.mSquareRewardNameIv = null;
    target.mSquareRewardSignNtv = null;
    target.mSquareRewardCashcountEt = null;
    target.mSquareRewardChangeTv = null;
    target.mSquareRewardDetailEt = null;
    target.mSquareRewardPayTypeTv = null;
    target.mSquareRewardChangePaytypeTv = null;
    target.mSquareRewardSumbitBtn = null;
    target.mSquareRewardTitleTb = null;

    // Clearing each listener drops its reference to the activity, so the views no longer hold the
    // activity after unbind.
    view2131231664.setOnClickListener(null);
    view2131231664 = null;
    view2131231663.setOnClickListener(null);
    view2131231663 = null;
    view2131231674.setOnClickListener(null);
    view2131231674 = null;
    view2131231672.setOnClickListener(null);
    view2131231672 = null;
  }
}
