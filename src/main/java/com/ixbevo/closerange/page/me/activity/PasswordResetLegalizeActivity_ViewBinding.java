/*
 * Fills the title bar, phone label, code input, send-code view and next-step button fields of
 * PasswordResetLegalizeActivity, finding each one by id. Clicks on the two buttons go through
 * debouncing listeners into the activity's single onClick, which tells them apart by view id.
 * unbind may run only once, after construction: it nulls all five fields and detaches both
 * listeners.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.CountdownView;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.edittext.ProveCodeEdittext;

public class PasswordResetLegalizeActivity_ViewBinding implements Unbinder {
  private PasswordResetLegalizeActivity target;

  private View sendCodeClickView;
  private View nextStepClickView;

  @UiThread
  public PasswordResetLegalizeActivity_ViewBinding(PasswordResetLegalizeActivity target) {
    // The decor view is the search root, so the activity's layout must be inflated before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordResetLegalizeActivity_ViewBinding(final PasswordResetLegalizeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMePasswordResetLegalizeTitleBar = Utils.findRequiredViewAsType(source, R.id.me_passwordResetLegalize_titleBar, "field 'mMePasswordResetLegalizeTitleBar'", TitleBar.class);
    target.mViewBindingLegaLizeTvPhone = Utils.findRequiredViewAsType(source, R.id.view_bindingLegaLize_tv_phone, "field 'mViewBindingLegaLizeTvPhone'", XTextView.class);
    target.mViewBindingLegaLizeEtProveCode = Utils.findRequiredViewAsType(source, R.id.view_bindingLegaLize_et_proveCode, "field 'mViewBindingLegaLizeEtProveCode'", ProveCodeEdittext.class);
    // The description names both the field and the click method; it goes into the exception that
    // is thrown if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.view_bindingLegaLize_btn_sendCode, "field 'mViewBindingLegaLizeBtnSendCode' and method 'onClick'");
    target.mViewBindingLegaLizeBtnSendCode = Utils.castView(view, R.id.view_bindingLegaLize_btn_sendCode, "field 'mViewBindingLegaLizeBtnSendCode'", CountdownView.class);
    // Each clickable view is kept in its own field so that unbind can clear its listener later.
    sendCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local variable is reused for the second button only after the first has been stored in
    // sendCodeClickView.
    view = Utils.findRequiredView(source, R.id.view_bindingLegaLize_btn_nextStep, "field 'mViewBindingLegaLizeBtnNextStep' and method 'onClick'");
    target.mViewBindingLegaLizeBtnNextStep = Utils.castView(view, R.id.view_bindingLegaLize_btn_nextStep, "field 'mViewBindingLegaLizeBtnNextStep'", Button.class);
    nextStepClickView = view;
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
    PasswordResetLegalizeActivity target = this.target;
    // A repeat call throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMePasswordResetLegalizeTitleBar = null;
    target.mViewBindingLegaLizeTvPhone = null;
    target.mViewBindingLegaLizeEtProveCode = null;
    target.mViewBindingLegaLizeBtnSendCode = null;
    target.mViewBindingLegaLizeBtnNextStep = null;

    // Both listeners capture target, so they are detached after the fields are cleared to drop the
    // views' references to the activity.
    sendCodeClickView.setOnClickListener(null);
    sendCodeClickView = null;
    nextStepClickView.setOnClickListener(null);
    nextStepClickView = null;
  }
}
