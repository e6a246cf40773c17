/*
 * Fills OverDisplayActivity's four view fields from the layout and routes button clicks to its
 * onClick, then undoes both in unbind.
 */
package com.ixbevo.closerange.page.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XImageView;

public class OverDisplayActivity_ViewBinding implements Unbinder {
	private OverDisplayActivity target;
	
	/**
	 * Holds the button view so that unbind can remove the click listener set on it.
	 */
	private View view2131230983;
	
	@UiThread
	public OverDisplayActivity_ViewBinding(OverDisplayActivity target) {
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public OverDisplayActivity_ViewBinding(final OverDisplayActivity target, View source) {
		this.target = target;
		
		View view;
		target.mHomeOverDisplayTitleBar = Utils.findRequiredViewAsType(source, R.id.home_overDisplay_titleBar, "field 'mHomeOverDisplayTitleBar'", TitleBar.class);
		target.mHomeOverDisplayIvIcon = Utils.findRequiredViewAsType(source, R.id.home_overDisplay_iv_icon, "field 'mHomeOverDisplayIvIcon'", XImageView.class);
		target.mHomeOverDisplayTvOverTxt = Utils.findRequiredViewAsType(source, R.id.home_overDisplay_tv_overTxt, "field 'mHomeOverDisplayTvOverTxt'", TextView.class);
		// The button is fetched first as a plain View, so the same reference serves both the
		// XButton field and the listener.
		view = Utils.findRequiredView(source, R.id.home_overDisplay_btn_over, "field 'mHomeOverDisplayBtnOver' and method 'onClick'");
		target.mHomeOverDisplayBtnOver = Utils.castView(view, R.id.home_overDisplay_btn_over, "field 'mHomeOverDisplayBtnOver'", XButton.class);
		view2131230983 = view;
		// DebouncingOnClickListener passes a click to doClick only when no other click was just
		// handled, so a fast double tap calls onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind() {
		OverDisplayActivity target = this.target;
		// Calling unbind twice throws, because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.mHomeOverDisplayTitleBar = null;
		target.mHomeOverDisplayIvIcon = null;
		target.mHomeOverDisplayTvOverTxt = null;
		target.mHomeOverDisplayBtnOver = null;
		
		// Removing the listener drops the anonymous class, which holds a reference to the
		// activity.
		view2131230983.setOnClickListener(null);
		view2131230983 = null;
	}
}
