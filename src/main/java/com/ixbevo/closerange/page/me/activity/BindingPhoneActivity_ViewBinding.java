/*
 * Connects BindingPhoneActivity's title bar, phone label and phone-change button to views found
 * under a root view. Taps on that button go to the activity's onClick through a debouncing
 * listener. The one-argument constructor uses the activity window's decor view as the root, and
 * unbind reverses the work once.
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
import com.ixbevo.closerange.widget.easy.XTextView;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
	private BindingPhoneActivity target;

	/**
	 * Holds the clickable view so unbind can remove its listener after the activity's own field
	 * for it has been nulled.
	 */
	private View upPhoneView;

	@UiThread
	public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
		this.target = target;

		target.mMeBindingPhoneTitleBar = Utils.findRequiredViewAsType(source, R.id.me_bindingPhone_titleBar, "field 'mMeBindingPhoneTitleBar'", TitleBar.class);
		target.mMeBindingPhoneTvPhone = Utils.findRequiredViewAsType(source, R.id.me_bindingPhone_tv_phone, "field 'mMeBindingPhoneTvPhone'", XTextView.class);
		View view;
		// One lookup serves both the typed field and the click target. If the id is absent, the
		// lookup throws with a message naming both uses.
		view = Utils.findRequiredView(source, R.id.me_bindingPhone_tv_upPhone, "field 'mMeBindingPhoneTvUpPhone' and method 'onClick'");
		target.mMeBindingPhoneTvUpPhone = Utils.castView(view, R.id.me_bindingPhone_tv_upPhone, "field 'mMeBindingPhoneTvUpPhone'", XButton.class);
		upPhoneView = view;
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
		BindingPhoneActivity target = this.target;
		// A second unbind throws. The target is copied to a local and this.target cleared first,
		// so the lines below still reach the activity.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mMeBindingPhoneTitleBar = null;
		target.mMeBindingPhoneTvPhone = null;
		target.mMeBindingPhoneTvUpPhone = null;

		upPhoneView.setOnClickListener(null);
		upPhoneView = null;
	}
}
