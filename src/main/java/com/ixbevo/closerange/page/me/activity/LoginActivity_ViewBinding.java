/*
 * Binds the login activity's title bar, two input fields and seven clickable controls to its
 * fields, and sends every control's click into the activity's single onClick. Each clickable view
 * is also held in its own field, because unbind nulls the target's fields first and then needs
 * these references to remove the listeners. unbind may run once per instance; a second call
 * throws.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.ImageToolLayout;
import com.ixbevo.closerange.widget.easy.XEditText;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.edittext.PsdEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * One reference per click-bound control, set in the constructor and cleared in unbind after
     * its listener is removed.
     */
    private View registerClickView;
    private View loginPassageClickView;
    private View btnLoginClickView;
    private View psdForgetClickView;
    private View weiboLoginClickView;
    private View qqLoginClickView;
    private View weixinLoginClickView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searching from the decor view requires the activity's content layout to be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Plain fields are looked up and cast in one step; a missing view, or a view of another
        // type, fails with the quoted field name in the message.
        target.mMeLoginTitleBar = Utils.findRequiredViewAsType(source, R.id.me_login_titleBar, "field 'mMeLoginTitleBar'", TitleBar.class);
        target.mMeLoginEtUserId = Utils.findRequiredViewAsType(source, R.id.me_login_et_userId, "field 'mMeLoginEtUserId'", XEditText.class);
        target.mMeLoginEtPsd = Utils.findRequiredViewAsType(source, R.id.me_login_et_psd, "field 'mMeLoginEtPsd'", PsdEditText.class);
        // Click-bound views are found first and cast separately, so one lookup serves both the
        // field and the listener.
        view = Utils.findRequiredView(source, R.id.me_login_tv_Register, "field 'mMeLoginTvRegister' and method 'onClick'");
        target.mMeLoginTvRegister = Utils.castView(view, R.id.me_login_tv_Register, "field 'mMeLoginTvRegister'", XTextView.class);
        registerClickView = view;
        // Debouncing drops a click that arrives before the main thread has run again after a
        // previous one, so a double tap cannot start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every control forwards the clicked view itself, and onClick chooses the action
                // from its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_login_tv_loginPassage, "field 'mMeLoginTvLoginPassage' and method 'onClick'");
        target.mMeLoginTvLoginPassage = Utils.castView(view, R.id.me_login_tv_loginPassage, "field 'mMeLoginTvLoginPassage'", XTextView.class);
        loginPassageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The login button is bound like the text links; the activity also hands this Button to
        // InputTextHelper in initView.
        view = Utils.findRequiredView(source, R.id.me_login_btn_login, "field 'mMeLoginBtnLogin' and method 'onClick'");
        target.mMeLoginBtnLogin = Utils.castView(view, R.id.me_login_btn_login, "field 'mMeLoginBtnLogin'", Button.class);
        btnLoginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_login_tv_psdForget, "field 'mMeLoginTvPsdForget' and method 'onClick'");
        target.mMeLoginTvPsdForget = Utils.castView(view, R.id.me_login_tv_psdForget, "field 'mMeLoginTvPsdForget'", TextView.class);
        psdForgetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_login_iv_weiboLogin, "field 'mMeLoginIvWeiboLogin' and method 'onClick'");
        target.mMeLoginIvWeiboLogin = Utils.castView(view, R.id.me_login_iv_weiboLogin, "field 'mMeLoginIvWeiboLogin'", ImageToolLayout.class);
        weiboLoginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_login_iv_qqLogin, "field 'mMeLoginIvQqLogin' and method 'onClick'");
        target.mMeLoginIvQqLogin = Utils.castView(view, R.id.me_login_iv_qqLogin, "field 'mMeLoginIvQqLogin'", ImageToolLayout.class);
        qqLoginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The WeChat control is the last of the seven; a new click-bound control needs its own
        // field here and matching cleanup in unbind.
        view = Utils.findRequiredView(source, R.id.me_login_iv_weixinLogin, "field 'mMeLoginIvWeixinLogin' and method 'onClick'");
        target.mMeLoginIvWeixinLogin = Utils.castView(view, R.id.me_login_iv_weixinLogin, "field 'mMeLoginIvWeixinLogin'", ImageToolLayout.class);
        weixinLoginClickView = view;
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
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before touching any field makes a later unbind fail at the check
        // above.
        this.target = null;

        // The target's view fields are nulled so the activity no longer points at the released
        // views.
        target.mMeLoginTitleBar = null;
        target.mMeLoginEtUserId = null;
        target.mMeLoginEtPsd = null;
        target.mMeLoginTvRegister = null;
        target.mMeLoginTvLoginPassage = null;
        target.mMeLoginBtnLogin = null;
        target.mMeLoginTvPsdForget = null;
        target.mMeLoginIvWeiboLogin = null;
        target.mMeLoginIvQqLogin = null;
        target.mMeLoginIvWeixinLogin = null;

        // Each listener is detached before its view reference is dropped; the reverse order would
        // lose the view needed for the call.
        registerClickView.setOnClickListener(null);
        registerClickView = null;
        loginPassageClickView.setOnClickListener(null);
        loginPassageClickView = null;
        btnLoginClickView.setOnClickListener(null);
        btnLoginClickView = null;
        psdForgetClickView.setOnClickListener(null);
        psdForgetClickView = null;
        weiboLoginClickView.setOnClickListener(null);
        weiboLoginClickView = null;
        qqLoginClickView.setOnClickListener(null);
        qqLoginClickView = null;
        weixinLoginClickView.setOnClickListener(null);
        weixinLoginClickView = null;
    }
}
