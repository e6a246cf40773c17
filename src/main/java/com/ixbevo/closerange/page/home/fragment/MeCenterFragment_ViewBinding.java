/*
 * Binds the views of the me-center layout into a MeCenterFragment's fields and later releases
 * them, in the pattern ButterKnife generates. The constructor looks up each of 23 view ids in the
 * given source view and assigns the typed result to the matching fragment field. unbind then nulls
 * those same 23 fields and drops the stored fragment. The fragment's fields are usable from
 * construction until unbind, and unbind may run only once per binding.
 */
package com.ixbevo.closerange.page.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;

public class MeCenterFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fragment's fields; a null value marks the binding as
     * already cleared.
     */
    private MeCenterFragment target;

    /**
     * Must run on the UI thread with a source view that already holds the inflated layout.
     * findRequiredViewAsType throws if an id is missing or the view is not of the requested class,
     * so a layout edit that drops or retypes a view fails here at bind time, not later at first
     * use. The quoted string names the field only for that error message.
     */
    @UiThread
    public MeCenterFragment_ViewBinding(MeCenterFragment target, View source) {
        this.target = target;

        target.meCenterSettingXtv = Utils.findRequiredViewAsType(source, R.id.me_center_setting_xtv, "field 'meCenterSettingXtv'", XImageView.class);
        target.meCenterShareXtv = Utils.findRequiredViewAsType(source, R.id.me_center_share_xtv, "field 'meCenterShareXtv'", XImageView.class);
        target.meCenterIconHiv = Utils.findRequiredViewAsType(source, R.id.me_center_icon_hiv, "field 'meCenterIconHiv'", HandImageView.class);
        target.meCenterNameXtv = Utils.findRequiredViewAsType(source, R.id.me_center_name_xtv, "field 'meCenterNameXtv'", XTextView.class);
        target.meCenterLevelXiv = Utils.findRequiredViewAsType(source, R.id.me_center_level_xiv, "field 'meCenterLevelXiv'", XImageView.class);
        target.meCenterPageXtv = Utils.findRequiredViewAsType(source, R.id.me_center_page_xtv, "field 'meCenterPageXtv'", XTextView.class);
        target.meCenterAttentionNumber = Utils.findRequiredViewAsType(source, R.id.me_center_attention_number, "field 'meCenterAttentionNumber'", TextView.class);
        target.meAttention = Utils.findRequiredViewAsType(source, R.id.me_attention, "field 'meAttention'", LinearLayout.class);
        target.meCenterFansNumber = Utils.findRequiredViewAsType(source, R.id.me_center_fans_number, "field 'meCenterFansNumber'", TextView.class);
        target.meFan = Utils.findRequiredViewAsType(source, R.id.me_fan, "field 'meFan'", LinearLayout.class);
        target.meCenterInviteTv = Utils.findRequiredViewAsType(source, R.id.me_center_invite_tv, "field 'meCenterInviteTv'", XTextView.class);
        target.meCashOutLl = Utils.findRequiredViewAsType(source, R.id.me_cashOut_ll, "field 'meCashOutLl'", LinearLayout.class);
        target.meCenterInvitecodeXtv = Utils.findRequiredViewAsType(source, R.id.me_center_invitecode_xtv, "field 'meCenterInvitecodeXtv'", XTextView.class);
        target.meCenterCertification = Utils.findRequiredViewAsType(source, R.id.me_center_certification, "field 'meCenterCertification'", XImageView.class);
        target.meCenterAllTaskXtv = Utils.findRequiredViewAsType(source, R.id.me_center_all_task_xtv, "field 'meCenterAllTaskXtv'", XTextView.class);
        // Bound as a plain RecyclerView, so the fragment field must be declared as RecyclerView or
        // a supertype for this assignment to compile.
        target.meCenterTaskXrv = Utils.findRequiredViewAsType(source, R.id.me_center_task_xrv, "field 'meCenterTaskXrv'", RecyclerView.class);
        target.meCenterAmountXtv = Utils.findRequiredViewAsType(source, R.id.me_center_amount_xtv, "field 'meCenterAmountXtv'", XTextView.class);
        target.meCenterAmountLl = Utils.findRequiredViewAsType(source, R.id.me_center_amount_ll, "field 'meCenterAmountLl'", LinearLayout.class);
        target.meCenterInvitecodeLl = Utils.findRequiredViewAsType(source, R.id.me_center_invitecode_ll, "field 'meCenterInvitecodeLl'", LinearLayout.class);
        target.meCenterTitle = Utils.findRequiredViewAsType(source, R.id.me_center_title, "field 'meCenterTitle'", TitleBar.class);
        target.meCenterViewEmpty = Utils.findRequiredViewAsType(source, R.id.me_center_view_empty, "field 'meCenterViewEmpty'", LinearLayout.class);
        // These two ids lack the me_center prefix but are looked up in the same source tree as the
        // rest; the layout must contain them or binding throws.
        target.meViewEmptyTv = Utils.findRequiredViewAsType(source, R.id.view_empty_tv, "field 'meViewEmptyTv'", TextView.class);
        target.meViewEmptyTvNologin = Utils.findRequiredViewAsType(source, R.id.view_empty_tv_nologin, "field 'meViewEmptyTvNologin'", TextView.class);
    }

    /**
     * Clears the view references so the fragment does not hold on to a destroyed view hierarchy. A
     * second call throws IllegalStateException, and subclasses that override it must call this
     * version.
     */
    @Override
    @CallSuper
    public void unbind() {
        MeCenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the stored target before the fields makes any repeated unbind hit the check
        // above instead of silently running again.
        this.target = null;

        // Each field bound in the constructor is nulled here; a field added to one list must be
        // added to the other, or its view reference outlives the binding.
        target.meCenterSettingXtv = null;
        target.meCenterShareXtv = null;
        target.meCenterIconHiv = null;
        target.meCenterNameXtv = null;
        target.meCenterLevelXiv = null;
        target.meCenterPageXtv = null;
        target.meCenterAttentionNumber = null;
        target.meAttention = null;
        target.meCenterFansNumber = null;
        target.meFan = null;
        target.meCenterInviteTv = null;
        target.meCashOutLl = null;
        target.meCenterInvitecodeXtv = null;
        target.meCenterCertification = null;
        target.meCenterAllTaskXtv = null;
        target.meCenterTaskXrv = null;
        target.meCenterAmountXtv = null;
        target.meCenterAmountLl = null;
        target.meCenterInvitecodeLl = null;
        target.meCenterTitle = null;
        target.meCenterViewEmpty = null;
        target.meViewEmptyTv = null;
        target.meViewEmptyTvNologin = null;
    }
}
