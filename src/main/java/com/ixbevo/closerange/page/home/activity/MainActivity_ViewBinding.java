/*
 * Connects MainActivity's two @BindView fields to their views and clears them again in unbind.
 */
package com.ixbevo.closerange.page.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
	private MainActivity target;
	
	@UiThread
	public MainActivity_ViewBinding(MainActivity target) {
		// Uses the window's decor view as the root, so both views must already be in the content
		// view when this runs.
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public MainActivity_ViewBinding(MainActivity target, View source) {
		this.target = target;
		
		// findRequiredViewAsType looks up the id under source and casts it; the quoted text names
		// the field in the error raised if the view is missing.
		target.mMainViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewPager, "field 'mMainViewPager'", NoScrollViewPager.class);
		target.mMainBottomNavigation = Utils.findRequiredViewAsType(source, R.id.main_bottomNavigation, "field 'mMainBottomNavigation'", BottomNavigationView.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		MainActivity target = this.target;
		// A second unbind throws, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.mMainViewPager = null;
		target.mMainBottomNavigation = null;
	}
}
