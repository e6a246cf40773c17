/*
 * Shows another user's profile: a header built from the user bean passed in the launching intent,
 * and a paged list of that user's posts that the presenter loads. The presenter calls back through
 * the IUserHomeView methods, and loadContentList decides from the current page number whether a
 * response replaces the list or is appended to it. Follow and collect actions first store a
 * pending listener in a field and then call the presenter. The matching success callback runs
 * whatever listener is stored at that moment to update flags, icons and rows. The activity
 * registers with ListenerManager in initView and unregisters in onDestroy, so broadcast keys can
 * trigger an automatic refresh while it is alive.
 */
package com.ixbevo.closerange.page.square.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.GetUserDetailBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.activity.LoginActivity;
import com.ixbevo.closerange.page.me.activity.UserVitaeActivity;
import com.ixbevo.closerange.page.message.activity.ChatActivity;
import com.ixbevo.closerange.page.message.activity.RedEnvelopeActivity;
import com.ixbevo.closerange.page.place.activity.AdEditContentActivity;
import com.ixbevo.closerange.page.square.adapter.NoticeListTestAdapter;
import com.ixbevo.closerange.page.square.iview.IUserHomeView;
import com.ixbevo.closerange.page.square.presenter.UserHomePresenter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.BitmapUtils;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.MyUtils;
import com.ixbevo.closerange.utils.QQShareUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.utils.WxShareUtils;
import com.ixbevo.closerange.widget.RVSpaceDecoration;
import com.ixbevo.closerange.widget.XCollapsingToolbarLayout;
import com.ixbevo.closerange.widget.dialog.AttentionFunctionDialog;
import com.ixbevo.closerange.widget.dialog.DelContentDialog;
import com.ixbevo.closerange.widget.dialog.ShareImageDialog;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.ixbevo.closerange.widget.notifyallpages.IListener;
import com.ixbevo.closerange.widget.notifyallpages.ListenerManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 个人主页
 */
public class UserHome1Activity extends MvpActivity<IUserHomeView, UserHomePresenter> implements IUserHomeView,
        XCollapsingToolbarLayout.OnScrimsListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, IListener {
    /**
     * Intent extra key whose value initData reads with getSerializable and casts to
     * NoticeBean.UserBean.
     */
    public static final String JUMP_DATA_USER_ID = "jumpDataUserID";
    @BindView(R.id.square_userHome_titleBar)
    TitleBar mSquareUserHomeTitleBar;
    @BindView(R.id.square_userInfoTag_tv_handIcon)
    HandImageView mSquareUserInfoTagTvHandIcon;
    @BindView(R.id.square_userHome_name_tv)
    TextView mSquareUserHomeNameTv;
    @BindView(R.id.square_userHome_sex_xiv)
    XImageView mSquareUserHomeSexXiv;
    @BindView(R.id.square_guanzhu_img)
    ImageView mSquareGuanzhuImg;
    @BindView(R.id.square_userHome_sign)
    TextView mSquareUserHomeSign;
    @BindView(R.id.square_userHome_verfity_xiv)
    XImageView mSquareUserHomeVerfityXiv;
    @BindView(R.id.square_userHome_attention_xiv)
    XImageView mSquareUserHomeAttentionXiv;
    @BindView(R.id.square_userHome_edit)
    ImageView mSquareUserHomeEdit;
    @BindView(R.id.square_userHome_xRv_notice)
    XRecyclerView mSquareUserHomeXRvNotice;
    @BindView(R.id.square_userHome_reView_notice)
    XSmartRefreshLayout mSquareUserHomeReViewNotice;
    @BindView(R.id.square_userHome_reView_header)
    ClassicsHeader mSquareUserHomeReViewHeader;

    /**
     * Starts with an empty list. loadContentList replaces its data on the first page and appends
     * to it on later pages.
     */
    private NoticeListTestAdapter mNoticeListAdapter;
    private GetUserDetailBean mGetUserDetailBean = null;
    /**
     * Assigned a new instance on every QQ share in shareQQImage rather than once per activity.
     */
    private Tencent mTencent;
    /**
     * Holds the UI update for the latest collect or uncollect request. Each new request replaces
     * it, and both collection success callbacks run whichever one is stored.
     */
    private CollectionListener mCollectionListener;
    /**
     * Holds the UI update for the latest follow or unfollow request. It is replaced on each
     * request and is not cleared after it runs, so a later success callback runs it again.
     */
    private AttentionListener mAttentionListener;
    /**
     * Reassigned each time a follow dialog is built, whether for the header user or for a post's
     * author.
     */
    private AttentionFunctionDialog.Builder attentionDialog;
    private List<NoticeBean> mNoticeBeans = new ArrayList<>();
    /**
     * Profile user taken from the intent. It stays null when there are no extras, and then the
     * header is skipped, getUserID returns null and chat does nothing.
     */
    private NoticeBean.UserBean receiveUserId;

    @Override
    protected UserHomePresenter createPresenter() {
        // The activity is passed for both constructor arguments. Results come back through the
        // IUserHomeView methods this class implements.
        return new UserHomePresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_square_user_home1;
    }

    @Override
    protected void initView() {
        // Registration lets notifyAllActivity receive broadcast keys. It is undone in onDestroy so
        // a destroyed activity is not refreshed.
        ListenerManager.getInstance().registerListtener(this);
        // The third constructor argument is passed as true here.
        mNoticeListAdapter = new NoticeListTestAdapter(R.layout.item_square_notice_change, new ArrayList<>(), true);
        mNoticeListAdapter.setOnItemClickListener(this);
        mNoticeListAdapter.setOnItemClickListener(this);
        mSquareUserHomeXRvNotice.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSquareUserHomeXRvNotice.addItemDecoration(new RVSpaceDecoration(getActivity()));
        // Child clicks on the three-dot, collect, reward and share views are routed to
        // onItemChildClick.
        mNoticeListAdapter.setOnItemChildClickListener(this);
        mSquareUserHomeXRvNotice.setAdapter(mNoticeListAdapter);
        // The edit icon and the follow icon both go through onClick, which dispatches on the view
        // id.
        mSquareUserHomeEdit.setOnClickListener(this);
        mSquareGuanzhuImg.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        /**
         *获取用户详情
         */
        if (getIntent().getExtras() != null) {
            // If extras exist but this key is absent, getSerializable returns null, so
            // receiveUserId stays null and the header stays at its layout defaults.
            receiveUserId = (NoticeBean.UserBean) getIntent().getExtras()
                    .getSerializable(JUMP_DATA_USER_ID);
        }
        // The header is filled from the passed bean at once. The first list request follows, and
        // loadContentList treats its response as a refresh while getPageNum() is 1.
        showUserInfo();
        mPresenter.loadContentListUserId();
    }

    /**
     * 显示用户信息的方法
     */
    private void showUserInfo() {
        // Without a user bean the whole header is left as laid out. Individual empty fields are
        // skipped one by one below.
        if (receiveUserId != null) {
            if (!StringUtils.isEmpty(receiveUserId.getAvatarUrl())) {
                /**
                 * 加载用户头像
                 */
                mSquareUserInfoTagTvHandIcon.loadGlideImage(receiveUserId.getAvatarUrl());
            }

            if (!StringUtils.isEmpty(receiveUserId.getNickName())) {
                mSquareUserHomeNameTv.setText(receiveUserId.getNickName());
            }
            /**
             * 0为男、1为女
             */
            int sex = receiveUserId.getSex();
            // Only 0 and 1 change the icon. Any other value keeps the layout's default drawable.
            if (sex == 0) {
                mSquareUserHomeSexXiv.setImageResource(R.drawable.nan);
            }
            if (sex == 1) {
                mSquareUserHomeSexXiv.setImageResource(R.drawable.nv);
            }

            // This icon reflects whether the viewer follows this user, and onClick toggles it.
            if (receiveUserId.isFollow()) {
                mSquareGuanzhuImg.setImageResource(R.drawable.yiguanzhu);
            } else {
                mSquareGuanzhuImg.setImageResource(R.drawable.tianjiaguanzhu);
            }

            mSquareUserHomeSign.setText(EmptyUtils.isEmpty(receiveUserId.getSign()) ? "" :
                    receiveUserId.getSign());

            // The badge is hidden when the status is empty by EmptyUtils or equals 0. Any other
            // value shows it.
            mSquareUserHomeVerfityXiv.setVisibility(EmptyUtils.isEmpty(receiveUserId.getCertificationStatus())
                    || receiveUserId.getCertificationStatus() == 0 ? View.GONE : View.VISIBLE);

            // Both flags must be non-empty. Mutual follow shows the mutual icon and
            // viewer-follows-only shows the followed icon. Followed-by-them-only, or a missing
            // flag, hides the badge.
            if (EmptyUtils.isNotEmpty(receiveUserId.isFollow())
                    && EmptyUtils.isNotEmpty(receiveUserId.isFollowMe())) {
                /**
                 * 互相关注、关注、被关注
                 */
                if (receiveUserId.isFollow() && receiveUserId.isFollowMe()) {
                    mSquareUserHomeAttentionXiv.setVisibility(View.VISIBLE);
                    mSquareUserHomeAttentionXiv.setImageResource(R.drawable.huxiangguanzhu);
                } else if (receiveUserId.isFollow()) {
                    mSquareUserHomeAttentionXiv.setVisibility(View.VISIBLE);
                    mSquareUserHomeAttentionXiv.setImageResource(R.drawable.yiguanzhu);
                } else {
                    mSquareUserHomeAttentionXiv.setVisibility(View.GONE);
                }
            } else {
                mSquareUserHomeAttentionXiv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. Until this runs they are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        ListenerManager.getInstance().unRegisterListener(this);
    }

    @Override
    protected int getTitleBarId() {
        // Tells the base class which title bar this layout uses. Its right button ends up in
        // onRightClick.
        return R.id.square_userHome_titleBar;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.square_userHome_edit:
                /**
                 * 私聊
                 */
                if (MyUtils.login(this)) {
                    enterChatPage();
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.square_guanzhu_img:
                /**
                 * 关注 默认是未关注
                 */
                if (MyUtils.login(this)) {
                    // Needs a profile id. An already followed user gets the dialog offering
                    // unfollow, shield and report; otherwise a follow request goes out directly.
                    if (receiveUserId != null && !StringUtils.isEmpty(receiveUserId.getId())) {
                        if (receiveUserId.isFollow()) {//取消关注
                            showAttentionDialog1(receiveUserId, mNoticeListAdapter);
                        } else {//添加关注
                            // The listener is stored before the request, so
                            // loadAttentionUserSuccessInfo can flip the flag, swap the icon and
                            // redraw the list once the server accepts.
                            mAttentionListener = new AttentionListener() {
                                @Override
                                public void changeAttentionBackground() {
                                    receiveUserId.setFollow(true);
                                    mSquareGuanzhuImg.setImageResource(R.drawable.yiguanzhu);
                                    mNoticeListAdapter.notifyDataSetChanged();
                                }
                            };
                            mPresenter.attentionUser(receiveUserId.getId());
                        }
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Follow dialog for the header's user. It edits the UserBean itself and redraws the whole
     * adapter, unlike showAttentionDialog, which edits one post's author and one row.
     */
    private void showAttentionDialog1(final NoticeBean.UserBean noticeBean,
                                      BaseQuickAdapter adapter) {
        attentionDialog = new AttentionFunctionDialog.Builder(getActivity())
                .setViewState(MyUtils.login(getActivity()))//是否可见，判断用户是否登录，如果登录，view可见，
                // 让后台进行操作，true时可见。false时，view不可见
                .setOnItemClickListener(new AttentionFunctionDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onAttention(XTextView xTextView) {
                        /**
                         * 关注用户
                         */
                        if (!StringUtils.isEmpty(noticeBean.getId())) {
                            // Only unfollow is handled, because onClick opens this dialog only
                            // when already following. A not-followed user makes this a no-op.
                            if (noticeBean.isFollow()) {//取消关注
                                mAttentionListener = new AttentionListener() {
                                    @Override
                                    public void changeAttentionBackground() {
                                        noticeBean.setFollow(false);
                                        adapter.notifyDataSetChanged();
                                    }
                                };
                                mPresenter.cancelAttentionUser(noticeBean.getId());
                                // The header icon switches to the add-follow drawable right away,
                                // before the server replies. The follow flag itself flips only in
                                // the success listener.
                                mSquareGuanzhuImg.setImageResource(R.drawable.tianjiaguanzhu);
                            }
                        }
                    }

                    @Override
                    public void onShield() {
                        /**
                         * 屏蔽用户
                         */
                        if (!StringUtils.isEmpty(noticeBean.getId())) {
                            // Shielding is sent only when the user has an id. No UI change follows
                            // here.
                            mPresenter.shieldUser(noticeBean.getId());
                        }
                    }

                    @Override
                    public void onReport() {
                        /**
                         * 举报用户
                         */
                        enterReport(noticeBean.getId());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        // The label comes from the follow state at the moment the dialog opens.
        if (noticeBean.isFollow()) {
            attentionDialog.setAttentionContent("取消关注");
        } else {
            attentionDialog.setAttentionContent("关注此用户");
        }
        attentionDialog.show();
    }

    private void enterEditUseInfoPage() {
        startActivity(UserVitaeActivity.class);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each branch reads the clicked post from the adapter's data at the given position.
        switch (view.getId()) {
            case R.id.view_notice_bar_award:
                /**
                 * 三点
                 */
                NoticeBean noticeData = (NoticeBean) adapter.getData().get(position);
                if (EmptyUtils.isNotEmpty(getUserID())) {
                    // The profile id is trimmed and compared with the logged-in id. On one's own
                    // profile the delete/edit dialog is shown. Otherwise, or when the profile id
                    // is empty, the follow dialog is shown.
                    if (getUserID().trim().equals(LoginSp.getInstance().getSpUserId(this))) {//本人
                        showDelDialog(noticeData, position);
                    } else {//非本人
                        showAttentionDialog(noticeData, adapter, position);
                    }
                } else {
                    showAttentionDialog(noticeData, adapter, position);
                }
                break;
            case R.id.view_notice_tv_Comment:
                /**
                 * 收藏笔记本
                 */
                if (MyUtils.login(this)) {
                    // Ads with isDel 3 or 2 are blocked with a toast, 3 saying the ad was rejected
                    // and 2 saying it is under review. Any other ad and every non-ad post goes on
                    // to toggle its collect state.
                    NoticeBean noticeData1 = (NoticeBean) adapter.getData().get(position);
                    if (noticeData1.isAd()) {
                        if (noticeData1.getIsDel() == 3 || noticeData1.getIsDel() == 2) {
                            if (noticeData1.getIsDel() == 3) {
                                toast("广告被拒绝,需要重新编辑");
                            } else {
                                toast("广告审核中.....");
                            }
                        } else {
                            updateCollectState(adapter, noticeData1, position);
                        }
                    } else {
                        updateCollectState(adapter, noticeData1, position);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.view_notice_tv_reward:
                /**
                 * 打赏
                 */
                NoticeBean noticeData2 = (NoticeBean) adapter.getData().get(position);
                if (noticeData2.isAd()) {
                    if (noticeData2.getIsDel() == 3 || noticeData2.getIsDel() == 2) {
                        enterAdDetailDisPlay(noticeData2);
                    } else {
                        enterNoticeDisplay(noticeData2);
                    }
                } else {
                    enterNoticeDisplay(noticeData2);
                }
                break;
            case R.id.view_notice_tv_shareNum:
                /**
                 * 分享
                 */
                NoticeBean noticeData3 = (NoticeBean) adapter.getData().get(position);
                if (noticeData3.isAd()) {
                    if (noticeData3.getIsDel() == 3 || noticeData3.getIsDel() == 2) {
                        if (noticeData3.getIsDel() == 3) {
                            toast("广告被拒绝,需要重新编辑");
                        } else {
                            toast("广告审核中.....");
                        }
                    } else {
                        shareImage(noticeData3);
                    }
                } else {
                    shareImage(noticeData3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 进入广告审核详情页面
     *
     * @param noticeData
     */
    private void enterAdDetailDisPlay(NoticeBean noticeData) {
        // The whole NoticeBean travels as the "content" extra, the same key enterEditAdPage uses.
        Intent intent = new Intent(this, AdContentDetailActivity.class);
        intent.putExtra("content", noticeData);
        startActivity(intent);
    }


    /**
     * 分享图片方法
     */
    private void shareImage(NoticeBean noticeData3) {
        // The dialog renders the post into a view. WeChat shares that view to moments, and QQ
        // first turns it into a bitmap in shareQQImage.
        new ShareImageDialog.Builder(getActivity())
                .setData(noticeData3)
                .setViewData()
                .setOnShareListener(new ShareImageDialog.Builder.OnShareListener() {
                    @Override
                    public void onWxShare(Dialog dialog, View view) {
                        WxShareUtils.shareToMoment(getActivity(), "YOUR_WX_APP_ID", view);
                    }

                    @Override
                    public void onQQShare(Dialog dialog, View view) {
                        shareQQImage(view);
                    }
                })
                .show();
    }

    /**
     * QQ分享图片
     */
    private void shareQQImage(View view) {
        /**
         *将自定义布局控件转化为图片
         */
        Bitmap bitmap = BitmapUtils.viewChangeBitmap(view);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        // All three callbacks are empty, so completion, error and cancel give the user no feedback
        // here.
        QQShareUtils.sendSharePhoto(getActivity(), mTencent, bitmap, new IUiListener() {
            @Override
            public void onComplete(Object o) {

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
     * The current isCollection value picks the request. The stored listener then flips it and
     * moves likeNum by one; for example, 5 becomes 4 after a successful uncollect. setData redraws
     * only that row.
     */
    private void updateCollectState(BaseQuickAdapter adapter, NoticeBean noticeData, int position) {
        if (noticeData.isCollection()) {
            /**
             * 取消收藏
             */
            mCollectionListener = new CollectionListener() {
                @Override
                public void changeCollectionBackground() {
                    noticeData.setCollection(false);
                    noticeData.setLikeNum(noticeData.getLikeNum() - 1);
                    adapter.setData(position, noticeData);
                }
            };
            // The list only changes when loadCancelCollectionArticleInfo runs the listener stored
            // just above.
            mPresenter.cancelCollectionArticle(noticeData.getId());
        } else {
            /**
             * 添加收藏
             */
            mCollectionListener = new CollectionListener() {
                @Override
                public void changeCollectionBackground() {
                    noticeData.setCollection(true);
                    noticeData.setLikeNum(noticeData.getLikeNum() + 1);
                    adapter.setData(position, noticeData);
                }
            };
            // The list only changes when loadCollectionInfo runs the listener stored just above.
            mPresenter.addCollectionArticle(noticeData.getId());
        }
    }

    /**
     * 删除广告提示框
     */
    private void showDelDialog(NoticeBean noticeData, int position) {
        // The edit option is shown only when isDel is 3. Delete is always offered.
        new DelContentDialog.Builder(getActivity())
                .setEditViewVisable(noticeData.getIsDel() == 3)//据状态确定是否显示
                .setOnDelItemListener(new DelContentDialog.Builder.OnDelItemListener() {
                    @Override
                    public void onDelListener(Dialog dialog) {
                        // The row position travels with the request so loadDelContent can remove
                        // that row once the server confirms.
                        mPresenter.delUserContent(noticeData.getUserId(), noticeData.getId(),
                                position);
                        dialog.dismiss();
                    }

                    @Override
                    public void onEditListenter(Dialog dialog) {
                        enterEditAdPage(noticeData);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelListener(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * 进入广告编辑页面
     *
     * @param content
     */
    private void enterEditAdPage(NoticeBean content) {
        // Uses the same "content" extra key as enterAdDetailDisPlay.
        Intent intent = new Intent(this, AdEditContentActivity.class);
        intent.putExtra("content", content);
        startActivity(intent);
    }

    /**
     * 进入举报页面
     */
    public void enterReport(String userId) {
        // An empty id does nothing, so the dialogs' report option can be tapped harmlessly.
        if (!StringUtils.isEmpty(userId)) {
            Intent intent = new Intent(this, ReportUserActivity.class);
            intent.putExtra("userId", userId);
            startActivity(intent);
        }
    }

    /**
     * Follow dialog for a post's author. Unlike showAttentionDialog1 it handles both follow and
     * unfollow. It updates only the nested user of that post and its row, not the header icon.
     */
    private void showAttentionDialog(NoticeBean noticeData, BaseQuickAdapter adapter,
                                     int position) {
        /**
         * 是否关注
         */
        attentionDialog = new AttentionFunctionDialog.Builder(getActivity())
                .setViewState(MyUtils.login(this))//是否可见，判断用户是否登录，如果登录，view可见，
                // 让后台进行操作，true时可见。false时，view不可见
                .setOnItemClickListener(new AttentionFunctionDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onAttention(XTextView xTextView) {
                        /**
                         * 关注用户
                         */
                        if (!StringUtils.isEmpty(noticeData.getUserId())) {
                            if (noticeData.getUser().isFollow()) {//取消关注
                                mAttentionListener = new AttentionListener() {
                                    @Override
                                    public void changeAttentionBackground() {
                                        noticeData.getUser().setFollow(false);
                                        adapter.setData(position, noticeData);
                                    }
                                };
                                mPresenter.cancelAttentionUser(noticeData.getUserId());
                            } else {//添加关注
                                mAttentionListener = new AttentionListener() {
                                    @Override
                                    public void changeAttentionBackground() {
                                        noticeData.getUser().setFollow(true);
                                        adapter.setData(position, noticeData);
                                    }
                                };
                                mPresenter.attentionUser(noticeData.getUserId());
                            }
                        }
                    }

                    @Override
                    public void onShield() {
                        /**
                         * 屏蔽用户
                         */
                        if (!StringUtils.isEmpty(noticeData.getUserId())) {
                            mPresenter.shieldUser(noticeData.getUserId());
                        }
                    }

                    @Override
                    public void onReport() {
                        /**
                         * 举报用户
                         */
                        enterReport(noticeData.getUserId());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        // The label follows the author's follow state at the moment the dialog opens.
        if (noticeData.getUser().isFollow()) {
            attentionDialog.setAttentionContent("取消关注");
        } else {
            attentionDialog.setAttentionContent("关注此用户");
        }
        attentionDialog.show();
    }

    @Override
    protected void initRefresh() {
        super.initRefresh();
        // A pull-down clears the page counter, reloads the first page and also requests the user
        // detail.
        mSquareUserHomeReViewNotice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing first makes the reload fetch a fresh first page, so loadContentList
                // replaces the list instead of appending.
                pageNumClear();
                mPresenter.loadContentListUserId();
                mPresenter.getUserDetail();
            }
        });
        // Load-more just asks again. The counter was already advanced by nextPage when the
        // previous page arrived.
        mSquareUserHomeReViewNotice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadContentListUserId();
            }
        });
    }

    @Override
    public void onScrimsStateChange(boolean isScrimsVisible) {
        // When the scrim is visible the title and dark colors are shown with a dark status-bar
        // font. Otherwise the title is cleared and white colors with a light font are used.
        if (isScrimsVisible) {//展开
            mSquareUserHomeTitleBar.setTitle(getTitle());
            mSquareUserHomeTitleBar.setTitleColor(getResources().getColor(R.color.font_black_color));
            mSquareUserHomeTitleBar.setLeftColor(getResources().getColor(R.color.bg_black_color));
            getStatusBarConfig().
                    statusBarDarkFont(true).init();
        } else {//关闭
            mSquareUserHomeTitleBar.setTitle("");
            mSquareUserHomeTitleBar.setTitleColor(getResources().getColor(R.color.font_white_color));
            mSquareUserHomeTitleBar.setLeftColor(getResources().getColor(R.color.bg_white_color));
            getStatusBarConfig().
                    statusBarDarkFont(false).init();
        }
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // The right title-bar button opens the red-envelope page for the profile user.
        enterRedEnvelope();
    }

    @Override
    public void enterRedEnvelope() {
        Intent intent = new Intent(this, RedEnvelopeActivity.class);
        Bundle bundle = new Bundle();
        // getUserID may be null, and then the extra is stored as null.
        bundle.putString("jumpDataUserId", getUserID());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void enterNoticeDisplay(NoticeBean noticeBean) {
        Intent intent = new Intent(this, NoticeDisplayActivity.class);
        Bundle bundle = new Bundle();
        // Passes the post id together with its author bean for NoticeDisplayActivity.
        bundle.putString("jumpDataNoticeId", noticeBean.getId());
        bundle.putSerializable("jumpDataUserInfo", noticeBean.getUser());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public String getUserID() {
        // This id feeds the own-profile check, the red-envelope page and, presumably through the
        // view interface, the presenter.
        return receiveUserId != null ? receiveUserId.getId() : null;
    }

    @Override
    public void getUserDetailOk(GetUserDetailBean bean) {
        // The list is already reloaded from page 1 by the refresh that requested the detail.
    }

    @Override
    public AMapLocation getAMapLocation() {
        // Each level is checked before it is dereferenced. A missing location service or a missing
        // last fix both yield null.
        if (EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService())
                || EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService().getaMapLocation()))
            return null;
        return MyApplication.getInstance().getLocationService().getaMapLocation();
    }

    @Override
    public void loadContentList(ListBean<NoticeBean> listBean) {
        /**
         * 加载用户的动态列表
         * isRefresh  true下拉刷新
         * isRefresh false上拉加载
         */
        boolean isRefresh = getPageNum() == 1;
        // Null records count as 0, so the size test below still ends paging.
        int size = listBean.getRecords() != null ? listBean.getRecords().size() : 0;
        nextPage();//当前页码+1
        if (isRefresh) {
            mSquareUserHomeReViewNotice.finishRefresh();
            mNoticeListAdapter.setNewData(listBean.getRecords());
        } else {
            mSquareUserHomeReViewNotice.finishLoadMore();
            if (size > 0) mNoticeListAdapter.addData(listBean.getRecords());
        }
        // Any response with fewer than 20 records, including an empty or null one, marks the list
        // as fully loaded.
        if (size < 20) {
            mSquareUserHomeReViewNotice.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int getPageNum() {
        return pageNum;
    }

    @Override
    public NoticeBean.UserBean getUserDetailInfo() {
        // The same bean that built the header. enterChatPage reads it from here.
        return receiveUserId;
    }

    @Override
    public void loadAttentionUserSuccessInfo() {
        /**
         * 关注成功
         */
        if (mAttentionListener != null) {
            ToastUtils.show("关注成功");
            mAttentionListener.changeAttentionBackground();
        }

    }

    @Override
    public void loadCancelAttentionUserInfo() {
        /**
         * 取消关注
         */
        if (mAttentionListener != null) {
            // Runs the same stored listener, which already knows whether it undoes or applies a
            // follow.
            ToastUtils.show("取消关注");
            mAttentionListener.changeAttentionBackground();
        }
    }

    @Override
    public void loadDelContent(int pos) {
        ToastUtils.show("文章删除成功");
        // Removes the row at the position captured when the delete was requested.
        if (EmptyUtils.isNotEmpty(mNoticeListAdapter)) {
            mNoticeListAdapter.remove(pos);
        }
    }

    @Override
    public void enterChatPage() {
        // Without the profile bean the chat button does nothing.
        if (getUserDetailInfo() != null) {
            NoticeBean.UserBean userDetailInfo = getUserDetailInfo();
            Intent intent = new Intent(this, ChatActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("jumpDataUserId", userDetailInfo.getId());
            bundle.putString("jumpDataUserName", userDetailInfo.getNickName());
            bundle.putString("jumpDataUserHand", userDetailInfo.getAvatarUrl());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void loadCollectionInfo(BaseBean bean) {
        /**
         * 收藏成功
         */
        if (mCollectionListener != null) mCollectionListener.changeCollectionBackground();
    }

    @Override
    public void loadCancelCollectionArticleInfo() {
        /**
         * 取消收藏成功
         */
        if (mCollectionListener != null) mCollectionListener.changeCollectionBackground();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        /**
         * 进入详情页
         */
        NoticeBean noticeData = (NoticeBean) adapter.getData().get(position);
        if (noticeData.isAd()) {
            if (noticeData.getIsDel() == 3 || noticeData.getIsDel() == 2) {
                enterAdDetailDisPlay(noticeData);
            } else {
                enterNoticeDisplay(noticeData);
            }
        } else {
            enterNoticeDisplay(noticeData);
        }
    }

    /**
     * 关注接口回调
     */
    public interface AttentionListener {
        /**
         * Implemented inline wherever a follow request is made, and run from the follow success
         * callbacks.
         */
        void changeAttentionBackground();
    }

    /**
     * 收藏接口回调
     */
    public interface CollectionListener {
        /**
         * Implemented inline in updateCollectState, and run from the collection success callbacks.
         */
        void changeCollectionBackground();
    }

    @Override
    public void notifyAllActivity(String notifyKey) {
        // Only "updata", "login" and "exit" trigger a refresh. autoRefresh fires the listener set
        // in initRefresh, which reloads the first page and the user detail.
        if (EmptyUtils.isNotEmpty(mSquareUserHomeReViewNotice) && (notifyKey.equals("updata") ||
                notifyKey.equals("login")
                || notifyKey.equals("exit"))) {
            mSquareUserHomeReViewNotice.autoRefresh();
        }
    }
}
