/*
 * Binds BindingPhoneUpActivity's title bar, phone field, code field, send-code view and confirm
 * button from a root view. Taps on send-code and confirm go to the activity's onClick through
 * debouncing listeners. The clickable views are kept here so unbind can detach them after clearing
 * the activity's fields. The one-argument constructor takes the activity window's decor view as
 * the root.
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
import com.ixbevo.closerange.widget.CountdownView;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XEditText;
import com.ixbevo.closerange.widget.edittext.ProveCodeEdittext;

public class BindingPhoneUpActivity_ViewBinding implements Unbinder {
	private BindingPhoneUpActivity target;

	/**
	 * Held only so unbind can remove this view's listener; the activity's own reference is nulled
	 * before that happens.
	 */
	private View sendCodeView;

	private View confirmView;

	@UiThread
	public BindingPhoneUpActivity_ViewBinding(BindingPhoneUpActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BindingPhoneUpActivity_ViewBinding(final BindingPhoneUpActivity target, View source) {
		this.target = target;

		target.mMeBindingPhoneUpTitleBar = Utils.findRequiredViewAsType(source, R.id.me_bindingPhoneUp_titleBar, "field 'mMeBindingPhoneUpTitleBar'", TitleBar.class);
		target.mMeBindingPhoneUpEtPhone = Utils.findRequiredViewAsType(source, R.id.me_bindingPhoneUp_et_phone, "field 'mMeBindingPhoneUpEtPhone'", XEditText.class);
		target.mMeBindingPhoneUpEtProveCode = Utils.findRequiredViewAsType(source, R.id.me_bindingPhoneUp_et_proveCode, "field 'mMeBindingPhoneUpEtProveCode'", ProveCodeEdittext.class);
		// The same local holds each clickable view in turn, so each is copied to its field before
		// the next lookup replaces it.
		View view;
		// A missing id makes this throw. A view of another type makes castView throw on the next
		// line, with the field named in the message.
		view = Utils.findRequiredView(source, R.id.me_bindingPhoneUp_btn_sendCode, "field 'mMeBindingPhoneUpBtnSendCode' and method 'onClick'");
		target.mMeBindingPhoneUpBtnSendCode = Utils.castView(view, R.id.me_bindingPhoneUp_btn_sendCode, "field 'mMeBindingPhoneUpBtnSendCode'", CountdownView.class);
		sendCodeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.me_bindingPhoneUp_btn_confirm, "field 'mMeBindingPhoneUpBtnConfirm' and method 'onClick'");
		target.mMeBindingPhoneUpBtnConfirm = Utils.castView(view, R.id.me_bindingPhoneUp_btn_confirm, "field 'mMeBindingPhoneUpBtnConfirm'", XButton.class);
		confirmView = view;
		// Debouncing here keeps a fast double tap on confirm from running onClick twice, so
		// setResult and finish run once.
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
		BindingPhoneUpActivity target = this.target;
		// A repeated unbind throws. The target is saved locally and this.target cleared first, so
		// the remaining lines still reach the activity.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mMeBindingPhoneUpTitleBar = null;
		target.mMeBindingPhoneUpEtPhone = null;
		target.mMeBindingPhoneUpEtProveCode = null;
		target.mMeBindingPhoneUpBtnSendCode = null;
		target.mMeBindingPhoneUpBtnConfirm = null;

		// Clearing the listeners releases the anonymous classes that capture the activity.
		sendCodeView.setOnClickListener(null);
		sendCodeView = null;
		confirmView.setOnClickListener(null);
		confirmView = null;
	}
}
