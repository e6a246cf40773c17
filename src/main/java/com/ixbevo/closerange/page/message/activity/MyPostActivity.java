/*
 * Shows a paged, pull-to-refresh list of posts fetched by IMyPostPresenter and handles taps on
 * each row. initData, onRefresh and onLoadMore all send the same presenter request, and the
 * presenter answers through loadMyShareArticleInfo, which checks the page counter to decide
 * whether to replace or append. Follow and collect taps each start a presenter call paired with a
 * listener. When the matching success callback arrives, that listener updates the shared
 * NoticeBean and redraws its row. Other taps open the post, profile, report or photo-preview
 * screens with Intent extras, or share a rendered copy of the post to WeChat or QQ.
 */
package com.ixbevo.closerange.page.message.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.message.iview.IMyPostView;
import com.ixbevo.closerange.page.message.presenter.IMyPostPresenter;
import com.ixbevo.closerange.page.square.activity.ImgPreviewActivity;
import com.ixbevo.closerange.page.square.activity.NoticeDisplayActivity;
import com.ixbevo.closerange.page.square.activity.ReportUserActivity;
import com.ixbevo.closerange.page.square.activity.UserHomeCenterActivity;
import com.ixbevo.closerange.page.square.adapter.NoticeListTestAdapter;
import com.ixbevo.closerange.utils.BitmapUtils;
import com.ixbevo.closerange.utils.DataUtils;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.QQShareUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.utils.WxShareUtils;
import com.ixbevo.closerange.widget.RVSpaceDecoration;
import com.ixbevo.closerange.widget.dialog.AttentionFunctionDialog;
import com.ixbevo.closerange.widget.dialog.ShareDialog;
import com.ixbevo.closerange.widget.dialog.ShareImageDialog;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoInfoBean;
import com.ixbevo.closerange.widget.textview.NoticeTextView;
import com.ixbevo.closerange.widget.three_photo.ThreePhotoLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发帖
 */
public class MyPostActivity extends MvpActivity<IMyPostView, IMyPostPresenter> implements IMyPostView,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, NoticeListTestAdapter.OnItemClickNinePhotoListener, OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * Assigned by MyPostActivity_ViewBinding from these ids. initView reads the list and refresh
     * layout, so binding must happen before it.
     */
    @BindView(R.id.message_my_post_tb)
    TitleBar mMessageMyPostTb;
    @BindView(R.id.message_my_post_xrv)
    XRecyclerView mMessageMyPostXrv;
    @BindView(R.id.message_my_post_xsrl)
    XSmartRefreshLayout mMessageMyPostXsrl;
    /**
     * Its items are the same NoticeBean objects that the follow and collect listeners change
     * before redrawing a row.
     */
    private NoticeListTestAdapter mNoticeListAdapter;
    /**
     * Replaced by a new builder each time the follow dialog opens.
     */
    private AttentionFunctionDialog.Builder mAttentionFunctionDialog;
    /**
     * Reassigned with a fresh instance on every QQ share.
     */
    private Tencent mTencent;
    /**
     * Holds the latest collection change. Each request carries its own change, which the response
     * hands back, so an earlier response never applies a later tap's change.
     */
    private CollectionListener mCollectionListener;
    /**
     * Holds the one pending follow change. A later tap replaces it before an earlier response
     * arrives.
     */
    private AttentionListener mAttentionListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_post;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.message_my_post_tb;
    }

    @Override
    protected void initView() {
        // Starts with an empty list, so nothing shows until the first page arrives through
        // setNewData.
        mNoticeListAdapter = new NoticeListTestAdapter(R.layout.item_square_notice_change, new ArrayList<>(), true);
        // Registers this activity for photo-grid taps, so picture taps inside a row reach
        // onItemClickNinePhoto.
        mNoticeListAdapter.setOnItemClickThreePhotoListener(this);
        mNoticeListAdapter.setOnItemChildClickListener(this);
        mNoticeListAdapter.setOnItemClickListener(this);
        mMessageMyPostXrv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mMessageMyPostXrv.addItemDecoration(new RVSpaceDecoration(this));
        mMessageMyPostXrv.setAdapter(mNoticeListAdapter);
        // Both gestures come back to this activity. onRefresh resets the page counter and
        // onLoadMore does not.
        mMessageMyPostXsrl.setOnLoadMoreListener(this);
        mMessageMyPostXsrl.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // Requests the first page. The result returns through loadMyShareArticleInfo.
        mPresenter.getMyCommentArticleInfo(this);
    }

    @Override
    protected IMyPostPresenter createPresenter() {
        return new IMyPostPresenter(this, this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Every branch casts the row at position to NoticeBean, so the adapter must hold only
        // NoticeBean items. Ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.view_notice_bar_award:
                showAttentionDialog((NoticeBean) adapter.getData().get(position), adapter, position);
                break;
            case R.id.view_notice_iv_handIc:
                enterUserDetail((NoticeBean) adapter.getData().get(position));
                break;
            case R.id.view_notice_tv_Comment:
                // Sends a collect or uncollect request depending on the row's current collected
                // flag.
                updateCollectState(adapter, (NoticeBean) adapter.getData().get(position), position);
                break;
            case R.id.view_notice_tv_reward:
                enterArticle((NoticeBean) adapter.getData().get(position));
                break;
            case R.id.view_notice_tv_shareNum:
                shareImage((NoticeBean) adapter.getData().get(position));
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickAddNewPhoto(ThreePhotoLayout threePhotoLayout, View itemView, int listPosition, NinePhotoInfoBean addModel, List<NinePhotoInfoBean> models) {

    }

    @Override
    public void onItemClickNinePhoto(ThreePhotoLayout threePhotoLayout, View itemView, int listPosition, int position, NinePhotoInfoBean previewModel, List<NinePhotoInfoBean> previewModels) {
        //跳转到图片预览
        enterPhotoPreview(itemView, listPosition, position, previewModels);
    }

    @Override
    public void onItemLongClickNinePhoto(ThreePhotoLayout threePhotoLayout, View itemView, int listPosition, NinePhotoInfoBean previewModel, List<NinePhotoInfoBean> previewModels) {

    }

    @Override
    public void loadMyShareArticleInfo(ListBean<NoticeBean> data) {
        // Read before nextPage() is called, so whatever nextPage does to the counter cannot change
        // the branch. After onRefresh resets the counter, a response on page 1 replaces the list.
        boolean isRefresh = getPageNum() == 1;
        // A null record list counts as zero records.
        int size = 0;
        if (data.getRecords() != null) {
            size = data.getRecords().size();
        }
        nextPage();
        if (isRefresh) {
            mMessageMyPostXsrl.finishRefresh();
            // On refresh the whole list is replaced, even by an empty or null record list.
            mNoticeListAdapter.setNewData(data.getRecords());
        } else {
            mMessageMyPostXsrl.finishLoadMore();
            // When loading more, an empty page adds nothing but still stops the loading indicator.
            if (size > 0) {
                mNoticeListAdapter.addData(data.getRecords());
            }
        }
        // A page shorter than 20 records is treated as the last one. For example, 20 records keep
        // load-more on, while 7 records or a null list (size 0) switch it to no-more-data.
        if (size < 20) {
            mMessageMyPostXsrl.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Runs only for a tap made in this activity, whose change comes back with the response.
     * Without a listener, the response shows no toast and changes nothing.
     */
    @Override
    public void loadMyCollectionInfo(CollectionListener listener) {
        if (listener != null) {
            ToastUtils.show("收藏成功");
            listener.changeCollectionBackground();
        }
    }

    @Override
    public void loadAttentionSuccessInfo() {
        // Uses the field rather than a listener handed back with the response, so it applies
        // whichever follow change was set last. Before any follow tap the field is null and the
        // response shows nothing.
        if (mAttentionListener != null) {
            ToastUtils.show("关注成功");
            mAttentionListener.changeAttentionBackground();
        }
    }

    @Override
    public void loadShieldUserSuccessInfo() {

    }

    @Override
    public void loadCancelCollectionInfo(CollectionListener listener) {
        if (listener != null) {
            ToastUtils.show("取消收藏");
            listener.changeCollectionBackground();
        }
    }

    @Override
    public void loadCancelAttentionUserInfo() {
        // Applies whatever change mAttentionListener holds. That is the unfollow change only if
        // the latest follow tap was on an author already followed.
        if (mAttentionListener != null) {
            ToastUtils.show("取消关注'");
            mAttentionListener.changeAttentionBackground();
        }
    }

    @Override
    public void showAttentionDialog(NoticeBean data, BaseQuickAdapter adapter, int position) {
        // The dialog callbacks capture data, adapter and position, so each action works on the row
        // that opened the dialog.
        mAttentionFunctionDialog = new AttentionFunctionDialog.Builder(getActivity())
                .setOnItemClickListener(new AttentionFunctionDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onAttention(XTextView attentionTv) {
                        // With no author id, the tap sends nothing and leaves mAttentionListener
                        // unchanged.
                        if (!StringUtils.isEmpty(data.getUserId())) {
                            // Follow state is read again at tap time. A followed author gets an
                            // unfollow request, any other gets a follow request, and the paired
                            // listener flips isFollow once the success callback runs.
                            if (data.getUser().isFollow()) {
                                mAttentionListener = new AttentionListener() {
                                    @Override
                                    public void changeAttentionBackground() {
                                        data.getUser().setFollow(false);
                                        adapter.setData(position, data);
                                    }
                                };
                                mPresenter.cancelAttentionUser(data.getUserId());
                            } else {
                                mAttentionListener = new AttentionListener() {
                                    @Override
                                    public void changeAttentionBackground() {
                                        data.getUser().setFollow(true);
                                        adapter.setData(position, data);
                                    }
                                };
                                mPresenter.attentionUser(data.getUserId());
                            }
                        }
                    }

                    @Override
                    public void onShield() {
                        if (!StringUtils.isEmpty(data.getUserId())) {
                            mPresenter.shieldUser(data.getUserId());
                        }
                    }

                    @Override
                    public void onReport() {
                        // Passes the id even when it is empty, in which case enterReportPage opens
                        // nothing.
                        enterReportPage(data.getUserId());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        // The label reflects the follow state at the moment the dialog opens. data.getUser() must
        // be non-null here, as it must in onAttention.
        if (data.getUser().isFollow()) {
            mAttentionFunctionDialog.setAttentionContent("取消关注");
        } else {
            mAttentionFunctionDialog.setAttentionContent("关注此用户");
        }
        mAttentionFunctionDialog.show();
    }

    @Override
    public void showShareDialog(NoticeBean noticeBean) {
        ShareDialog.Builder builder = new ShareDialog.Builder(getActivity());
        builder.setOnShareListener(new ShareDialog.Builder.OnShareListener() {
            @Override
            public void onWxShare(int shareType) {
                if (noticeBean != null) {
                    // The share link is built from the post id. WeChat receives it as a web share
                    // together with the post's address and content.
                    String shareUrlWx = "https://share-host.example/share/getShare?id=" + noticeBean.getId();
                    WxShareUtils.shareWeb(getActivity(), "YOUR_WX_APP_ID", shareUrlWx,
                            noticeBean.getAddress(), noticeBean.getContent(), null);
                }
            }

            @Override
            public void onQQShare(int shareType) {
                // Creates a new Tencent instance for each share and keeps it in mTencent.
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
                String shareUrl = "https://share-host.example/share/getShare?id=" + noticeBean.getId();
                QQShareUtils.shareToQQ(shareUrl, noticeBean.getContent(), noticeBean.getAddress(),
                        mTencent, getActivity(), new IUiListener() {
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
        }).show();
    }

    private void shareImage(NoticeBean bean) {
        // The dialog renders the post from setData and setViewData. The rendered view it hands
        // back is what gets shared: directly to WeChat moments, or as a bitmap for QQ.
        ShareImageDialog.Builder builder = new ShareImageDialog.Builder(getActivity());
        builder.setData(bean).setViewData().setOnShareListener(new ShareImageDialog.Builder.OnShareListener() {
            @Override
            public void onWxShare(Dialog dialog, View shareView) {
                WxShareUtils.shareToMoment(getActivity(), "YOUR_WX_APP_ID", shareView);
            }

            @Override
            public void onQQShare(Dialog dialog, View shareView) {
                // Resolves to the View overload, not the NoticeBean one, because shareView is a
                // View.
                shareQQImage(shareView);
            }
        }).show();
    }

    private void shareQQImage(View shareView) {
        //生成图片
        Bitmap bitmap = BitmapUtils.viewChangeBitmap(shareView);
        //实例化分享实例
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        // The listener methods are empty, so the share result is not acted on.
        QQShareUtils.sendSharePhoto(getActivity(), mTencent, bitmap,
                new IUiListener() {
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

    @Override
    public void enterReportPage(String userId) {
        // An empty id opens nothing.
        if (!StringUtils.isEmpty(userId)) {
            Intent intent = new Intent(getActivity(), ReportUserActivity.class);
            intent.putExtra("userId", userId);
            startActivity(intent);
        }
    }

    /**
     * Opens the post screen with both its id and the author object. enterNoticeDisplay sends only
     * the id.
     */
    public void enterArticle(NoticeBean data) {
        Intent intent = new Intent(MyPostActivity.this, NoticeDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("jumpDataNoticeId", data.getId());
        bundle.putSerializable("jumpDataUserInfo", data.getUser());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void enterUserDetail(NoticeBean noticeBean) {
        Intent intent = new Intent(MyPostActivity.this, UserHomeCenterActivity.class);
        // The key carries the whole user object from getUser(), not an id string.
        intent.putExtra("jumpDataUserID", noticeBean.getUser());
        startActivity(intent);
    }

    @Override
    public int getPageNum() {
        return pageNum;
    }

    /**
     * Returns the application's current location, or null when either the location service or its
     * location is empty, so callers must handle null.
     */
    @Override
    public AMapLocation getAMapLocation() {
        if (EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService())) {
            return null;
        }
        if (EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService().getaMapLocation())) {
            return null;
        }
        return MyApplication.getInstance().getLocationService().getaMapLocation();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the row body opens the post with only its id.
        enterNoticeDisplay((NoticeBean) adapter.getData().get(position));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Leaves the page counter as the previous response set it.
        mPresenter.getMyCommentArticleInfo(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the page counter before requesting, so the response takes the replace branch of
        // loadMyShareArticleInfo.
        pageNumClear();
        mPresenter.getMyCommentArticleInfo(this);
    }

    /**
     * Chooses the request by the current collected flag and pairs it with a listener that flips
     * the flag and moves likeNum by one. For example, an uncollected post with likeNum 5 becomes
     * collected with 6 once loadMyCollectionInfo runs, and a later cancel brings it back to 5.
     */
    private void updateCollectState(BaseQuickAdapter adapter, NoticeBean noticeData, int position) {
        if (noticeData.isCollection()) {
            mCollectionListener = new CollectionListener() {
                @Override
                public void changeCollectionBackground() {
                    noticeData.setCollection(false);
                    noticeData.setLikeNum(noticeData.getLikeNum() - 1);
                    // Redraws the position captured at tap time.
                    adapter.setData(position, noticeData);
                }
            };
            mPresenter.cancelCollectionArticle(noticeData.getId(), mCollectionListener);
        } else {
            mCollectionListener = new CollectionListener() {
                @Override
                public void changeCollectionBackground() {
                    noticeData.setCollection(true);
                    noticeData.setLikeNum(noticeData.getLikeNum() + 1);
                    adapter.setData(position, noticeData);
                }
            };
            mPresenter.addCollectionArticle(noticeData.getId(), mCollectionListener);
        }
    }

    //跳转到文章界面
    public void enterNoticeDisplay(NoticeBean data) {
        Intent intent = new Intent(MyPostActivity.this, NoticeDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("jumpDataNoticeId", data.getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void enterPhotoPreview(View viewGroup, int listPosition, int position, List<NinePhotoInfoBean> models) {
        Intent intent = new Intent(getActivity(), ImgPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("jumpDataPosition", position);
        bundle.putInt("jumpDataListPosition", listPosition);
        // The cast requires models to be an ArrayList of Parcelable items at run time, otherwise
        // it throws ClassCastException.
        bundle.putParcelableArrayList("jumpDataModels", (ArrayList<? extends Parcelable>) models);
        intent.putExtras(bundle);
        // The result callback is empty, so whatever the preview returns is ignored.
        MyPostActivity.this.startActivityForResult(intent, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
            }
        });
    }

    /**
     * Builds an off-screen copy of a post for image sharing. It inflates the share layout, fills
     * it from noticeBean with empty-text fallbacks, then sizes it against the screen.
     */
    private View getShareView(NoticeBean noticeBean) {
        //需要先测量原始View的尺寸，否则布局显示不全
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // The screen's pixel size fixes the width exactly and caps the height.
        int shareViewWidth = outMetrics.widthPixels;
        int shareViewHeight = outMetrics.heightPixels;
        View shareView = getLayoutInflater().inflate(R.layout.view_share_airicle_content, null);
        HandImageView imageView = shareView.findViewById(R.id.view_notice_iv_handIc);
        XTextView name = shareView.findViewById(R.id.view_notice_tv_name);
        XTextView date = shareView.findViewById(R.id.view_notice_tv_date);
        XTextView range = shareView.findViewById(R.id.view_notice_tv_range);
        XTextView sort = shareView.findViewById(R.id.view_notice_sort_xtv);
        NoticeTextView notice = shareView.findViewById(R.id.view_notice_tv_notice);
        ThreePhotoLayout ninePhotoView = shareView.findViewById(R.id.view_notice_ninePhotoView);
        // With a null noticeBean the layout stays unfilled but is still measured and returned.
        // Name and avatar are set only when the author is present.
        if (noticeBean != null) {
            if (noticeBean.getUser() != null) {
                name.setText(StringUtils.isEmpty(noticeBean.getUser().getNickName()) ? "" : noticeBean.getUser().getNickName());
                imageView.loadGlideImage(noticeBean.getUser().getAvatarUrl());
            }
            date.setText(StringUtils.isEmpty(noticeBean.getAddTime()) ? "1970年01月01日" : noticeBean.getAddTime());
            // Distance text is formatted by DataUtils.getDistanceString only when an offset is
            // present.
            range.setText(EmptyUtils.isEmpty(noticeBean.getOffsetDistance()) ? "" : DataUtils.getDistanceString(noticeBean.getOffsetDistance()));
            sort.setText(StringUtils.isEmpty(noticeBean.getKind()) ? "" : noticeBean.getKind());
            notice.setText(StringUtils.isEmpty(noticeBean.getContent()) ? "" : noticeBean.getContent());
            if (noticeBean.getPics() != null && noticeBean.getPics().size() > 0) {
                ninePhotoView.setData2String(noticeBean.getPics(), true);
            }
        }
        // The view is laid out once it is filled, so its measured size fits the content. The
        // photo grid is set only when there is at least one picture.
        layoutView(shareView, shareViewWidth, shareViewHeight);
        return shareView;
    }

    /**
     * 测量
     */
    private void layoutView(View v, int width, int height) {
        //整个View的大小 参数是左上角 和右下角的坐标
        v.layout(0, 0, width, height);
        // Width is forced to the full value while height may shrink to fit the content but not
        // exceed the cap. On a 1080 by 2340 screen, content needing 1500 px ends up at 1080 by
        // 1500.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        /** 当然，measure完后，并不会实际改变View的尺寸，需要调用View.layout方法去进行布局。
         * 按示例调用layout函数后，View的大小将会变成你想要设置成的大小。
         */
        v.measure(measuredWidth, measuredHeight);
        // The final layout uses the measured size, so a bitmap drawn from the view covers only its
        // content.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * Does the same QQ photo share as the View overload, but first renders the post itself through
     * getShareView.
     */
    private void shareQQImage(NoticeBean noticeBean) {
        //生成图片
        Bitmap bitmap = BitmapUtils.viewChangeBitmap(getShareView(noticeBean));
        //实例化分享实例
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        QQShareUtils.sendSharePhoto(getActivity(), mTencent, bitmap,
                new IUiListener() {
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

    //关注接口回调
    public interface AttentionListener {
        /**
         * Applies a confirmed follow or unfollow to the row. It is called from
         * loadAttentionSuccessInfo or loadCancelAttentionUserInfo.
         */
        void changeAttentionBackground();
    }

    //收藏接口回调
    public interface CollectionListener {
        /**
         * Applies a confirmed collect or uncollect to the row. Each instance travels with its
         * presenter request and comes back in loadMyCollectionInfo or loadCancelCollectionInfo.
         */
        void changeCollectionBackground();
    }
}
