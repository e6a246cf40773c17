/*
 * Binds seven views into SquareTestFragment's fields and sends location label clicks to its
 * onTouchListener method through a debouncing listener. unbind clears the fields, detaches that
 * listener and refuses a second call.
 */
package com.ixbevo.closerange.page.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XNestedScrollView;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.easy.XTextView;

public class SquareTestFragment_ViewBinding implements Unbinder {
  private SquareTestFragment target;

  /**
   * Keeps the label view after its field is nulled so unbind can still remove the click listener.
   */
  private View squareLocationTvView;

  @UiThread
  public SquareTestFragment_ViewBinding(final SquareTestFragment target, View source) {
    this.target = target;

    View view;
    target.mHomeSquareTitleBar = Utils.findRequiredViewAsType(source, R.id.home_square_titleBar, "field 'mHomeSquareTitleBar'", TitleBar.class);
    target.mHomeSquareRvNotice = Utils.findRequiredViewAsType(source, R.id.home_square_rv_notice, "field 'mHomeSquareRvNotice'", XRecyclerView.class);
    target.mHomeSquareReViewNotice = Utils.findRequiredViewAsType(source, R.id.home_square_reView_notice, "field 'mHomeSquareReViewNotice'", XSmartRefreshLayout.class);
    // The view is looked up untyped so the listener can be attached to it, then cast separately
    // for the field.
    view = Utils.findRequiredView(source, R.id.square_location_tv, "field 'mSquareLocationTv' and method 'onTouchListener'");
    target.mSquareLocationTv = Utils.castView(view, R.id.square_location_tv, "field 'mSquareLocationTv'", XTextView.class);
    squareLocationTvView = view;
    // The debouncing listener turns rapid repeated clicks into a single onTouchListener call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTouchListener(clickedView);
      }
    });
    target.mHomeSquareHotSortXrv = Utils.findRequiredViewAsType(source, R.id.home_square_hotsort_xrv, "field 'mHomeSquareHotSortXrv'", XRecyclerView.class);
    target.mHomeSquareMoreSortXtv = Utils.findRequiredViewAsType(source, R.id.home_square_moresort_xtv, "field 'mHomeSquareMoreSortXtv'", XTextView.class);
    target.mSqareHomeXsv = Utils.findRequiredViewAsType(source, R.id.sqare_home_xsv, "field 'mSqareHomeXsv'", XNestedScrollView.class);
  }

  /**
   * Throws if already unbound, because target is cleared on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    SquareTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeSquareTitleBar = null;
    target.mHomeSquareRvNotice = null;
    target.mHomeSquareReViewNotice = null;
    target.mSquareLocationTv = null;
    target.mHomeSquareHotSortXrv = null;
    target.mHomeSquareMoreSortXtv = null;
    target.mSqareHomeXsv = null;

    // Removing the listener drops the anonymous class, which holds the fragment, from the view.
    squareLocationTvView.setOnClickListener(null);
    squareLocationTvView = null;
  }
}
