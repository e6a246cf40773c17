/*
 * Wires the six annotated view fields of the detail activity to views found in its layout and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, and the two-argument one searches any given root. findRequiredViewAsType throws at bind
 * time when an id is missing or its view has another type, and the quoted field name appears in
 * the message.
 */
package com.ixbevo.closerange.page.square.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XTextView;

public class RedEnvelopeDtailInfoActivity_ViewBinding implements Unbinder {
  private RedEnvelopeDtailInfoActivity target;

  @UiThread
  public RedEnvelopeDtailInfoActivity_ViewBinding(RedEnvelopeDtailInfoActivity target) {
    // The decor view is the window's root, so every view in the activity's content can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedEnvelopeDtailInfoActivity_ViewBinding(RedEnvelopeDtailInfoActivity target,
      View source) {
    this.target = target;

    target.mSquareRedEnvelopeDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.square_redEnvelopeDetail_title_tv, "field 'mSquareRedEnvelopeDetailTitleTv'", XTextView.class);
    target.mSquareRedEnvelopeDetailIconIv = Utils.findRequiredViewAsType(source, R.id.square_redEnvelopeDetail_icon_iv, "field 'mSquareRedEnvelopeDetailIconIv'", XImageView.class);
    target.mSquareRedEnvelopeDetailRedTotalTv = Utils.findRequiredViewAsType(source, R.id.square_redEnvelopeDetail_redTotal_tv, "field 'mSquareRedEnvelopeDetailRedTotalTv'", XTextView.class);
    target.mSquareRedEnvelopeDetailShowInfoRecycle = Utils.findRequiredViewAsType(source, R.id.square_redEnvelopeDetail_showInfo_recycle, "field 'mSquareRedEnvelopeDetailShowInfoRecycle'", XRecyclerView.class);
    target.mRedDtailinfoTv = Utils.findRequiredViewAsType(source, R.id.red_dtailinfo_tv, "field 'mRedDtailinfoTv'", XTextView.class);
    target.mRedEnvrlopeImgBack = Utils.findRequiredViewAsType(source, R.id.red_envrlope_img_back, "field 'mRedEnvrlopeImgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedEnvelopeDtailInfoActivity target = this.target;
    // Unbind works only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped first, so this binding no longer holds it.
    this.target = null;

    // Each view field is nulled so the activity keeps no view references after unbind.
    target.mSquareRedEnvelopeDetailTitleTv = null;
    target.mSquareRedEnvelopeDetailIconIv = null;
    target.mSquareRedEnvelopeDetailRedTotalTv = null;
    target.mSquareRedEnvelopeDetailShowInfoRecycle = null;
    target.mRedDtailinfoTv = null;
    target.mRedEnvrlopeImgBack = null;
  }
}
