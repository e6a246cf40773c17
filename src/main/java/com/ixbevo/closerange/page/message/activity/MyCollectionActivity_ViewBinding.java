/*
 * Wires the activity's three @BindView fields to views from the activity's window or a given root,
 * and clears them on unbind.
 */
package com.ixbevo.closerange.page.message.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Looks the views up under the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the expected class.
    target.mMessageMyCollectionTitleTb = Utils.findRequiredViewAsType(source, R.id.message_my_collection_title_tb, "field 'mMessageMyCollectionTitleTb'", TitleBar.class);
    target.mMessageMyCollectionXrv = Utils.findRequiredViewAsType(source, R.id.message_my_collection_xrv, "field 'mMessageMyCollectionXrv'", XRecyclerView.class);
    target.mMessageMyCollectionXrfl = Utils.findRequiredViewAsType(source, R.id.message_my_collection_xrfl, "field 'mMessageMyCollectionXrfl'", XSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second unbind throws, because the target reference is cleared after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageMyCollectionTitleTb = null;
    target.mMessageMyCollectionXrv = null;
    target.mMessageMyCollectionXrfl = null;
  }
}
