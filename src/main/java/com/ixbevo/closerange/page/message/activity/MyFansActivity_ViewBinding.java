/*
 * Binds three views from MyFansActivity's layout into the activity's title bar, list and
 * refresh-layout fields, and sets them back to null on unbind.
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

public class MyFansActivity_ViewBinding implements Unbinder {
  private MyFansActivity target;

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target) {
    // With no source view given, the views are looked up under the window's decor view, so the
    // activity's content must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so binding stops at the first bad view.
    target.mMessageMyFansTitleTb = Utils.findRequiredViewAsType(source, R.id.message_my_fans_title_tb, "field 'mMessageMyFansTitleTb'", TitleBar.class);
    target.mMessageMyFansXrv = Utils.findRequiredViewAsType(source, R.id.message_my_fans_xrv, "field 'mMessageMyFansXrv'", XRecyclerView.class);
    target.mMessageMyFansXsrl = Utils.findRequiredViewAsType(source, R.id.message_my_fans_xsrl, "field 'mMessageMyFansXsrl'", XSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansActivity target = this.target;
    // A second unbind throws because target is already null. The target is dropped before the
    // fields, so this binding no longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageMyFansTitleTb = null;
    target.mMessageMyFansXrv = null;
    target.mMessageMyFansXsrl = null;
  }
}
