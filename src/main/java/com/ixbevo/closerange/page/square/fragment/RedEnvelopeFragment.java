/*
 * Shows one user's posts as a paged, refreshable list and handles taps on each row. The presenter
 * loads pages; loadContentList replaces the list on page 1 and appends otherwise, then advances
 * the page counter. Row taps either open a detail screen, open a share dialog, toggle a like, or
 * open a delete or follow dialog. Likes and follows first store a pending listener in a field and
 * then call the presenter, whose success callback runs that listener to update the tapped row in
 * place, so the listener must be set before the request is sent.
 */
package com.ixbevo.closerange.page.square.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.page.me.activity.LoginActivity;
import com.ixbevo.closerange.page.place.activity.AdEditContentActivity;
import com.ixbevo.closerange.page.square.activity.AdContentDetailActivity;
import com.ixbevo.closerange.page.square.activity.ImgPreviewActivity;
import com.ixbevo.closerange.page.square.activity.NoticeDisplayActivity;
import com.ixbevo.closerange.page.square.activity.ReportUserActivity;
import com.ixbevo.closerange.page.square.adapter.NoticeListTestAdapter;
import com.ixbevo.closerange.page.square.iview.ICommonView;
import com.ixbevo.closerange.page.square.presenter.ICommonPresenter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.BitmapUtils;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.MyUtils;
import com.ixbevo.closerange.utils.QQShareUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.utils.WxShareUtils;
import com.ixbevo.closerange.widget.RVSpaceDecoration;
import com.ixbevo.closerange.widget.dialog.AttentionFunctionDialog;
import com.ixbevo.closerange.widget.dialog.DelContentDialog;
import com.ixbevo.closerange.widget.dialog.ShareImageDialog;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoInfoBean;
import com.ixbevo.closerange.widget.three_photo.ThreePhotoLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the view the presenter reports back to and as the listener for every row,
 * child-view and photo click from the adapter.
 */
public class RedEnvelopeFragment extends MvpLazyFragment<ICommonView, ICommonPresenter> implements ICommonView,
        NoticeListTestAdapter.OnItemClickNinePhotoListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    /**
     * The id passed to newInstance, kept in the fragment arguments so it survives recreation.
     */
    private String mUserId;

    /**
     * Filled in by the view-binding class when the layout is bound, so it is only usable between
     * binding and unbind.
     */
    @BindView(R.id.square_user_home_center_redenvelope_xrv)
    XRecyclerView squareUserHomeCenterRedenvelopeXrv;
    /**
     * Refresh and load-more layout wrapping the list, also assigned by the view-binding class.
     */
    @BindView(R.id.square_user_home_center_redenvelop_xsrl)
    XSmartRefreshLayout squareUserHomeCenterRedenvelopXsrl;

    /**
     * Holds every loaded row; later pages are appended to it, and delete callbacks remove rows
     * from it by index.
     */
    private NoticeListTestAdapter mNoticeListAdapter;

    /**
     * Sets the field directly as well as the arguments, so getUserID already returns the id before
     * onCreate has run.
     */
    public static RedEnvelopeFragment newInstance(String userId) {
        RedEnvelopeFragment redEnvelopeFragment = new RedEnvelopeFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        redEnvelopeFragment.setArguments(args);
        redEnvelopeFragment.mUserId = userId;
        return redEnvelopeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was built without newInstance; mUserId then
        // stays unset and initData skips loading.
        if (getArguments() != null) {
            mUserId = getArguments().getString("userId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_envelope;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        // Starts with an empty list so that the first response can replace it through setNewData.
        mNoticeListAdapter = new NoticeListTestAdapter(R.layout.item_square_notice_change, new ArrayList<>(), true);
        mNoticeListAdapter.setOnItemClickListener(this);
        mNoticeListAdapter.setOnItemClickListener(this);
        squareUserHomeCenterRedenvelopeXrv.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置间距
        squareUserHomeCenterRedenvelopeXrv.addItemDecoration(new RVSpaceDecoration(getActivity()));
        //三线九图点击事件
        mNoticeListAdapter.setOnItemClickThreePhotoListener(this);
        //每一个item的点击事件
        mNoticeListAdapter.setOnItemChildClickListener(this);
        //条目点击事件
        mNoticeListAdapter.setOnItemClickListener(this);
        squareUserHomeCenterRedenvelopeXrv.setAdapter(mNoticeListAdapter);
    }

    @Override
    protected void initData() {
        // Without a user id no request is made and the list stays empty. The call takes no
        // arguments; this fragment supplies the id, page number and request type through its view
        // getters.
        if (EmptyUtils.isNotEmpty(mUserId)) {
            mPresenter.loadContentListUserId();
        }
    }

    @Override
    protected void initRefresh() {
        super.initRefresh();
        squareUserHomeCenterRedenvelopXsrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page counter is reset before the request so that loadContentList sees page
                // 1, treats the response as a refresh and replaces the list.
                pageNumClear();
                mPresenter.loadContentListUserId();
            }
        });
        squareUserHomeCenterRedenvelopXsrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here: the request uses the counter that nextPage advanced when the
                // previous response arrived.
                mPresenter.loadContentListUserId();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected ICommonPresenter createPresent() {
        return new ICommonPresenter(this, this);
    }

    @Override
    public void enterRedEnvelope() {

    }

    @Override
    public void enterChatPage() {

    }


    /**
     * Only the notice id is passed on, so the display screen works from the id rather than from
     * this bean.
     */
    @Override
    public void enterNoticeDisplay(NoticeBean noticeData) {
        Intent intent = new Intent(getContext(), NoticeDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("jumpDataNoticeId", noticeData.getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public String getUserID() {
        return mUserId;
    }

    @Override
    public AMapLocation getAMapLocation() {
        // Returns null when either the location service or its last location is missing, so
        // callers must handle a null location.
        if (EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService()) ||
                EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService().getaMapLocation())) {
            return null;
        }
        return MyApplication.getInstance().getLocationService().getaMapLocation();
    }

    @Override
    public void loadContentList(ListBean<NoticeBean> noticeBeanList) {
        // Read before nextPage() changes the counter; otherwise a first page would be taken for a
        // load-more. Example: page 1 returns 20 records, so the list is replaced and more can
        // load. Page 2 returns 7, so they are appended and 7 < 20 marks the end.
        boolean isRefresh = getPageNum() == 1;
        // Null records count as zero, so a null page also ends loading.
        int listSize = 0;
        if (noticeBeanList.getRecords() != null) {
            listSize = noticeBeanList.getRecords().size();
        }
        // Runs on every response, including an empty one, so the next load-more always asks for
        // the following page.
        nextPage();
        if (isRefresh) {
            squareUserHomeCenterRedenvelopXsrl.finishRefresh();
            mNoticeListAdapter.setNewData(noticeBeanList.getRecords());
        } else {
            squareUserHomeCenterRedenvelopXsrl.finishLoadMore();
            if (listSize > 0) {
                mNoticeListAdapter.addData(noticeBeanList.getRecords());
            }
        }
        // A page with fewer than 20 records is taken as the last one and disables further
        // load-more.
        if (listSize < 20) {
            squareUserHomeCenterRedenvelopXsrl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int getPageNum() {
        return pageNum;
    }

    @Override
    public void loadCollectionInfo(BaseBean baseBean) {
        // The listener is the one updateCollectState stored for the tapped row. It is not cleared
        // afterwards, so it still points at the last row that was liked.
        if (mCollectionListener != null) {
            ToastUtils.show("点赞成功");
            mCollectionListener.changeCollectionBackground();
        }
    }

    @Override
    public void loadCancelCollectionArticleInfo() {
        // Same pending listener as for a like; here it flips the row back to not liked.
        if (mCollectionListener != null) {
            ToastUtils.show("取消点赞");
            mCollectionListener.changeCollectionBackground();
        }
    }

    @Override
    public void loadAttentionUserSuccessInfo() {
        // Runs the listener that showAttentionDialog stored for the row's author, so the follow
        // state changes only after the server succeeds.
        if (mAttentionListener != null) {
            ToastUtils.show("关注成功");
            mAttentionListener.changeAttentionBackground();
        }
    }

    @Override
    public void loadCancelAttentionUserInfo() {
        // Same pending listener, used after an unfollow succeeds.
        if (mAttentionListener != null) {
            ToastUtils.show("取消关注");
            mAttentionListener.changeAttentionBackground();
        }
    }

    @Override
    public void loadDelContent(int noticeBean) {
        ToastUtils.show("文章删除成功");
        if (EmptyUtils.isNotEmpty(mNoticeListAdapter)) {
            mNoticeListAdapter.remove(noticeBean);
        }
    }

    @Override
    public void onItemClickAddNewPhoto(ThreePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }

    /**
     * position is the row in the list and index is the tapped photo within that row; both are
     * forwarded to the preview.
     */
    @Override
    public void onItemClickNinePhoto(ThreePhotoLayout ninePhotoLayout, View view, int position, int index, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
        enterPhotoPreview(view, position, index, models);
    }

    @Override
    public void onItemLongClickNinePhoto(ThreePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }


    /**
     * 每一个item的点击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Four child views are handled; any other id falls through the default branch with no
        // effect.
        switch (view.getId()) {
            default:
                break;
            // Ads cannot be shared while isDel is 3 (toast says rejected, edit needed) or 2 (toast
            // says under review). Everything else opens the share dialog.
            case R.id.view_notice_tv_shareNum:
                NoticeBean noticeBeans = (NoticeBean) adapter.getData().get(position);
                if (noticeBeans.isAd()) {
                    if (noticeBeans.getIsDel() == 3 || noticeBeans.getIsDel() == 2) {
                        if (noticeBeans.getIsDel() == 3) {
                            toast("广告被拒绝,需要重新编辑");
                            return;
                        }
                        toast("广告审核中.....");
                    } else {
                        shareImage(noticeBeans);
                    }
                } else {
                    shareImage(noticeBeans);
                }
                break;
            // The view with the comment id toggles the like state, with the same ad checks as
            // sharing. Users who are not logged in are sent to login instead.
            case R.id.view_notice_tv_Comment:
                if (MyUtils.login(getActivity())) {
                    NoticeBean noticeDatas = (NoticeBean) adapter.getData().get(position);
                    if (noticeDatas.isAd()) {
                        if (noticeDatas.getIsDel() == 3 || noticeDatas.getIsDel() == 2) {
                            if (noticeDatas.getIsDel() == 3) {
                                toast("广告被拒绝,需要重新编辑");
                                return;
                            }
                            toast("广告审核中.....");
                        } else {
                            updateCollectState(adapter, noticeDatas, position);
                        }
                    } else {
                        updateCollectState(adapter, noticeDatas, position);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;

            // Same routing as a plain row tap: ads with isDel 2 or 3 open the ad detail with the
            // whole bean, and everything else opens the notice display by id.
            case R.id.view_notice_tv_reward:
                NoticeBean noticeBean = (NoticeBean) adapter.getData().get(position);
                if (noticeBean.isAd()) {
                    if (noticeBean.getIsDel() == 3 || noticeBean.getIsDel() == 2) {
                        enterAdDetailDisPlay(noticeBean);
                    } else {
                        enterNoticeDisplay(noticeBean);
                    }
                } else {
                    enterNoticeDisplay(noticeBean);
                }
                break;
            // When the list belongs to the logged-in user, the dialog offers delete and edit; any
            // other or missing id gets the follow, shield and report dialog. Only the fragment's
            // id is trimmed before the comparison.
            case R.id.view_notice_bar_award:
                if (MyUtils.isLogin(getActivity())) {
                    NoticeBean noticeDatas = (NoticeBean) adapter.getData().get(position);
                    if (EmptyUtils.isNotEmpty(getUserID())) {
                        if (getUserID().trim().equals(LoginSp.getInstance().getSpUserId(getActivity()))) {
                            showDelDialog(noticeDatas, position);
                        } else {
                            showAttentionDialog(noticeDatas, adapter, position);
                        }
                    } else {
                        showAttentionDialog(noticeDatas, adapter, position);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ads that are rejected or under review go to the ad detail page, because the regular
        // display is opened by id only.
        NoticeBean noticeBean = (NoticeBean) adapter.getData().get(position);
        if (noticeBean.isAd()) {
            if (noticeBean.getIsDel() == 3 || noticeBean.getIsDel() == 2) {
                enterAdDetailDisPlay(noticeBean);
            } else {
                enterNoticeDisplay(noticeBean);
            }
        } else {
            enterNoticeDisplay(noticeBean);
        }
    }

    /*修改点赞的显示状态*/
    private void updateCollectState(BaseQuickAdapter adapter, NoticeBean noticeData, int position) {
        // The current like state picks which change the listener will apply. Example: a liked row
        // with 5 likes sends a cancel request, and on success becomes not liked with 4 likes. The
        // row is then re-set at the position captured at tap time.
        if (noticeData.isCollection()) {
            mCollectionListener = new CollectionListener() {
                @Override
                public void changeCollectionBackground() {
                    noticeData.setCollection(false);
                    noticeData.setLikeNum(noticeData.getLikeNum() - 1);
                    adapter.setData(position, noticeData);
                }
            };
            mPresenter.cancelCollectionArticle(noticeData.getId());
        } else {
            mCollectionListener = new CollectionListener() {
                @Override
                public void changeCollectionBackground() {
                    noticeData.setCollection(true);
                    noticeData.setLikeNum(noticeData.getLikeNum() + 1);
                    adapter.setData(position, noticeData);
                }
            };
            mPresenter.addCollectionArticle(noticeData.getId());
        }
    }

    //显示自己删除文章的dialog
    private void showDelDialog(NoticeBean noticeBean, int position) {
        // The edit button shows only for rows with isDel 3; delete sends the row position along so
        // loadDelContent can remove the same index.
        new DelContentDialog.Builder(getActivity())
                .setEditViewVisable(noticeBean.getIsDel() == 3)
                .setOnDelItemListener(new DelContentDialog.Builder.OnDelItemListener() {
                    @Override
                    public void onCancelListener(Dialog dialog) {

                    }

                    @Override
                    public void onDelListener(Dialog dialog) {
                        mPresenter.delUserContent(noticeBean.getUserId(), noticeBean.getId(), position);
                        dialog.dismiss();
                    }

                    @Override
                    public void onEditListenter(Dialog dialog) {
                        enterEditAdPage(noticeBean);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The dialog renders the notice; each share callback receives a view that is shared as an
     * image.
     */
    private void shareImage(NoticeBean mNoticeData) {
        new ShareImageDialog.Builder(getActivity())
                //设置数据
                .setData(mNoticeData)
                .setViewData()
                //设置点击事件监听
                .setOnShareListener(new ShareImageDialog.Builder.OnShareListener() {

                    @Override
                    public void onWxShare(Dialog dialog, View view) {
                        WxShareUtils.shareToMoment(getActivity(), "YOUR_WECHAT_APP_ID", view);
                    }

                    @Override
                    public void onQQShare(Dialog dialog, View view) {
                        shareQQImage(view);
                    }

                }).show();
    }

    private void shareQQImage(View view) {
        // The dialog's view is turned into a bitmap, and a new Tencent instance is created on
        // every share and kept in mTencent. The result callbacks ignore cancel, success and error
        // alike.
        Bitmap bitmap = BitmapUtils.viewChangeBitmap(view);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        QQShareUtils.sendSharePhoto(getActivity(),
                mTencent,
                bitmap,
                new IUiListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onComplete(Object o) {

                    }

                    @Override
                    public void onError(UiError uiError) {
                    }
                });
    }


    /**
     * Holds the Tencent instance from the most recent QQ share.
     */
    private Tencent mTencent;

    /**
     * Holds the builder of the most recently shown follow dialog.
     */
    private AttentionFunctionDialog.Builder attentionDialog;

    /*显示关注的dialog*/
    private void showAttentionDialog(NoticeBean noticeBean, BaseQuickAdapter adapter, int position) {
        // Follow and unfollow use the same pattern as likes: the listener that updates the row is
        // stored before the presenter call. Authors with a blank id are skipped for follow and
        // shield.
        attentionDialog = new AttentionFunctionDialog.Builder(getActivity())
                .setViewState(MyUtils.login(getActivity()))
                .setOnItemClickListener(new AttentionFunctionDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShield() {
                        if (!StringUtils.isEmpty(noticeBean.getUserId())) {
                            mPresenter.shieldUser(noticeBean.getUserId());
                        }
                    }

                    @Override
                    public void onReport() {
                        enterReport(noticeBean.getUserId());
                    }

                    @Override
                    public void onAttention(XTextView xTextView) {
                        if (!StringUtils.isEmpty(noticeBean.getUserId())) {
                            if (noticeBean.getUser().isFollow()) {
                                mAttentionListener = new AttentionListener() {
                                    @Override
                                    public void changeAttentionBackground() {
                                        noticeBean.getUser().setFollow(false);
                                        adapter.setData(position, noticeBean);
                                    }
                                };
                                mPresenter.cancelAttentionUser(noticeBean.getUserId());
                            } else {
                                mAttentionListener = new AttentionListener() {
                                    @Override
                                    public void changeAttentionBackground() {
                                        noticeBean.getUser().setFollow(true);
                                        adapter.setData(position, noticeBean);
                                    }
                                };
                                mPresenter.attentionUser(noticeBean.getUserId());
                            }
                        }
                    }
                });
        // The button label reflects the current follow state, unfollow if already followed; this
        // assumes getUser() is not null.
        if (noticeBean.getUser().isFollow()) {
            attentionDialog.setAttentionContent("取消关注");
        } else {
            attentionDialog.setAttentionContent("关注此用户");
        }
        attentionDialog.show();
    }


    /**
     * A blank id opens nothing.
     */
    public void enterReport(String userId) {
        if (!StringUtils.isEmpty(userId)) {
            Intent jumpIntent = new Intent(getActivity(), ReportUserActivity.class);
            jumpIntent.putExtra("userId", userId);
            startActivity(jumpIntent);
        }
    }

    /*跳转到广告编辑页面*/
    private void enterEditAdPage(NoticeBean mNoticeData) {
        // The whole bean goes under "content", so NoticeBean must be something putExtra accepts.
        Intent jumpIntent = new Intent(getActivity(), AdEditContentActivity.class);
        jumpIntent.putExtra("content", mNoticeData);
        startActivity(jumpIntent);
    }

    /*跳转到广告详情页面*/
    private void enterAdDetailDisPlay(NoticeBean mNoticeData) {
        Intent jumpIntent = new Intent(getActivity(), AdContentDetailActivity.class);
        jumpIntent.putExtra("content", mNoticeData);
        startActivity(jumpIntent);
    }

    /*跳转界面*/
    private void enterPhotoPreview(View view, int position, int position2, List<NinePhotoInfoBean> beans) {
        // The photo index is stored as jumpDataPosition and the row as jumpDataListPosition. The
        // cast needs the models list to really be an ArrayList, or it throws ClassCastException.
        // The result callback does nothing.
        Intent jumpIntent = new Intent(getActivity(), ImgPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("jumpDataPosition", position2);
        bundle.putInt("jumpDataListPosition", position);
        bundle.putParcelableArrayList("jumpDataModels", (ArrayList<NinePhotoInfoBean>) beans);
        jumpIntent.putExtras(bundle);
        startActivityForResult(jumpIntent, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {

            }
        });
    }

    /*更改点赞背景的接口*/
    public interface CollectionListener {
        void changeCollectionBackground();
    }

    /**
     * The pending like update, replaced on each like tap and run by the like and cancel callbacks.
     */
    private CollectionListener mCollectionListener;

    /*更改关注背景的接口*/
    public interface AttentionListener {
        void changeAttentionBackground();
    }

    /**
     * The pending follow update, replaced on each follow tap and run by the follow and unfollow
     * callbacks.
     */
    private AttentionListener mAttentionListener;

    @Override
    public NoticeBean.UserBean getUserDetailInfo() {
        return null;
    }

    @Override
    public int getRequestType() {
        return 2;
    }

}
