/*
 * Binds the views of a MeFragment1 layout to that fragment's fields and later clears them,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by resource id
 * inside source and assigns it to the matching target field, and unbind nulls those same fields.
 * The two methods share the target reference: the constructor must run first, and unbind works
 * only once, because it empties target and any second call throws. No listeners are attached here,
 * so unbinding only has to drop field references.
 */
package com.ixbevo.closerange.page.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;

public class MeFragment1_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields get filled; it is non-null from construction until unbind, and
     * null afterwards marks the bindings as cleared, so this instance cannot be reused.
     */
    private MeFragment1 target;

    /**
     * Annotated for the UI thread because it reads views out of the source hierarchy and stores
     * them on the fragment.
     */
    @UiThread
    public MeFragment1_ViewBinding(MeFragment1 target, View source) {
        // Stored before any lookup so that unbind can later reach the same fragment to clear its
        // fields.
        this.target = target;

        // Each lookup throws IllegalStateException if source has no view with this id or the view
        // is not of the given class; the quoted field text only feeds that error message. A layout
        // missing any one of these ids therefore fails the whole bind.
        target.mMeLocationXtv = Utils.findRequiredViewAsType(source, R.id.me_location_xtv, "field 'mMeLocationXtv'", XTextView.class);
        target.mMeMessageXtv = Utils.findRequiredViewAsType(source, R.id.me_message_xtv, "field 'mMeMessageXtv'", XTextView.class);
        target.mMeInviteXtv = Utils.findRequiredViewAsType(source, R.id.me_invite_xtv, "field 'mMeInviteXtv'", XTextView.class);
        target.mMeShareXtv = Utils.findRequiredViewAsType(source, R.id.me_share_xtv, "field 'mMeShareXtv'", XTextView.class);
        target.mMeMoneyAmountTv = Utils.findRequiredViewAsType(source, R.id.me_money_amount_tv, "field 'mMeMoneyAmountTv'", TextView.class);
        target.mMeCashOutTv = Utils.findRequiredViewAsType(source, R.id.me_cash_out_tv, "field 'mMeCashOutTv'", XTextView.class);
        target.mMeContentShareXtv = Utils.findRequiredViewAsType(source, R.id.me_content_share_xtv, "field 'mMeContentShareXtv'", XTextView.class);
        target.mMePostContentXtv = Utils.findRequiredViewAsType(source, R.id.me_post_content_xtv, "field 'mMePostContentXtv'", XTextView.class);
        target.mMePostCommentXtv = Utils.findRequiredViewAsType(source, R.id.me_post_comment_xtv, "field 'mMePostCommentXtv'", XTextView.class);
        target.mMeReadXtv = Utils.findRequiredViewAsType(source, R.id.me_read_xtv, "field 'mMeReadXtv'", XTextView.class);
        target.mMeInviteFriendXtv = Utils.findRequiredViewAsType(source, R.id.me_invite_friend_xtv, "field 'mMeInviteFriendXtv'", XTextView.class);
        // The check is a class cast, so the view with this id must be a HandImageView or a
        // subclass of it.
        target.mMeUserIconIv = Utils.findRequiredViewAsType(source, R.id.me_userIcon_iv, "field 'mMeUserIconIv'", HandImageView.class);
        target.mMeUserNameTv = Utils.findRequiredViewAsType(source, R.id.me_user_name_tv, "field 'mMeUserNameTv'", XTextView.class);
        target.mMeUserLevelIv = Utils.findRequiredViewAsType(source, R.id.me_user_level_iv, "field 'mMeUserLevelIv'", XImageView.class);
        target.mMeCashOutLl = Utils.findRequiredViewAsType(source, R.id.me_cashOut_ll, "field 'mMeCashOutLl'", LinearLayout.class);
        target.mMeBusinessVertifyLl = Utils.findRequiredViewAsType(source, R.id.me_business_vertify_ll, "field 'mMeBusinessVertifyLl'", LinearLayout.class);
        target.mMeTaskXrv = Utils.findRequiredViewAsType(source, R.id.me_task_xrv, "field 'mMeTaskXrv'", XRecyclerView.class);
        target.mMeContentLl = Utils.findRequiredViewAsType(source, R.id.me_content_ll, "field 'mMeContentLl'", LinearLayout.class);
        target.mMeHeaderLl = Utils.findRequiredViewAsType(source, R.id.me_header_ll, "field 'mMeHeaderLl'", LinearLayout.class);
        target.mMeAppbarlayout = Utils.findRequiredViewAsType(source, R.id.me_appbarlayout, "field 'mMeAppbarlayout'", AppBarLayout.class);
        target.mMeBusinessVertifyStateXtv = Utils.findRequiredViewAsType(source, R.id.me_business_vertify_state_xtv, "field 'mMeBusinessVertifyStateXtv'", XTextView.class);
        // The id search also matches source itself, so source may be this coordinator layout
        // rather than a parent of it.
        target.mMeMainView = Utils.findRequiredViewAsType(source, R.id.me_main_view, "field 'mMeMainView'", CoordinatorLayout.class);
        target.meAttention = Utils.findRequiredViewAsType(source, R.id.me_attention, "field 'meAttention'", LinearLayout.class);
        target.meFan = Utils.findRequiredViewAsType(source, R.id.me_fan, "field 'meFan'", LinearLayout.class);
        target.meAttentionNumber = Utils.findRequiredViewAsType(source, R.id.me_attention_number, "field 'meAttentionNumber'", TextView.class);
        target.meFansNumber = Utils.findRequiredViewAsType(source, R.id.me_fans_number, "field 'meFansNumber'", TextView.class);
        target.meInvitedCode = Utils.findRequiredViewAsType(source, R.id.me_invited_code, "field 'meInvitedCode'", XTextView.class);
    }

    /**
     * Subclasses that override unbind must call this version, or the fields below stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of the method still has the
        // fragment to work on.
        MeFragment1 target = this.target;
        // A second call finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Marks this binder as spent before touching the fragment, so any later call hits the
        // check above.
        this.target = null;

        // Nulling each field drops the fragment's references to views of the old layout; fragment
        // code that reads these fields after unbinding sees null.
        target.mMeLocationXtv = null;
        target.mMeMessageXtv = null;
        target.mMeInviteXtv = null;
        target.mMeShareXtv = null;
        target.mMeMoneyAmountTv = null;
        target.mMeCashOutTv = null;
        target.mMeContentShareXtv = null;
        target.mMePostContentXtv = null;
        target.mMePostCommentXtv = null;
        target.mMeReadXtv = null;
        target.mMeInviteFriendXtv = null;
        target.mMeUserIconIv = null;
        target.mMeUserNameTv = null;
        target.mMeUserLevelIv = null;
        target.mMeCashOutLl = null;
        target.mMeBusinessVertifyLl = null;
        target.mMeTaskXrv = null;
        target.mMeContentLl = null;
        target.mMeHeaderLl = null;
        target.mMeAppbarlayout = null;
        target.mMeBusinessVertifyStateXtv = null;
        target.mMeMainView = null;
        target.meAttention = null;
        target.meFan = null;
        target.meAttentionNumber = null;
        target.meFansNumber = null;
        // The last of the fields; this list must match the constructor's, or a view stays
        // referenced after unbind.
        target.meInvitedCode = null;
    }
}
