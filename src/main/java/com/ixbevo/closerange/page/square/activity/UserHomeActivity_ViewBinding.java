/*
 * Binds thirteen views from UserHomeActivity's layout, covering the toolbar, title bar, collapsing
 * bar, app bar, notice list, refresh layout and header, and the user info widgets, into that
 * activity's fields. unbind sets those fields back to null. The one-argument constructor searches
 * the activity's window decor view, so it must run after the content view is set. The two-argument
 * form searches a given root. Binding must happen before any code touches these fields; before
 * that, and after unbind, they are null.
 */
package com.ixbevo.closerange.page.square.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.XCollapsingToolbarLayout;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.ixbevo.closerange.widget.imageview.RankImageView;
import com.ixbevo.closerange.widget.textview.BriefIntroductionTextview;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class UserHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is cleared by unbind, and a null value here marks the binder as
   * already used.
   */
  private UserHomeActivity target;

  @UiThread
  public UserHomeActivity_ViewBinding(UserHomeActivity target) {
    // Delegates with the decor view as the search root, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHomeActivity_ViewBinding(UserHomeActivity target, View source) {
    this.target = target;

    // A missing ID or a view of the wrong class throws IllegalStateException, with the quoted
    // field name in the message. An edited layout that drops or retypes one of these views fails
    // at this point.
    target.mSquareUserHomeToolBar = Utils.findRequiredViewAsType(source, R.id.square_userHome_toolBar, "field 'mSquareUserHomeToolBar'", Toolbar.class);
    target.mSquareUserHomeTitleBar = Utils.findRequiredViewAsType(source, R.id.square_userHome_titleBar, "field 'mSquareUserHomeTitleBar'", TitleBar.class);
    target.mSquareUserHomeCtlBar = Utils.findRequiredViewAsType(source, R.id.square_userHome_ctlBar, "field 'mSquareUserHomeCtlBar'", XCollapsingToolbarLayout.class);
    target.mSquareUserHomeAppBar = Utils.findRequiredViewAsType(source, R.id.square_userHome_appBar, "field 'mSquareUserHomeAppBar'", AppBarLayout.class);
    target.mSquareUserHomeXRvNotice = Utils.findRequiredViewAsType(source, R.id.square_userHome_xRv_notice, "field 'mSquareUserHomeXRvNotice'", XRecyclerView.class);
    target.mViewUserInfoTagTvHandIcon = Utils.findRequiredViewAsType(source, R.id.view_userInfoTag_tv_handIcon, "field 'mViewUserInfoTagTvHandIcon'", HandImageView.class);
    target.mViewUserInfoTagTvName = Utils.findRequiredViewAsType(source, R.id.view_userInfoTag_tv_name, "field 'mViewUserInfoTagTvName'", TextView.class);
    target.mViewUserInfoTagTvBriefIntroduction = Utils.findRequiredViewAsType(source, R.id.view_userInfoTag_tv_briefIntroduction, "field 'mViewUserInfoTagTvBriefIntroduction'", BriefIntroductionTextview.class);
    target.mViewUserInfoTagFmUser = Utils.findRequiredViewAsType(source, R.id.view_userInfoTag_fm_user, "field 'mViewUserInfoTagFmUser'", FrameLayout.class);
    target.mViewUserInfoTagRankLevel = Utils.findRequiredViewAsType(source, R.id.view_userInfoTag_rank_level, "field 'mViewUserInfoTagRankLevel'", RankImageView.class);
    target.mViewUserInfoTagRankLegalize = Utils.findRequiredViewAsType(source, R.id.view_userInfoTag_rank_Legalize, "field 'mViewUserInfoTagRankLegalize'", RankImageView.class);
    target.mSquareUserHomeReViewHeader = Utils.findRequiredViewAsType(source, R.id.square_userHome_reView_header, "field 'mSquareUserHomeReViewHeader'", ClassicsHeader.class);
    target.mSquareUserHomeReViewNotice = Utils.findRequiredViewAsType(source, R.id.square_userHome_reView_notice, "field 'mSquareUserHomeReViewNotice'", XSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHomeActivity target = this.target;
    // Guards against double unbinding, which would otherwise silently null the fields of an
    // activity that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binder stops referencing the activity.
    this.target = null;

    // Each field is set to null so the activity does not keep its views reachable after unbinding.
    target.mSquareUserHomeToolBar = null;
    target.mSquareUserHomeTitleBar = null;
    target.mSquareUserHomeCtlBar = null;
    target.mSquareUserHomeAppBar = null;
    target.mSquareUserHomeXRvNotice = null;
    target.mViewUserInfoTagTvHandIcon = null;
    target.mViewUserInfoTagTvName = null;
    target.mViewUserInfoTagTvBriefIntroduction = null;
    target.mViewUserInfoTagFmUser = null;
    target.mViewUserInfoTagRankLevel = null;
    target.mViewUserInfoTagRankLegalize = null;
    target.mSquareUserHomeReViewHeader = null;
    target.mSquareUserHomeReViewNotice = null;
  }
}
