/*
 * Connects SelBankActivity's title bar and bank list fields to their views, taken from the
 * window's decor view or from a given root. A missing view or a view of the wrong type throws.
 * unbind nulls both fields and drops the target, and a second call throws IllegalStateException.
 */
package com.ixbevo.closerange.page.purse.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XRecyclerView;

public class SelBankActivity_ViewBinding implements Unbinder {
  private SelBankActivity target;

  @UiThread
  public SelBankActivity_ViewBinding(SelBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelBankActivity_ViewBinding(SelBankActivity target, View source) {
    this.target = target;

    target.mPurseSelBankTitleBar = Utils.findRequiredViewAsType(source, R.id.purse_selBank_titleBar, "field 'mPurseSelBankTitleBar'", TitleBar.class);
    target.mPurseSelBankRvBankLsit = Utils.findRequiredViewAsType(source, R.id.purse_selBank_rv_bankLsit, "field 'mPurseSelBankRvBankLsit'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.mPurseSelBankTitleBar = null;
    target.mPurseSelBankRvBankLsit = null;
  }
}
