/*
 * Shows one user's published notices as a paged, pull-to-refresh list and sends taps on rows and
 * their buttons to detail pages, sharing, like, follow, shield, report and delete flows. The
 * fragment is the view of ICommonPresenter: it answers the presenter's questions (user id, page
 * number, location) and receives results through loadContentList and the other load* methods.
 * Likes and follows work in two steps: a click stores a CollectionListener or AttentionListener
 * that knows how to flip that row, then sends the request, and the matching success callback runs
 * the stored listener. The row therefore changes only after the server answers. The adapter built
 * in initView is shared by the list callbacks, the delete result and every click handler.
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
 * Implements ICommonView so the presenter can both query it and push results into it, and acts as
 * the adapter's listener for row clicks, button clicks and photo clicks.
 */
public class NormalFragment extends MvpLazyFragment<ICommonView, ICommonPresenter>
        implements ICommonView, NoticeListTestAdapter.OnItemClickNinePhotoListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    /**
     * Profile id for this list; set by newInstance or filled lazily from the arguments in
     * getUserID, and null when neither holds a value.
     */
    private String mUserId;

    @BindView(R.id.square_user_home_center_normal_xrv)
    XRecyclerView squareUserHomeCenterNormalXrv;
    @BindView(R.id.square_user_home_center_normal_xsrl)
    XSmartRefreshLayout squareUserHomeCenterNormalXsrl;
    /**
     * Builder of the last follow, shield and report dialog; it is rebuilt on every
     * showAttentionDialog call.
     */
    private AttentionFunctionDialog.Builder attentionDialog;

    public NormalFragment() {
    }

    /**
     * The id is kept per instance and in the fragment arguments, so it survives recreation.
     * getUserID() returns the id this fragment was created with.
     */
    public static NormalFragment newInstance(String userId) {
        NormalFragment fragment = new NormalFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        fragment.mUserId=userId;
        return fragment;
    }


    @Override
    protected ICommonPresenter createPresent() {
        return new ICommonPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_normal;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    private NoticeListTestAdapter mNoticeListAdapter;
    private Tencent mTencent;

    @Override
    protected void initView() {
        // Starts with an empty list, so rows appear only once loadContentList delivers the first
        // page.
        mNoticeListAdapter = new NoticeListTestAdapter(R.layout.item_square_notice_change, new ArrayList<>(), true);
        mNoticeListAdapter.setOnItemClickListener(this);
        mNoticeListAdapter.setOnItemClickListener(this);
        // Vertical list with the project's spacing decoration between rows.
        squareUserHomeCenterNormalXrv.setLayoutManager(new LinearLayoutManager(getActivity()));
        squareUserHomeCenterNormalXrv.addItemDecoration(new RVSpaceDecoration(getActivity()));
        // Photo taps inside a row come back through onItemClickNinePhoto, which opens the preview.
        mNoticeListAdapter.setOnItemClickThreePhotoListener(this);
        // Button taps inside a row reach onItemChildClick, where the view id picks like, view,
        // share or more.
        mNoticeListAdapter.setOnItemChildClickListener(this);
        mNoticeListAdapter.setOnItemClickListener(this);
        squareUserHomeCenterNormalXrv.setAdapter(mNoticeListAdapter);
    }

    @Override
    protected void initData() {
        // Without a user id no request is sent and the list stays empty.
        if (EmptyUtils.isNotEmpty(getUserID())) {
            mPresenter.loadContentListUserId();
        }
    }

    @Override
    protected void initRefresh() {
        super.initRefresh();
        squareUserHomeCenterNormalXsrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the page counter makes the next loadContentList see page 1, so the
                // list is replaced rather than appended to.
                pageNumClear();
                mPresenter.loadContentListUserId();
            }
        });
        squareUserHomeCenterNormalXsrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the counter that loadContentList advanced after the previous
                // page.
                mPresenter.loadContentListUserId();
            }
        });
    }

    @Override
    public String getUserID() {
        // Falls back to the arguments when the field is empty, as happens when the fragment is
        // recreated through the no-argument constructor; the value read is then cached in the
        // field.
        if (mUserId == null && getArguments() != null) {
            mUserId = getArguments().getString("userId");
        }
        return mUserId;
    }

    @Override
    public AMapLocation getAMapLocation() {
        // Returns the location service's current fix only when both the service and its location
        // are present; otherwise null.
        if (!EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService()) && !EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService().getaMapLocation())) {
            return MyApplication.getInstance().getLocationService().getaMapLocation();
        }
        return null;
    }

    @Override
    public void loadContentList(ListBean<NoticeBean> noticeList) {
        // The page number is read before nextPage() advances it, so a response that arrives while
        // the counter is 1 is treated as a refresh.
        boolean isRefresh = getPageNum() == 1 ? true : false;
        int pageSize;
        // A missing record list counts as an empty page.
        if (noticeList.getRecords() != null) {
            pageSize = noticeList.getRecords().size();
        } else {
            pageSize = 0;
        }
        // The counter advances for the next load-more whether or not the page had records.
        nextPage();
        if (isRefresh) {
            squareUserHomeCenterNormalXsrl.finishRefresh();
            // Page 1 replaces the whole list, which also clears rows left over from earlier pages.
            mNoticeListAdapter.setNewData(noticeList.getRecords());
        } else {
            squareUserHomeCenterNormalXsrl.finishLoadMore();
            // Later pages are appended only when they carry records.
            if (pageSize > 0) {
                mNoticeListAdapter.addData(noticeList.getRecords());
            }
        }
        // A page with fewer than 20 records is taken as the last: 20 records leave load-more
        // enabled, while 7 or 0 switch it to the no-more-data state. The check also runs for page
        // 1.
        if (pageSize < 20) {
            squareUserHomeCenterNormalXsrl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int getPageNum() {
        // Exposes the paging counter that pageNumClear resets and nextPage advances.
        return pageNum;
    }

    @Override
    public void loadCollectionInfo(BaseBean baseBean) {
        // Runs the listener stored by the last updateCollectState call; if no like was started,
        // the success is ignored and no toast shows.
        if (mCollectionListener != null) {
            ToastUtils.show("点赞成功");
            mCollectionListener.changeCollectionBackground();
        }
    }

    @Override
    public void loadCancelCollectionArticleInfo() {
        // Uses the same stored listener as a like, because that listener already knows which
        // direction to flip, so only the toast text differs here.
        if (mCollectionListener != null) {
            ToastUtils.show("取消点赞");
            mCollectionListener.changeCollectionBackground();
        }
    }

    @Override
    public void loadAttentionUserSuccessInfo() {
        // Runs the follow or unfollow row update prepared in showAttentionDialog; ignored if no
        // follow action was started.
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
    public void loadDelContent(int itemPosition) {
        ToastUtils.show("文章删除成功");
        // Removes the row at the position captured when the delete dialog was opened.
        if (EmptyUtils.isNotEmpty(mNoticeListAdapter)) {
            mNoticeListAdapter.remove(itemPosition);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemClickAddNewPhoto(ThreePhotoLayout parent, View itemView, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked view's id picks the action; position indexes the adapter's current data.
        switch (view.getId()) {
            case R.id.view_notice_tv_Comment://点赞
                // Liking needs a signed-in user; otherwise the login screen opens instead.
                if (MyUtils.login(getActivity())) {
                    NoticeBean noticeData = (NoticeBean) adapter.getData().get(position);
                    // For ads, isDel values 3 and 2 block the like and only show a toast, with a
                    // different text for each. Any other ad status, and every non-ad item, toggles
                    // the like.
                    if (noticeData.isAd()) {
                        if(noticeData.getIsDel()==3||noticeData.getIsDel()==2){
                            if (noticeData.getIsDel()==3){
                                toast("广告被拒绝,需要重新编辑");
                            }else{
                                toast("广告审核中.....");
                            }
                        }else{
                            updateCollectState(adapter, noticeData, position);
                        }
                    } else {
                        updateCollectState(adapter, noticeData, position);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.view_notice_tv_reward://浏览
                NoticeBean noticeData = (NoticeBean) adapter.getData().get(position);
                // Ads with isDel 3 or 2 open the ad detail page; every other item opens the notice
                // page by its id.
                if (noticeData.isAd()) {
                    if(noticeData.getIsDel()==3||noticeData.getIsDel()==2){
                        enterAdDetailDisPlay(noticeData);
                    }else{
                        enterNoticeDisplay(noticeData);
                    }
                } else {
                    enterNoticeDisplay(noticeData);
                }
                break;
            case R.id.view_notice_tv_shareNum://分享
                NoticeBean noticeDataChat = (NoticeBean) adapter.getData().get(position);
                // Sharing follows the same status rule as liking, but needs no login.
                if (noticeDataChat.isAd()) {
                    if(noticeDataChat.getIsDel()==3||noticeDataChat.getIsDel()==2){
                        if (noticeDataChat.getIsDel()==3){
                            toast("广告被拒绝,需要重新编辑");
                        }else{
                            toast("广告审核中.....");
                        }
                    }else{
                        shareImage(noticeDataChat);
                    }
                } else {
                    shareImage(noticeDataChat);
                }
                break;
            case R.id.view_notice_bar_award://更多
                NoticeBean noticeBean = (NoticeBean) adapter.getData().get(position);
                // The owner of the shown profile, whose id matches the signed-in id from LoginSp,
                // gets the delete and edit dialog. Others, or a missing profile id, get the follow
                // dialog. Only the profile id is trimmed before comparing.
                if (EmptyUtils.isNotEmpty(getUserID())) {
                    if (getUserID().trim().equals(LoginSp.getInstance().getSpUserId(getActivity()))) {
                        showDelDialog(noticeBean, position);
                    } else {
                        showAttentionDialog(noticeBean, adapter, position);
                    }
                } else {
                    showAttentionDialog(noticeBean, adapter, position);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the row itself uses the same routing as the view-count button.
        NoticeBean noticeData = (NoticeBean) adapter.getData().get(position);
        if (noticeData.isAd()) {
            if(noticeData.getIsDel()==3||noticeData.getIsDel()==2){
                enterAdDetailDisPlay(noticeData);
            }else{
                enterNoticeDisplay(noticeData);
            }
        } else {
            enterNoticeDisplay(noticeData);
        }
    }

    private CollectionListener mCollectionListener;
    private AttentionListener mAttentionListener;

    public interface CollectionListener {
        /**
         * 通知改变收藏
         */
        void changeCollectionBackground();
    }

    public interface AttentionListener {
        /**
         * 通知改变关注
         */
        void changeAttentionBackground();
    }

    /**
     * Captures the row in a listener that flips isCollection and moves likeNum by one, then sends
     * the request. For example, a liked item with 5 likes becomes unliked with 4 once
     * loadCancelCollectionArticleInfo runs the listener.
     */
    private void updateCollectState(BaseQuickAdapter adapter, NoticeBean noticeData, int position) {
        if (noticeData.isCollection()) {
            mCollectionListener = new CollectionListener() {
                @Override
                public void changeCollectionBackground() {
                    noticeData.setCollection(false);
                    noticeData.setLikeNum(noticeData.getLikeNum() - 1);
                    // setData rebinds that position so the new state and count are drawn.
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

    /**
     * Does nothing for an empty id; otherwise opens the report screen with the id as the userId
     * extra.
     */
    public void enterReport(String userId) {
        if (!StringUtils.isEmpty(userId)) {
            Intent intent = new Intent(getActivity(), ReportUserActivity.class);
            intent.putExtra("userId", userId);
            startActivity(intent);
        }
    }

    private void enterEditAdPage(NoticeBean data) {
        // Both ad pages receive the whole NoticeBean under the content extra, so it has to be
        // storable in an Intent.
        Intent intent = new Intent(getActivity(),AdEditContentActivity.class);
        intent.putExtra("content",data);
        startActivity(intent);
    }
    private void enterAdDetailDisPlay(NoticeBean data) {
        Intent intent = new Intent(getActivity(), AdContentDetailActivity.class);
        intent.putExtra("content",data);
        startActivity(intent);
    }

    /**
     * 进入图片预览界面
     */
    private void enterPhotoPreview(View imageView, int listPosition, int position, List<NinePhotoInfoBean> models) {
        // Passes the tapped photo index, the row index and the photo list; the cast requires
        // models to be an ArrayList at runtime.
        Intent intent = new Intent(getActivity(), ImgPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("jumpDataPosition", position);
        bundle.putInt("jumpDataListPosition", listPosition);
        bundle.putParcelableArrayList("jumpDataModels", (ArrayList) models);
        intent.putExtras(bundle);
        // The preview's result is ignored.
        startActivityForResult(intent, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {

            }
        });
    }

    @Override
    public void enterNoticeDisplay(NoticeBean data) {
        // Only the notice id is passed, under jumpDataNoticeId.
        Intent intent = new Intent(getContext(), NoticeDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("jumpDataNoticeId", data.getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void enterChatPage() {

    }

    @Override
    public void enterRedEnvelope() {

    }

    private void showDelDialog(NoticeBean noticeBean, int position) {
        // The edit entry is shown only when isDel is 3. Delete sends the author id, notice id and
        // row position, so loadDelContent can later remove that row.
        new DelContentDialog.Builder(getActivity()).setEditViewVisable(noticeBean.getIsDel()==3)
                .setOnDelItemListener(new DelContentDialog.Builder.OnDelItemListener() {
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

            @Override
            public void onCancelListener(Dialog dialog) {

            }
        })
        .show();
    }

    private void shareImage(NoticeBean dataChat) {
        // The dialog is filled from the notice, and each share callback receives a View to be sent
        // as an image to WeChat or QQ.
        new ShareImageDialog.Builder(getActivity())
                .setData(dataChat)
                .setViewData().setOnShareListener(new ShareImageDialog.Builder.OnShareListener() {
            @Override
            public void onWxShare(Dialog dialog, View bitmap) {
                // The dialog stays open after a WeChat share.
                WxShareUtils.shareToMoment(getActivity(), "YOUR_WX_APP_ID", bitmap);
            }

            @Override
            public void onQQShare(Dialog dialog, View bitmap) {
                shareQQImage(bitmap);
            }
        })
                .show();
    }

    private void shareQQImage(View path) {
        // Renders the dialog's view into a Bitmap and creates a new Tencent instance on every
        // share before sending the photo; the share outcome callbacks do nothing.
        Bitmap bitmap = BitmapUtils.viewChangeBitmap(path);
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
        // The dialog's state depends on whether a user is signed in.
        attentionDialog = new AttentionFunctionDialog.Builder(getActivity())
                .setViewState(MyUtils.login(getActivity()))
                .setOnItemClickListener(new AttentionFunctionDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onAttention(XTextView textView) {
                        // Follow toggles on the author's isFollow flag and, as with liking,
                        // updates the row only after the presenter's success callback. An author
                        // with no user id is ignored.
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

                    @Override
                    public void onShield() {
                        // Shielding changes nothing in the list here; an empty author id sends no
                        // request.
                        if (!StringUtils.isEmpty(noticeBean.getUserId())) {
                            mPresenter.shieldUser(noticeBean.getUserId());
                        }
                    }

                    @Override
                    public void onReport() {
                        // enterReport ignores an empty author id.
                        enterReport(noticeBean.getUserId());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        // The first entry's label reflects the author's follow state when the dialog opens.
        if (noticeBean.getUser().isFollow()) {
            attentionDialog.setAttentionContent("取消关注");
        } else {
            attentionDialog.setAttentionContent("关注此用户");
        }
        attentionDialog.show();
    }

    @Override
    public NoticeBean.UserBean getUserDetailInfo() {
        // This view provides no user detail and returns null.
        return null;
    }

    @Override
    public int getRequestType() {
        return 1;
    }

    @Override
    public void onItemClickNinePhoto(ThreePhotoLayout parent, View itemView, int listPosition, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
        // Forwards the row index, photo index and photo list to the preview screen.
        enterPhotoPreview(itemView, listPosition, position, models);
    }

    @Override
    public void onItemLongClickNinePhoto(ThreePhotoLayout parent, View itemView, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }

}
