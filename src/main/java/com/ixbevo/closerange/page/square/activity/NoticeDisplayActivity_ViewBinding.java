/*
 * Binds the views of NoticeDisplayActivity's layout into the activity's fields, wires seven of
 * those views to the activity's single onClick handler, and undoes both on unbind. The
 * two-argument constructor does every lookup against a given source view. The one-argument
 * constructor passes the window's decor view instead. Each clickable view is also kept in a field
 * of this object, so unbind can detach its listener after the activity's fields are cleared.
 * unbind may run only once: it nulls target first, and a second call throws.
 */
package com.ixbevo.closerange.page.square.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.ixbevo.closerange.widget.imageview.RankImageView;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoLayout;
import com.ixbevo.closerange.widget.progressbar.CircleProgressView;
import com.ixbevo.closerange.widget.textview.NoticeTextView;

public class NoticeDisplayActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that is how a repeated
     * unbind is detected.
     */
    private NoticeDisplayActivity target;

    /**
     * Each of these seven fields holds one view that received a click listener. They are kept only
     * so unbind can remove those listeners. The constructor assigns each one once, and unbind
     * clears it.
     */
    private View view2131296291;
    private View view2131296329;
    private View view2131296333;
    private View view2131296335;
    private View view2131296334;

    private View view2131297239;
    private View view2131297230;

    @UiThread
    public NoticeDisplayActivity_ViewBinding(NoticeDisplayActivity target) {
        // Uses the decor view as the search root, so every id below is looked up across the whole
        // window. The activity's content view must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeDisplayActivity_ViewBinding(final NoticeDisplayActivity target, View source) {
        this.target = target;

        // A scratch variable reused for each clickable view. The view is first found without a
        // type, then cast, so the same object can be stored in the activity field, stored in this
        // object's field, and given a listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing from source,
        // or when the view is of another class. The quoted description goes into the message. So a
        // layout change that renames or retypes a view fails here at bind time rather than later.
        target.mSquareNoticeDisplayTitleBar = Utils.findRequiredViewAsType(source, R.id.square_noticeDisplay_titleBar, "field 'mSquareNoticeDisplayTitleBar'", TitleBar.class);
        target.mViewNoticeName = Utils.findRequiredViewAsType(source, R.id.view_notice_tv_name, "field 'mViewNoticeName'", XTextView.class);
        target.mViewNoticeNinePhotoView = Utils.findRequiredViewAsType(source, R.id.view_notice_ninePhotoView, "field 'mViewNoticeNinePhotoView'", NinePhotoLayout.class);
        target.mSquareNoticeDisplayRvComment = Utils.findRequiredViewAsType(source, R.id.square_noticeDisplay_rv_comment, "field 'mSquareNoticeDisplayRvComment'", XRecyclerView.class);
        target.mViewNoticeIvHandIc = Utils.findRequiredViewAsType(source, R.id.view_notice_iv_handIc, "field 'mViewNoticeIvHandIc'", HandImageView.class);
        target.mViewNoticeTvComment = Utils.findRequiredViewAsType(source, R.id.view_notice_tv_Comment, "field 'mViewNoticeTvComment'", XTextView.class);
        target.mViewNoticeTvNotice = Utils.findRequiredViewAsType(source, R.id.view_notice_tv_notice, "field 'mViewNoticeTvNotice'", NoticeTextView.class);
        target.mSquareNoticeDisplayReViewComment = Utils.findRequiredViewAsType(source, R.id.square_noticeDisplay_reView_comment, "field 'mSquareNoticeDisplayReViewComment'", XSmartRefreshLayout.class);
        target.mViewNoticeTvReward = Utils.findRequiredViewAsType(source, R.id.view_notice_tv_reward, "field 'mViewNoticeTvReward'", XTextView.class);
        target.mViewNoticeRankLevel = Utils.findRequiredViewAsType(source, R.id.view_notice_rank_level, "field 'mViewNoticeRankLevel'", RankImageView.class);
        target.mViewNoticeRankLegalize = Utils.findRequiredViewAsType(source, R.id.view_notice_rank_legalize, "field 'mViewNoticeRankLegalize'", RankImageView.class);
        target.mViewNoticeTvDate = Utils.findRequiredViewAsType(source, R.id.view_notice_tv_date, "field 'mViewNoticeTvDate'", XTextView.class);
        target.mViewNoticeTvRange = Utils.findRequiredViewAsType(source, R.id.view_notice_tv_range, "field 'mViewNoticeTvRange'", XTextView.class);
        target.mViewNoticeTvShowNum = Utils.findRequiredViewAsType(source, R.id.view_notice_tv_showNum, "field 'mViewNoticeTvShowNum'", XTextView.class);
        target.mViewNoticeTvShareNum = Utils.findRequiredViewAsType(source, R.id.view_notice_tv_shareNum, "field 'mViewNoticeTvShareNum'", XTextView.class);
        target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
        // For clickable views, the description names both the field and onClick. An error here
        // therefore tells a maintainer that removing this view also breaks its click binding.
        view = Utils.findRequiredView(source, R.id.square_noticedisplay_comment_rl, "field 'mSquareNoticeDisplayCommentXtv' and method 'onClick'");
        // The field is typed RelativeLayout. If the layout element with this id changes class,
        // castView throws at bind time.
        target.mSquareNoticeDisplayCommentXtv = Utils.castView(view, R.id.square_noticedisplay_comment_rl, "field 'mSquareNoticeDisplayCommentXtv'", RelativeLayout.class);
        // Stored separately from the activity field so unbind can still reach the view after
        // target's fields are nulled.
        view2131296291 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap runs onClick once. The anonymous class captures target, which is why unbind
        // must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view in this binding calls this same method, so onClick has to
                // tell them apart by clickedView.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.square_noticeDisplay_collect_xtv, "field 'mSquareNoticeDisplayCollectXtv' and method 'onClick'");
        target.mSquareNoticeDisplayCollectXtv = Utils.castView(view, R.id.square_noticeDisplay_collect_xtv, "field 'mSquareNoticeDisplayCollectXtv'", XTextView.class);
        view2131296329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.square_noticeDisplay_reward_xtv, "field 'mSquareNoticeDisplayRewardXtv' and method 'onClick'");
        target.mSquareNoticeDisplayRewardXtv = Utils.castView(view, R.id.square_noticeDisplay_reward_xtv, "field 'mSquareNoticeDisplayRewardXtv'", XTextView.class);
        view2131296333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.square_noticeDisplay_share_xtv, "field 'mSquareNoticeDisplayShareXtv' and method 'onClick'");
        target.mSquareNoticeDisplayShareXtv = Utils.castView(view, R.id.square_noticeDisplay_share_xtv, "field 'mSquareNoticeDisplayShareXtv'", XTextView.class);
        view2131296335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.square_noticeDisplay_icon_hiv, "field 'mSquareNoticeDisplayIconHiv' and method 'onClick'");
        target.mSquareNoticeDisplayIconHiv = Utils.castView(view, R.id.square_noticeDisplay_icon_hiv, "field 'mSquareNoticeDisplayIconHiv'", HandImageView.class);
        view2131296334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mSquareNoticeDisplayNameXtv = Utils.findRequiredViewAsType(source, R.id.square_noticeDisplay_name_xtv, "field 'mSquareNoticeDisplayNameXtv'", XTextView.class);
        target.mSquareNoticeDisplayTimeXtv = Utils.findRequiredViewAsType(source, R.id.square_noticeDisplay_time_xtv, "field 'mSquareNoticeDisplayTimeXtv'", XTextView.class);
        target.mViewNoticeBarAward = Utils.findRequiredViewAsType(source, R.id.view_notice_bar_award, "field 'mViewNoticeBarAward'", XImageView.class);
        target.mSquareNoticeDisplayCommentIcon = Utils.findRequiredViewAsType(source, R.id.square_noticeDisplay_comment_icon, "field 'mSquareNoticeDisplayCommentIcon'", XImageView.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        // Typed as FloatingActionButton. A different class at this id makes the lookup throw.
        target.mSquareNoticedisplayRedXiv = Utils.findRequiredViewAsType(source, R.id.square_noticedisplay_red_xiv, "field 'mSquareNoticedisplayRedXiv'", FloatingActionButton.class);
        // Like the action views above, this view is both stored and routed to onClick. Its
        // listener is removed in unbind together with the others.
        view = Utils.findRequiredView(source, R.id.square_noticedisplay_progress_rl, "field 'mSquareNoticedisplayProgressRl' and method 'onClick'");
        target.mSquareNoticedisplayProgressRl = Utils.castView(view, R.id.square_noticedisplay_progress_rl, "field 'mSquareNoticedisplayProgressRl'", RelativeLayout.class);
        view2131297239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mSquareNoticedisplayNoticeXtv = Utils.findRequiredViewAsType(source, R.id.square_noticedisplay_notice_xtv, "field 'mSquareNoticedisplayNoticeXtv'", XTextView.class);
        target.mSquareNoticedisplayNoticeXtv1 = Utils.findRequiredViewAsType(source, R.id.square_noticedisplay_notice_xtv1, "field 'mSquareNoticedisplayNoticeXtv1'", XTextView.class);
        target.mViewNoticeLocationXtv = Utils.findRequiredViewAsType(source, R.id.view_notice_location_xtv, "field 'mViewNoticeLocationXtv'", XTextView.class);
        target.mViewNoticeLocationLl = Utils.findRequiredViewAsType(source, R.id.view_notice_location_ll, "field 'mViewNoticeLocationLl'", LinearLayout.class);
        target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'mCircleProgressView'", CircleProgressView.class);
        target.mLinearCenterViewEmpty = Utils.findRequiredViewAsType(source, R.id.me_center_view_empty, "field 'mLinearCenterViewEmpty'", LinearLayout.class);
        // The empty-state text view is also clickable and goes to the same onClick as the action
        // views. The no-login text below is only looked up and gets no listener.
        view = Utils.findRequiredView(source, R.id.view_empty_tv, "field 'mViewEmptyTv' and method 'onClick'");
        target.mViewEmptyTv = Utils.castView(view, R.id.view_empty_tv, "field 'mViewEmptyTv'", TextView.class);
        view2131297230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mViewEmptyTvNoLogin = Utils.findRequiredViewAsType(source, R.id.view_empty_tv_nologin, "field 'mViewEmptyTvNoLogin'", TextView.class);
        target.mLinearRedEvenlope = Utils.findRequiredViewAsType(source, R.id.linear_red_evenlope, "field 'mLinearRedEvenlope'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeDisplayActivity target = this.target;
        // target is copied to a local so the field can be nulled straight after this check. That
        // makes unbind one-shot: a second call finds null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set, so the activity no longer holds references to
        // these views once bindings are released.
        target.mSquareNoticeDisplayTitleBar = null;
        target.mViewNoticeName = null;
        target.mViewNoticeNinePhotoView = null;
        target.mSquareNoticeDisplayRvComment = null;
        target.mViewNoticeIvHandIc = null;
        target.mViewNoticeTvComment = null;
        target.mViewNoticeTvNotice = null;
        target.mSquareNoticeDisplayReViewComment = null;
        target.mViewNoticeTvReward = null;
        target.mViewNoticeRankLevel = null;
        target.mViewNoticeRankLegalize = null;
        target.mViewNoticeTvDate = null;
        target.mViewNoticeTvRange = null;
        target.mViewNoticeTvShowNum = null;
        target.mViewNoticeTvShareNum = null;
        target.mLlTitle = null;
        target.mSquareNoticeDisplayCommentXtv = null;
        target.mSquareNoticeDisplayCollectXtv = null;
        target.mSquareNoticeDisplayRewardXtv = null;
        target.mSquareNoticeDisplayShareXtv = null;
        target.mSquareNoticeDisplayIconHiv = null;
        target.mSquareNoticeDisplayNameXtv = null;
        target.mSquareNoticeDisplayTimeXtv = null;
        target.mViewNoticeBarAward = null;
        target.mSquareNoticeDisplayCommentIcon = null;
        target.mLlBottom = null;
        target.mSquareNoticedisplayRedXiv = null;
        target.mSquareNoticedisplayProgressRl = null;
        target.mSquareNoticedisplayNoticeXtv = null;
        target.mSquareNoticedisplayNoticeXtv1 = null;
        target.mViewNoticeLocationXtv = null;
        target.mViewNoticeLocationLl = null;
        target.mCircleProgressView = null;
        target.mLinearCenterViewEmpty = null;
        target.mViewEmptyTv = null;
        target.mViewEmptyTvNoLogin = null;
        target.mLinearRedEvenlope = null;

        // Listeners are removed through this object's own view fields, which is why they survive
        // the clearing above. Removing them releases the anonymous listeners, which still capture
        // the activity.
        view2131296291.setOnClickListener(null);
        view2131296291 = null;
        view2131296329.setOnClickListener(null);
        view2131296329 = null;
        view2131296333.setOnClickListener(null);
        view2131296333 = null;
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
        view2131296334.setOnClickListener(null);
        view2131296334 = null;
        view2131297239.setOnClickListener(null);
        view2131297239 = null;
        view2131297230.setOnClickListener(null);
        view2131297230 = null;
    }
}
