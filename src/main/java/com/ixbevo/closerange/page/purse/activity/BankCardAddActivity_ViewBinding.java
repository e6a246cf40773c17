/*
 * Finds each view of BankCardAddActivity in the given root view, stores it in the activity's
 * matching field, and sends clicks on the bank row and the confirm button to the activity's
 * onClick. The two clickable views are also kept in this object, so unbind can remove their
 * listeners after the activity's fields are cleared. unbind may be called only once; a second call
 * throws.
 */
package com.ixbevo.closerange.page.purse.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.edittext.ClearEditText;

public class BankCardAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BankCardAddActivity target;

  /**
   * Kept only so unbind can remove the bank row's click listener.
   */
  private View view7f080323;

  private View view7f08031d;

  @UiThread
  public BankCardAddActivity_ViewBinding(BankCardAddActivity target) {
    // When no root view is given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardAddActivity_ViewBinding(final BankCardAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the quoted field, if the id is missing or the view has a
    // different type.
    target.mPurseBankCardAddTitleBar = Utils.findRequiredViewAsType(source, R.id.purse_bankCardAdd_titleBar, "field 'mPurseBankCardAddTitleBar'", TitleBar.class);
    target.mPurseBankCardAddEtName = Utils.findRequiredViewAsType(source, R.id.purse_bankCardAdd_et_name, "field 'mPurseBankCardAddEtName'", ClearEditText.class);
    target.mPurseBankCardAddEtID = Utils.findRequiredViewAsType(source, R.id.purse_bankCardAdd_et_ID, "field 'mPurseBankCardAddEtID'", ClearEditText.class);
    target.mPurseBankCardAddEtCardNum = Utils.findRequiredViewAsType(source, R.id.purse_bankCardAdd_et_cardNum, "field 'mPurseBankCardAddEtCardNum'", ClearEditText.class);
    // The view is found and cast in two steps because it is both stored in a field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.purse_bankCardAdd_tv_bankInfo, "field 'mPurseBankCardAddTvBankInfo' and method 'onClick'");
    target.mPurseBankCardAddTvBankInfo = Utils.castView(view, R.id.purse_bankCardAdd_tv_bankInfo, "field 'mPurseBankCardAddTvBankInfo'", XTextView.class);
    view7f080323 = view;
    // The debouncing listener drops rapid repeat clicks, which helps keep a quick double tap on
    // confirm from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPurseBankCardAddEtPhone = Utils.findRequiredViewAsType(source, R.id.purse_bankCardAdd_et_phone, "field 'mPurseBankCardAddEtPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.purse_bankCardAdd_btn_confirm, "field 'mPurseBankCardAddBtnConfirm' and method 'onClick'");
    target.mPurseBankCardAddBtnConfirm = Utils.castView(view, R.id.purse_bankCardAdd_btn_confirm, "field 'mPurseBankCardAddBtnConfirm'", XButton.class);
    view7f08031d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardAddActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPurseBankCardAddTitleBar = null;
    target.mPurseBankCardAddEtName = null;
    target.mPurseBankCardAddEtID = null;
    target.mPurseBankCardAddEtCardNum = null;
    target.mPurseBankCardAddTvBankInfo = null;
    target.mPurseBankCardAddEtPhone = null;
    target.mPurseBankCardAddBtnConfirm = null;

    // Removing the listeners means these views no longer hold a reference back to the activity.
    view7f080323.setOnClickListener(null);
    view7f080323 = null;
    view7f08031d.setOnClickListener(null);
    view7f08031d = null;
  }
}
