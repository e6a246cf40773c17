/*
 * Connects ShieldListManagerActivity's three views (title bar, list and refresh layout) to its
 * fields with ButterKnife's Utils helpers. No listeners are set here, so unbind() only clears the
 * activity's fields and the stored target.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;

public class ShieldListManagerActivity_ViewBinding implements Unbinder {
    private ShieldListManagerActivity target;

    @UiThread
    public ShieldListManagerActivity_ViewBinding(ShieldListManagerActivity target) {
        // Uses the decor view as root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShieldListManagerActivity_ViewBinding(ShieldListManagerActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing or the
        // view has the wrong type.
        target.mMeShieldTitleBar = Utils.findRequiredViewAsType(source, R.id.me_shield_titleBar, "field 'mMeShieldTitleBar'", TitleBar.class);
        target.mMePrisonRvShieldList = Utils.findRequiredViewAsType(source, R.id.me_prison_rv_shieldList, "field 'mMePrisonRvShieldList'", XRecyclerView.class);
        target.mMePrisonReViewShieldList = Utils.findRequiredViewAsType(source, R.id.me_prison_reView_shieldList, "field 'mMePrisonReViewShieldList'", XSmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShieldListManagerActivity target = this.target;
        // A second unbind finds the target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these lets the activity drop its references to the view tree.
        target.mMeShieldTitleBar = null;
        target.mMePrisonRvShieldList = null;
        target.mMePrisonReViewShieldList = null;
    }
}
