/*
 * Connects NearAddressActivity's fields to views found under a root view and forwards clicks on
 * the two header rows to itemClick. The constructor fills every field and sets both listeners;
 * unbind reverses that and may run only once, as the cleared target makes a second call throw.
 */
package com.ixbevo.closerange.page.place.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XRecyclerView;

public class NearAddressActivity_ViewBinding implements Unbinder {
    private NearAddressActivity target;

    /**
     * The two clickable header views are kept here so unbind can detach their listeners after the
     * activity's fields are cleared.
     */
    private View placeRlView;
    private View noshownameRlView;

    @UiThread
    public NearAddressActivity_ViewBinding(NearAddressActivity target) {
        // With no root view given, lookups search the whole window, so the content view must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NearAddressActivity_ViewBinding(final NearAddressActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view has another type, using the
        // quoted description in the message.
        target.mNearAddressTb = Utils.findRequiredViewAsType(source, R.id.near_address_tb, "field 'mNearAddressTb'", TitleBar.class);
        target.mNearAddressRv = Utils.findRequiredViewAsType(source, R.id.near_address_rv, "field 'mNearAddressRv'", XRecyclerView.class);
        target.mPlaceNearaddressNoshowpoiXiv = Utils.findRequiredViewAsType(source, R.id.place_nearaddress_noshowpoi_xiv, "field 'mPlaceNearaddressNoshowpoiXiv'", XImageView.class);
        View view = Utils.findRequiredView(source, R.id.place_nearaddress_rl, "field 'mPlaceNearaddressRl' and method 'itemClick'");
        target.mPlaceNearaddressRl = Utils.castView(view, R.id.place_nearaddress_rl, "field 'mPlaceNearaddressRl'", RelativeLayout.class);
        placeRlView = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap runs
        // itemClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        target.mPlaceNearaddressNoshowname = Utils.findRequiredViewAsType(source, R.id.place_nearaddress_noshowname, "field 'mPlaceNearaddressNoshowname'", XImageView.class);
        view = Utils.findRequiredView(source, R.id.place_nearaddress_noshowname_rl, "field 'mPlaceNearaddressNoshownameRl' and method 'itemClick'");
        target.mPlaceNearaddressNoshownameRl = Utils.castView(view, R.id.place_nearaddress_noshowname_rl, "field 'mPlaceNearaddressNoshownameRl'", RelativeLayout.class);
        noshownameRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NearAddressActivity target = this.target;
        // Clearing target first makes any second unbind fail at once rather than clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNearAddressTb = null;
        target.mNearAddressRv = null;
        target.mPlaceNearaddressNoshowpoiXiv = null;
        target.mPlaceNearaddressRl = null;
        target.mPlaceNearaddressNoshowname = null;
        target.mPlaceNearaddressNoshownameRl = null;

        // Removing the listeners drops the anonymous classes' hold on the activity.
        placeRlView.setOnClickListener(null);
        placeRlView = null;
        noshownameRlView.setOnClickListener(null);
        noshownameRlView = null;
    }
}
