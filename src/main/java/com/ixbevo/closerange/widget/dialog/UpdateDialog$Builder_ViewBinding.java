/*
 * Connects UpdateDialog.Builder's tvCancel and tvSure fields to views found under a source view,
 * and clears them again in unbind. Utils.findRequiredViewAsType throws if either id is missing or
 * has the wrong type. unbind works only once; a second call throws IllegalStateException, because
 * target is nulled first.
 */
package com.ixbevo.closerange.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixbevo.closerange.R;

public final class UpdateDialog$Builder_ViewBinding implements Unbinder {
  private UpdateDialog.Builder target;

  @UiThread
  public UpdateDialog$Builder_ViewBinding(UpdateDialog.Builder target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateDialog.Builder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSure = null;
  }
}
