/*
 * Connects ReportUserActivity to its layout: the constructor looks up four views by resource id
 * and stores them in the activity's fields, and unbind sets those fields back to null. The
 * one-argument constructor searches the activity window's decor view, so it has to run after the
 * content view is set.
 */
package com.ixbevo.closerange.page.square.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XEditText;
import com.ixbevo.closerange.widget.easy.XRecyclerView;

public class ReportUserActivity_ViewBinding implements Unbinder {
  private ReportUserActivity target;

  @UiThread
  public ReportUserActivity_ViewBinding(ReportUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportUserActivity_ViewBinding(ReportUserActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout change surfaces here at bind time.
    target.mSquareAddBlackListTitleTb = Utils.findRequiredViewAsType(source, R.id.square_add_blackList_title_tb, "field 'mSquareAddBlackListTitleTb'", TitleBar.class);
    target.mSquareReportUserTabXrv = Utils.findRequiredViewAsType(source, R.id.square_report_user_tab_xrv, "field 'mSquareReportUserTabXrv'", XRecyclerView.class);
    target.mSquareReportUserSumbitXbtn = Utils.findRequiredViewAsType(source, R.id.square_report_user_sumbit_xbtn, "field 'mSquareReportUserSumbitXbtn'", XButton.class);
    target.mSquareReportUserContentXet = Utils.findRequiredViewAsType(source, R.id.square_report_user_content_xet, "field 'mSquareReportUserContentXet'", XEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportUserActivity target = this.target;
    // A second unbind call throws instead of clearing an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSquareAddBlackListTitleTb = null;
    target.mSquareReportUserTabXrv = null;
    target.mSquareReportUserSumbitXbtn = null;
    target.mSquareReportUserContentXet = null;
  }
}
