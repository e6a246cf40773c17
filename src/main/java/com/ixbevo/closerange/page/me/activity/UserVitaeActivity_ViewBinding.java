/*
 * Binds UserVitaeActivity's title bar, avatar image and four setting rows by id. Each of the four
 * rows also gets a debounced click listener that forwards to the activity's onClick, which
 * dispatches by view id. The clickable row views are kept in fields so that unbind can remove
 * their listeners as well as null the activity's fields.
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
import com.ixbevo.closerange.widget.imageview.HandImageView;

public class UserVitaeActivity_ViewBinding implements Unbinder {
    private UserVitaeActivity target;
    /**
     * These four fields exist only so that unbind can detach the listeners set below.
     */
    private View hand;
    private View name;
    private View sex;
    private View briefIntroduction;

    @UiThread
    public UserVitaeActivity_ViewBinding(UserVitaeActivity target) {
        // The decor view is used as the search root, so ids anywhere in the window are found.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public UserVitaeActivity_ViewBinding(UserVitaeActivity target, View source) {
        this.target = target;

        target.mMeUserVitaeTitleBar = Utils.findRequiredViewAsType(source, R.id.me_userVitae_titleBar, "field 'mMeUserVitaeTitleBar'", TitleBar.class);
        target.mMeUserVitaeIvHand = Utils.findRequiredViewAsType(source, R.id.me_userVitae_iv_hand, "field 'mMeUserVitaeIvHand'", HandImageView.class);

        // The view is found once, then cast for the field, so the field and the listener refer to
        // the same row. The message names both the field and the method for the error if the id is
        // missing.
        View v1 = Utils.findRequiredView(source, R.id.me_userVitae_bar_hand, "field 'mMeUserVitaeBarHand' and method 'onClick'");
        target.mMeUserVitaeBarHand = Utils.castView(v1, R.id.me_userVitae_bar_hand, "field 'mMeUserVitaeBarHand'", SettingBar.class);
        hand = v1;
        // DebouncingOnClickListener ignores further taps until the current one has been handled,
        // so a quick double tap should not start two child screens.
        v1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every row calls the same onClick, which tells them apart by v.getId().
                target.onClick(v);

            }
        });

        // The name row follows the same find, cast, keep and listen pattern.
        View v2 = Utils.findRequiredView(source, R.id.me_userVitae_bar_name, "field 'mMeUserVitaeBarName' and method 'onClick'");
        target.mMeUserVitaeBarName = Utils.castView(v2, R.id.me_userVitae_bar_name, "field 'mMeUserVitaeBarName'", SettingBar.class);
        name = v2;
        v2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });

        // The sex row follows the same pattern. Its click opens the sex menu dialog.
        View v3 = Utils.findRequiredView(source, R.id.me_userVitae_bar_sex, "field 'mMeUserVitaeBarSex' and method 'onClick'");
        target.mMeUserVitaeBarSex = Utils.castView(v3, R.id.me_userVitae_bar_sex, "field 'mMeUserVitaeBarSex'", SettingBar.class);
        sex = v3;
        v3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });

        // The brief-introduction row is the last of the four clickable rows.
        View v4 = Utils.findRequiredView(source, R.id.me_userVitae_bar_BriefIntroduction, "field 'mMeUserVitaeBarBriefIntroduction' and method 'onClick'");
        target.mMeUserVitaeBarBriefIntroduction = Utils.castView(v4, R.id.me_userVitae_bar_BriefIntroduction, "field 'mMeUserVitaeBarBriefIntroduction'", SettingBar.class);
        briefIntroduction = v4;
        v4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserVitaeActivity target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mMeUserVitaeTitleBar = null;
        target.mMeUserVitaeIvHand = null;
        target.mMeUserVitaeBarHand = null;
        target.mMeUserVitaeBarName = null;
        target.mMeUserVitaeBarSex = null;
        target.mMeUserVitaeBarBriefIntroduction =null;
        // Each listener holds the activity, so removing it stops the row views from keeping the
        // activity reachable.
        hand.setOnClickListener(null);
        hand=null;
        name.setOnClickListener(null);
        name=null;
        sex.setOnClickListener(null);
        sex=null;
        briefIntroduction.setOnClickListener(null);
        briefIntroduction=null;
    }
}
