/*
 * Binds the views of the MeMoreActivity layout to the activity's fields and routes taps on six of
 * them to the activity's single onClick method. The constructor finds each view by id, casts it to
 * the field's type and assigns it to the activity. For each clickable view it also keeps its own
 * reference and attaches a debouncing listener. unbind reverses this: it nulls the activity's
 * fields, detaches the listeners and drops the kept references. It may run only once, because a
 * second call finds target already null and throws IllegalStateException.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.ExProgressBar;
import com.ixbevo.closerange.widget.SettingBar;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.ixbevo.closerange.widget.imageview.RankImageView;
import com.ixbevo.closerange.widget.textview.BriefIntroductionTextview;

public class MeMoreActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is what marks the binding as
   * cleared.
   */
  private MeMoreActivity target;

  /**
   * This field and the five below keep the clickable views, so unbind can still reach them to
   * remove their listeners after the activity's fields are nulled.
   */
  private View userInfoBriefBarView;

  private View locationBarView;

  private View awardBarView;

  private View inviteBarView;

  private View settingBarView;

  private View quitBarView;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set or every required lookup fails.
   */
  @UiThread
  public MeMoreActivity_ViewBinding(MeMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups throw as soon as an id is missing or a view has the wrong type, so the activity
   * never runs with half its required fields bound.
   */
  @UiThread
  public MeMoreActivity_ViewBinding(final MeMoreActivity target, View source) {
    this.target = target;

    target.mMeMoreTitleBar = Utils.findRequiredViewAsType(source, R.id.me_more_titleBar, "field 'mMeMoreTitleBar'", TitleBar.class);
    // This variable is reused for each clickable view, in the same four steps: find it, cast it
    // into the field, keep it for unbind, attach a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.me_more_bar_userInfoBrief, "field 'mMeMoreBarUserInfoBrief' and method 'onClick'");
    target.mMeMoreBarUserInfoBrief = Utils.castView(view, R.id.me_more_bar_userInfoBrief, "field 'mMeMoreBarUserInfoBrief'", SettingBar.class);
    userInfoBriefBarView = view;
    // The debouncing listener suppresses rapid repeated taps before forwarding to target.onClick,
    // which receives the tapped view and must tell the six views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_more_bar_location, "field 'mMeMoreBarLocation' and method 'onClick'");
    target.mMeMoreBarLocation = Utils.castView(view, R.id.me_more_bar_location, "field 'mMeMoreBarLocation'", SettingBar.class);
    locationBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_more_bar_award, "field 'mMeMoreBarAward' and method 'onClick'");
    target.mMeMoreBarAward = Utils.castView(view, R.id.me_more_bar_award, "field 'mMeMoreBarAward'", SettingBar.class);
    awardBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_more_bar_invite, "field 'mMeMoreBarInvite' and method 'onClick'");
    target.mMeMoreBarInvite = Utils.castView(view, R.id.me_more_bar_invite, "field 'mMeMoreBarInvite'", SettingBar.class);
    inviteBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_more_bar_setting, "field 'mMeMoreBarSetting' and method 'onClick'");
    target.mMeMoreBarSetting = Utils.castView(view, R.id.me_more_bar_setting, "field 'mMeMoreBarSetting'", SettingBar.class);
    settingBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_more_bar_quit, "field 'mMeMoreBarQuit' and method 'onClick'");
    // Unlike the five SettingBar views above, the quit view is cast to XButton, so the layout must
    // hold that type under this id.
    target.mMeMoreBarQuit = Utils.castView(view, R.id.me_more_bar_quit, "field 'mMeMoreBarQuit'", XButton.class);
    quitBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These six user-info views are only assigned to fields, with no listeners, so unbind has no
    // kept references to clear for them.
    target.mViewUserInfoBriefIvHandIv = Utils.findRequiredViewAsType(source, R.id.view_userInfoBrief_iv_handIv, "field 'mViewUserInfoBriefIvHandIv'", HandImageView.class);
    target.mViewUserInfoBriefTvName = Utils.findRequiredViewAsType(source, R.id.view_userInfoBrief_tv_name, "field 'mViewUserInfoBriefTvName'", TextView.class);
    target.mViewUserInfoBriefTvBrief = Utils.findRequiredViewAsType(source, R.id.view_userInfoBrief_tv_brief, "field 'mViewUserInfoBriefTvBrief'", BriefIntroductionTextview.class);
    target.mViewUserInfoBriefBarEx = Utils.findRequiredViewAsType(source, R.id.view_userInfoBrief_bar_ex, "field 'mViewUserInfoBriefBarEx'", ExProgressBar.class);
    target.mViewUserInfoBriefRankLevel = Utils.findRequiredViewAsType(source, R.id.view_userInfoBrief_rank_level, "field 'mViewUserInfoBriefRankLevel'", RankImageView.class);
    target.mViewUserInfoBriefTvEx = Utils.findRequiredViewAsType(source, R.id.view_userInfoBrief_tv_ex, "field 'mViewUserInfoBriefTvEx'", XTextView.class);
  }

  /**
   * After this returns, the activity's view fields are null, so code that touches them later must
   * check for that first.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeMoreActivity target = this.target;
    // A second call lands here and throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding on to the view hierarchy.
    target.mMeMoreTitleBar = null;
    target.mMeMoreBarUserInfoBrief = null;
    target.mMeMoreBarLocation = null;
    target.mMeMoreBarAward = null;
    target.mMeMoreBarInvite = null;
    target.mMeMoreBarSetting = null;
    target.mMeMoreBarQuit = null;
    target.mViewUserInfoBriefIvHandIv = null;
    target.mViewUserInfoBriefTvName = null;
    target.mViewUserInfoBriefTvBrief = null;
    target.mViewUserInfoBriefBarEx = null;
    target.mViewUserInfoBriefRankLevel = null;
    target.mViewUserInfoBriefTvEx = null;

    // Listeners are removed before the references are dropped, so no tap can still call into the
    // unbound activity.
    userInfoBriefBarView.setOnClickListener(null);
    userInfoBriefBarView = null;
    locationBarView.setOnClickListener(null);
    locationBarView = null;
    awardBarView.setOnClickListener(null);
    awardBarView = null;
    inviteBarView.setOnClickListener(null);
    inviteBarView = null;
    settingBarView.setOnClickListener(null);
    settingBarView = null;
    quitBarView.setOnClickListener(null);
    quitBarView = null;
  }
}
