/*
 * Binds the withdrawal screen's views into fields of a WithdrawalActivity and sends clicks on the
 * bank-card row, the submit button and the withdraw-all text to that activity's one onClick
 * method. One constructor looks views up inside a given source view, and the other uses the
 * activity window's decor view as that source. unbind reverses the work: it nulls every bound
 * field and removes the three click listeners, and it may run only once for each binding object.
 */
package com.ixbevo.closerange.page.purse.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.ImageToolLayout;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XEditText;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XTextView;

/**
 * 提现
 */
public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private WithdrawalActivity target;

  /**
   * These three fields keep the clickable views so that unbind can remove the listeners given to
   * them; the matching fields on the activity are cleared separately.
   */
  private View bankCardClickView;
  private View submitClickView;
  private View allWithdrawalClickView;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // The decor view is the root of the whole window, so each id below is searched across the full
    // activity layout, and the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the stated class, and
    // the quoted text names the field in that error message.
    target.mPurseWithdrawalTitleBar = Utils.findRequiredViewAsType(source, R.id.purse_withdrawal_titleBar, "field 'mPurseWithdrawalTitleBar'", TitleBar.class);
    target.mViewBankCardInfoIvBankIcon = Utils.findRequiredViewAsType(source, R.id.view_bankCardInfo_iv_bankIcon, "field 'mViewBankCardInfoIvBankIcon'", XImageView.class);
    target.mViewBankCardInfoTvBankName = Utils.findRequiredViewAsType(source, R.id.view_bankCardInfo_tv_bankName, "field 'mViewBankCardInfoTvBankName'", XTextView.class);
    target.mViewBankCardInfoItlRightIcon = Utils.findRequiredViewAsType(source, R.id.view_bankCardInfo_itl_rightIcon, "field 'mViewBankCardInfoItlRightIcon'", ImageToolLayout.class);
    // The bank-card row is fetched untyped first so that the same View can be cast into the field
    // and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.purse_withdrawal_ll_bankCard, "field 'mPurseWithdrawalLlBankCard' and method 'onClick'");
    target.mPurseWithdrawalLlBankCard = Utils.castView(view, R.id.purse_withdrawal_ll_bankCard, "field 'mPurseWithdrawalLlBankCard'", LinearLayout.class);
    bankCardClickView = view;
    // The debouncing listener ignores clicks that repeat in quick succession, so a double tap does
    // not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view to the same onClick, so that method has to
        // tell them apart, for example by view id.
        target.onClick(p0);
      }
    });
    target.mPurseWithdrawalEtWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.purse_withdrawal_et_withdrawalAmount, "field 'mPurseWithdrawalEtWithdrawalAmount'", XEditText.class);
    target.mPurseWithdrawalTvBalance = Utils.findRequiredViewAsType(source, R.id.purse_withdrawal_tv_balance, "field 'mPurseWithdrawalTvBalance'", XTextView.class);
    view = Utils.findRequiredView(source, R.id.purse_withdrawal_btn_submit, "field 'mPurseWithdrawalBtnSubmit' and method 'onClick'");
    target.mPurseWithdrawalBtnSubmit = Utils.castView(view, R.id.purse_withdrawal_btn_submit, "field 'mPurseWithdrawalBtnSubmit'", XButton.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purse_withdrawal_tv_allWithdrawal, "field 'mPurseWithdrawalTvAllWithdrawal' and method 'onClick'");
    target.mPurseWithdrawalTvAllWithdrawal = Utils.castView(view, R.id.purse_withdrawal_tv_allWithdrawal, "field 'mPurseWithdrawalTvAllWithdrawal'", XTextView.class);
    allWithdrawalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPurseWithdrawalLlBalance = Utils.findRequiredViewAsType(source, R.id.purse_withdrawal_ll_balance, "field 'mPurseWithdrawalLlBalance'", LinearLayout.class);
    target.mPurseWithdrawalTvHandlingFee = Utils.findRequiredViewAsType(source, R.id.purse_withdrawal_tv_handlingFee, "field 'mPurseWithdrawalTvHandlingFee'", XTextView.class);
    target.mPurseWithdrawalTvHandlingRatio = Utils.findRequiredViewAsType(source, R.id.purse_withdrawal_tv_handlingRatio, "field 'mPurseWithdrawalTvHandlingRatio'", XTextView.class);
    target.mPurseWithdrawalLlHandlingFee = Utils.findRequiredViewAsType(source, R.id.purse_withdrawal_ll_handlingFee, "field 'mPurseWithdrawalLlHandlingFee'", LinearLayout.class);
    target.mPurseWithdrawalTvExcess = Utils.findRequiredViewAsType(source, R.id.purse_withdrawal_tv_excess, "field 'mPurseWithdrawalTvExcess'", XTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local and nulling it before the rest of the work makes a second call
    // throw instead of running again on fields that are already cleared.
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to views that are no longer bound.
    target.mPurseWithdrawalTitleBar = null;
    target.mViewBankCardInfoIvBankIcon = null;
    target.mViewBankCardInfoTvBankName = null;
    target.mViewBankCardInfoItlRightIcon = null;
    target.mPurseWithdrawalLlBankCard = null;
    target.mPurseWithdrawalEtWithdrawalAmount = null;
    target.mPurseWithdrawalTvBalance = null;
    target.mPurseWithdrawalBtnSubmit = null;
    target.mPurseWithdrawalTvAllWithdrawal = null;
    target.mPurseWithdrawalLlBalance = null;
    target.mPurseWithdrawalTvHandlingFee = null;
    target.mPurseWithdrawalTvHandlingRatio = null;
    target.mPurseWithdrawalLlHandlingFee = null;
    target.mPurseWithdrawalTvExcess = null;

    // The listeners are removed before the views are released, because each anonymous listener
    // holds a reference to the activity.
    bankCardClickView.setOnClickListener(null);
    bankCardClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    allWithdrawalClickView.setOnClickListener(null);
    allWithdrawalClickView = null;
  }
}
