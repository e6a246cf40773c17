/*
 * Shows one notice in full with its comment thread, and lets the user like it, reply to it or to a
 * comment, reward its author, share it and open its red envelope. initData reads the notice id and
 * optional beans from the intent and starts the presenter's detail and comment-list requests. The
 * answers come back through the INoticeDisplayView callbacks, which fill the header, rebuild
 * mReviewList and set the envelope state. The getters on that interface (notice id, comment id,
 * content id, user id, page number, location) expose request values to the presenter, which is
 * given this activity in createPresenter. Fields contentID, commentID and userId hold the current
 * reply target between a tap and commentAddOk. redState, redMoeny and mResult carry envelope
 * status that the click handler and the timer thread both read.
 */
package com.ixbevo.closerange.page.square.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.CommentBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.bean.NoticeDetailBean;
import com.ixbevo.closerange.bean.RedEnvelopeGrabBean;
import com.ixbevo.closerange.bean.ReviewBean;
import com.ixbevo.closerange.bean.ReviewContentBean;
import com.ixbevo.closerange.bean.ReviewContentSubBean;
import com.ixbevo.closerange.bean.ReviewLookArtBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.activity.LoginActivity;
import com.ixbevo.closerange.page.square.adapter.CommentListAdapter;
import com.ixbevo.closerange.page.square.adapter.ReviewsListAdapter;
import com.ixbevo.closerange.page.square.iview.INoticeDisplayView;
import com.ixbevo.closerange.page.square.presenter.NoticeDisplayPresenter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.BeanUtils;
import com.ixbevo.closerange.utils.BitmapUtils;
import com.ixbevo.closerange.utils.DataUtils;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.MyUtils;
import com.ixbevo.closerange.utils.QQShareUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.utils.TimeUtils;
import com.ixbevo.closerange.utils.WxShareUtils;
import com.ixbevo.closerange.widget.ScreenShotListenManager;
import com.ixbevo.closerange.widget.dialog.CommentDialog;
import com.ixbevo.closerange.widget.dialog.GrabRedEnvelopeDialog;
import com.ixbevo.closerange.widget.dialog.RedEnvelopeDialog;
import com.ixbevo.closerange.widget.dialog.ShareImageDialog;
import com.ixbevo.closerange.widget.dialog.SharePhotoDialog;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.ixbevo.closerange.widget.imageview.RankImageView;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoInfoBean;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoLayout;
import com.ixbevo.closerange.widget.notifyallpages.ListenerManager;
import com.ixbevo.closerange.widget.progressbar.CircleProgressView;
import com.ixbevo.closerange.widget.textview.NoticeTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class NoticeDisplayActivity extends MvpActivity<INoticeDisplayView, NoticeDisplayPresenter> implements INoticeDisplayView, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, NinePhotoLayout.Delegate, OnTitleBarListener, XRecyclerView.OnEmptyViewListener, View.OnClickListener, CustomAdapt {


    /**
     * ButterKnife fills these fields from the ids in the layout returned by getLayoutId. They are
     * null until binding has run, so no view field may be used before initView.
     */
    @BindView(R.id.square_noticeDisplay_titleBar)
    TitleBar mSquareNoticeDisplayTitleBar;
    @BindView(R.id.view_notice_iv_handIc)
    HandImageView mViewNoticeIvHandIc;
    @BindView(R.id.view_notice_tv_name)
    XTextView mViewNoticeName;
    @BindView(R.id.view_notice_rank_level)
    RankImageView mViewNoticeRankLevel;
    @BindView(R.id.view_notice_rank_legalize)
    RankImageView mViewNoticeRankLegalize;
    @BindView(R.id.view_notice_tv_notice)
    NoticeTextView mViewNoticeTvNotice;
    @BindView(R.id.view_notice_ninePhotoView)
    NinePhotoLayout mViewNoticeNinePhotoView;
    @BindView(R.id.view_notice_location_xtv)
    XTextView mViewNoticeLocationXtv;
    @BindView(R.id.view_notice_tv_date)
    XTextView mViewNoticeTvDate;
    @BindView(R.id.view_notice_tv_range)
    XTextView mViewNoticeTvRange;
    @BindView(R.id.view_notice_bar_award)
    XImageView mViewNoticeBarAward;
    @BindView(R.id.view_notice_location_ll)
    LinearLayout mViewNoticeLocationLl;
    @BindView(R.id.square_noticeDisplay_reView_comment)
    XSmartRefreshLayout mSquareNoticeDisplayReViewComment;
    @BindView(R.id.square_noticeDisplay_rv_comment)
    XRecyclerView mSquareNoticeDisplayRvComment;
    @BindView(R.id.circle_progress_view)
    CircleProgressView mCircleProgressView;
    /**
     * Container shown instead of the comment list while logged out; onResume switches between the
     * two on every resume.
     */
    @BindView(R.id.me_center_view_empty)
    LinearLayout mLinearCenterViewEmpty;
    /**
     * These two bound fields belong to the activity layout. initView declares locals with the same
     * names that point into the adapter's inflated empty view, so code there does not touch these
     * fields.
     */
    @BindView(R.id.view_empty_tv_nologin)
    TextView mViewEmptyTvNoLogin;
    @BindView(R.id.view_empty_tv)
    TextView mViewEmptyTv;
    @BindView(R.id.linear_red_evenlope)
    LinearLayout mLinearRedEvenlope;
    @BindView(R.id.square_noticedisplay_red_xiv)
    FloatingActionButton mSquareNoticedisplayRedXiv;
    @BindView(R.id.square_noticedisplay_progress_rl)
    RelativeLayout mSquareNoticedisplayProgressRl;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.square_noticeDisplay_share_xtv)
    XTextView mSquareNoticeDisplayShareXtv;
    @BindView(R.id.square_noticeDisplay_comment_icon)
    XImageView mSquareNoticeDisplayCommentIcon;
    @BindView(R.id.square_noticedisplay_notice_xtv)
    XTextView mSquareNoticedisplayNoticeXtv;
    @BindView(R.id.square_noticeDisplay_reward_xtv)
    XTextView mSquareNoticeDisplayRewardXtv;
    @BindView(R.id.view_notice_tv_Comment)
    XTextView mViewNoticeTvComment;
    @BindView(R.id.square_noticeDisplay_collect_xtv)
    XTextView mSquareNoticeDisplayCollectXtv;
    @BindView(R.id.square_noticedisplay_notice_xtv1)
    XTextView mSquareNoticedisplayNoticeXtv1;
    @BindView(R.id.view_notice_tv_shareNum)
    XTextView mViewNoticeTvShareNum;
    @BindView(R.id.view_notice_tv_reward)
    XTextView mViewNoticeTvReward;
    @BindView(R.id.view_notice_tv_showNum)
    XTextView mViewNoticeTvShowNum;
    @BindView(R.id.square_noticeDisplay_time_xtv)
    XTextView mSquareNoticeDisplayTimeXtv;
    @BindView(R.id.square_noticeDisplay_name_xtv)
    XTextView mSquareNoticeDisplayNameXtv;
    @BindView(R.id.square_noticeDisplay_icon_hiv)
    HandImageView mSquareNoticeDisplayIconHiv;
    @BindView(R.id.square_noticedisplay_comment_rl)
    RelativeLayout mSquareNoticeDisplayCommentXtv;


    private List<CommentBean> mCommentList = new ArrayList<>();

    /**
     * Flat list fed to the expandable adapter. Each top-level comment is a ReviewContentBean
     * holding up to three ReviewContentSubBean children, followed by a ReviewLookArtBean when it
     * has replies. The same list instance is handed to setNewData after every page.
     */
    private List<MultiItemEntity> mReviewList = new ArrayList<>();

    private ReviewsListAdapter mReviewListAdapter;
    private CommentListAdapter mCommentListAdapter;
    private XTextView mEmptyTv;

    /**
     * Id of the notice taken from the intent; getNoticeId turns null into "" so requests never
     * carry null.
     */
    private String jumpNoticeId;
    /**
     * Captured once in initData from the application's location service and not refreshed later in
     * this class; it stays null when no location was available at that moment.
     */
    private AMapLocation mAMapLocation;
    /**
     * Null until loadContentDetail runs. Many handlers and getters dereference getNoticeInfo()
     * directly, so they depend on the detail having arrived first.
     */
    private NoticeDetailBean mNoticeDetail;
    private NoticeBean mNoticeBean;
    private NoticeBean.UserBean mUserBean;
    /**
     * Intent extra keys. The notice id, user info and notice info keys are read in initData. The
     * comment id, envelope info, envelope name and result keys are written by
     * enterRedEnvelopeDetail for the envelope detail screen.
     */
    public static final String JUMP_DATA_NOTICE_INFO = "jumpDataNoticeInfo";
    public static final String JUMP_DATA_USER_INFO = "jumpDataUserInfo";
    public static final String JUMP_DATA_NOTICE_ID = "jumpDataNoticeId";
    public static final String JUMP_DATA_NCOUNENT_ID = "counentId";
    public static final String JUMP_DATA_REDENVELOPE_INFO = "redEnvelopeInfo";
    public static final String JUMP_DATA_REDENVELOPE_NAME = "redName";
    public static final String JUMP_DATA_IS_REDRESULT = "redIsResult";

    private GrabRedEnvelopeDialog.Builder mGradRedDialog = null;
    /**
     * Envelope part of the loaded detail, stored by loadContentDetail and exposed through
     * getRedEnvelopeDatail.
     */
    private NoticeDetailBean.RedEnvelopeBean mRedEnvelopeDetail = null;
    private RedEnvelopeDialog.Builder mRedEnvelopeDialog = null;
    /**
     * Volatile because the envelope timer thread reads mResult and redMoeny after its sleep, while
     * the UI thread may change them in redEnvelopeGrabOver or redEnvelopeOver.
     */
    private volatile boolean mResult;
    private volatile String redMoeny;
    /**
     * Reply target for the next comment. When a field is empty its getter falls back to the notice
     * itself (or "0" for the comment id). The fields are set just before a reply dialog opens and
     * cleared in commentAddOk.
     */
    private String contentID, userId, commentID;
    private String path;
    private ScreenShotListenManager screenShotListenManager;
    private boolean isHasScreenShotListener = false;
    /**
     * Starts at -1 before any envelope callback. redEnvelopGrabType sets 0, redEnvelopeGrabOver
     * sets 2, and redEnvelopeOver sets 1, 2 or 3 (its state 4 also maps to 1). onClick opens the
     * envelope detail only for 1 and 2.
     */
    private int redState = -1; //0 红包可抢 1红包已抢完  2 红包已抢 3今日抢红包已达上限
    /**
     * Maximum distance at which the envelope area is offered, parsed from LoginSp in
     * loadContentDetail. It keeps its previous value, 0 at first, when the stored text is not an
     * integer.
     */
    private int mIntspRedEnvelope;
    private int mIntRange;
    /**
     * Background thread that waits out the countdown and then opens the envelope screen; onDestroy
     * interrupts it.
     */
    private Thread mRedEnvelopeTimer;


    @Override
    protected NoticeDisplayPresenter createPresenter() {
        return new NoticeDisplayPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        // The notice text timer and the envelope timer are stopped before the activity is torn down.
        if (EmptyUtils.isNotEmpty(mViewNoticeTvNotice)) {
            mViewNoticeTvNotice.cancelTime();

        }
        // Interrupting a thread that is still in Thread.sleep throws InterruptedException inside
        // run. The catch there skips startActivity, so a closed page does not launch the envelope
        // screen afterwards.
        if (mRedEnvelopeTimer != null) {
            mRedEnvelopeTimer.interrupt();
        }
        super.onDestroy();

    }


    @Override
    protected void initView() {
        screenShotListenManager = ScreenShotListenManager.newInstance(NoticeDisplayActivity.this);
        // The title row and the four counter views of the notice header are hidden on this page.
        // loadContentDetail still writes the view count into the hidden mViewNoticeTvShowNum.
        mLlTitle.setVisibility(View.GONE);
        mViewNoticeLocationLl.setVisibility(View.VISIBLE);
        mViewNoticeTvShowNum.setVisibility(View.GONE);
        mViewNoticeTvReward.setVisibility(View.GONE);
        mViewNoticeTvComment.setVisibility(View.GONE);
        mViewNoticeTvShareNum.setVisibility(View.GONE);
        //解决软键盘挡住部分编辑框的问题
        getStatusBarConfig().keyboardEnable(true).init();
        mSquareNoticeDisplayTitleBar.setOnTitleBarListener(this);

        mReviewListAdapter = new ReviewsListAdapter(mReviewList);
        mReviewListAdapter.setOnItemChildClickListener(this);
        // The empty view is inflated with the list's parent only to get layout params. Attach is
        // false because setEmptyView lets the adapter place the view itself; attaching here as
        // well would add it twice.
        View mEmptyView = getLayoutInflater().inflate(R.layout.
                view_empty, (ViewGroup) mSquareNoticeDisplayRvComment.getParent(), false);
        TextView mViewEmptyTv = mEmptyView.findViewById(R.id.view_empty_tv);
        TextView mViewEmptyTvNoLogin = mEmptyView.findViewById(R.id.view_empty_tv_nologin);

        // Both branches set the same prompt and colour; only the action text differs by login
        // state. Its click goes to onClick's view_empty_tv case, which checks login again at tap
        // time, so a later login still takes effect.
        if (LoginSp.getInstance().isLogin(NoticeDisplayActivity.this)) {
            mViewEmptyTvNoLogin.setText("还没评论，你的机会来了");

            mViewEmptyTv.setTextColor(getResources().getColor(R.color.bg_home_title));
            mViewEmptyTv.setText("快来抢沙发");
        } else {
            //未登录
            mViewEmptyTvNoLogin.setText("还没评论，你的机会来了");

            mViewEmptyTv.setTextColor(getResources().getColor(R.color.bg_home_title));
            mViewEmptyTv.setText("立即登录");
        }
        mSquareNoticeDisplayRvComment.setLayoutManager(new LinearLayoutManager(NoticeDisplayActivity.this));//这里用线性显示 类似于listview
        mSquareNoticeDisplayRvComment.setOnEmptyViewListener(this);
        mSquareNoticeDisplayRvComment.setAdapter(mReviewListAdapter);
        // The local mViewEmptyTv (the empty view's text) is the one that gets this listener.
        // Because its id is view_empty_tv, onClick handles it.
        mViewEmptyTv.setOnClickListener(this);
        mReviewListAdapter.setEmptyView(mEmptyView);
        mViewNoticeNinePhotoView.setDelegate(this);

        // 设置下拉刷新和上拉加载监听
        mSquareNoticeDisplayReViewComment.setOnRefreshLoadMoreListener(this);

        // Opens the full reply page for a comment; taps whose comment id is empty are ignored.
        mReviewListAdapter.setOnSubItemClickListener(new ReviewsListAdapter.OnSubItemClick() {
            @Override
            public void onSubItem(String mId, String mCommentId, String beUserId, ReviewBean.UserBean user, String mTitle, String time) {
                if (EmptyUtils.isNotEmpty(mId)) {
                    enterReviewPage(mId, mCommentId, beUserId, user, mTitle, time);
                }
            }
        });
        // The three reply-target fields are stored before clickComment. When the dialog is sent,
        // commentAdd can then read them through getContentId, getCommentId and getUserID, so the
        // reply goes to that comment instead of the notice.
        mReviewListAdapter.setOnArtItemClickClickListener(new ReviewsListAdapter.OnArtItemClick() {

            @Override
            public void onArtItemClick(String mTitle, String commId, String contntId, String time, ReviewBean.UserBean user, String beUserId, String id, String sureUserId) {
                NoticeDisplayActivity.this.contentID = contntId;
                NoticeDisplayActivity.this.commentID = commId;
                NoticeDisplayActivity.this.userId = sureUserId;
                clickComment(mTitle);
            }
        });

        mViewNoticeTvNotice.setOnNoticeTextClick(new NoticeTextView.OnNoticeTextClick() {
            @Override
            public void onAwardClick() {
            }
        });
    }

    /**
     * 点击查看更多二级评论页面
     *
     * @param id
     * @param commentId
     * @param title
     */
    private void enterReviewPage(String id, String commentId, String beUserId, ReviewBean.UserBean user, String title, String time) {
        // The receiving screen must read the values under these exact keys. "contentId" carries
        // the comment id, "content" carries the title, and "userId" carries the commenter's
        // UserBean rather than an id string.
        Intent intent = new Intent(NoticeDisplayActivity.this, MoreReviewsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("contentId", commentId);
        intent.putExtra("content", title);
        intent.putExtra("beUserId", beUserId);

        intent.putExtra("userId", user);
        intent.putExtra("time", time);

        startActivity(intent);
    }


    @Override
    protected void initData() {
        mSquareNoticeDisplayShareXtv.setText("分享");
        mSquareNoticeDisplayRewardXtv.setText("打赏");
        // Extras may be missing entirely. The id then stays null, and the two beans are null
        // whenever their keys are absent, since getSerializable is cast without a check.
        if (getIntent().getExtras() != null) {
            jumpNoticeId = getIntent().getExtras().getString(JUMP_DATA_NOTICE_ID, "");
            mUserBean = (NoticeBean.UserBean) getIntent().getExtras().getSerializable(JUMP_DATA_USER_INFO);
            mNoticeBean = (NoticeBean) getIntent().getExtras().getSerializable(JUMP_DATA_NOTICE_INFO);
        }
        // The location is taken only when both the service and its current location are non-null,
        // so getAmapLocation may return null to the presenter.
        if (EmptyUtils.isNotEmpty(MyApplication.getInstance().getLocationService()) && EmptyUtils.isNotEmpty(MyApplication.getInstance().getLocationService().getaMapLocation())) {
            mAMapLocation = MyApplication.getInstance().getLocationService().getaMapLocation();
        }
        // Both requests start back to back. Nothing here waits for the detail before the comment
        // page, so each callback must cope with running first.
        mPresenter.loadContentDetail();
        mPresenter.loadCommentList();
    }

    @Override
    @OnClick({R.id.square_noticeDisplay_collect_xtv, R.id.square_noticeDisplay_icon_hiv, R.id.square_noticeDisplay_reward_xtv, R.id.square_noticeDisplay_share_xtv, R.id.square_noticedisplay_comment_rl, R.id.square_noticedisplay_progress_rl, R.id.view_empty_tv})
    public void onClick(View v) {
        // Reached through the ButterKnife @OnClick binding for these ids. It is also reached
        // through setOnClickListener(this) on the envelope area and the empty-view text.
        switch (v.getId()) {
            // Acts as a like toggle. A collected notice sends a cancel and any other sends an add,
            // and nothing is sent while the detail is still null. The count and icon change only
            // when the presenter reports success through loadCollectionInfo or
            // loadCancelCollectionArticleInfo.
            case R.id.square_noticeDisplay_collect_xtv://喜欢
                if (MyUtils.login(NoticeDisplayActivity.this)) {
                    if (getNoticeInfo() != null && getNoticeInfo().isCollection()) {
                        mPresenter.cancelCollectionArticle(getNoticeInfo().getId());

                    } else if (getNoticeInfo() != null) {
                        mPresenter.addCollectionArticle(getNoticeInfo().getId());
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.square_noticeDisplay_icon_hiv://用户信息
                // The anonymous type decides the result: 1 shows a toast instead of a profile, and
                // other values open a home page for getUserInfo().
                enterUserHome(getNoticeInfo().getUser().getId(), getNoticeInfo().getAnonymousType());
                break;
            case R.id.square_noticeDisplay_reward_xtv://打赏
                if (MyUtils.login(getActivity())) {
                    clickReward(getNoticeInfo());
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.square_noticeDisplay_share_xtv://分享
                // The share dialog takes a NoticeBean, so the loaded detail is converted first.
                shareImage(BeanUtils.changeNoticeDetialBeanToNoticeBean(getNoticeInfo()));
                break;
            case R.id.square_noticedisplay_comment_rl://评论
                if (MyUtils.login(NoticeDisplayActivity.this)) {
                    clickComment("");
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.square_noticedisplay_progress_rl://红包
                // This branch acts only when the notice carries an envelope. States 1 and 2 open
                // the detail with the last known amount and result. State 0 (countdown running)
                // and the initial -1 fall to default. State 3 never arrives here, because
                // redEnvelopeOver replaces this listener.
                if (MyUtils.login(NoticeDisplayActivity.this)) {

                    if (getNoticeInfo().getIsHaveRedEnvelope() == 1) {
                        switch (redState) {
                            //红包已抢完
                            case 1:
                                enterRedEnvelopeDetail(redMoeny, mResult);
                                break;
                            //已抢过，抢了有红包数
                            case 2:
                                enterRedEnvelopeDetail(redMoeny, mResult);
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.view_empty_tv://空布局
                if (MyUtils.login(NoticeDisplayActivity.this)) {
                    clickComment("");

                } else {
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }

    @Override
    public String getNoticeId() {
        // Empty and null both become "", so a missing intent id yields an empty parameter rather
        // than null.
        return EmptyUtils.isEmpty(jumpNoticeId) ? "" : jumpNoticeId;
    }

    @Override
    public AMapLocation getAmapLocation() {
        return mAMapLocation;
    }

    @Override
    public NoticeDetailBean getNoticeInfo() {
        return mNoticeDetail;
    }

    @Override
    public NoticeDetailBean.RedEnvelopeBean getRedEnvelopeDatail() {
        return mRedEnvelopeDetail;
    }


    @Override
    public void clickComment(String title) {
        new CommentDialog.Builder(getActivity())
                .setListener(new CommentDialog.OnListener() {


                    @Override
                    public void onSendComment(Dialog dialog, String comment, boolean isSelectImage, String illustration) {
                        mPresenter.commentAdd(dialog, comment, illustration, isSelectImage);
                    }

                    @Override
                    public void onSelphoto(CommentDialog.Builder builder) {
                        //取第一张图片作为插图
                        builder.setIllustration(MyUtils.getImages()[0]);
                    }
                }).setName(title)//评论title （点击哪个lou 回复楼主）
                .show();
    }


    @Override
    public void clickReward(NoticeDetailBean mNoticeDetail) {
        Intent intent = new Intent(getActivity(), Reward1ctivity.class);
        intent.putExtra("targetIconUrl", mNoticeDetail.getUser().getAvatarUrl());
        intent.putExtra("targetName", mNoticeDetail.getUser().getNickName());
        intent.putExtra("targetSign", mNoticeDetail.getUser().getSign());
        intent.putExtra("targetUserId", mNoticeDetail.getUser().getId());
        startActivity(intent);
    }

    @Override
    public void loadContentDetail(NoticeDetailBean mNoticeDetail) {
        // Saved first because the click handlers, the reply getters and the envelope detail all
        // read this detail later.
        this.mNoticeDetail = mNoticeDetail;
        this.mRedEnvelopeDetail = mNoticeDetail.getRedEnvelope();
        // An empty distance shows "0"; any other value is formatted by
        // DataUtils.getDistanceString.
        mViewNoticeLocationXtv.setText(EmptyUtils.isEmpty(mNoticeDetail.getOffsetDistance()) ? "0" : DataUtils.getDistanceString(mNoticeDetail.getOffsetDistance()));
        mSquareNoticeDisplayIconHiv.loadGlideImage(mNoticeDetail.getUser().getAvatarUrl());
        mViewNoticeName.setText(mNoticeDetail.getUser().getNickName());
        mSquareNoticeDisplayNameXtv.setText(mNoticeDetail.getUser().getNickName());
        mSquareNoticeDisplayTimeXtv.setText(TimeUtils.millis2String(mNoticeDetail.getCreateTime()));
        mViewNoticeTvNotice.setText(mNoticeDetail.getContent());
        // For example, a stored range of "500" gives 500. A non-numeric value such as "abc" is
        // logged and the previous range kept, which is 0 on the first load.
        String str = LoginSp.getInstance().getSpRedEnvelopeRange(NoticeDisplayActivity.this);
        try {
            mIntspRedEnvelope = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The envelope area appears only when the notice has an envelope and the offset distance
        // is within range. Example: distance 300 with range 500 shows it and asks the presenter
        // for the grab state; distance 800 hides it.
        if (mNoticeDetail.getIsHaveRedEnvelope() == 1) {
            if (mNoticeDetail.getOffsetDistance() <= mIntspRedEnvelope) {
                mSquareNoticedisplayProgressRl.setVisibility(View.VISIBLE);
                mPresenter.getRedEnvelopeGrabType();
            } else {
                mSquareNoticedisplayProgressRl.setVisibility(View.GONE);
            }
        } else {
            mSquareNoticedisplayProgressRl.setVisibility(View.GONE);

        }
        // Both branches show the same count; only the thumb drawable differs, selected when the
        // notice is already liked.
        if (mNoticeDetail.isCollection()) {
            mSquareNoticeDisplayCollectXtv.setText(String.valueOf(mNoticeDetail.getLikeNum()));
            mSquareNoticeDisplayCollectXtv.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.zan_selected), null, null, null);
        } else {
            mSquareNoticeDisplayCollectXtv.setText(String.valueOf(mNoticeDetail.getLikeNum()));
            mSquareNoticeDisplayCollectXtv.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.zan_normal), null, null, null);
        }

        mViewNoticeNinePhotoView.setData2String(mNoticeDetail.getPics(), false);
        // The view count is substituted as a string into the notice_showNum resource; for example,
        // 42 views fills its placeholder with "42".
        String showP = String.format(this.getResources().getString(R.string.notice_showNum),
                "" + mNoticeDetail.getViewsNum());
        mViewNoticeTvShowNum.setText(showP);

    }


    @Override
    public void loadCommentList(ListBean<ReviewBean> mReviewBeans) {
        // Checked before nextPage() runs, so the branch reflects the page this answer belongs to
        // rather than the page the next request will ask for.
        boolean isLoadFirst = getPageNum() == 1;
        // A null records list counts as 0. A first page with no records then leaves the list
        // empty, and the adapter shows its empty view.
        int countNum = mReviewBeans.getRecords() == null ? 0 : mReviewBeans.getRecords().size();
        nextPage();
        // A first page replaces the list, so a pull-to-refresh or the refresh after commentAddOk
        // does not duplicate earlier rows.
        if (isLoadFirst && mReviewList != null && mReviewList.size() > 0) {
            mReviewList.clear();
        }

        if (isLoadFirst) {
            mSquareNoticeDisplayReViewComment.finishRefresh();
            // Every string field falls back to "" when empty. User objects are dereferenced
            // directly, so each record must carry a non-null user and beUser.
            for (int index = 0; index < countNum; index++) {
                ReviewContentBean mReviewBean =
                        new ReviewContentBean();
                mReviewBean.setTitle(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getUser().getNickName()) ? mReviewBeans.getRecords().get(index).getUser().getNickName() : "");
                mReviewBean.setContent(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getContent()) ? mReviewBeans.getRecords().get(index).getContent() : "");
                mReviewBean.setTime(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getCreateDate()) ? mReviewBeans.getRecords().get(index).getCreateDate() : "");
                mReviewBean.setUrl(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getUser().getAvatarUrl()) ? mReviewBeans.getRecords().get(index).getUser().getAvatarUrl() : "");
                mReviewBean.setCommentId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getId()) ? mReviewBeans.getRecords().get(index).getId() : "");
                mReviewBean.setContentId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getContentId()) ? mReviewBeans.getRecords().get(index).getContentId() : "");
                mReviewBean.setUserId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getUserId()) ? mReviewBeans.getRecords().get(index).getUserId() : "");
                mReviewBean.setUserBean(mReviewBeans.getRecords().get(index).getUser());
                mReviewBean.setBeSureUserId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getUserId()) ? mReviewBeans.getRecords().get(index).getUserId() : "");
                mReviewBean.setBeReviewUserId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getReplyUserId()) ? mReviewBeans.getRecords().get(index).getReplyUserId() : "");
                mReviewBean.setBeReviewUserName(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getBeUser().getNickName()) ? mReviewBeans.getRecords().get(index).getBeUser().getNickName() : "");

                mReviewBean.setShow(true);
                // At most three replies become sub-items (indexes 0, 1 and 2); a comment with 5
                // replies shows 3. Each sub-item takes its title, content, sure-user, reply-user
                // and be-user name from the reply. It takes its comment id, content id, user id,
                // user bean and time from the parent comment.
                if (EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getList().getRecords()) && mReviewBeans.getRecords().get(index).getList().getRecords().size() > 0) {
                    //评论的评论
                    for (int inde = 0; inde < mReviewBeans.getRecords().get(index).getList().getRecords().size(); inde++) {
                        if (inde <= 2) {//最多显示三条
                            ReviewContentSubBean mReViewSubBean = new ReviewContentSubBean();
                            mReViewSubBean.setTitle(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getList().getRecords().get(inde).getUser().getNickName()) ? mReviewBeans.getRecords().get(index).getList().getRecords().get(inde).getUser().getNickName() : "");
                            mReViewSubBean.setContent(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getList().getRecords().get(inde).getContent()) ? mReviewBeans.getRecords().get(index).getList().getRecords().get(inde).getContent() : "");
                            mReViewSubBean.setCommentId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getId()) ? mReviewBeans.getRecords().get(index).getId() : "");
                            mReViewSubBean.setContentId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getContentId()) ? mReviewBeans.getRecords().get(index).getContentId() : "");
                            mReViewSubBean.setUserId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getUserId()) ? mReviewBeans.getRecords().get(index).getUserId() : "");
                            mReViewSubBean.setUserBean(mReviewBeans.getRecords().get(index).getUser());
                            mReViewSubBean.setTime(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getCreateDate()) ? mReviewBeans.getRecords().get(index).getCreateDate() : "");

                            mReViewSubBean.setBeSureUserId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getList().getRecords().get(inde).getUserId()) ? mReviewBeans.getRecords().get(index).getList().getRecords().get(inde).getUserId() : "");
                            mReViewSubBean.setBeReviewUserId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getList().getRecords().get(inde).getReplyUserId()) ? mReviewBeans.getRecords().get(index).getList().getRecords().get(inde).getReplyUserId() : "");
                            mReViewSubBean.setBeReviewUserName(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getList().getRecords().get(inde).getBeUser().getNickName()) ? mReviewBeans.getRecords().get(index).getList().getRecords().get(inde).getBeUser().getNickName() : "");
                            mReviewBean.addSubItem(mReViewSubBean);
                        }
                    }
                }

                mReviewList.add(mReviewBean);
                // Built for every comment but kept in the list only when the comment has replies,
                // so it directly follows its parent. A comment without replies occupies a single
                // row.
                ReviewLookArtBean mReviewLookBean = new ReviewLookArtBean();
                mReviewLookBean.setTitle(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getUser().getNickName()) ? mReviewBeans.getRecords().get(index).getUser().getNickName() : "");
                mReviewLookBean.setContent(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getContent()) ? mReviewBeans.getRecords().get(index).getContent() : "");
                mReviewLookBean.setCommentId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getId()) ? mReviewBeans.getRecords().get(index).getId() : "");
                mReviewLookBean.setContentId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getContentId()) ? mReviewBeans.getRecords().get(index).getContentId() : "");
                mReviewLookBean.setUserId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getUserId()) ? mReviewBeans.getRecords().get(index).getUserId() : "");
                mReviewLookBean.setUserBean(mReviewBeans.getRecords().get(index).getUser());
                mReviewLookBean.setTime(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getCreateDate()) ? mReviewBeans.getRecords().get(index).getCreateDate() : "");

                mReviewLookBean.setBeSureUserId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getUserId()) ? mReviewBeans.getRecords().get(index).getUserId() : "");
                mReviewLookBean.setBeReviewUserId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getReplyUserId()) ? mReviewBeans.getRecords().get(index).getReplyUserId() : "");
                mReviewLookBean.setBeReviewUserName(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getBeUser().getNickName()) ? mReviewBeans.getRecords().get(index).getBeUser().getNickName() : "");
                if (EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getList().getRecords()) && mReviewBeans.getRecords().get(index).getList().getRecords().size() > 0) {
                    mReviewList.add(mReviewLookBean);
                } else {
                    mReviewList.remove(mReviewLookBean);
                }
            }
            // The same list object is handed back to the adapter, which then shows everything
            // built above.
            mReviewListAdapter.setNewData(mReviewList);
        } else {
            // A later page appends after the existing rows, using the same mapping and the same
            // three-reply limit.
            mSquareNoticeDisplayReViewComment.finishLoadMore();

            if (countNum > 0) {
                for (int index = 0; index < mReviewBeans.getRecords().size(); index++) {
                    ReviewContentBean mReviewBean =
                            new ReviewContentBean();
                    mReviewBean.setTitle(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getUser().getNickName()) ? mReviewBeans.getRecords().get(index).getUser().getNickName() : "");
                    mReviewBean.setContent(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getContent()) ? mReviewBeans.getRecords().get(index).getContent() : "");
                    mReviewBean.setTime(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getCreateDate()) ? mReviewBeans.getRecords().get(index).getCreateDate() : "");
                    mReviewBean.setUrl(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getUser().getAvatarUrl()) ? mReviewBeans.getRecords().get(index).getUser().getAvatarUrl() : "");
                    mReviewBean.setCommentId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getId()) ? mReviewBeans.getRecords().get(index).getId() : "");
                    mReviewBean.setContentId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getContentId()) ? mReviewBeans.getRecords().get(index).getContentId() : "");
                    mReviewBean.setUserId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getUserId()) ? mReviewBeans.getRecords().get(index).getUserId() : "");
                    mReviewBean.setUserBean(mReviewBeans.getRecords().get(index).getUser());
                    mReviewBean.setBeSureUserId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getUserId()) ? mReviewBeans.getRecords().get(index).getUserId() : "");
                    mReviewBean.setBeReviewUserId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getReplyUserId()) ? mReviewBeans.getRecords().get(index).getReplyUserId() : "");


                    mReviewBean.setShow(true);
                    if (EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getList().getRecords()) && mReviewBeans.getRecords().get(index).getList().getRecords().size() > 0) {
                        //评论的评论
                        for (int intx = 0; intx < mReviewBeans.getRecords().get(index).getList().getRecords().size(); intx++) {
                            if (intx <= 2) {
                                ReviewContentSubBean mReViewSubBean = new ReviewContentSubBean();
                                mReViewSubBean.setTitle(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getList().getRecords().get(intx).getUser().getNickName()) ? mReviewBeans.getRecords().get(index).getList().getRecords().get(intx).getUser().getNickName() : "");
                                mReViewSubBean.setContent(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getList().getRecords().get(intx).getContent()) ? mReviewBeans.getRecords().get(index).getList().getRecords().get(intx).getContent() : "");
                                mReViewSubBean.setCommentId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getId()) ? mReviewBeans.getRecords().get(index).getId() : "");
                                mReViewSubBean.setContentId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getContentId()) ? mReviewBeans.getRecords().get(index).getContentId() : "");
                                mReViewSubBean.setUserId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getUserId()) ? mReviewBeans.getRecords().get(index).getUserId() : "");
                                mReViewSubBean.setUserBean(mReviewBeans.getRecords().get(index).getUser());
                                mReViewSubBean.setTime(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getCreateDate()) ? mReviewBeans.getRecords().get(index).getCreateDate() : "");
                                mReViewSubBean.setBeSureUserId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getList().getRecords().get(intx).getUserId()) ? mReviewBeans.getRecords().get(index).getList().getRecords().get(intx).getUserId() : "");
                                mReViewSubBean.setBeReviewUserId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getList().getRecords().get(intx).getReplyUserId()) ? mReviewBeans.getRecords().get(index).getList().getRecords().get(intx).getReplyUserId() : "");
                                mReViewSubBean.setBeReviewUserName(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getList().getRecords().get(intx).getBeUser().getNickName()) ? mReviewBeans.getRecords().get(index).getList().getRecords().get(intx).getBeUser().getNickName() : "");
                                mReviewBean.addSubItem(mReViewSubBean);
                            }
                        }
                    }
                    mReviewList.add(mReviewBean);


                    ReviewLookArtBean mReviewLookBean = new ReviewLookArtBean();
                    mReviewLookBean.setTitle(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getUser().getNickName()) ? mReviewBeans.getRecords().get(index).getUser().getNickName() : "");
                    mReviewLookBean.setContent(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getContent()) ? mReviewBeans.getRecords().get(index).getContent() : "");
                    mReviewLookBean.setCommentId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getId()) ? mReviewBeans.getRecords().get(index).getId() : "");
                    mReviewLookBean.setContentId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getContentId()) ? mReviewBeans.getRecords().get(index).getContentId() : "");
                    mReviewLookBean.setUserId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getUserId()) ? mReviewBeans.getRecords().get(index).getUserId() : "");
                    mReviewLookBean.setUserBean(mReviewBeans.getRecords().get(index).getUser());
                    mReviewLookBean.setTime(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getCreateDate()) ? mReviewBeans.getRecords().get(index).getCreateDate() : "");

                    mReviewLookBean.setBeSureUserId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getUserId()) ? mReviewBeans.getRecords().get(index).getUserId() : "");
                    mReviewLookBean.setBeReviewUserId(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getReplyUserId()) ? mReviewBeans.getRecords().get(index).getReplyUserId() : "");
                    mReviewLookBean.setBeReviewUserName(EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getBeUser().getNickName()) ? mReviewBeans.getRecords().get(index).getBeUser().getNickName() : "");
                    if (EmptyUtils.isNotEmpty(mReviewBeans.getRecords().get(index).getList().getRecords()) && mReviewBeans.getRecords().get(index).getList().getRecords().size() > 0) {
                        mReviewList.add(mReviewLookBean);
                    } else {
                        mReviewList.remove(mReviewLookBean);
                    }
                }
            }
            mReviewListAdapter.setNewData(mReviewList);

        }
        // Fewer than 20 records marks the end of paging. A page of 20 leaves load-more enabled,
        // while a page of 7, or an empty first page, stops further loading.
        if (countNum < 20) {
            mSquareNoticeDisplayReViewComment.finishLoadMoreWithNoMoreData();
        }
        // Expands every parent so its sub-items appear without a tap; this runs after each page
        // because setNewData resets the adapter's items.
        mReviewListAdapter.expandAll();
    }

    @Override
    public int getPageNum() {
        return pageNum;
    }

    @Override
    public void commentAddOk(Dialog dialog, String massage) {
        // Clearing the target makes the next comment go to the notice itself again. autoRefresh
        // then triggers onRefresh, which resets the page and reloads the first page so the new
        // comment appears.
        contentID = null;
        userId = null;
        commentID = null;
        mSquareNoticeDisplayReViewComment.autoRefresh();
        dialog.cancel();
        // Sends a broadcast through ListenerManager so other registered pages can reload; the
        // dialog is cancelled before the toast shows the server message.
        ListenerManager.getInstance().sendBroadCast("首页刷新");

        toast(massage);
    }

    @Override
    public void redEnvelopeGrabOver(RedEnvelopeGrabBean bean, String massage) {
        // The grab succeeded, so state 2 makes a later tap on the envelope area open its detail.
        redState = 2;
        mSquareNoticedisplayRedXiv.hide();
        // The amount is rounded to two places, half up. For example, 1.235 becomes "1.24" and 0.5
        // becomes "0.50".
        this.redMoeny = bean.getMoney().setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        this.mResult = bean.isResult();
        mViewNoticeTvNotice.cancelTime();
        onRedEnvrlope(redMoeny, mResult);
    }

    /**
     * 头像点击事件
     *
     * @param id
     */
    @Override
    public void enterUserHome(String id, int type) {
        if (type == 1) {
            //匿名类型，不展示主页
            toast(getString(R.string.toast_incognitoNoShow));
        } else {
            // The page opened is for the user handed in through JUMP_DATA_USER_INFO, else the
            // loaded notice's author. Nothing opens when that user or its id is empty.
            if (EmptyUtils.isNotEmpty(getUserInfo()) && !EmptyUtils.isEmpty(getUserInfo().getId())) {
                // Ids are compared after trimming. The logged-in user's own page opens
                // UserHomeCenterActivity, and anyone else's opens UserHome1Activity, each with the
                // same UserBean extra.
                if (getUserInfo().getId().trim().equals(LoginSp.getInstance().getSpUserId(getActivity()).trim())) {
                    Intent intent = new Intent(getActivity(), UserHomeCenterActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("jumpDataUserID", getUserInfo());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), UserHome1Activity.class);
                    intent.putExtra("jumpDataUserID", getUserInfo());
                    //跳转到别人空间
                    startActivity(intent);
                }
            }
        }
    }

    public NoticeBean.UserBean getUserInfo() {
        // Prefers the user passed in the intent. When none was passed it uses the detail's author,
        // and it returns null while neither exists. Example: opened without JUMP_DATA_USER_INFO
        // and before the detail arrives, it returns null.
        return mUserBean != null || mNoticeDetail == null ? mUserBean : mNoticeDetail.getUser();
    }

    /**
     * 发布冒泡获取是否有红包
     */
    @Override
    public void redEnvelopGrabType() {

        // State 0 with mResult true means the countdown is running and nothing has been grabbed
        // yet.
        mSquareNoticedisplayRedXiv.show();
        redState = 0;
        mResult = true;
        if (LoginSp.getInstance().isLogin(NoticeDisplayActivity.this)) {
            // A notice longer than five lines gets a 10000 ms countdown, otherwise 5000 ms; 7
            // lines, for instance, gives 10 seconds. The ring fills to 100 over the same time.
            int duration;
            if (mViewNoticeTvNotice.getLineCount() > 5) {
                duration = 10000;
            } else {
                duration = 5000;
            }
            mCircleProgressView.startAnimProgress(100, duration);
            // After the sleep, the thread starts the envelope screen with whatever redMoeny and
            // mResult hold at that moment. If onDestroy interrupts it first, the catch logs the
            // exception and the screen is not opened.
            mRedEnvelopeTimer = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(duration);
                        Intent intent = new Intent(NoticeDisplayActivity.this, RedEnvrlopeNoticeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("jumpDataUserID", getUserInfo());
                        bundle.putSerializable("jumpNoticeUserID", getNoticeInfo());

                        bundle.putString("redmoney", redMoeny);

                        bundle.putBoolean("isRedMoneyResult", mResult);

                        intent.putExtras(bundle);
                        startActivity(intent);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
            mRedEnvelopeTimer.start();
        } else {
            // When logged out there is no countdown; the ring is set back to empty and no timer
            // thread is created.
            mCircleProgressView.startAnimProgress(0, 0);
        }
        mSquareNoticedisplayProgressRl.setVisibility(View.VISIBLE);
    }


    /**
     * When logged in, taps on the envelope area go to onClick again, which opens the detail; when
     * logged out, only the ring is reset.
     */
    private void onRedEnvrlope(final String redMoeny1, final boolean mResult) {

        if (LoginSp.getInstance().isLogin(NoticeDisplayActivity.this)) {
            mViewNoticeTvNotice.getLineCount();
            // Routes later taps on the envelope area back to onClick, where redState (2 after a
            // grab) decides whether the detail opens.
            mSquareNoticedisplayProgressRl.setOnClickListener(this);
        } else {
            mCircleProgressView.startAnimProgress(0, 0);
        }

    }

    private void onRedEnvrlope() {

        if (LoginSp.getInstance().isLogin(NoticeDisplayActivity.this)) {
            mViewNoticeTvNotice.getLineCount();
            mSquareNoticedisplayProgressRl.setOnClickListener(this);
        } else {
            mCircleProgressView.startAnimProgress(0, 0);
        }

    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
    }

    /**
     * 分享图片弹窗
     */
    private void shareImage(NoticeBean noticeBean) {
        // The dialog renders the notice and passes its content view to the chosen share target.
        new ShareImageDialog.Builder(getActivity())
                .setData(noticeBean)
                .setViewData()
                .setOnShareListener(new ShareImageDialog.Builder.OnShareListener() {

                    @Override
                    public void onWxShare(Dialog dialog, View contentView) {
                        // WeChat shares the dialog's rendered view to Moments; QQ goes through
                        // shareQQImage, which converts the view to a bitmap first.
                        WxShareUtils.shareToMoment(getActivity(), "YOUR_WX_APP_ID", contentView);
                    }

                    @Override
                    public void onQQShare(Dialog dialog, View contentView) {
                        shareQQImage(contentView);
                    }
                })
                .show();
    }

    private Tencent mTencent;

    /**
     * QQ分享
     *
     * @param contentView
     */
    private void shareQQImage(View contentView) {
        // The view is drawn to a bitmap. A new Tencent instance is created for each share and kept
        // in mTencent; the share result callbacks take no action.
        Bitmap mContentBitmap = BitmapUtils.viewChangeBitmap(contentView);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        QQShareUtils.sendSharePhoto(getActivity(), mTencent, mContentBitmap, new IUiListener() {
            @Override
            public void onComplete(Object response) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 分享截屏截图的弹窗
     *
     * @param screenshot
     */
    private void showSharePhotoDialog(Bitmap screenshot) {
        //原来背景
        Bitmap bg = BitmapUtils.getViewBitmap(getLayoutInflater().
                inflate(R.layout.share_screenshot_layout, null));
        // The screenshot is combined with a background made by inflating share_screenshot_layout
        // without a parent and drawing it to a bitmap.
        Bitmap newDimg = BitmapUtils.newBitmap(screenshot, bg);
        new SharePhotoDialog.Builder(NoticeDisplayActivity.this)
                .setPhotos(newDimg)
                .setOnButtonListener(new SharePhotoDialog.Builder.OnButtonListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onShare(Dialog dialog) {
                    }
                })
                .show();
    }

    /**
     * 根据红包状态更新红包按钮的显示
     *
     * @param state 状态
     */
    @Override
    public void redEnvelopeOver(int state, String redMoeny, boolean mResult) {
        // States 1 and 4 give the same look and both store redState 1. In both the area keeps
        // onClick, so a tap opens the detail with the amount and result given here.
        if (state == 1) {//未抢到且已抢完
            mSquareNoticedisplayProgressRl.setOnClickListener(this);
            mCircleProgressView.startAnimProgress(0, 0);
            redState = 1;
            this.redMoeny = redMoeny;
            this.mResult = mResult;
            mSquareNoticedisplayRedXiv.show();

            mLinearRedEvenlope.setVisibility(View.VISIBLE);
            mSquareNoticedisplayNoticeXtv.setText("红包");
            mSquareNoticedisplayNoticeXtv1.setText("已抢完");
        } else if (state == 2) {//已领取红包，且有红包数
            // State 2 restores an earlier grab, so the label switches to a prompt for viewing the
            // details.
            mCircleProgressView.startAnimProgress(0, 0);
            this.redMoeny = redMoeny;
            this.mResult = mResult;
            redState = 2;
            mSquareNoticedisplayRedXiv.show();
            mLinearRedEvenlope.setVisibility(View.VISIBLE);
            mSquareNoticedisplayNoticeXtv.setText("已抢");
            mSquareNoticedisplayNoticeXtv1.setText("查看详情");
            mSquareNoticedisplayNoticeXtv1.setTextSize(6);

        } else if (state == 3) {//今日抢红包已达上限
            // State 3 swaps the area's listener for one that only shows a toast, so onClick no
            // longer handles taps there for this notice.
            mSquareNoticedisplayProgressRl.setOnClickListener(null);
            mCircleProgressView.startAnimProgress(0, 0);
            mSquareNoticedisplayRedXiv.show();
            redState = 3;
            mSquareNoticedisplayProgressRl.setVisibility(View.VISIBLE);
            mSquareNoticedisplayProgressRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.show("今日抢红包已达上限");
                }
            });
        } else if (state == 4) {//红包已抢完
            mSquareNoticedisplayProgressRl.setOnClickListener(this);
            mCircleProgressView.startAnimProgress(0, 0);
            mSquareNoticedisplayRedXiv.show();
            redState = 1;
            this.redMoeny = redMoeny;
            this.mResult = mResult;
            mLinearRedEvenlope.setVisibility(View.VISIBLE);
            mSquareNoticedisplayNoticeXtv.setText("红包");
            mSquareNoticedisplayNoticeXtv1.setText("已抢完");
        }
    }

    /**
     * 点赞
     *
     * @param bean
     */
    @Override
    public void loadCollectionInfo(BaseBean bean) {
        // Updates the local detail so the next tap sends a cancel. For example, a count of 12
        // becomes 13 and shows the selected icon.
        getNoticeInfo().setCollection(true);
        getNoticeInfo().setLikeNum(getNoticeInfo().getLikeNum() + 1);
        mSquareNoticeDisplayCollectXtv.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.zan_selected), null, null, null);
        mSquareNoticeDisplayCollectXtv.setText(String.valueOf(getNoticeInfo().getLikeNum()));
    }

    /**
     * 取消点赞
     */
    @Override
    public void loadCancelCollectionArticleInfo() {
        getNoticeInfo().setCollection(false);
        // Mirrors the like path: for example, 13 becomes 12 and the normal icon returns.
        getNoticeInfo().setLikeNum(getNoticeInfo().getLikeNum() - 1);
        mSquareNoticeDisplayCollectXtv.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.zan_normal), null, null, null);
        mSquareNoticeDisplayCollectXtv.setText(String.valueOf(getNoticeInfo().getLikeNum()));
    }

    @Override
    public String getCommentId() {
        // "0" is sent when no reply target is set, meaning the comment is not a reply to another
        // comment.
        return EmptyUtils.isEmpty(commentID) ? "0" : commentID;
    }

    @Override
    public String getContentId() {
        // Falls back to the notice's own id, so the detail must already be loaded when no reply
        // target is stored.
        return EmptyUtils.isEmpty(contentID) ? getNoticeInfo().getId() : contentID;
    }

    @Override
    public String getUserID() {
        // Falls back to the notice author's id in the same way as getContentId.
        return EmptyUtils.isEmpty(userId) ? getNoticeInfo().getUserId() : userId;
    }

    /**
     * 红包显示详情页面
     */
    private void enterRedEnvelopeDetail(String moeny, boolean isRedMoeny) {
        // Returns without opening anything until the detail has loaded and it has both an envelope
        // id and an envelope object.
        if (getNoticeInfo() == null) return;
        if (StringUtils.isEmpty(getNoticeInfo().getRedEnvelopeId()) || getNoticeInfo().getRedEnvelope() == null)
            return;
        Intent intent = new Intent(NoticeDisplayActivity.this, RedEnvelopeDtailInfoActivity.class);
        intent.putExtra(JUMP_DATA_NCOUNENT_ID, getNoticeInfo().getId());
        intent.putExtra(JUMP_DATA_REDENVELOPE_INFO, getNoticeInfo());
        intent.putExtra(JUMP_DATA_REDENVELOPE_NAME, moeny);

        intent.putExtra(JUMP_DATA_IS_REDRESULT, isRedMoeny);
        startActivity(intent);

    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // No page change happens here; the previous loadCommentList has already moved the page
        // counter through nextPage.
        mPresenter.loadCommentList();

    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page counter is reset so the answer is treated as a first page and replaces the
        // list.
        pageNumClear();
        mPresenter.loadCommentList();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_commentList_iv_handIMG://用户信息
                // This case casts the item to CommentBean and uses its user id and type for the
                // profile check.
                CommentBean item = (CommentBean) adapter.getItem(position);
                enterUserHome(item.getUser().getId(), item.getType());
                break;
            case R.id.item_review_xtv:
                ReviewContentBean mommnetBean = (ReviewContentBean) adapter.getItem(position);
                // Stores the tapped comment as reply target before opening the dialog, as the
                // art-item listener does.
                contentID = mommnetBean.getContentId();
                commentID = mommnetBean.getCommentId();
                userId = mommnetBean.getUserId();
                clickComment(mommnetBean.getTitle());
                break;
        }
    }

    /**
     * 点击图片后预览图片的监听
     *
     * @param ninePhotoLayout
     * @param view
     * @param position        点击图片索引
     * @param model
     * @param models
     */
    @Override
    public void onItemClickNinePhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
        // List position is 0 because this page shows a single notice's photos; position is the
        // tapped image's index.
        enterPhotoPreview(view, 0, position, models);
    }

    private void enterPhotoPreview(View itemChildAt, int listPosition, int position, List<NinePhotoInfoBean> photosurls) {
        Intent intent = new Intent(getActivity(), ImgPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("jumpDataPosition", position);//图片位置
        bundle.putInt("jumpDataListPosition", listPosition);
        // The raw cast requires the delegate to pass an actual ArrayList of Parcelable items; any
        // other List type throws ClassCastException here.
        bundle.putParcelableArrayList("jumpDataModels", (ArrayList) photosurls);//数据源
        intent.putExtras(bundle);
        startActivityForResult(intent, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {

            }
        });
    }

    @Override
    public void onItemClickAddNewPhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }

    @Override
    public void onItemClickDeletePhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }

    @Override
    public void onItemLongClickNinePhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }


    @Override
    protected int getTitleBarId() {
        return R.id.square_noticeDisplay_titleBar;
    }

    public void showGradRedEnvelope() {
        // Reads the author from the loaded detail, so this must run only after loadContentDetail.
        mGradRedDialog = new GrabRedEnvelopeDialog.Builder(getActivity())
                .setUserHand(getNoticeInfo().getUser().getAvatarUrl())//头像
                .setUserName(getNoticeInfo().getUser().getNickName())
                //回掉接口
                .setOnGrabRedEnvelopeListener(new GrabRedEnvelopeDialog.Builder.onGrabRedEnvelopeListener() {
                    @Override
                    public void onOpenClick() {
                        //点击打开，请求抢红包
                        mPresenter.redEnvelopeGrab();
                    }

                    @Override
                    public void onSeeRedEnvelopeDetailClick(String redmoeny) {
                        //查看更多红包跳转详情
                        enterRedEnvelopeDetail(redmoeny, mResult);
                    }
                });
        mGradRedDialog.setImageViewVisible();
        mGradRedDialog.show();
    }

    /**
     * 空布局的点击事件
     */
    @Override
    public void onClickEmptyView() {
        // A logged-in user's tap does nothing here; only logged-out users are sent to login.
        if (!MyUtils.login(this)) {
            startActivity(LoginActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from the login screen swaps the logged-out
        // placeholder for the comment list.
        if (LoginSp.getInstance().isLogin(NoticeDisplayActivity.this)) {
            mLinearCenterViewEmpty.setVisibility(View.GONE);
            mSquareNoticeDisplayRvComment.setVisibility(View.VISIBLE);

        } else {
            mLinearCenterViewEmpty.setVisibility(View.VISIBLE);
            mSquareNoticeDisplayRvComment.setVisibility(View.GONE);
            mViewEmptyTv.setOnClickListener(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_square_notice_display;
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth returning false, AutoSize scales this screen against a 667 dp design
        // height instead of the width.
        return 667.0F;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
