/*
 * Wires the six annotated view fields of the notice activity to views in its layout and nulls them
 * again on unbind. Either constructor can be used: one searches the activity's decor view, the
 * other a given root. A missing id or a view of the wrong type makes findRequiredViewAsType throw
 * at bind time, naming the field.
 */
package com.ixbevo.closerange.page.square.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XTextView;

public class RedEnvrlopeNoticeActivity_ViewBinding implements Unbinder {
  private RedEnvrlopeNoticeActivity target;

  @UiThread
  public RedEnvrlopeNoticeActivity_ViewBinding(RedEnvrlopeNoticeActivity target) {
    // The window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedEnvrlopeNoticeActivity_ViewBinding(RedEnvrlopeNoticeActivity target, View source) {
    this.target = target;

    target.mRedEnvrlopeBtn = Utils.findRequiredViewAsType(source, R.id.red_envrlope_btn, "field 'mRedEnvrlopeBtn'", Button.class);
    target.mRedEnvrlopeImg = Utils.findRequiredViewAsType(source, R.id.red_envrlope_img, "field 'mRedEnvrlopeImg'", XImageView.class);
    target.mRedEnvrlopeTvRedid = Utils.findRequiredViewAsType(source, R.id.red_envrlope_tv_redid, "field 'mRedEnvrlopeTvRedid'", XTextView.class);
    target.mRedEnvrlopeTvNotice = Utils.findRequiredViewAsType(source, R.id.red_envrlope_tv_notice, "field 'mRedEnvrlopeTvNotice'", XTextView.class);
    target.mRedEnvrlopeTvArt = Utils.findRequiredViewAsType(source, R.id.red_envrlope_tv_art, "field 'mRedEnvrlopeTvArt'", XTextView.class);
    target.mRedEnvrlopeImgBack = Utils.findRequiredViewAsType(source, R.id.red_envrlope_img_back, "field 'mRedEnvrlopeImgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedEnvrlopeNoticeActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbind.
    target.mRedEnvrlopeBtn = null;
    target.mRedEnvrlopeImg = null;
    target.mRedEnvrlopeTvRedid = null;
    target.mRedEnvrlopeTvNotice = null;
    target.mRedEnvrlopeTvArt = null;
    target.mRedEnvrlopeImgBack = null;
  }
}
