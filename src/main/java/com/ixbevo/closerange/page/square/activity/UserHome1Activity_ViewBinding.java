/*
 * Binds twelve views from UserHome1Activity's layout into that activity's fields by resource ID,
 * and sets them back to null in unbind. The one-argument constructor searches the activity's
 * window decor view, so the content view must already be set when it runs. The two-argument form
 * searches any root view the caller passes. Both constructors and unbind are marked to run on the
 * UI thread, and each instance can be unbound only once.
 */
package com.ixbevo.closerange.page.square.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class UserHome1Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private UserHome1Activity target;

  @UiThread
  public UserHome1Activity_ViewBinding(UserHome1Activity target) {
    // The decor view is the window's top view, so every view added through setContentView can be
    // found below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHome1Activity_ViewBinding(UserHome1Activity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if source has no view
    // with the ID or the view is not of the requested class. A layout change therefore fails at
    // bind time rather than leaving a null field to fail later.
    target.mSquareUserHomeTitleBar = Utils.findRequiredViewAsType(source, R.id.square_userHome_titleBar, "field 'mSquareUserHomeTitleBar'", TitleBar.class);
    target.mSquareUserHomeReViewHeader = Utils.findRequiredViewAsType(source, R.id.square_userHome_reView_header, "field 'mSquareUserHomeReViewHeader'", ClassicsHeader.class);
    target.mSquareUserInfoTagTvHandIcon = Utils.findRequiredViewAsType(source, R.id.square_userInfoTag_tv_handIcon, "field 'mSquareUserInfoTagTvHandIcon'", HandImageView.class);
    target.mSquareUserHomeNameTv = Utils.findRequiredViewAsType(source, R.id.square_userHome_name_tv, "field 'mSquareUserHomeNameTv'", TextView.class);
    target.mSquareUserHomeSign = Utils.findRequiredViewAsType(source, R.id.square_userHome_sign, "field 'mSquareUserHomeSign'", TextView.class);
    target.mSquareUserHomeEdit = Utils.findRequiredViewAsType(source, R.id.square_userHome_edit, "field 'mSquareUserHomeEdit'", ImageView.class);
    target.mSquareGuanzhuImg = Utils.findRequiredViewAsType(source, R.id.square_guanzhu_img, "field 'mSquareGuanzhuImg'", ImageView.class);
    target.mSquareUserHomeXRvNotice = Utils.findRequiredViewAsType(source, R.id.square_userHome_xRv_notice, "field 'mSquareUserHomeXRvNotice'", XRecyclerView.class);
    target.mSquareUserHomeReViewNotice = Utils.findRequiredViewAsType(source, R.id.square_userHome_reView_notice, "field 'mSquareUserHomeReViewNotice'", XSmartRefreshLayout.class);
    target.mSquareUserHomeSexXiv = Utils.findRequiredViewAsType(source, R.id.square_userHome_sex_xiv, "field 'mSquareUserHomeSexXiv'", XImageView.class);
    target.mSquareUserHomeVerfityXiv = Utils.findRequiredViewAsType(source, R.id.square_userHome_verfity_xiv, "field 'mSquareUserHomeVerfityXiv'", XImageView.class);
    target.mSquareUserHomeAttentionXiv = Utils.findRequiredViewAsType(source, R.id.square_userHome_attention_xiv, "field 'mSquareUserHomeAttentionXiv'", XImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHome1Activity target = this.target;
    // A second call throws here because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder no longer holds the
    // activity even if clearing is interrupted.
    this.target = null;

    // Clearing every bound field stops the activity from keeping its old view hierarchy reachable
    // after unbinding.
    target.mSquareUserHomeTitleBar = null;
    target.mSquareUserHomeReViewHeader = null;
    target.mSquareUserInfoTagTvHandIcon = null;
    target.mSquareUserHomeNameTv = null;
    target.mSquareUserHomeSign = null;
    target.mSquareUserHomeEdit = null;
    target.mSquareGuanzhuImg = null;
    target.mSquareUserHomeXRvNotice = null;
    target.mSquareUserHomeReViewNotice = null;
    target.mSquareUserHomeSexXiv = null;
    target.mSquareUserHomeVerfityXiv = null;
    target.mSquareUserHomeAttentionXiv = null;
  }
}
