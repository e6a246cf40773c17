/*
 * Binds MessageFragment's three @BindView fields to views in source and clears them on unbind. The
 * constructor must run before unbind, and unbind works once: it nulls target first, so a second
 * call throws IllegalStateException.
 */
package com.ixbevo.closerange.page.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException here, which fails the
    // whole bind.
    target.mHomeMessageTitleBar = Utils.findRequiredViewAsType(source, R.id.home_message_titleBar, "field 'mHomeMessageTitleBar'", TitleBar.class);
    target.mHomeMessageRvNetizen = Utils.findRequiredViewAsType(source, R.id.home_message_rv_netizen, "field 'mHomeMessageRvNetizen'", XRecyclerView.class);
    target.mHomeMessageReViewNetizen = Utils.findRequiredViewAsType(source, R.id.home_message_reView_netizen, "field 'mHomeMessageReViewNetizen'", XSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so that the fragment stops holding views of a layout that is no longer in use.
    target.mHomeMessageTitleBar = null;
    target.mHomeMessageRvNetizen = null;
    target.mHomeMessageReViewNetizen = null;
  }
}
