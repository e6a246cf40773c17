/*
 * Connects the activity's three annotated view fields to views found by id under a source view,
 * which is the window's decor view when only the activity is passed. findRequiredViewAsType throws
 * when a view is missing or of another type, naming the field in its message. unbind nulls those
 * fields and clears the stored target, so a second unbind throws IllegalStateException.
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

public class MyShareActivity_ViewBinding implements Unbinder {
    @UiThread
    public MyShareActivity_ViewBinding(MyShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }
  /**
   * Null after unbind; the null check in unbind uses it to detect a repeated call.
   */
  private MyShareActivity target;
  @UiThread
  public MyShareActivity_ViewBinding(MyShareActivity target, View source) {
    this.target = target;

    target.mMessageCommentTitleTb = Utils.findRequiredViewAsType(source, R.id.message_comment_title_tb, "field 'mMessageCommentTitleTb'", TitleBar.class);
    target.mMessageCommentContentXrv = Utils.findRequiredViewAsType(source, R.id.message_comment_content_xrv, "field 'mMessageCommentContentXrv'", XRecyclerView.class);
    target.mMessageCommentXsrl = Utils.findRequiredViewAsType(source, R.id.message_comment_xsrl, "field 'mMessageCommentXsrl'", XSmartRefreshLayout.class);
  }
  @CallSuper
  @Override
  public void unbind() {
    MyShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageCommentTitleTb = null;
    target.mMessageCommentContentXrv = null;
    target.mMessageCommentXsrl = null;
  }
}
