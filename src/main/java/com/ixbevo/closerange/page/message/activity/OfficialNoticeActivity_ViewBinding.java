/*
 * Binds the three views of the official notice screen into the activity's fields and clears them
 * again. The one-argument constructor searches under the activity window's decor view, while the
 * two-argument one accepts any root view. Each lookup throws if no view has that id or if the view
 * is not of the field's type. After unbind runs, the fields are null, and a second unbind call
 * throws.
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

public class OfficialNoticeActivity_ViewBinding implements Unbinder {
  private OfficialNoticeActivity target;

  @UiThread
  public OfficialNoticeActivity_ViewBinding(OfficialNoticeActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialNoticeActivity_ViewBinding(OfficialNoticeActivity target, View source) {
    this.target = target;

    target.mMessageOfficialTitleTb = Utils.findRequiredViewAsType(source, R.id.message_official_title_tb, "field 'mMessageOfficialTitleTb'", TitleBar.class);
    target.mMessageOfficialContentXrv = Utils.findRequiredViewAsType(source, R.id.message_official_content_xrv, "field 'mMessageOfficialContentXrv'", XRecyclerView.class);
    target.mMessageOfficialRefreshXsrl = Utils.findRequiredViewAsType(source, R.id.message_official_refresh_xsrl, "field 'mMessageOfficialRefreshXsrl'", XSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialNoticeActivity target = this.target;
    // The first unbind nulls target, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageOfficialTitleTb = null;
    target.mMessageOfficialContentXrv = null;
    target.mMessageOfficialRefreshXsrl = null;
  }
}
