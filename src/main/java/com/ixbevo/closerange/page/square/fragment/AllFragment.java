/*
 * Shows one user's posts as a paged list with pull-to-refresh and load-more. Taps on a post turn
 * into likes, follows, blocks, reports, deletes, edits, image shares, or detail and photo-preview
 * screens. initData and both refresh listeners ask the presenter for a page, and the presenter
 * hands it back to loadContentList, which either replaces or appends adapter data. Before each
 * like or follow request a closure is stored in mCollectionListener or mAttentionListener, and the
 * matching success callback runs it to flip the item's state and redraw its row. Ads whose
 * getIsDel is 3 or 2 cannot be liked or shared.
 */
package com.ixbevo.closerange.page.square.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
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
 * <pre>
 *     desc   : 全部
 * </pre>
 */
public class AllFragment extends MvpLazyFragment<ICommonView, ICommonPresenter> implements ICommonView,
        NoticeListTestAdapter.OnItemClickNinePhotoListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    /**
     * Read from the arguments that newInstance sets, through getUserID; initData loads nothing
     * while it is empty.
     */
    private String mUserId;
    /**
     * Bound by AllFragment_ViewBinding; null before binding and again after unbind, like the
     * refresh layout below.
     */
    @BindView(R.id.square_user_home_center_all_xrv)
    XRecyclerView squareUserHomeCenterAllXrv;
    @BindView(R.id.square_user_home_center_all_xsrl)
    XSmartRefreshLayout squareUserHomeCenterAllXsrl;

    /**
     * Replaced by a fresh instance on every QQ share in shareQQImage.
     */
    private Tencent mTencent;
    /**
     * Created in initView with an empty list; loadContentList replaces or appends its data, and
     * every click handler reads items back from it by position.
     */
    private NoticeListTestAdapter mNoticeListAdapter;

    /**
     * 点击事件监听
     */
    private CollectionListener mCollectionListener;
    /**
     * Holds the follow or unfollow update for the item last acted on in the attention dialog; the
     * two attention callbacks run it and do nothing while it is null.
     */
    private AttentionListener mAttentionListener;

    /**
     * 关注功能dialog
     */
    private AttentionFunctionDialog.Builder attentionDialog;

    /**
     * The id goes into the fragment's arguments, so each AllFragment keeps its own id.
     */
    public static AllFragment newInstance(String userId) {
        AllFragment allFragment = new AllFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        allFragment.setArguments(args);
        return allFragment;
    }

    @Override
    protected void initView() {
        // The list starts empty; the first page only appears once the presenter calls
        // loadContentList.
        mNoticeListAdapter = new NoticeListTestAdapter(R.layout.item_square_notice_change, new ArrayList<NoticeBean>(), true);
        mNoticeListAdapter.setOnItemClickListener(this);
        mNoticeListAdapter.setOnItemClickListener(this);
        squareUserHomeCenterAllXrv.setLayoutManager(new LinearLayoutManager(getContext()));
        squareUserHomeCenterAllXrv.addItemDecoration(new RVSpaceDecoration(getActivity()));

        //设置图片九宫格点击
        mNoticeListAdapter.setOnItemClickThreePhotoListener(this);
        // Taps on child views of a row (like, menu, view, share) go to onItemChildClick, which
        // picks the action by view id.
        mNoticeListAdapter.setOnItemChildClickListener(this);
        mNoticeListAdapter.setOnItemClickListener(this);
        squareUserHomeCenterAllXrv.setAdapter(mNoticeListAdapter);
    }

    @Override
    protected void initData() {
        // With no user id the first load is skipped; the refresh and load-more listeners still
        // call the presenter.
        if (EmptyUtils.isNotEmpty(getUserID())) {
            mPresenter.loadContentListUserId();
        }
    }

    @Override
    protected void initRefresh() {
        super.initRefresh();
        squareUserHomeCenterAllXsrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
//                页码重置
                pageNumClear();
                // pageNumClear resets the inherited page counter first, and loadContentList reads
                // that counter to decide between replacing and appending the list.
                mPresenter.loadContentListUserId();
            }
        });
        squareUserHomeCenterAllXsrl.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same request as a refresh, but without resetting the page counter first.
                mPresenter.loadContentListUserId();
            }
        });
    }

    @Override
    protected ICommonPresenter createPresent() {
        return new ICommonPresenter(this, this);
    }

    @Override
    public void enterNoticeDisplay(NoticeBean noticeBean) {
        // NoticeDisplayActivity receives only the post id, under jumpDataNoticeId, not the bean
        // itself.
        Intent intent = new Intent(getContext(), NoticeDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("jumpDataNoticeId", noticeBean.getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public String getUserID() {
        // The argument is read once and cached; a null result is not cached, so later calls read
        // the arguments again.
        if (mUserId == null && getArguments() != null) {
            mUserId = getArguments().getString("userId");
        }
        return mUserId;
    }

    @Override
    public AMapLocation getAMapLocation() {
        // Returns null when the application has no location service or the service has no location
        // yet, so callers must allow a null location.
        if (EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService()) ||
                EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService().getaMapLocation())) {
            return null;
        } else {
            return MyApplication.getInstance().getLocationService().getaMapLocation();
        }
    }

    @Override
    public void loadContentList(ListBean<NoticeBean> bean) {
        // The page number is sampled before nextPage() advances it; reading it afterwards would
        // never match 1, and a refresh would append instead of replacing.
        boolean isFinish = getPageNum() == 1;
        // A null record list counts as zero records, which also stops load-more below.
        int size = bean.getRecords() == null ? 0 : bean.getRecords().size();
        nextPage();
        if (isFinish) {
            squareUserHomeCenterAllXsrl.finishRefresh();
            // On page 1 the adapter takes the response list as it is, replacing whatever was
            // shown.
            mNoticeListAdapter.setNewData(bean.getRecords());
        } else {
            squareUserHomeCenterAllXsrl.finishLoadMore();
            if (size > 0) {
                mNoticeListAdapter.addData(bean.getRecords());
            }
        }

        // Fewer than 20 records marks the end. For example, pages of 20, 20 and 7 load 47 items
        // and disable load-more after the third; an empty page disables it at once.
        if (size < 20) {
            squareUserHomeCenterAllXsrl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int getPageNum() {
        // pageNum is the inherited field that nextPage and pageNumClear change.
        return pageNum;
    }

    @Override
    public void loadCollectionInfo(BaseBean bean) {
        // Only acts when updateCollectState has stored a listener; that closure flips the like
        // flag and count of the item tapped last.
        if (mCollectionListener != null) {
            ToastUtils.show("点赞成功");
            mCollectionListener.changeCollectionBackground();
        }
    }

    @Override
    public void loadCancelCollectionArticleInfo() {
        // Uses the same stored closure as a like; the closure already knows which way to flip.
        if (mCollectionListener != null) {
            ToastUtils.show("取消点赞");
            mCollectionListener.changeCollectionBackground();
        }
    }

    @Override
    public void loadAttentionUserSuccessInfo() {
        // Runs the closure stored by showAttentionDialog, which updates the follow flag of the
        // item acted on last.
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
        // The position was captured in showDelDialog and passed through the presenter to here; the
        // row at that index is removed.
        ToastUtils.show("文章删除成功");
        if (EmptyUtils.isNotEmpty(mNoticeListAdapter)){
            mNoticeListAdapter.remove(position);
        }
    }

    @Override
    public int getRequestType() {
        return 0;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Dispatches by the id of the tapped child view; ids not listed are ignored.
        switch (view.getId()) {
            case R.id.view_notice_tv_Comment:
                // Liking needs a login; when MyUtils.login returns false, the login screen opens
                // instead.
                if (MyUtils.login(getActivity())){
                    NoticeBean comment = (NoticeBean) adapter.getData().get(position);
                    // Ads with getIsDel 3 (toasted as rejected) or 2 (toasted as under review)
                    // cannot be liked; other ads and all ordinary posts toggle the like.
                    if (comment.isAd()){
                        if (comment.getIsDel() == 3 || comment.getIsDel() == 2){
                            if (comment.getIsDel() == 3) {
                                toast("广告被拒绝,需要重新编辑");
                            } else {
                                toast("广告审核中.....");
                            }
                        } else {
                            updateCollectState(adapter, comment, position);
                        }
                    } else {
                        updateCollectState(adapter, comment, position);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.view_notice_bar_award:
                // The menu button shows the delete/edit dialog when this list belongs to the
                // logged-in user, and the follow/block/report dialog otherwise, including when no
                // user id was given.
                NoticeBean noticeBean = (NoticeBean) adapter.getData().get(position);
                if (EmptyUtils.isNotEmpty(getUserID())){
                    // Only the fragment's id is trimmed before it is compared with the stored
                    // login id.
                    if (getUserID().trim().equals(LoginSp.getInstance().getSpUserId(getActivity()))){
                        showDelDialog(noticeBean, position);
                    } else {
                        showAttentionDialog(noticeBean, adapter, position);
                    }
                } else {
                    showAttentionDialog(noticeBean, adapter, position);
                }
                break;
            case R.id.view_notice_tv_reward:
                // Same routing as onItemClick: rejected or pending ads open the ad detail page,
                // and everything else opens the notice display.
                NoticeBean reward = (NoticeBean) adapter.getData().get(position);
                if (reward.isAd()){
                    if (reward.getIsDel() == 3 || reward.getIsDel() == 2){
                        enterAdDetailDisPlay(reward);
                    } else {
                        enterNoticeDisplay(reward);
                    }
                } else {
                    enterNoticeDisplay(reward);
                }
                break;

            case R.id.view_notice_tv_shareNum:
                // Sharing follows the like rule: rejected or pending ads only show a toast.
                NoticeBean share = (NoticeBean) adapter.getData().get(position);
                if (share.isAd()){
                    if (share.getIsDel() == 3 || share.getIsDel() == 2){
                        if (share.getIsDel() == 3) {
                            toast("广告被拒绝,需要重新编辑");
                        } else {
                            toast("广告审核中.....");
                        }
                    } else {
                        shareImage(share);
                    }
                } else {
                    shareImage(share);
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rejected (3) or pending (2) ads open AdContentDetailActivity with the whole bean; other
        // ads and ordinary posts open NoticeDisplayActivity by id.
        NoticeBean reward = (NoticeBean) adapter.getData().get(position);
        if (reward.isAd()){
            if (reward.getIsDel() == 3 || reward.getIsDel() == 2){
                enterAdDetailDisPlay(reward);
            } else {
                enterNoticeDisplay(reward);
            }
        } else {
            enterNoticeDisplay(reward);
        }
    }

    /**
     * 点赞相关
     */
    private void updateCollectState(BaseQuickAdapter adapter, NoticeBean noticeData, int position) {
        // The closure captures the bean and its row, then the request goes out; the row only
        // changes when the presenter calls back. Example: a liked post with 5 likes shows unliked
        // with 4 after the cancel succeeds.
        if (noticeData.isCollection()) {
            mCollectionListener = new CollectionListener() {
                @Override
                public void changeCollectionBackground() {
                    noticeData.setCollection(false);
                    noticeData.setLikeNum(noticeData.getLikeNum() - 1);
                    adapter.setData(position, noticeData);
                }
            };
            // The listener is set before the request so that the reply finds it; a later tap on
            // any row replaces it.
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

    private void showDelDialog(NoticeBean noticeBean, int position){
        // The edit entry is shown only for getIsDel 3, the state the other handlers toast as
        // rejected; deletion passes the row position on so loadDelContent can remove that row.
        DelContentDialog.Builder builder = new DelContentDialog.Builder(getActivity())
                .setEditViewVisable((noticeBean.getIsDel() == 3))
                .setOnDelItemListener(new DelContentDialog.Builder.OnDelItemListener() {
                    @Override
                    public void onDelListener(Dialog dialog) {
                        mPresenter.delUserContent(noticeBean.getUserId(),noticeBean.getId(),position);
                        dialog.dismiss();
                    }

                    @Override
                    public void onEditListenter(Dialog dialog) {
                        enterEditAdPage(noticeBean);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelListener(Dialog dialog) {

                    }
                });
        builder.show();
    }

    private void shareImage(NoticeBean bean){
        // The dialog renders the post from setData and setViewData, and passes a view to each
        // share callback, which sends that view as an image.
        ShareImageDialog.Builder builder = new ShareImageDialog.Builder(getActivity())
                .setData(bean)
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
                });
        builder.show();
    }

    /**
     * 分享到QQ
     */
    private void shareQQImage(View view) {
        // The view is captured as a bitmap first; QQ receives the image, not the view.
        Bitmap bitmap = BitmapUtils.viewChangeBitmap(view);
        // A new Tencent instance is made on each share and kept in mTencent; the result listener
        // ignores completion, errors and cancel.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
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

    private void showAttentionDialog(NoticeBean noticeBean, BaseQuickAdapter adapter, int position) {
        // The dialog's view state depends on the login state; the attention label below comes from
        // the same isFollow flag that onAttention reads.
        attentionDialog = new AttentionFunctionDialog.Builder(getActivity())
                .setViewState(MyUtils.login(getActivity()))
                .setOnItemClickListener(new AttentionFunctionDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onAttention(XTextView attentionState) {
                        // Items without a user id ignore follow and block; the report action has
                        // its own check inside enterReport.
                        if (!StringUtils.isEmpty(noticeBean.getUserId())) {
                            // Follow toggles: a followed user gets an unfollow request and an
                            // unfollowed user gets a follow request, and the closure flips the
                            // flag and redraws the row only after the presenter reports success.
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
                    public void onCancel() {

                    }
                });
        // The label reflects the follow state at the moment the dialog opens.
        if (noticeBean.getUser().isFollow()) {
            attentionDialog.setAttentionContent("取消关注");
        } else {
            attentionDialog.setAttentionContent("关注此用户");
        }
        attentionDialog.show();
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public void onItemClickNinePhoto(ThreePhotoLayout helper, View v, int listPosition, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
        // Forwards the row index, the tapped photo's index and the full photo list to the preview
        // screen.
        enterPhotoPreview(v, listPosition, position, models);
    }

    @Override
    public void onItemClickAddNewPhoto(ThreePhotoLayout helper, View v, int listPosition, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }

    @Override
    public void onItemLongClickNinePhoto(ThreePhotoLayout helper, View v, int listPosition, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }

    public void enterReport(String userId) {
        // An empty id opens nothing.
        if (!StringUtils.isEmpty(userId)) {
            Intent intent = new Intent(getActivity(), ReportUserActivity.class);
            intent.putExtra("userId", userId);
            startActivity(intent);
        }
    }

    private void enterEditAdPage(NoticeBean noticeBean){
        Intent intent = new Intent(getActivity(), AdEditContentActivity.class);
        // The whole bean goes into the intent, so NoticeBean must be Serializable or Parcelable
        // for putExtra to accept it.
        intent.putExtra("content",noticeBean);
        startActivity(intent);
    }

    private void enterAdDetailDisPlay(NoticeBean noticeBean){
        Intent intent = new Intent(getActivity(), AdContentDetailActivity.class);
        intent.putExtra("content",noticeBean);
        startActivity(intent);
    }


    /**
     * Passes both indices and the photo list to ImgPreviewActivity; models must actually be an
     * ArrayList, because the cast below fails otherwise.
     */
    private void enterPhotoPreview(View v, int listPosition, int position, List<NinePhotoInfoBean> models) {
        Intent intent = new Intent(getActivity(), ImgPreviewActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("jumpDataPosition", position);
        bundle.putInt("jumpDataListPosition", listPosition);
        bundle.putParcelableArrayList("jumpDataModels", (ArrayList<? extends Parcelable>) models);
        intent.putExtras(bundle);
        // Started through the base activity's callback variant; the result callback is empty, so
        // nothing is read back from the preview.
        startActivityForResult(intent, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int requestCode, @Nullable Intent data) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void enterRedEnvelope() {

    }

    @Override
    public void enterChatPage() {

    }

    @Override
    public NoticeBean.UserBean getUserDetailInfo() {
        // Always returns null here.
        return null;
    }

    /**
     * Implemented by closures in updateCollectState and called once a like or unlike request
     * succeeds.
     */
    public interface CollectionListener {
        void changeCollectionBackground();
    }

    /**
     * Implemented by closures in showAttentionDialog and called once a follow or unfollow request
     * succeeds.
     */
    public interface AttentionListener {
        void changeAttentionBackground();
    }
}
