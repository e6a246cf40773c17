/*
 * Connects PasswordForgetActivity's fields to its layout and routes clicks on the countdown and
 * confirm buttons to the activity's onClick. The two clickable views are also kept in fields of
 * this class. unbind uses those fields to remove the listeners after the activity's own fields
 * have been set to null.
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
import com.ixbevo.closerange.widget.edittext.ClearEditText;
import com.ixbevo.closerange.widget.edittext.ProveCodeEdittext;

public class PasswordForgetActivity_ViewBinding implements Unbinder {
  private PasswordForgetActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View countDownView;

  private View loginView;

  @UiThread
  public PasswordForgetActivity_ViewBinding(PasswordForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordForgetActivity_ViewBinding(final PasswordForgetActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, saved and
    // then given the listener.
    View view;
    target.mePasswordForgetTitleBar = Utils.findRequiredViewAsType(source, R.id.me_passwordForget_titleBar, "field 'mePasswordForgetTitleBar'", TitleBar.class);
    target.meForgetPasswordEtPhone = Utils.findRequiredViewAsType(source, R.id.me_forgetPassword_et_phone, "field 'meForgetPasswordEtPhone'", ClearEditText.class);
    target.meForgetPasswordEtCode = Utils.findRequiredViewAsType(source, R.id.me_forgetPassword_et_code, "field 'meForgetPasswordEtCode'", ProveCodeEdittext.class);
    view = Utils.findRequiredView(source, R.id.me_forgetPassword_btn_countDown, "field 'meForgetPasswordBtnCountDown' and method 'onClick'");
    target.meForgetPasswordBtnCountDown = Utils.castView(view, R.id.me_forgetPassword_btn_countDown, "field 'meForgetPasswordBtnCountDown'", CountdownView.class);
    countDownView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_forgetPassword_btn_login, "field 'meForgetPasswordBtnLogin' and method 'onClick'");
    target.meForgetPasswordBtnLogin = Utils.castView(view, R.id.me_forgetPassword_btn_login, "field 'meForgetPasswordBtnLogin'", Button.class);
    loginView = view;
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
    PasswordForgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mePasswordForgetTitleBar = null;
    target.meForgetPasswordEtPhone = null;
    target.meForgetPasswordEtCode = null;
    target.meForgetPasswordBtnCountDown = null;
    target.meForgetPasswordBtnLogin = null;

    // Listeners are removed through the saved views because the matching activity fields have
    // already been set to null above.
    countDownView.setOnClickListener(null);
    countDownView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
