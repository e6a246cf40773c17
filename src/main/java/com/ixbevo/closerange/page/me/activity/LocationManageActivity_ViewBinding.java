/*
 * Binds the location-manage activity's title bar, two label views and three clickable views to its
 * fields, routes every click into the activity's onClick, and undoes all of it on unbind. The
 * clickable views are kept in their own fields because unbind clears the target's fields first and
 * still needs these views to detach their listeners.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;

public class LocationManageActivity_ViewBinding implements Unbinder {
    private LocationManageActivity target;

    private View nowLlClickView;
    private View ofenLlClickView;
    private View setTvClickView;

    @UiThread
    public LocationManageActivity_ViewBinding(LocationManageActivity target) {
        // Uses the window decor view as the search root, so it must be called after the content
        // layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocationManageActivity_ViewBinding(final LocationManageActivity target, View source) {
        this.target = target;

        View view;
        target.mMeLocationManageTitleBar = Utils.findRequiredViewAsType(source, R.id.me_locationManage_titleBar, "field 'mMeLocationManageTitleBar'", TitleBar.class);
        target.mMeLocationManageBarA = Utils.findRequiredViewAsType(source, R.id.me_locationManage_bar_a, "field 'mMeLocationManageBarA'", TextView.class);
        target.mMeLocationManageBarB = Utils.findRequiredViewAsType(source, R.id.me_locationManage_bar_b, "field 'mMeLocationManageBarB'", TextView.class);
        // A missing view fails binding at once with this description in the error, instead of
        // leaving a null field.
        view = Utils.findRequiredView(source, R.id.me_location_now_ll, "field 'mMeLocationNowLl' and method 'onClick'");
        target.mMeLocationNowLl = Utils.castView(view, R.id.me_location_now_ll, "field 'mMeLocationNowLl'", RelativeLayout.class);
        nowLlClickView = view;
        // The debouncing listener ignores a click that arrives before the main thread has run
        // again after the last one. This keeps a double tap from finishing the screen or sending
        // the save request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three views share one handler, which tells them apart by view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_location_ofen_ll, "field 'mMeLocationOfenLl' and method 'onClick'");
        target.mMeLocationOfenLl = Utils.castView(view, R.id.me_location_ofen_ll, "field 'mMeLocationOfenLl'", LinearLayout.class);
        ofenLlClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_locationMange_set_tv, "field 'mMeLocationMangeSetTv' and method 'onClick'");
        target.mMeLocationMangeSetTv = Utils.castView(view, R.id.me_locationMange_set_tv, "field 'mMeLocationMangeSetTv'", TextView.class);
        setTvClickView = view;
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
        LocationManageActivity target = this.target;
        // Unbinding twice throws, since the target reference is the only sign the bindings are
        // live.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMeLocationManageTitleBar = null;
        target.mMeLocationManageBarA = null;
        target.mMeLocationManageBarB = null;
        target.mMeLocationNowLl = null;
        target.mMeLocationOfenLl = null;
        target.mMeLocationMangeSetTv = null;

        // Listeners are removed so the views no longer hold an inner listener that refers to the
        // activity.
        nowLlClickView.setOnClickListener(null);
        nowLlClickView = null;
        ofenLlClickView.setOnClickListener(null);
        ofenLlClickView = null;
        setTvClickView.setOnClickListener(null);
        setTvClickView = null;
    }
}
