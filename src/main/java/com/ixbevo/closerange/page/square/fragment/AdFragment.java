/*
 * Shows a paged list of one user's posts (NoticeBean rows) and acts as the ICommonView for an
 * ICommonPresenter. initData starts the first load only when a user id is present, and
 * loadContentList then replaces or extends the rows depending on pageNum. Row and child taps lead
 * to detail pages, like, share, follow/shield/report or delete/edit flows, and each choice depends
 * on isAd and the isDel status. Likes and follows first store a one-shot listener in
 * mCollectionListener or mAttentionListener and then call the presenter. The matching success
 * callback runs that listener, which flips the bean's state and redraws its row, so the listener
 * must be set before the request goes out.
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
 * @Description : 广告内容列表
 */
public class AdFragment extends MvpLazyFragment<ICommonView, ICommonPresenter> implements ICommonView, NoticeListTestAdapter.OnItemClickNinePhotoListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    /**
     * Filled by AdFragment_ViewBinding from the layout and set back to null by its unbind, so it
     * is only usable while the view is bound.
     */
    @BindView(R.id.square_user_home_center_ad_xrv)
    XRecyclerView squareUserHomeCenterAdXrv;
    /**
     * Refresh and load-more container around the list; loadContentList closes its refresh or
     * load-more state after every page.
     */
    @BindView(R.id.square_user_home_center_ad_xsrl)
    XSmartRefreshLayout squareUserHomeCenterAdXsrl;
    /**
     * Created in initView; its data list is what the click handlers index by position.
     */
    private NoticeListTestAdapter mNoticeListAdapter;
    /**
     * Pending like/unlike update, replaced on each like tap; both collection callbacks run
     * whichever one was stored last, and do nothing while it is null.
     */
    private CollectionListener mCollectionListener;
    /**
     * Set again on every QQ share in shareQQImage.
     */
    private Tencent mTencent;
    /**
     * The user id passed to newInstance for this fragment. It is also kept in the arguments
     * bundle, which getUserID reads so the id survives recreation.
     */
    private String mUserId;
    /**
     * Pending follow/unfollow update, replaced on each follow tap; both attention callbacks run
     * the one stored last and do nothing while it is null.
     */
    private AttentionListener mAttentionListener;
    /**
     * Kept in a field only while showAttentionDialog sets its label and shows it.
     */
    private AttentionFunctionDialog.Builder attentionDialog;

    /**
     * Builds the fragment with the user id in its arguments bundle and in the field above.
     */
    public static AdFragment newInstance(String userId) {
        AdFragment listFragment = new AdFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        listFragment.setArguments(args);
        listFragment.mUserId = userId;
        return listFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ad;
    }

    @Override
    protected ICommonPresenter createPresent() {
        return new ICommonPresenter(this, this);
    }

    @Override
    protected void initView() {
        // Starts with an empty list that loadContentList replaces or extends page by page.
        mNoticeListAdapter = new NoticeListTestAdapter(R.layout.item_square_notice_change, new ArrayList<>(), true);
        mNoticeListAdapter.setOnItemClickListener(this);
        mNoticeListAdapter.setOnItemClickListener(this);
        // Vertical linear list.
        squareUserHomeCenterAdXrv.setLayoutManager(new LinearLayoutManager(getContext()));
        squareUserHomeCenterAdXrv.addItemDecoration(new RVSpaceDecoration(getActivity()));
        // Picture taps inside a row go to onItemClickNinePhoto.
        mNoticeListAdapter.setOnItemClickThreePhotoListener(this);
        // Taps on a row's like, reward, share and follow-bar views go to onItemChildClick.
        mNoticeListAdapter.setOnItemChildClickListener(this);
        mNoticeListAdapter.setOnItemClickListener(this);
        squareUserHomeCenterAdXrv.setAdapter(mNoticeListAdapter);

    }

    @Override
    protected void initData() {
        // Without a user id no request is sent here and the list stays empty.
        if (EmptyUtils.isNotEmpty(getUserID())) {
            mPresenter.loadContentListUserId();//加载数据
        }
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public String getUserID() {
        // The bundle value takes precedence; mUserId is used only when the fragment has no
        // arguments, and the result can be null if neither holds an id.
        if (getArguments() != null) {
            return getArguments().getString("userId");
        }
        return mUserId;
    }

    @Override
    public void loadContentList(ListBean<NoticeBean> content) {
        // pageNum is read before nextPage() is called, so this check reflects the page that this
        // response belongs to.
        boolean isRefresh = getPageNum() == 1;
        // Null records count as 0, so an empty response still stops the spinner and, being under
        // 20, also disables load-more.
        int btnListNum = content.getRecords() == null ? 0 : content.getRecords().size();
        nextPage();
        if (isRefresh) {
            squareUserHomeCenterAdXsrl.finishRefresh();
            mNoticeListAdapter.setNewData(content.getRecords());
        } else {
            squareUserHomeCenterAdXsrl.finishLoadMore();
            // An empty page is not appended, but the load-more spinner is still closed above.
            if (btnListNum > 0) {
                mNoticeListAdapter.addData(content.getRecords());
            }
        }
        // fewer than a full page of 20 means there is nothing more to load
        if (btnListNum < 20) {
            // Example: a page of 20 rows keeps load-more on; if the next request returns 7 rows,
            // they are appended and further loading stops.
            squareUserHomeCenterAdXsrl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int getPageNum() {
        // pageNum is inherited from the base fragment.
        return pageNum;
    }

    @Override
    protected void initRefresh() {
        super.initRefresh();
        squareUserHomeCenterAdXsrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Paging is cleared before the request because loadContentList replaces the rows
                // only when pageNum is 1 at response time.
                pageNumClear();
                mPresenter.loadContentListUserId();
            }
        });
        squareUserHomeCenterAdXsrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses the current pageNum, which loadContentList moved on after the
                // previous page.
                mPresenter.loadContentListUserId();
            }
        });
    }

    @Override
    public void loadCollectionInfo(BaseBean baseBean) {
        // The same listener serves both like and unlike success, because the direction was fixed
        // when the tap built it in updateCollectState.
        if (mCollectionListener != null) {
            ToastUtils.show("点赞成功");
            mCollectionListener.changeCollectionBackground();
        }
    }

    @Override
    public void loadCancelCollectionArticleInfo() {
        if (mCollectionListener != null) {
            ToastUtils.show("取消点赞");
            mCollectionListener.changeCollectionBackground();
        }
    }

    @Override
    public void loadAttentionUserSuccessInfo() {
        // As with likes, the stored listener already knows whether it follows or unfollows.
        if (mAttentionListener != null) {
            ToastUtils.show("关注成功");
            mAttentionListener.changeAttentionBackground();
        }
    }

    @Override
    public void loadCancelAttentionUserInfo() {
        if (mAttentionListener != null) {
            ToastUtils.show("取消关注");
            mAttentionListener.changeAttentionBackground();
        }
    }

    @Override
    public void loadDelContent(int position) {
        ToastUtils.show("文章删除成功");
        if (EmptyUtils.isNotEmpty(mNoticeListAdapter)) {
            mNoticeListAdapter.remove(position);
        }
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are NoticeBean objects, and position indexes the adapter's current data.
        NoticeBean mHomeCenter = (NoticeBean) adapter.getData().get(position);
        // Ads whose isDel is 2 or 3 (under review or rejected) open AdContentDetailActivity with
        // the whole bean; every other row opens NoticeDisplayActivity by id.
        if (mHomeCenter.isAd()) {
            if (mHomeCenter.getIsDel() == 3 || mHomeCenter.getIsDel() == 2) {//待审核,审核不通过
                enterAdDetailDisPlay(mHomeCenter);
            } else {
                enterNoticeDisplay(mHomeCenter);
            }
        } else {
            enterNoticeDisplay(mHomeCenter);
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Liking needs a login, otherwise LoginActivity opens; ads with isDel 3 or 2 show only
            // a toast and send no request.
            case R.id.view_notice_tv_Comment: //收藏
                if (MyUtils.login(getActivity())) {
                    NoticeBean mHomeCenter = (NoticeBean) adapter.getData().get(position);
                    if (mHomeCenter.isAd()) {
                        if (mHomeCenter.getIsDel() == 3 || mHomeCenter.getIsDel() == 2) {//待审核,审核不通过
                            if (mHomeCenter.getIsDel() == 3) {
                                toast("广告被拒绝,需要重新编辑");
                            } else {
                                toast("广告审核中.....");
                            }
                        } else {
                            updateCollectState(adapter, mHomeCenter, position);
                        }
                    } else {
                        updateCollectState(adapter, mHomeCenter, position);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            // The reward view opens the same page a plain row tap would.
            case R.id.view_notice_tv_reward: //打赏
                NoticeBean mHomeCenter1 = (NoticeBean) adapter.getData().get(position);
                if (mHomeCenter1.isAd()) {
                    if (mHomeCenter1.getIsDel() == 3 || mHomeCenter1.getIsDel() == 2) {//待审核,审核不通过
                        enterAdDetailDisPlay(mHomeCenter1);
                    } else {
                        enterNoticeDisplay(mHomeCenter1);
                    }
                } else {
                    enterNoticeDisplay(mHomeCenter1);
                }
                break;
            // Sharing uses the same ad-status gate as liking but has no login check.
            case R.id.view_notice_tv_shareNum: //分享
                NoticeBean mHomeCenter2 = (NoticeBean) adapter.getData().get(position);
                if (mHomeCenter2.isAd()) {
                    if (mHomeCenter2.getIsDel() == 3 || mHomeCenter2.getIsDel() == 2) {//待审核,审核不通过
                        if (mHomeCenter2.getIsDel() == 3) {
                            toast("广告被拒绝,需要重新编辑");
                        } else {
                            toast("广告审核中.....");
                        }
                    } else {
                        shareImage(mHomeCenter2);
                    }
                } else {
                    shareImage(mHomeCenter2);
                }
                break;
            case R.id.view_notice_bar_award: //关注
                NoticeBean mHomeCenter4 = (NoticeBean) adapter.getData().get(position);
                // When the fragment's user id (trimmed) equals the logged-in id, these are the
                // viewer's own posts, so the bar offers delete/edit; otherwise, or with no id, it
                // offers follow/shield/report.
                if (EmptyUtils.isNotEmpty(getUserID())) {
                    if (getUserID().trim().equals(LoginSp.getInstance().getSpUserId(getActivity()))) {
                        showDelDialog(mHomeCenter4, position);
                    } else {
                        showAttentionDialog(mHomeCenter4, adapter, position);
                    }
                } else {
                    showAttentionDialog(mHomeCenter4, adapter, position);
                }
                break;
        }
    }

    /**
     * The listener is built from the current isCollection value and stored before the request, so
     * success applies the opposite state. Example: liked with likeNum 5 sends a cancel, and
     * success sets collection false and likeNum 4, then redraws the row at position.
     */
    private void updateCollectState(BaseQuickAdapter adapter, NoticeBean mHomeCenter, int position) {
        if (mHomeCenter.isCollection()) {
            mCollectionListener = new CollectionListener() {
                @Override
                public void changeCollectionBackground() {
                    mHomeCenter.setCollection(false);
                    mHomeCenter.setLikeNum(mHomeCenter.getLikeNum() - 1);
                    // Replaces the item at position and refreshes that row.
                    adapter.setData(position, mHomeCenter);
                }
            };
            mPresenter.cancelCollectionArticle(mHomeCenter.getId());
        } else {
            mCollectionListener = new CollectionListener() {
                @Override
                public void changeCollectionBackground() {
                    mHomeCenter.setCollection(true);
                    mHomeCenter.setLikeNum(mHomeCenter.getLikeNum() + 1);
                    adapter.setData(position, mHomeCenter);
                }
            };
            mPresenter.addCollectionArticle(mHomeCenter.getId());
        }
    }

    private void showDelDialog(NoticeBean mHomeCenter4, int position) {
        // The edit option is shown only for rejected ads (isDel 3).
        new DelContentDialog.Builder(getActivity())
                .setEditViewVisable(mHomeCenter4.getIsDel() == 3)
                .setOnDelItemListener(new DelContentDialog.Builder.OnDelItemListener() {
                    @Override
                    public void onDelListener(Dialog dialog) {
                        // position is passed along so that loadDelContent can remove that row
                        // afterwards.
                        mPresenter.delUserContent(mHomeCenter4.getUserId(), mHomeCenter4.getId(), position);
                        dialog.dismiss();
                    }

                    @Override
                    public void onEditListenter(Dialog dialog) {
                        enterEditAdPage(mHomeCenter4);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelListener(Dialog dialog) {

                    }
                })
                .show();
    }

    private void shareImage(NoticeBean mHomeCenter2) {
        // The dialog renders the bean into a view, and both share buttons receive that view; the
        // QQ path turns it into a bitmap.
        new ShareImageDialog.Builder(getActivity())
                .setData(mHomeCenter2)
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

    private void showAttentionDialog(NoticeBean mHomeCenter, BaseQuickAdapter adapter, int position) {
        // setViewState receives the login state, and the first button's label is set below from
        // the author's follow flag.
        attentionDialog = new AttentionFunctionDialog.Builder(getActivity())
                .setViewState(MyUtils.login(getActivity()))
                .setOnItemClickListener(new AttentionFunctionDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onAttention(XTextView textView) {
                        // Follow works only when the post has a user id; the listener stored first
                        // applies the reversed follow flag once success is reported.
                        if (!StringUtils.isEmpty(mHomeCenter.getUserId())) {
                            if (mHomeCenter.getUser().isFollow()) {
                                mAttentionListener = new AttentionListener() {
                                    @Override
                                    public void changeAttentionBackground() {
                                        mHomeCenter.getUser().setFollow(false);
                                        adapter.setData(position, mHomeCenter);
                                    }
                                };
                                mPresenter.cancelAttentionUser(mHomeCenter.getUserId());
                            } else {
                                mAttentionListener = new AttentionListener() {
                                    @Override
                                    public void changeAttentionBackground() {
                                        mHomeCenter.getUser().setFollow(true);
                                        adapter.setData(position, mHomeCenter);
                                    }
                                };
                                mPresenter.attentionUser(mHomeCenter.getUserId());
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShield() {
                        // Shielding changes no row here.
                        if (!StringUtils.isEmpty(mHomeCenter.getUserId())) {
                            mPresenter.shieldUser(mHomeCenter.getUserId());
                        }
                    }

                    @Override
                    public void onReport() {
                        // enterReport ignores a null or empty id.
                        enterReport(mHomeCenter.getUserId());
                    }
                });
        // The label shows the action that a tap will take, based on the current follow state.
        if (mHomeCenter.getUser().isFollow()) {
            attentionDialog.setAttentionContent("取消关注");
        } else {
            attentionDialog.setAttentionContent("关注此用户");
        }
        attentionDialog.show();
    }

    private void shareQQImage(View view) {
        // The shared picture is a snapshot of the dialog's view, not the post's own image files.
        Bitmap bitmap = BitmapUtils.viewChangeBitmap(view);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        QQShareUtils.sendSharePhoto(getActivity(), mTencent, bitmap, new IUiListener() {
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

    @Override
    public void onItemClickNinePhoto(ThreePhotoLayout ninePhotoView, View view, int listPosition, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
        enterPhotoPreview(view, listPosition, position, models);
    }

    @Override
    public void onItemClickAddNewPhoto(ThreePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }

    @Override
    public void onItemLongClickNinePhoto(ThreePhotoLayout ninePhotoView, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }

    /**
     * One-shot callback stored in mCollectionListener; its implementation decides whether the row
     * becomes liked or unliked.
     */
    public interface CollectionListener {
        void changeCollectionBackground();
    }

    /**
     * One-shot callback stored in mAttentionListener; its implementation decides whether the row
     * becomes followed or unfollowed.
     */
    public interface AttentionListener {
        void changeAttentionBackground();
    }

    @Override
    public void enterNoticeDisplay(NoticeBean noticeList) {
        Intent intent = new Intent(getContext(), NoticeDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("jumpDataNoticeId", noticeList.getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void enterRedEnvelope() {

    }

    public void enterReport(String lastClickedUserId) {
        // A null or empty id opens nothing.
        if (!StringUtils.isEmpty(lastClickedUserId)) {
            Intent intent = new Intent(getActivity(), ReportUserActivity.class);
            intent.putExtra("userId", lastClickedUserId);
            startActivity(intent);
        }
    }

    private void enterEditAdPage(NoticeBean mNoticeBean) {
        Intent intent = new Intent(getActivity(), AdEditContentActivity.class);
        // The whole bean is passed as the extra "content", so NoticeBean has to be Parcelable or
        // Serializable.
        intent.putExtra("content", mNoticeBean);
        startActivity(intent);
    }

    private void enterAdDetailDisPlay(NoticeBean noticeBean) {
        Intent intent = new Intent(getActivity(), AdContentDetailActivity.class);
        intent.putExtra("content", noticeBean);
        startActivity(intent);
    }

    private void enterPhotoPreview(View v, int currentPosition, int copyPosition, List<NinePhotoInfoBean> data) {
        Intent intent = new Intent(getActivity(), ImgPreviewActivity.class);
        Bundle bundle = new Bundle();
        // copyPosition is the tapped picture and currentPosition is the row.
        bundle.putInt("jumpDataPosition", copyPosition);
        bundle.putInt("jumpDataListPosition", currentPosition);
        // The cast requires data to be an ArrayList at runtime; any other List type throws
        // ClassCastException.
        bundle.putParcelableArrayList("jumpDataModels", (ArrayList) data);
        intent.putExtras(bundle);
        // The result from the preview screen is ignored.
        startActivityForResult(intent, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int requestCode, @Nullable Intent data) {

            }
        });
    }

    @Override
    public int getRequestType() {
        return 3;
    }

    @Override
    public void enterChatPage() {

    }

    @Override
    public NoticeBean.UserBean getUserDetailInfo() {
        return null;
    }

    @Override
    public AMapLocation getAMapLocation() {
        AMapLocation aMapLocation = null;
        if (!EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService()) && !EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService().getaMapLocation())) {
            aMapLocation = MyApplication.getInstance().getLocationService().getaMapLocation();
        }
        return aMapLocation;
    }
}
