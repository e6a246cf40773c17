/*
 * Fills MyPostActivity's title bar, post list and refresh-layout fields from its layout, which
 * initView then reads, and clears the fields on unbind.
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

public class MyPostActivity_ViewBinding implements Unbinder {
  private MyPostActivity target;

  @UiThread
  public MyPostActivity_ViewBinding(MyPostActivity target) {
    // Without a source view, the lookup starts at the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPostActivity_ViewBinding(MyPostActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another type.
    target.mMessageMyPostTb = Utils.findRequiredViewAsType(source, R.id.message_my_post_tb, "field 'mMessageMyPostTb'", TitleBar.class);
    target.mMessageMyPostXrv = Utils.findRequiredViewAsType(source, R.id.message_my_post_xrv, "field 'mMessageMyPostXrv'", XRecyclerView.class);
    target.mMessageMyPostXsrl = Utils.findRequiredViewAsType(source, R.id.message_my_post_xsrl, "field 'mMessageMyPostXsrl'", XSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPostActivity target = this.target;
    // Calling unbind twice throws. The target is dropped first, so the binding stops referring to
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageMyPostTb = null;
    target.mMessageMyPostXrv = null;
    target.mMessageMyPostXsrl = null;
  }
}
