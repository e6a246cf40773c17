/*
 * Binds MyAttentionActivity's title bar, recycler view and refresh layout by id. The one-argument
 * constructor uses the window's decor view as the lookup root. Each lookup throws if the view is
 * absent or of another type. unbind nulls the three fields and clears the target, so a second call
 * throws IllegalStateException.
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

public class MyAttentionActivity_ViewBinding implements Unbinder {
  private MyAttentionActivity target;

  @UiThread
  public MyAttentionActivity_ViewBinding(MyAttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAttentionActivity_ViewBinding(MyAttentionActivity target, View source) {
    this.target = target;

    target.mMessageMyAttentionTitleTb = Utils.findRequiredViewAsType(source, R.id.message_my_attention_title_tb, "field 'mMessageMyAttentionTitleTb'", TitleBar.class);
    target.mMessageMyAttentionXrv = Utils.findRequiredViewAsType(source, R.id.message_my_attention_xrv, "field 'mMessageMyAttentionXrv'", XRecyclerView.class);
    target.mMessageMyAttentionXsrl = Utils.findRequiredViewAsType(source, R.id.message_my_attention_xsrl, "field 'mMessageMyAttentionXsrl'", XSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionActivity target = this.target;
    // A null target means unbind already ran once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageMyAttentionTitleTb = null;
    target.mMessageMyAttentionXrv = null;
    target.mMessageMyAttentionXsrl = null;
  }
}
