/*
 * Binds HideAwardActivity's five views and routes clicks on the random-hide button to its onClick,
 * then undoes both on unbind. The constructor resolves each field from the source view. It also
 * keeps the button's View in this object, so unbind can remove the listener it installed.
 */
package com.ixbevo.closerange.page.place.activity;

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
import com.ixbevo.closerange.widget.nine_photo.NinePhotoLayout;
import com.ixbevo.closerange.widget.textview.NoticeTextView;

public class HideAwardActivity_ViewBinding implements Unbinder {
    private HideAwardActivity target;

    /**
     * Held apart from the activity's field because unbind nulls that field before it detaches the
     * click listener.
     */
    private View mPlaceHideAwardBtnRandomHideView;

    @UiThread
    public HideAwardActivity_ViewBinding(HideAwardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HideAwardActivity_ViewBinding(final HideAwardActivity target, View source) {
        this.target = target;

        View view;
        target.mPlaceHideAwardTitleBar = Utils.findRequiredViewAsType(source, R.id.place_hideAward_titleBar, "field 'mPlaceHideAwardTitleBar'", TitleBar.class);
        target.mPlaceHideAwardTvNotice = Utils.findRequiredViewAsType(source, R.id.place_hideAward_tv_notice, "field 'mPlaceHideAwardTvNotice'", NoticeTextView.class);
        target.mPlaceHideAwardNinePhoto = Utils.findRequiredViewAsType(source, R.id.place_hideAward_ninePhoto, "field 'mPlaceHideAwardNinePhoto'", NinePhotoLayout.class);
        // The button is first looked up as a plain View, so the same reference can both be cast
        // into the field and receive the click listener.
        view = Utils.findRequiredView(source, R.id.place_hideAward_btn_randomHide, "field 'mPlaceHideAwardBtnRandomHide' and method 'onClick'");
        target.mPlaceHideAwardBtnRandomHide = Utils.castView(view, R.id.place_hideAward_btn_randomHide, "field 'mPlaceHideAwardBtnRandomHide'", XButton.class);
        mPlaceHideAwardBtnRandomHideView = view;
        // The debouncing listener ignores clicks that arrive while an earlier click is still being
        // handled, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mPlaceHideAwardTvHideTime = Utils.findRequiredViewAsType(source, R.id.place_hideAward_tv_hideTime, "field 'mPlaceHideAwardTvHideTime'", XTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HideAwardActivity target = this.target;
        // Calling unbind twice throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPlaceHideAwardTitleBar = null;
        target.mPlaceHideAwardTvNotice = null;
        target.mPlaceHideAwardNinePhoto = null;
        target.mPlaceHideAwardBtnRandomHide = null;
        target.mPlaceHideAwardTvHideTime = null;

        // Removing the listener drops its reference to the activity, so the button no longer keeps
        // the activity reachable after unbind.
        mPlaceHideAwardBtnRandomHideView.setOnClickListener(null);
        mPlaceHideAwardBtnRandomHideView = null;
    }
}
