/*
 * Binds the password-reset screen's title bar, its two password inputs and its confirm button to
 * fields of PasswordResetActivity, finding each one by id under a source view. Clicks on the
 * confirm button go to the activity's onClick through a debouncing listener. unbind may run only
 * once, after construction: it nulls the activity's fields, detaches the listener and clears its
 * own references.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.edittext.PsdEditText;

public class PasswordResetActivity_ViewBinding implements Unbinder {
  private PasswordResetActivity target;

  private View confirmClickView;

  @UiThread
  public PasswordResetActivity_ViewBinding(PasswordResetActivity target) {
    // With no source view given, the search starts at the window's decor view, so the activity's
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordResetActivity_ViewBinding(final PasswordResetActivity target, View source) {
    this.target = target;

    View view;
    target.mMePasswordResetTitleBar = Utils.findRequiredViewAsType(source, R.id.me_passwordReset_titleBar, "field 'mMePasswordResetTitleBar'", TitleBar.class);
    target.mMePasswordResetEtPsd = Utils.findRequiredViewAsType(source, R.id.me_passwordReset_et_psd, "field 'mMePasswordResetEtPsd'", PsdEditText.class);
    target.mMePasswordResetEtPsd2 = Utils.findRequiredViewAsType(source, R.id.me_passwordReset_et_psd2, "field 'mMePasswordResetEtPsd2'", PsdEditText.class);
    view = Utils.findRequiredView(source, R.id.me_passwordReset_btn_confirm, "field 'mMePasswordResetBtnConfirm' and method 'onClick'");
    target.mMePasswordResetBtnConfirm = Utils.castView(view, R.id.me_passwordReset_btn_confirm, "field 'mMePasswordResetBtnConfirm'", XButton.class);
    // The view is kept here so unbind can still reach it to detach the listener after the
    // activity's field has been nulled.
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordResetActivity target = this.target;
    // target is nulled before anything else, so a second call to unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMePasswordResetTitleBar = null;
    target.mMePasswordResetEtPsd = null;
    target.mMePasswordResetEtPsd2 = null;
    target.mMePasswordResetBtnConfirm = null;

    // The anonymous listener captures target, so clearing it stops the button from holding a
    // reference back to the activity.
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
