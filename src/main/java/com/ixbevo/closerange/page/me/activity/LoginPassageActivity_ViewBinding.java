/*
 * Wires LoginPassageActivity's annotated fields and its onClick handler to views in the layout, in
 * the ButterKnife binding style. The constructor looks up each required view, casts it to the
 * field's type and, for the three clickable views, installs a DebouncingOnClickListener that
 * forwards to target.onClick. The clickable views are also kept in fields so that unbind can
 * remove those listeners. unbind clears every field it set and may run only once.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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

public class LoginPassageActivity_ViewBinding implements Unbinder {
  private LoginPassageActivity target;

  /**
   * Kept only so that unbind can remove the listener installed on this view.
   */
  private View countDownView;

  private View loginView;

  private View registView;

  @UiThread
  public LoginPassageActivity_ViewBinding(LoginPassageActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPassageActivity_ViewBinding(final LoginPassageActivity target, View source) {
    this.target = target;

    View view;
    target.mMeLoginPassageTitleBar = Utils.findRequiredViewAsType(source, R.id.me_loginPassage_titleBar, "field 'mMeLoginPassageTitleBar'", TitleBar.class);
    target.mMeLoginPassageEtPhone = Utils.findRequiredViewAsType(source, R.id.me_loginPassage_et_phone, "field 'mMeLoginPassageEtPhone'", ClearEditText.class);
    target.mMeLoginPassageEtCode = Utils.findRequiredViewAsType(source, R.id.me_loginPassage_et_code, "field 'mMeLoginPassageEtCode'", ProveCodeEdittext.class);
    // The view is found as a plain View first because the same reference is both cast into the
    // field and given the click listener. A missing id makes the lookup throw, and the quoted text
    // names the field and method in the error message.
    view = Utils.findRequiredView(source, R.id.me_loginPassage_btn_countDown, "field 'mMeLoginPassageBtnCountDown' and method 'onClick'");
    target.mMeLoginPassageBtnCountDown = Utils.castView(view, R.id.me_loginPassage_btn_countDown, "field 'mMeLoginPassageBtnCountDown'", CountdownView.class);
    countDownView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, which hands the
    // view to onClick for dispatch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_loginPassage_btn_login, "field 'mMeLoginPassageBtnLogin' and method 'onClick'");
    target.mMeLoginPassageBtnLogin = Utils.castView(view, R.id.me_loginPassage_btn_login, "field 'mMeLoginPassageBtnLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_login_passage, "field 'mMeRegistLoginPassage' and method 'onClick'");
    target.mMeRegistLoginPassage = Utils.castView(view, R.id.regist_login_passage, "field 'mMeRegistLoginPassage'", TextView.class);
    registView = view;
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
    LoginPassageActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMeLoginPassageTitleBar = null;
    target.mMeLoginPassageEtPhone = null;
    target.mMeLoginPassageEtCode = null;
    target.mMeLoginPassageBtnCountDown = null;
    target.mMeLoginPassageBtnLogin = null;
    target.mMeRegistLoginPassage = null;

    // Removing the listeners drops the anonymous classes' hold on the old target activity.
    countDownView.setOnClickListener(null);
    countDownView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registView.setOnClickListener(null);
    registView = null;
  }
}
