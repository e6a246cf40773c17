/*
 * Connects PlaceFragment's layout to its fields and sends clicks on three row containers to the
 * fragment's onClick. The constructor looks up each view by id, and every lookup fails if the id
 * is missing or has the wrong type. The three clickable containers are also kept in private fields
 * so that unbind can detach their listeners. unbind must run after the constructor and only once,
 * because it clears the target, nulls every bound field and removes the listeners.
 */
package com.ixbevo.closerange.page.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XTextView;

public class PlaceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as released so that a second unbind call
   * is rejected.
   */
  private PlaceFragment target;

  /**
   * Holds its own reference to the clickable view so unbind can still reach it after the
   * fragment's field has been nulled.
   */
  private View rlPostNormalView;

  private View rlPostAwardView;

  private View rlPostAdView;

  @UiThread
  public PlaceFragment_ViewBinding(final PlaceFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is not a TitleBar, and the quoted
    // field name goes into that error message.
    target.mHomePlaceTitleBar = Utils.findRequiredViewAsType(source, R.id.home_place_titleBar, "field 'mHomePlaceTitleBar'", TitleBar.class);
    target.mHomePlaceImgPostNormal = Utils.findRequiredViewAsType(source, R.id.home_place_img_postNormal, "field 'mHomePlaceImgPostNormal'", XImageView.class);
    target.mHomePlaceTvPostNormal = Utils.findRequiredViewAsType(source, R.id.home_place_tv_postNormal, "field 'mHomePlaceTvPostNormal'", XTextView.class);
    // Looked up as a plain View first because the same view is both cast into the field and given
    // a click listener, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.home_place_rl_postNormal, "field 'mHomePlaceRlPostNormal' and method 'onClick'");
    target.mHomePlaceRlPostNormal = Utils.castView(view, R.id.home_place_rl_postNormal, "field 'mHomePlaceRlPostNormal'", RelativeLayout.class);
    rlPostNormalView = view;
    // The debouncing listener drops further clicks until its posted re-enable has run, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three containers call the same onClick, so the fragment must tell them apart by view
        // id.
        target.onClick(p0);
      }
    });
    target.mHomePlaceImgPostAward = Utils.findRequiredViewAsType(source, R.id.home_place_img_postAward, "field 'mHomePlaceImgPostAward'", XImageView.class);
    target.mHomePlaceTvPostAward = Utils.findRequiredViewAsType(source, R.id.home_place_tv_postAward, "field 'mHomePlaceTvPostAward'", XTextView.class);
    view = Utils.findRequiredView(source, R.id.home_place_rl_postAward, "field 'mHomePlaceRlPostAward' and method 'onClick'");
    target.mHomePlaceRlPostAward = Utils.castView(view, R.id.home_place_rl_postAward, "field 'mHomePlaceRlPostAward'", RelativeLayout.class);
    rlPostAwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHomePlaceImgPostAd = Utils.findRequiredViewAsType(source, R.id.home_place_img_postAd, "field 'mHomePlaceImgPostAd'", XImageView.class);
    target.mHomePlaceTvPostAd = Utils.findRequiredViewAsType(source, R.id.home_place_tv_postAd, "field 'mHomePlaceTvPostAd'", XTextView.class);
    view = Utils.findRequiredView(source, R.id.home_place_rl_postAd, "field 'mHomePlaceRlPostAd' and method 'onClick'");
    target.mHomePlaceRlPostAd = Utils.castView(view, R.id.home_place_rl_postAd, "field 'mHomePlaceRlPostAd'", RelativeLayout.class);
    rlPostAdView = view;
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
    PlaceFragment target = this.target;
    // The target is copied to a local variable and the field nulled first, so a repeated call
    // fails here before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomePlaceTitleBar = null;
    target.mHomePlaceImgPostNormal = null;
    target.mHomePlaceTvPostNormal = null;
    target.mHomePlaceRlPostNormal = null;
    target.mHomePlaceImgPostAward = null;
    target.mHomePlaceTvPostAward = null;
    target.mHomePlaceRlPostAward = null;
    target.mHomePlaceImgPostAd = null;
    target.mHomePlaceTvPostAd = null;
    target.mHomePlaceRlPostAd = null;

    // The listeners are removed because each anonymous listener captures the fragment, and a view
    // kept alive would otherwise keep the fragment reachable.
    rlPostNormalView.setOnClickListener(null);
    rlPostNormalView = null;
    rlPostAwardView.setOnClickListener(null);
    rlPostAwardView = null;
    rlPostAdView.setOnClickListener(null);
    rlPostAdView = null;
  }
}
