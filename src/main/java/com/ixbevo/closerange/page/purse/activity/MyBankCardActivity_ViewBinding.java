/*
 * Finds MyBankCardActivity's views in the given root, stores them in the activity's fields, and
 * sends clicks on the new-card row to the activity's onClick, which checks the id again. Only that
 * row gets a listener here; other taps reach the activity through the adapter and the title bar.
 * unbind clears every field, then removes the row's listener, and throws if called a second time.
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
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.easy.XTextView;

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  /**
   * The new-card row, kept so unbind can remove its listener.
   */
  private View view7f080324;

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    // Searches the whole window when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.mPurseMyBankCardTitleBar = Utils.findRequiredViewAsType(source, R.id.purse_myBankCard_titleBar, "field 'mPurseMyBankCardTitleBar'", TitleBar.class);
    target.mViewBankCardInfoIvBankIcon = Utils.findRequiredViewAsType(source, R.id.view_bankCardInfo_iv_bankIcon, "field 'mViewBankCardInfoIvBankIcon'", XImageView.class);
    target.mViewBankCardInfoTvBankName = Utils.findRequiredViewAsType(source, R.id.view_bankCardInfo_tv_bankName, "field 'mViewBankCardInfoTvBankName'", XTextView.class);
    target.mViewBankCardInfoItlRightIcon = Utils.findRequiredViewAsType(source, R.id.view_bankCardInfo_itl_rightIcon, "field 'mViewBankCardInfoItlRightIcon'", ImageToolLayout.class);
    // The row is fetched as a plain View first because it needs both the field and the listener.
    view = Utils.findRequiredView(source, R.id.purse_myBankCard_ll_newCard, "field 'mPurseMyBankCardLlNewCard' and method 'onClick'");
    target.mPurseMyBankCardLlNewCard = Utils.castView(view, R.id.purse_myBankCard_ll_newCard, "field 'mPurseMyBankCardLlNewCard'", LinearLayout.class);
    view7f080324 = view;
    // Rapid repeat taps are debounced, which helps keep a quick double tap from opening the add
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the refresh layout are bound without listeners; MyBankCardActivity sets them up
    // in initView and initRefresh.
    target.mPurseMyBankCardRvCardList = Utils.findRequiredViewAsType(source, R.id.purse_myBankCard_rv_cardList, "field 'mPurseMyBankCardRvCardList'", XRecyclerView.class);
    target.mPurseMyBankCardReBankList = Utils.findRequiredViewAsType(source, R.id.purse_myBankCard_re_bankList, "field 'mPurseMyBankCardReBankList'", XSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCardActivity target = this.target;
    // Target is cleared first so a repeated call fails straight away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPurseMyBankCardTitleBar = null;
    target.mViewBankCardInfoIvBankIcon = null;
    target.mViewBankCardInfoTvBankName = null;
    target.mViewBankCardInfoItlRightIcon = null;
    target.mPurseMyBankCardLlNewCard = null;
    target.mPurseMyBankCardRvCardList = null;
    target.mPurseMyBankCardReBankList = null;

    // Removing the listener drops the view's reference back to the activity.
    view7f080324.setOnClickListener(null);
    view7f080324 = null;
  }
}
