/*
 * Connects the views of SearchActivity's layout to its annotated fields and routes clicks on the
 * back control to SearchActivity.onClick. Each view is looked up by id in the given root and cast
 * to its declared type. unbind clears the fields and removes the click listener, and it may be
 * called only once per binding.
 */
package com.ixbevo.closerange.page.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.ImageToolLayout;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.edittext.SearchEditText;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View homeSearchItlBackView;

  /**
   * With no root given, the activity window's decor view is used, so the layout must already be
   * set before binding.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws when the id is missing. The description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.home_search_itl_back, "field 'mHomeSearchItlBack' and method 'onClick'");
    target.mHomeSearchItlBack = Utils.castView(view, R.id.home_search_itl_back, "field 'mHomeSearchItlBack'", ImageToolLayout.class);
    homeSearchItlBackView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops a second click arriving in
    // the same frame, before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mHomeSearchEtSearch = Utils.findRequiredViewAsType(source, R.id.home_search_et_search, "field 'mHomeSearchEtSearch'", SearchEditText.class);
    target.mHomeSearchTitleBar = Utils.findRequiredViewAsType(source, R.id.home_search_titleBar, "field 'mHomeSearchTitleBar'", TitleBar.class);
    target.mHomeSearchContentXrv = Utils.findRequiredViewAsType(source, R.id.home_search_content_xrv, "field 'mHomeSearchContentXrv'", XRecyclerView.class);
    target.mHomeRefreshXsrl = Utils.findRequiredViewAsType(source, R.id.home_refresh_xsrl, "field 'mHomeRefreshXsrl'", XSmartRefreshLayout.class);
  }

  /**
   * Calling unbind twice throws IllegalStateException, because the first call sets target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeSearchItlBack = null;
    target.mHomeSearchEtSearch = null;
    target.mHomeSearchTitleBar = null;
    target.mHomeSearchContentXrv = null;
    target.mHomeRefreshXsrl = null;

    // The stored back view lets the click listener be removed after the field on the activity has
    // already been cleared.
    homeSearchItlBackView.setOnClickListener(null);
    homeSearchItlBackView = null;
  }
}
