/*
 * Connects AdEditContentActivity's three annotated view fields to the views with matching ids, and
 * clears them again. The one-argument constructor searches the activity's decor view, and each
 * lookup fails if the id is missing or the view has another type. unbind works once per binding:
 * it nulls the stored target, so a second call throws.
 */
package com.ixbevo.closerange.page.place.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.edittext.NoticeEditText;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoLayout;

public class AdEditContentActivity_ViewBinding implements Unbinder {
  private AdEditContentActivity target;

  @UiThread
  public AdEditContentActivity_ViewBinding(AdEditContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdEditContentActivity_ViewBinding(AdEditContentActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when a lookup fails.
    target.mPlaceAdeditTitleBar = Utils.findRequiredViewAsType(source, R.id.place_adedit_titleBar, "field 'mPlaceAdeditTitleBar'", TitleBar.class);
    target.mPlaceAdeditEtNotice = Utils.findRequiredViewAsType(source, R.id.place_adedit_et_notice, "field 'mPlaceAdeditEtNotice'", NoticeEditText.class);
    target.mPlaceAdeditNinePhoto = Utils.findRequiredViewAsType(source, R.id.place_adedit_ninePhoto, "field 'mPlaceAdeditNinePhoto'", NinePhotoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdEditContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected; the activity must not use these
    // fields after unbinding.
    target.mPlaceAdeditTitleBar = null;
    target.mPlaceAdeditEtNotice = null;
    target.mPlaceAdeditNinePhoto = null;
  }
}
