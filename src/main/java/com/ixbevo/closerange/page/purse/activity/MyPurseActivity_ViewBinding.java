/*
 * Connects MyPurseActivity's annotated view fields to the views in its layout, and releases them
 * again. The one-argument constructor searches the window's decor view. The other searches a given
 * root view, using findRequiredViewAsType, which throws if a view is missing or has the wrong
 * type. unbind nulls every field and drops the target, so a second call throws
 * IllegalStateException.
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
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MyPurseActivity_ViewBinding implements Unbinder {
  private MyPurseActivity target;

  @UiThread
  public MyPurseActivity_ViewBinding(MyPurseActivity target) {
    // The whole window is used as the root, so every id must be somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPurseActivity_ViewBinding(MyPurseActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the exception message when the lookup fails.
    target.mPurseMyTitleBar = Utils.findRequiredViewAsType(source, R.id.purse_my_titleBar, "field 'mPurseMyTitleBar'", TitleBar.class);
    target.mPurseMyTvAllMoney = Utils.findRequiredViewAsType(source, R.id.purse_my_tv_allMoney, "field 'mPurseMyTvAllMoney'", XTextView.class);
    target.mPurseMyTvWithdraw = Utils.findRequiredViewAsType(source, R.id.purse_my_tv_withdraw, "field 'mPurseMyTvWithdraw'", XTextView.class);
    target.mPurseMyTvListType = Utils.findRequiredViewAsType(source, R.id.purse_my_tv_listType, "field 'mPurseMyTvListType'", XTextView.class);
    target.mPurseMyRvBill = Utils.findRequiredViewAsType(source, R.id.purse_my_rv_bill, "field 'mPurseMyRvBill'", XRecyclerView.class);
    target.mPurseMyReViewHeader = Utils.findRequiredViewAsType(source, R.id.purse_my_reView_header, "field 'mPurseMyReViewHeader'", ClassicsHeader.class);
    target.mPurseMyReViewMe = Utils.findRequiredViewAsType(source, R.id.purse_my_reView_me, "field 'mPurseMyReViewMe'", XSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPurseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.mPurseMyTitleBar = null;
    target.mPurseMyTvAllMoney = null;
    target.mPurseMyTvWithdraw = null;
    target.mPurseMyTvListType = null;
    target.mPurseMyRvBill = null;
    target.mPurseMyReViewHeader = null;
    target.mPurseMyReViewMe = null;
  }
}
