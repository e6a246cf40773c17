/*
 * Connects four views of SquareFragment's layout to its fields and sends clicks on the location
 * label to the fragment's onTouchListener. The constructor fails if any id is missing or has the
 * wrong type. unbind can be called once; it nulls the fields and detaches the label's click
 * listener.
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
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.easy.XTextView;

public class SquareFragment_ViewBinding implements Unbinder {
  private SquareFragment target;

  /**
   * Kept separately so unbind can remove the label's listener after the fragment's field is
   * nulled.
   */
  private View squareLocationView;

  @UiThread
  public SquareFragment_ViewBinding(final SquareFragment target, View source) {
    this.target = target;

    View view;
    target.mHomeSquareTitleBar = Utils.findRequiredViewAsType(source, R.id.home_square_titleBar, "field 'mHomeSquareTitleBar'", TitleBar.class);
    target.mHomeSquareRvNotice = Utils.findRequiredViewAsType(source, R.id.home_square_rv_notice, "field 'mHomeSquareRvNotice'", XRecyclerView.class);
    target.mHomeSquareReViewNotice = Utils.findRequiredViewAsType(source, R.id.home_square_reView_notice, "field 'mHomeSquareReViewNotice'", XSmartRefreshLayout.class);
    // Looked up as a plain View because the same view becomes the XTextView field and the click
    // source for onTouchListener.
    view = Utils.findRequiredView(source, R.id.square_location_tv, "field 'mSquareLocationTv' and method 'onTouchListener'");
    target.mSquareLocationTv = Utils.castView(view, R.id.square_location_tv, "field 'mSquareLocationTv'", XTextView.class);
    squareLocationView = view;
    // Rapid repeat taps are debounced, so onTouchListener runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTouchListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeSquareTitleBar = null;
    target.mHomeSquareRvNotice = null;
    target.mHomeSquareReViewNotice = null;
    target.mSquareLocationTv = null;

    // Removing the listener drops its captured reference to the fragment.
    squareLocationView.setOnClickListener(null);
    squareLocationView = null;
  }
}
