/*
 * Binds eleven views from the layout into SquareHomeFragment's fields when built, and sets the
 * same eleven fields back to null on unbind.
 */
package com.ixbevo.closerange.page.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XTextView;

public class SquareHomeFragment_ViewBinding implements Unbinder {
  private SquareHomeFragment target;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
   * name is used in that error. So every one of these ids must exist in the fragment's layout.
   */
  @UiThread
  public SquareHomeFragment_ViewBinding(SquareHomeFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbarLayout'", CollapsingToolbarLayout.class);
    target.mSquareAppbarlayout = Utils.findRequiredViewAsType(source, R.id.square_appbarlayout, "field 'mSquareAppbarlayout'", AppBarLayout.class);
    target.mSquareTitleAddXiv = Utils.findRequiredViewAsType(source, R.id.square_title_add_xiv, "field 'mSquareTitleAddXiv'", XImageView.class);
    target.squareTitlebarSearchXiv = Utils.findRequiredViewAsType(source, R.id.square_titlebar_search_xiv, "field 'squareTitlebarSearchXiv'", XImageView.class);
    target.squareTitlebarAddXiv = Utils.findRequiredViewAsType(source, R.id.square_titlebar_add_xiv, "field 'squareTitlebarAddXiv'", XImageView.class);
    target.squareTitleSearchXiv = Utils.findRequiredViewAsType(source, R.id.square_title_search_xiv, "field 'squareTitleSearchXiv'", XImageView.class);
    target.mHomeSquareTitleBar = Utils.findRequiredViewAsType(source, R.id.home_square_titleBar, "field 'mHomeSquareTitleBar'", TitleBar.class);
    target.mSquareLocationTv = Utils.findRequiredViewAsType(source, R.id.square_location_tv, "field 'mSquareLocationTv'", XTextView.class);
    target.mSquareTitleTablayout = Utils.findRequiredViewAsType(source, R.id.square_title_tablayout, "field 'mSquareTitleTablayout'", TabLayout.class);
    target.mSquareContentViewpager = Utils.findRequiredViewAsType(source, R.id.square_content_viewpager, "field 'mSquareContentViewpager'", ViewPager.class);
  }

  /**
   * A second unbind throws, because target was already cleared. Afterwards all eleven view fields
   * in the fragment are null, so any view access has to happen before this runs.
   */
  @Override
  @CallSuper
  public void unbind() {
    SquareHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarLayout = null;
    target.mSquareAppbarlayout = null;
    target.mSquareTitleAddXiv = null;
    target.squareTitlebarSearchXiv = null;
    target.squareTitlebarAddXiv = null;
    target.squareTitleSearchXiv = null;
    target.mHomeSquareTitleBar = null;
    target.mSquareLocationTv = null;
    target.mSquareTitleTablayout = null;
    target.mSquareContentViewpager = null;
  }
}
