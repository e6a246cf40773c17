/*
 * Connects SettingActivity's layout to its fields with ButterKnife's Utils helpers. It binds the
 * title bar plus six setting bars, and every bar gets a debouncing listener that forwards taps to
 * target.onClick. Each bar's view is also kept in a field of its own, so unbind() can null the
 * activity's fields and then detach the six listeners. The target field doubles as the guard that
 * allows a single unbind.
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
import com.ixbevo.closerange.widget.SettingBar;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind(); a later unbind uses that null to detect the repeat.
     */
    private SettingActivity target;

    /**
     * These six View fields mirror the activity's SettingBar fields and exist only so unbind() can
     * reach the views after the activity's fields are cleared.
     */
    private View mMeSettingBarAccountSecurityView;
    private View mMeSettingBarPopMsgView;
    private View mMeSettingBarBlackListView;
    private View mMeSettingBarAboutMyAppView;
    private View mMeSettingBarExitAppView;

    private View mMeSettingBarShieldListView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as root, so the activity's content must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // The title bar is bound without a listener; title-bar taps are not routed through
        // onClick.
        target.mMeSettingTitleBar = Utils.findRequiredViewAsType(source, R.id.me_setting_titleBar, "field 'mMeSettingTitleBar'", TitleBar.class);

        // findRequiredView throws IllegalStateException naming the field and method if the id is
        // missing, so a removed bar fails here and not later as a null.
        view = Utils.findRequiredView(source, R.id.me_setting_bar_accountSecurity, "field 'mMeSettingBarAccountSecurity' and method 'onClick'");
        // castView throws if the view found is not a SettingBar, reporting the same field name.
        target.mMeSettingBarAccountSecurity = Utils.castView(view, R.id.me_setting_bar_accountSecurity, "field 'mMeSettingBarAccountSecurity'", SettingBar.class);
        mMeSettingBarAccountSecurityView = view;
        // Every bar shares the same forwarding listener shape; onClick tells them apart with
        // v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.me_setting_bar_popMsg, "field 'mMeSettingBarPopMsg' and method 'onClick'");
        target.mMeSettingBarPopMsg = Utils.castView(view, R.id.me_setting_bar_popMsg, "field 'mMeSettingBarPopMsg'", SettingBar.class);
        mMeSettingBarPopMsgView = view;
        // The popup-message bar is wired like the others even though its handler in the activity
        // does nothing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.me_setting_bar_blackList, "field 'mMeSettingBarBlackList' and method 'onClick'");
        target.mMeSettingBarBlackList = Utils.castView(view, R.id.me_setting_bar_blackList, "field 'mMeSettingBarBlackList'", SettingBar.class);
        mMeSettingBarBlackListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.me_setting_bar_aboutMyApp, "field 'mMeSettingBarAboutMyApp' and method 'onClick'");
        target.mMeSettingBarAboutMyApp = Utils.castView(view, R.id.me_setting_bar_aboutMyApp, "field 'mMeSettingBarAboutMyApp'", SettingBar.class);
        mMeSettingBarAboutMyAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // The log-out bar; a tap here leads through onClick to quitLogin, which finishes the
        // activity.
        view = Utils.findRequiredView(source, R.id.me_setting_bar_exitApp, "field 'mMeSettingBarExitApp' and method 'onClick'");
        target.mMeSettingBarExitApp = Utils.castView(view, R.id.me_setting_bar_exitApp, "field 'mMeSettingBarExitApp'", SettingBar.class);
        mMeSettingBarExitAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // The last bar bound; adding a bar means adding a field, a lookup block here and a
        // matching reset in unbind.
        view = Utils.findRequiredView(source, R.id.me_setting_bar_shieldList, "field 'mMeSettingBarShieldList' and method 'onClick'");
        target.mMeSettingBarShieldList = Utils.castView(view, R.id.me_setting_bar_shieldList, "field 'mMeSettingBarShieldList'", SettingBar.class);
        mMeSettingBarShieldListView = view;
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
        SettingActivity target = this.target;
        // Throwing on a repeat call keeps unbind from running twice over views it has already
        // released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The activity's fields are nulled before the listeners are removed; the kept View fields
        // make that order workable.
        target.mMeSettingTitleBar = null;
        target.mMeSettingBarAccountSecurity = null;
        target.mMeSettingBarPopMsg = null;
        target.mMeSettingBarBlackList = null;
        target.mMeSettingBarAboutMyApp = null;
        target.mMeSettingBarExitApp = null;
        target.mMeSettingBarShieldList = null;

        // Clearing each listener removes the view's reference to the anonymous listener and,
        // through it, to the activity.
        mMeSettingBarAccountSecurityView.setOnClickListener(null);
        mMeSettingBarAccountSecurityView = null;

        mMeSettingBarPopMsgView.setOnClickListener(null);
        mMeSettingBarPopMsgView = null;

        mMeSettingBarBlackListView.setOnClickListener(null);
        mMeSettingBarBlackListView = null;

        mMeSettingBarAboutMyAppView.setOnClickListener(null);
        mMeSettingBarAboutMyAppView = null;

        mMeSettingBarExitAppView.setOnClickListener(null);
        mMeSettingBarExitAppView = null;

        mMeSettingBarShieldListView.setOnClickListener(null);
        mMeSettingBarShieldListView = null;
    }
}
