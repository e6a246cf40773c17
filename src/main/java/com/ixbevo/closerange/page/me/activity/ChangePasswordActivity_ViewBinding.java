/*
 * Assigns ChangePasswordActivity's title bar, two password fields and confirm button from a root
 * view. A lookup fails if an id is missing or has the wrong type. No click listeners are set here,
 * since the activity attaches its own to the confirm button. unbind nulls the four fields once and
 * throws if called again.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.edittext.PsdEditText;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
	private ChangePasswordActivity target;

	/**
	 * Uses the activity window's decor view as the root, so the content view must be set before
	 * this constructor runs.
	 */
	@UiThread
	public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
		this.target = target;

		target.mChangePasswordTitle = Utils.findRequiredViewAsType(source, R.id.change_password_title, "field 'mChangePasswordTitle'", TitleBar.class);
		target.mChangePasswordFirst = Utils.findRequiredViewAsType(source, R.id.change_password_first, "field 'mChangePasswordFirst'", PsdEditText.class);
		target.mChangePasswordSecond = Utils.findRequiredViewAsType(source, R.id.change_password_second, "field 'mChangePasswordSecond'", PsdEditText.class);
		target.mChangePasswordConfirm = Utils.findRequiredViewAsType(source, R.id.change_password_confirm, "field 'mChangePasswordConfirm'", XButton.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ChangePasswordActivity target = this.target;
		// A second unbind throws. The target is saved locally and this.target cleared first, so
		// the fields can still be nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mChangePasswordTitle = null;
		target.mChangePasswordFirst = null;
		target.mChangePasswordSecond = null;
		target.mChangePasswordConfirm = null;
	}
}
