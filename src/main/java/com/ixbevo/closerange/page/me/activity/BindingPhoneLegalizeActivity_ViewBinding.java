/*
 * Binds BindingPhoneLegalizeActivity's title bar, phone label, code field, send-code view and
 * next-step button from a root view. Taps on the last two are sent to the activity's onClick. Each
 * clickable view is kept in its own field so unbind can detach its listener after the activity's
 * fields are cleared. The one-argument constructor uses the window's decor view as the root.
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
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.edittext.ProveCodeEdittext;

public class BindingPhoneLegalizeActivity_ViewBinding implements Unbinder {
	private BindingPhoneLegalizeActivity target;

	/**
	 * Kept only for unbind, because the activity's field for this view is nulled before the
	 * listeners are removed.
	 */
	private View sendCodeView;

	private View nextStepView;

	@UiThread
	public BindingPhoneLegalizeActivity_ViewBinding(BindingPhoneLegalizeActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BindingPhoneLegalizeActivity_ViewBinding(final BindingPhoneLegalizeActivity target, View source) {
		this.target = target;

		target.mMeBindingPhoneLegalizeTitleBar = Utils.findRequiredViewAsType(source, R.id.me_bindingPhoneLegalize_titleBar, "field 'mMeBindingPhoneLegalizeTitleBar'", TitleBar.class);
		target.mMeBindingPhoneLegalizeTvPhone = Utils.findRequiredViewAsType(source, R.id.view_bindingLegaLize_tv_phone, "field 'mMeBindingPhoneLegalizeTvPhone'", XTextView.class);
		target.mMeBindingPhoneLegalizeEtProveCode = Utils.findRequiredViewAsType(source, R.id.view_bindingLegaLize_et_proveCode, "field 'mMeBindingPhoneLegalizeEtProveCode'", ProveCodeEdittext.class);
		// One local is reused for both clickable views. Each is saved to its own field before the
		// next lookup overwrites the local.
		View view;
		// Throws if the id is missing. castView then throws if the view is not a CountdownView,
		// naming the field in the message.
		view = Utils.findRequiredView(source, R.id.view_bindingLegaLize_btn_sendCode, "field 'mMeBindingPhoneLegalizeBtnSendCode' and method 'onClick'");
		target.mMeBindingPhoneLegalizeBtnSendCode = Utils.castView(view, R.id.view_bindingLegaLize_btn_sendCode, "field 'mMeBindingPhoneLegalizeBtnSendCode'", CountdownView.class);
		sendCodeView = view;
		// The debouncing listener drops a tap that follows too closely on one just handled, so a
		// quick double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.view_bindingLegaLize_btn_nextStep, "field 'mMeBindingPhoneLegalizeBtnNextStep' and method 'onClick'");
		target.mMeBindingPhoneLegalizeBtnNextStep = Utils.castView(view, R.id.view_bindingLegaLize_btn_nextStep, "field 'mMeBindingPhoneLegalizeBtnNextStep'", XButton.class);
		nextStepView = view;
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
		BindingPhoneLegalizeActivity target = this.target;
		// Unbinding twice throws. The target is taken into a local and this.target cleared first,
		// so the rest of the method still reaches the activity.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mMeBindingPhoneLegalizeTitleBar = null;
		target.mMeBindingPhoneLegalizeTvPhone = null;
		target.mMeBindingPhoneLegalizeEtProveCode = null;
		target.mMeBindingPhoneLegalizeBtnSendCode = null;
		target.mMeBindingPhoneLegalizeBtnNextStep = null;

		// Removing the listeners drops the anonymous classes that capture the activity, so the
		// views no longer hold it.
		sendCodeView.setOnClickListener(null);
		sendCodeView = null;
		nextStepView.setOnClickListener(null);
		nextStepView = null;
	}
}
