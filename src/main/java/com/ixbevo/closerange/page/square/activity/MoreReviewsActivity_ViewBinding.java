/*
 * Connects the view fields of MoreReviewsActivity to the views in its layout and disconnects them
 * again. The constructor looks up each view by id, checks its type and stores it in the matching
 * field; unbind sets every one of those fields to null. The constructor must run before the
 * activity uses any bound field, and unbind may run only once.
 */
package com.ixbevo.closerange.page.square.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;

public class MoreReviewsActivity_ViewBinding implements Unbinder {
    private MoreReviewsActivity target;

    @UiThread
    public MoreReviewsActivity_ViewBinding(MoreReviewsActivity target) {
        // With no root given, the activity window's decor view is used, so every id is searched
        // for in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreReviewsActivity_ViewBinding(MoreReviewsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view has another type. The
        // quoted field name is used in that error message.
        target.reviewTitleTb = Utils.findRequiredViewAsType(source, R.id.review_title_tb, "field 'reviewTitleTb'", TitleBar.class);
        target.reviewContentXtv = Utils.findRequiredViewAsType(source, R.id.review_content_xtv, "field 'reviewContentXtv'", XRecyclerView.class);
        target.moreReviewLl = Utils.findRequiredViewAsType(source, R.id.more_review_ll, "field 'moreReviewLl'", LinearLayout.class);
        target.meUserIconHiv = Utils.findRequiredViewAsType(source, R.id.me_user_icon_hiv, "field 'meUserIconHiv'", HandImageView.class);
        target.meReviewName = Utils.findRequiredViewAsType(source, R.id.me_review_name, "field 'meReviewName'", XTextView.class);
        target.meReviewTime = Utils.findRequiredViewAsType(source, R.id.me_review_time, "field 'meReviewTime'", XTextView.class);
        target.meReviewXtv = Utils.findRequiredViewAsType(source, R.id.me_review_xtv, "field 'meReviewXtv'", XTextView.class);
        target.meReviewLookXtv = Utils.findRequiredViewAsType(source, R.id.me_review_look_xtv, "field 'meReviewLookXtv'", XTextView.class);
        target.meReviewContentXtv = Utils.findRequiredViewAsType(source, R.id.me_review_content_xtv, "field 'meReviewContentXtv'", XTextView.class);
        target.moreReviewTitleLl = Utils.findRequiredViewAsType(source, R.id.more_review_title_ll, "field 'moreReviewTitleLl'", LinearLayout.class);
        target.meReViewComment = Utils.findRequiredViewAsType(source, R.id.me_reView_comment, "field 'meReViewComment'", XSmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreReviewsActivity target = this.target;
        // Because target is set to null first, a second call to unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every bound field to null lets the activity drop its references to the views.
        target.reviewTitleTb = null;
        target.reviewContentXtv = null;
        target.moreReviewLl = null;
        target.meUserIconHiv = null;
        target.meReviewName = null;
        target.meReviewTime = null;
        target.meReviewXtv = null;
        target.meReviewLookXtv = null;
        target.meReviewContentXtv = null;
        target.moreReviewTitleLl = null;
        target.meReViewComment = null;
    }
}
