/*
 * Binds a MeFragment layout's views to the fragment's fields, wires one click handler, and undoes
 * both on unbind. The constructor fills the fields from source and attaches a debouncing listener
 * to the user-info frame that forwards clicks to target.onClick. The frame's raw View is kept in
 * userInfoTagFmUserView so that unbind can detach that listener. unbind runs once: it nulls
 * target, the fields and the stored view, and a second call throws IllegalStateException.
 */
package com.ixbevo.closerange.page.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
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

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Held apart from the fragment field because unbind nulls that field first and still needs the
   * view to remove its listener.
   */
  private View userInfoTagFmUserView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or the view has
    // another class, so one missing view fails the whole bind.
    target.mHomeMeTileBar = Utils.findRequiredViewAsType(source, R.id.home_me_tileBar, "field 'mHomeMeTileBar'", TitleBar.class);
    target.mHomeMeToolBar = Utils.findRequiredViewAsType(source, R.id.home_me_toolBar, "field 'mHomeMeToolBar'", Toolbar.class);
    target.mHomeMeCtlBar = Utils.findRequiredViewAsType(source, R.id.home_me_ctlBar, "field 'mHomeMeCtlBar'", XCollapsingToolbarLayout.class);
    target.mHomeMeAppBar = Utils.findRequiredViewAsType(source, R.id.home_me_appBar, "field 'mHomeMeAppBar'", AppBarLayout.class);
    target.mHomeMeXRvNotice = Utils.findRequiredViewAsType(source, R.id.home_me_xRv_notice, "field 'mHomeMeXRvNotice'", XRecyclerView.class);
    target.mViewUserInfoTagTvHandIcon = Utils.findRequiredViewAsType(source, R.id.view_userInfoTag_tv_handIcon, "field 'mViewUserInfoTagTvHandIcon'", HandImageView.class);
    // Found as a plain View without a cast because the same object receives both the typed field
    // below and the listener; the description names both the field and onClick for the error text.
    View view = Utils.findRequiredView(source, R.id.view_userInfoTag_fm_user, "field 'mViewUserInfoTagFmUser' and method 'onClick'");
    target.mViewUserInfoTagFmUser = Utils.castView(view, R.id.view_userInfoTag_fm_user, "field 'mViewUserInfoTagFmUser'", FrameLayout.class);
    userInfoTagFmUserView = view;
    // ButterKnife's debouncing listener ignores further clicks on debounced views until the main
    // loop has run again after one is handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Target is a final parameter so that this anonymous listener can capture it.
        target.onClick(clicked);
      }
    });
    target.mHomeMeReViewMe = Utils.findRequiredViewAsType(source, R.id.home_me_reView_me, "field 'mHomeMeReViewMe'", XSmartRefreshLayout.class);
    target.mHomeMeReViewHeader = Utils.findRequiredViewAsType(source, R.id.home_me_reView_header, "field 'mHomeMeReViewHeader'", ClassicsHeader.class);
    target.mViewUserInfoTagTvName = Utils.findRequiredViewAsType(source, R.id.view_userInfoTag_tv_name, "field 'mViewUserInfoTagTvName'", TextView.class);
    target.mViewUserInfoTagTvBriefIntroduction = Utils.findRequiredViewAsType(source, R.id.view_userInfoTag_tv_briefIntroduction, "field 'mViewUserInfoTagTvBriefIntroduction'", BriefIntroductionTextview.class);
    target.mViewUserInfoTagRankLevel = Utils.findRequiredViewAsType(source, R.id.view_userInfoTag_rank_level, "field 'mViewUserInfoTagRankLevel'", RankImageView.class);
    target.mViewUserInfoTagRankLegalize = Utils.findRequiredViewAsType(source, R.id.view_userInfoTag_rank_Legalize, "field 'mViewUserInfoTagRankLegalize'", RankImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeMeTileBar = null;
    target.mHomeMeToolBar = null;
    target.mHomeMeCtlBar = null;
    target.mHomeMeAppBar = null;
    target.mHomeMeXRvNotice = null;
    target.mViewUserInfoTagTvHandIcon = null;
    target.mViewUserInfoTagFmUser = null;
    target.mHomeMeReViewMe = null;
    target.mHomeMeReViewHeader = null;
    target.mViewUserInfoTagTvName = null;
    target.mViewUserInfoTagTvBriefIntroduction = null;
    target.mViewUserInfoTagRankLevel = null;
    target.mViewUserInfoTagRankLegalize = null;

    // Detaches the listener that captured target, so the view no longer leads back to the fragment
    // after unbinding.
    userInfoTagFmUserView.setOnClickListener(null);
    userInfoTagFmUserView = null;
  }
}
