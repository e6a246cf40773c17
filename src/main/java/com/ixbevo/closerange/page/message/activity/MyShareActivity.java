/*
 * Lists the current user's own posts in a paged, pull-to-refresh list and handles each row's
 * actions: opening the author's profile, the post or a photo preview, toggling collection and
 * following, blocking or reporting the author, deleting the post, and sharing it to WeChat or QQ.
 * Page loads and the post actions go through the presenter, which reports back through the load...
 * view methods. Before each collect, follow or delete request the activity stores a one-slot
 * listener field, and the matching success callback runs that listener to update the tapped row,
 * so the listener must be set before the request and a later tap replaces it. Paging state lives
 * in the inherited pageNum, reset by pull-to-refresh and advanced after each page arrives.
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
import com.ixbevo.closerange.page.message.iview.IMyShareView;
import com.ixbevo.closerange.page.message.presenter.IMySharePersenter;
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
 * Serves as the presenter's view and as the listener for row taps, child-view taps, photo taps and
 * refresh/load-more gestures, so all of these land in the methods below.
 */
public class MyShareActivity extends MvpActivity<IMyShareView, IMySharePersenter>
        implements IMyShareView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
                   NoticeListTestAdapter.OnItemClickNinePhotoListener,OnRefreshListener, OnRefreshLoadMoreListener {
    @BindView(R.id.message_comment_title_tb)
    TitleBar mMessageCommentTitleTb;
    @BindView(R.id.message_comment_content_xrv)
    XRecyclerView mMessageCommentContentXrv;
    @BindView(R.id.message_comment_xsrl)
    XSmartRefreshLayout mMessageCommentXsrl;

    /**
     * Adapter for the post rows; created in initView with an empty list and the trailing true
     * flag, then filled or extended as each page arrives.
     */
    private NoticeListTestAdapter mNoticeListAdapter;
    /**
     * Set when a row's delete control is tapped and run by laodDelMyPostArticel; null until the
     * first delete tap.
     */
    private DelArticleListener mDelArticleListener;
    /**
     * Holds the follow or unfollow update for the row whose dialog was last used; the two
     * attention callbacks run it, and they do nothing while it is null.
     */
    private AttentionListener mAttentionListener;
    /**
     * Holds the collect or un-collect update for the row last tapped; both collection callbacks
     * run it, and they do nothing while it is null.
     */
    private CollectionListener mCollectionListener;
    /**
     * Builder of the most recent follow/block/report dialog, replaced each time the dialog is
     * opened.
     */
    private AttentionFunctionDialog.Builder mAttentionFunctionDialog;
    /**
     * QQ SDK instance, recreated at the start of every QQ share.
     */
    private Tencent mTencent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_share;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.message_comment_title_tb;
    }

    @Override
    protected void initView() {
        mNoticeListAdapter = new NoticeListTestAdapter(R.layout.item_square_notice_change, new ArrayList<>(),true);
        // Photo taps inside a row arrive in onItemClickNinePhoto, which opens the preview screen.
        mNoticeListAdapter.setOnItemClickThreePhotoListener(this);

        mNoticeListAdapter.setOnItemChildClickListener(this);
        mNoticeListAdapter.setOnItemClickListener(this);

        mMessageCommentContentXrv.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        mMessageCommentContentXrv.addItemDecoration(new RVSpaceDecoration(this));
        mMessageCommentContentXrv.setAdapter(mNoticeListAdapter);


        // Both gestures come back to this activity: onRefresh resets paging before loading, while
        // onLoadMore requests the page already held in pageNum.
        mMessageCommentXsrl.setOnLoadMoreListener(this);
        mMessageCommentXsrl.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // Shows the delete control on rows; its taps reach onItemChildClick under
        // item_view_show_itemstate_del.
        mNoticeListAdapter.setShowDel(true);
        // Requests the first page; the response arrives in loadMyShareArticleInfo.
        mPresenter.getMyCommentArticleInfo(this);
    }

    @Override
    protected IMySharePersenter createPresenter() {
        return new IMySharePersenter(this, this);
    }

    @Override
    public void loadMyShareArticleInfo(ListBean<NoticeBean> bean) {
        // pageNum is still 1 for the first load or after a refresh, so that response replaces the
        // list; any higher value marks a load-more response that is appended.
        boolean isRefresh = getPageNum() == 1 ? true : false;
        int dataSize = 0;
        if (bean.getRecords()!=null){
            dataSize = bean.getRecords().size();
        }
        // The page is advanced only after isRefresh has been read, so the next load-more asks for
        // the following page.
        nextPage();

        if (isRefresh){
            mMessageCommentXsrl.finishRefresh();
            mNoticeListAdapter.setNewData(bean.getRecords());
        }else{
            mMessageCommentXsrl.finishLoadMore();
            // Load-more appends only non-empty pages; an empty one just ends the loading
            // indicator.
            if (dataSize > 0){
                mNoticeListAdapter.addData(bean.getRecords());
            }
        }
        // Fewer than 20 records is treated as the last page: a page of 20 leaves load-more
        // enabled, while 7 or 0 marks the list as having no more data.
        if(dataSize<20){
            mMessageCommentXsrl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void loadMyCollectionInfo() {
        // Does anything only after updateCollectState has set the listener; the toast confirms the
        // action and the listener flips the row's flag.
        if (mCollectionListener != null){
            ToastUtils.show("收藏成功");
            mCollectionListener.changeCollectionBackground();
        }
    }

    @Override
    public void loadAttentionSuccessInfo() {
        if (mAttentionListener != null){
            ToastUtils.show("关注成功");
            mAttentionListener.changeAttentionBackground();
        }
    }

    @Override
    public void loadCancelCollectionInfo() {
        // Runs the same listener as the add-success path, because updateCollectState built it to
        // write the opposite of the row's flag at tap time.
        if (mCollectionListener != null){
            ToastUtils.show("取消收藏");
            mCollectionListener.changeCollectionBackground();
        }
    }

    @Override
    public void loadCancelAttentionUserInfo() {
        if (mAttentionListener != null){
            ToastUtils.show("取消关注");
            mAttentionListener.changeAttentionBackground();
        }
    }

    @Override
    public void loadShieldUserSuccessInfo() {

    }

    @Override
    public void laodDelMyPostArticel() {
        // Removes the row captured by the delete tap once the presenter reports the deletion done.
        if (mDelArticleListener != null){
            ToastUtils.show("删除文章成功");
            mDelArticleListener.delMyPostArticleListener();
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatches on the id of the tapped child view, each case reading the row's NoticeBean at
        // position; view_notice_tv_Comment toggles collection and view_notice_tv_reward opens the
        // post page.
        switch (view.getId()) {
            case R.id.view_notice_iv_handIc:
                enterUserDetail((NoticeBean) adapter.getData().get(position ));
                break;
            case R.id.view_notice_tv_Comment:
                updateCollectState(adapter,(NoticeBean) adapter.getData().get(position ),position );
                break;
            case R.id.view_notice_bar_award:
                showAttentionDialog((NoticeBean) adapter.getData().get(position ),adapter, position);
                break;
            case R.id.view_notice_tv_shareNum:
                shareImage((NoticeBean) adapter.getData().get(position ));
                break;
            case R.id.view_notice_tv_reward:
                enterArticle((NoticeBean) adapter.getData().get(position ));
                break;
            case R.id.item_view_show_itemstate_del:
                NoticeBean noticeBean = (NoticeBean)adapter.getData().get(position);
                // The listener keeps the position from this tap and removes that row when
                // laodDelMyPostArticel fires.
                mDelArticleListener = new DelArticleListener() {
                    @Override
                    public void delMyPostArticleListener() {
                        adapter.remove(position);
                    }
                };
                // Sends the post owner's id and the post id; the row stays in place until the
                // success callback runs the listener above.
                mPresenter.delMyPostDel(noticeBean.getUserId(),noticeBean.getId());
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the row body opens the post display screen for that notice.
        enterNoticeDisplay((NoticeBean)adapter.getData().get(position));
    }
    @Override
    public void onItemClickAddNewPhoto(ThreePhotoLayout ninePhotoView, View addNewIv, int imgPosition, NinePhotoInfoBean info, List<NinePhotoInfoBean> infoList) {

    }
    @Override
    public void onItemClickNinePhoto(ThreePhotoLayout ninePhotoView, View clickIv, int itemPosition, int imgPosition, NinePhotoInfoBean info, List<NinePhotoInfoBean> infoList) {
        enterPhotoPreview(clickIv, itemPosition, imgPosition, infoList);
    }
    /**
     * Opens the image preview at imgPosition within the row's photos, passing the row index and
     * the full photo list as extras.
     */
    private void enterPhotoPreview(View clickIv, int itemPosition, int imgPosition, List<NinePhotoInfoBean> infoList) {
        Intent intent = new Intent(getActivity(), ImgPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("jumpDataPosition",imgPosition);
        bundle.putInt("jumpDataListPosition",itemPosition);
        // The cast requires infoList to be an ArrayList at runtime; any other List implementation
        // throws ClassCastException here.
        bundle.putParcelableArrayList("jumpDataModels", (ArrayList<? extends Parcelable>) infoList);
        intent.putExtras(bundle);
        // The result callback is empty, so nothing in this list changes when the preview closes.
        startActivityForResult(intent, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {

            }
        });
    }

    @Override
    public void onItemLongClickNinePhoto(ThreePhotoLayout ninePhotoView, View longClickIv, int imgPosition, NinePhotoInfoBean info, List<NinePhotoInfoBean> infoList) {

    }

    /**
     * Picks the request from the row's current flag: a collected post is un-collected and an
     * uncollected one is collected. The listener set first is run by loadMyCollectionInfo or
     * loadCancelCollectionInfo, writes the opposite flag and rebinds the row at position.
     */
    private void updateCollectState(BaseQuickAdapter adapter, NoticeBean noticeData, int position) {
        if (noticeData.isCollection()){
            mCollectionListener = new CollectionListener() {
                @Override
                public void changeCollectionBackground() {
                    noticeData.setCollection(false);
                    adapter.setData(position,noticeData);
                }
            };
            mPresenter.cancelCollectionArticle(noticeData.getId());
        }else{
            mCollectionListener = new CollectionListener() {
                @Override
                public void changeCollectionBackground() {
                    noticeData.setCollection(true);
                    adapter.setData(position,noticeData);
                }
            };
            mPresenter.addCollectionArticle(noticeData.getId());
        }
    }
    /**
     * Builds the follow/block/report dialog for the post's author; follow and block are skipped
     * when the author id is empty, and report leaves that check to enterReportPage.
     */
    @Override
    public void showAttentionDialog(NoticeBean noticeBean,BaseQuickAdapter adapter, int position) {
        mAttentionFunctionDialog = new AttentionFunctionDialog.Builder(getActivity())
                .setOnItemClickListener(new AttentionFunctionDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onAttention(XTextView xTextView) {
                        if (!StringUtils.isEmpty(noticeBean.getUserId())){
                            // Follow state is read when the option is tapped, so the chosen
                            // request matches the row's state at that moment.
                            if (noticeBean.getUser().isFollow()){
                                mAttentionListener = new AttentionListener() {
                                    @Override
                                    public void changeAttentionBackground() {
                                        noticeBean.getUser().setFollow(false);
                                        // Unfollow success lowers the row's like count by one and
                                        // follow success raises it by one, so 5 becomes 4 or 6,
                                        // before the row is rebound.
                                        noticeBean.setLikeNum(noticeBean.getLikeNum()-1);
                                        adapter.setData(position,noticeBean);
                                    }
                                };
                                mPresenter.cancelAttentionUser(noticeBean.getUserId());
                            }else{
                                mAttentionListener = new AttentionListener() {
                                    @Override
                                    public void changeAttentionBackground() {
                                        noticeBean.getUser().setFollow(true);
                                        noticeBean.setLikeNum(noticeBean.getLikeNum()+1);
                                        adapter.setData(position,noticeBean);
                                    }
                                };
                                mPresenter.attentionUser(noticeBean.getUserId());
                            }
                        }
                    }

                    @Override
                    public void onShield() {
                        if (!StringUtils.isEmpty(noticeBean.getUserId())){
                            // Blocking changes no row here, since loadShieldUserSuccessInfo has an
                            // empty body.
                            mPresenter.shieldUser(noticeBean.getUserId());
                        }
                    }

                    @Override
                    public void onReport() {
                        enterReportPage(noticeBean.getUserId());
                    }

                    @Override
                    public void onCancel() {

                    }

                });
        // The first option's label follows the current follow state; getUser() must be non-null
        // here or this line throws.
        if(noticeBean.getUser().isFollow()){
            mAttentionFunctionDialog.setAttentionContent("取消关注");
        }else{
            mAttentionFunctionDialog.setAttentionContent("关注此用户");
        }
        mAttentionFunctionDialog.show();
    }
    /**
     * Passes the post's whole user object as the extra rather than a plain id.
     */
    public void enterUserDetail(NoticeBean data) {
        Intent intent = new Intent(MyShareActivity.this, UserHomeCenterActivity.class);
        intent.putExtra("jumpDataUserID", data.getUser());
        startActivity(intent);
    }

    /**
     * Opens the same screen with the same extra as a tap on the row body.
     */
    public void enterArticle(NoticeBean data) {
        Intent intent = new Intent(MyShareActivity.this, NoticeDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("jumpDataNoticeId",data.getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The dialog builds a share card from the post; its WeChat button sends the card view to
     * Moments and its QQ button turns the card into a bitmap and shares it.
     */
    private void shareImage(NoticeBean data) {
        new ShareImageDialog.Builder(getActivity())
                .setData(data)
                .setViewData()
                .setOnShareListener(new ShareImageDialog.Builder.OnShareListener() {
                    @Override
                    public void onWxShare(Dialog dialog,View shareView) {
                        WxShareUtils.shareToMoment(getActivity(),"YOUR_WX_APP_ID",shareView);
                    }

                    @Override
                    public void onQQShare(Dialog dialog,View shareView) {
                        shareQQImage(shareView);
                    }
                })
                .show();
    }

    public void enterNoticeDisplay(NoticeBean data) {
        Intent intent = new Intent(MyShareActivity.this, NoticeDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("jumpDataNoticeId",data.getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Exposes the inherited page counter; loadMyShareArticleInfo reads it to tell a refresh from a
     * load-more.
     */
    @Override
    public int getPageNum() {
        return pageNum;
    }

    /**
     * Returns the location cached by the application's location service, or null when the service
     * or its location is empty, so callers must handle null.
     */
    @Override
    public AMapLocation getAMapLocation() {
        if (!EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService())
                && !EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService().getaMapLocation())){
            return MyApplication.getInstance().getLocationService().getaMapLocation();
        }
        return null;
    }

    /**
     * Requests the page number that nextPage left in pageNum after the previous response.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMyCommentArticleInfo(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting first makes the response count as page 1, so it replaces the list instead of
        // being appended.
        pageNumClear();
        mPresenter.getMyCommentArticleInfo(this);
    }
    /**
     * Share dialog with no card preview: WeChat gets an off-screen view built by getShareView,
     * while QQ gets a link carrying the post id, with the post content as title and its address as
     * summary.
     */
    @Override
    public void showShareDialog(NoticeBean data) {
        new ShareDialog.Builder(getActivity())
                .setOnShareListener(new ShareDialog.Builder.OnShareListener() {
                    @Override
                    public void onWxShare(int type) {
                        if (data != null){
                            View shareView = getShareView(data);
                            WxShareUtils.shareToMoment(getActivity(),"YOUR_WX_APP_ID",shareView);
                        }
                    }

                    @Override
                    public void onQQShare(int type) {

                        // A new Tencent instance is created for every share and kept in mTencent.
                        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",getActivity());
                        String id = data.getId();
                        String title = data.getContent();
                        String summary = data.getAddress();
                        QQShareUtils.shareToQQ("https://share.example/share/getShare?id="+id,title,summary
                                ,mTencent,getActivity(),new IUiListener() {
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
                })
                .show();
    }

    /**
     * Builds the share card off-screen: inflates the card layout with no parent, fills author,
     * time, distance, kind, text and photos from the post, then measures and lays it out to the
     * screen size so it can be drawn without being shown.
     */
    private View getShareView(NoticeBean data) {
        //获取屏幕分辨率
        DisplayMetrics dm = new DisplayMetrics();
        // Screen pixels set the card's exact width and its maximum height.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        //将布局文件转为View类型
        View view = getLayoutInflater().inflate(R.layout.view_share_airicle_content, null);
        HandImageView viewHandIv = view.findViewById(R.id.view_notice_iv_handIc);
        XTextView viewNameXtv = view.findViewById(R.id.view_notice_tv_name);
        XTextView viewTimeXtv = view.findViewById(R.id.view_notice_tv_date);
        XTextView viewRangeXtv = view.findViewById(R.id.view_notice_tv_range);
        XTextView viewClassXtv = view.findViewById(R.id.view_notice_sort_xtv);
        NoticeTextView viewNoticeTv = view.findViewById(R.id.view_notice_tv_notice);
        ThreePhotoLayout viewNinePhotoLayout = view.findViewById(R.id.view_notice_ninePhotoView);
        if (data != null){
            if (data.getUser() != null){
                // Empty text fields are set to blank text rather than left at the layout's
                // defaults.
                viewNameXtv.setText(StringUtils.isEmpty(data.getUser().getNickName())?"":data.getUser().getNickName());
                viewHandIv.loadGlideImage(data.getUser().getAvatarUrl());
            }
            // A missing add time shows the fixed epoch date text instead of blank.
            viewTimeXtv.setText(StringUtils.isEmpty(data.getAddTime())?"1970年01月01日":data.getAddTime());
            // Distance is formatted by DataUtils only when the offset is present; otherwise the
            // field is blank.
            viewRangeXtv.setText(EmptyUtils.isEmpty(data.getOffsetDistance())?"":DataUtils.getDistanceString(data.getOffsetDistance()));
            viewClassXtv.setText(StringUtils.isEmpty(data.getKind())?"":data.getKind());
            viewNoticeTv.setText(StringUtils.isEmpty(data.getContent())?"":data.getContent());
            // Photos are set only for a non-empty list, so a post without pictures leaves the
            // photo layout untouched.
            if (data.getPics() != null && data.getPics().size() > 0){
                viewNinePhotoLayout.setData2String(data.getPics(),true);
            }
        }
        layoutView(view, width, height);
        return view;
    }

    /**
     * Gives a detached view real bounds: first laid out to the full screen, then measured with an
     * exact width and a height capped at the screen, then laid out again at the measured size, so
     * on a 1080x2340 screen a card needing 1500 px ends up 1080x1500.
     */
    private void layoutView(View v, int width, int height) {
        // 整个View的大小 参数是左上角 和右下角的坐标
        v.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);

     /*
     调用measure方法 计算View及其子view的宽高
     */
        v.measure(measuredWidth, measuredHeight);
        // Without this second layout the view would keep the full-screen height from the first
        // call.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * Converts the laid-out card to a bitmap and sends it through the QQ SDK; all three result
     * callbacks are empty.
     */
    private void shareQQImage(View shareView) {
        Bitmap shareBitmap = BitmapUtils.viewChangeBitmap(shareView);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",getActivity());
        QQShareUtils.sendSharePhoto(getActivity(),mTencent,shareBitmap,new IUiListener() {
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
     * Does nothing for an empty user id; otherwise opens the report screen with the id under the
     * userId extra.
     */
    @Override
    public void enterReportPage(String userId) {
        if (!StringUtils.isEmpty(userId)){
            Intent intent = new Intent(getActivity(), ReportUserActivity.class);
            intent.putExtra("userId", userId);
            startActivity(intent);
        }
    }
    /**
     * Single-method callbacks that the activity builds per tap, stores in its listener fields and
     * runs from the matching presenter success method.
     */
    public interface DelArticleListener{
        void delMyPostArticleListener();
    }
    public interface AttentionListener{
        void changeAttentionBackground();
    }
    public interface CollectionListener{
        void changeCollectionBackground();
    }
}
