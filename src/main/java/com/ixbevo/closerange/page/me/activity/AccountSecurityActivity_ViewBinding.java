/*
 * Binds AccountSecurityActivity's annotated fields to views and wires their clicks. The
 * constructor looks up the title bar and the three setting rows in the source view, and stops with
 * an error if any is missing. It keeps each clickable row in its own field and gives it a
 * debouncing listener that forwards to target.onClick. unbind may run only once: it nulls the
 * activity's fields and removes the three listeners, so the views no longer reference the
 * activity.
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

public class AccountSecurityActivity_ViewBinding implements Unbinder {
    private AccountSecurityActivity target;

    private View bindingPhoneClickView;
    private View changePsdClickView;
    private View idLegalizeClickView;

    @UiThread
    public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
        // With no source view given, the activity's window decor view is searched, so this form
        // works only after the content layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
        this.target = target;

        target.mMeAccountSecurityTitleBar = Utils.findRequiredViewAsType(source, R.id.me_accountSecurity_titleBar, "field 'mMeAccountSecurityTitleBar'", TitleBar.class);
        View view;
        // The description string becomes part of the error message if the id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.me_accountSecurity_bar_bindingPhone, "field 'mMeAccountSecurityBarBindingPhone' and method 'onClick'");
        // castView checks that the found view is a SettingBar. The same View is then kept in
        // bindingPhoneClickView so unbind can remove its listener.
        target.mMeAccountSecurityBarBindingPhone = Utils.castView(view, R.id.me_accountSecurity_bar_bindingPhone, "field 'mMeAccountSecurityBarBindingPhone'", SettingBar.class);
        bindingPhoneClickView = view;

        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap opens one screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_accountSecurity_changePsd, "field 'mMeAccountSecurityChangePsd' and method 'onClick'");
        target.mMeAccountSecurityChangePsd = Utils.castView(view, R.id.me_accountSecurity_changePsd, "field 'mMeAccountSecurityChangePsd'", SettingBar.class);
        changePsdClickView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_accountSecurity_bar_idLegalize, "field 'mMeAccountSecurityBarIdLegalize' and method 'onClick'");
        target.mMeAccountSecurityBarIdLegalize = Utils.castView(view, R.id.me_accountSecurity_bar_idLegalize, "field 'mMeAccountSecurityBarIdLegalize'", SettingBar.class);
        idLegalizeClickView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AccountSecurityActivity target = this.target;
        // A second unbind throws instead of running again on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMeAccountSecurityTitleBar = null;
        target.mMeAccountSecurityBarBindingPhone = null;
        target.mMeAccountSecurityChangePsd = null;
        target.mMeAccountSecurityBarIdLegalize = null;

        // Listeners are removed through the saved views, because the activity's fields were nulled
        // just above.
        bindingPhoneClickView.setOnClickListener(null);
        bindingPhoneClickView = null;
        changePsdClickView.setOnClickListener(null);
        changePsdClickView = null;
        idLegalizeClickView.setOnClickListener(null);
        idLegalizeClickView = null;
    }
}
