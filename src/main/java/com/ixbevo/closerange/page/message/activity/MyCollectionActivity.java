/*
 * Shows the signed-in user's collected posts in a paged, pull-to-refresh list and handles the
 * actions on each row. The presenter fetches pages and sends the results back through the
 * IMyCollentionView callbacks. Row taps either open the post or author page, or start a follow,
 * collect, delete or share action. For follow and collect, a one-method listener stored in a field
 * holds the change to that row. The presenter's success callback runs the listener, so the row
 * only changes after the server replies. For sharing, a detached view of the post is built,
 * measured to the screen width and passed to the WeChat or QQ helpers.
 */
package com.ixbevo.closerange.page.message.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.CollectionBean;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.message.adapter.MyCollectionListAdapter;
import com.ixbevo.closerange.page.message.iview.IMyCollentionView;
import com.ixbevo.closerange.page.message.presenter.IMyCollectionPresenter;
import com.ixbevo.closerange.page.square.activity.NoticeDisplayActivity;
import com.ixbevo.closerange.page.square.activity.ReportUserActivity;
import com.ixbevo.closerange.page.square.activity.UserHomeCenterActivity;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.BitmapUtils;
import com.ixbevo.closerange.utils.DataUtils;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.QQShareUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.utils.WxShareUtils;
import com.ixbevo.closerange.widget.RVSpaceDecoration;
import com.ixbevo.closerange.widget.dialog.AttentionFunctionDialog;
import com.ixbevo.closerange.widget.dialog.DelContentDialog;
import com.ixbevo.closerange.widget.dialog.ShareDialog;
import com.ixbevo.closerange.widget.dialog.ShareImageDialog;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;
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
 * Acts as the presenter's view, the adapter's row and child click handler, and the refresh
 * layout's refresh and load-more handler.
 */
public class MyCollectionActivity extends MvpActivity<IMyCollentionView, IMyCollectionPresenter> implements IMyCollentionView,BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnRefreshLoadMoreListener {
    @BindView(R.id.message_my_collection_title_tb)
    TitleBar mMessageMyCollectionTitleTb;

    @BindView(R.id.message_my_collection_xrv)
    XRecyclerView mMessageMyCollectionXrv;

    @BindView(R.id.message_my_collection_xrfl)
    XSmartRefreshLayout mMessageMyCollectionXrfl;

    /**
     * Holds the loaded CollectionBean rows; the click handlers read rows back from it by position.
     */
    private MyCollectionListAdapter mMyCollectionListAdapter;


    /**
     * Replaced with a new instance on every QQ share.
     */
    private Tencent mTencent;
    /**
     * Pending row update for the next follow or unfollow success callback; only the most recently
     * tapped row's listener is kept, and it is never cleared.
     */
    private AttentionListener mAttentionListener;
    /**
     * Pending row update for the next collect or uncollect success callback; set in
     * updateCollectState and, like mAttentionListener, kept after use.
     */
    private CollectionListener mCollectionListener;

    /**
     * Rebuilt each time showAttentionDialog runs.
     */
    private AttentionFunctionDialog.Builder mAttentionFunctionDialog;
    @Override
    protected void initView() {
        // Starts with an empty list; rows arrive through loadMyCollectionInfo.
        mMyCollectionListAdapter = new MyCollectionListAdapter(R.layout.item_square_notice_change, new ArrayList<>(), true);
        mMessageMyCollectionXrv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mMessageMyCollectionXrv.addItemDecoration(new RVSpaceDecoration(this));
        mMessageMyCollectionXrv.setAdapter(mMyCollectionListAdapter);

        // Pull-down refresh and pull-up load-more both land in this activity and end up calling
        // the presenter's getAllMyCollectionInfo.
        mMessageMyCollectionXrfl.setOnRefreshListener(this);
        mMessageMyCollectionXrfl.setOnLoadMoreListener(this);

        mMyCollectionListAdapter.setOnItemChildClickListener(this);
        mMyCollectionListAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Requests the first page; the reply comes back through loadMyCollectionInfo.
        mPresenter.getAllMyCollectionInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.message_my_collection_title_tb;
    }

    @Override
    protected IMyCollectionPresenter createPresenter() {
        return new IMyCollectionPresenter(this, this);
    }

    @Override
    public void loadMyCollectionInfo(List<CollectionBean> data) {
        // Read before nextPage() is called, so the branch uses the page number that was in effect
        // when this result arrived.
        boolean isRefresh = getPageNum() == 1;
        // A null result counts as zero rows.
        int size = data == null ? 0 : data.size();
        nextPage();
        if (isRefresh) {
            mMessageMyCollectionXrfl.finishRefresh();
            // Page 1 replaces the whole list, so a refresh drops any rows appended earlier.
            mMyCollectionListAdapter.setNewData(data);
        }else {
            mMessageMyCollectionXrfl.finishLoadMore();
            // On later pages an empty result ends the load-more spinner and appends nothing.
            if (size > 0) {
                mMyCollectionListAdapter.addData(data);
            }
        }
        // A page of fewer than 20 rows is taken as the last one. For example, 20 rows leave
        // load-more enabled, while 7 rows turn it off.
        if (size < 20) {
            mMessageMyCollectionXrfl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void loadCollectionArticle() {
        // Without a pending listener (no collect tapped yet), the reply is ignored and no toast is
        // shown.
        if (mCollectionListener!=null){
            ToastUtils.show("点赞成功");
            // Applies the change captured in updateCollectState to the tapped row.
            mCollectionListener.changeCollectionBackground();
        }
    }



    @Override
    public void loadCancelMyCollectionInfo() {
        if (mCollectionListener!=null){
            ToastUtils.show("取消点赞");
            mCollectionListener.changeCollectionBackground();
        }
    }

    @Override
    public void loadAttentionSuccessInfo() {
        // Runs the follow-state change captured in showAttentionDialog for the tapped row.
        if (mAttentionListener!=null){
            ToastUtils.show("点赞成功");
            mAttentionListener.changeAttentionBackground();
        }
    }


    @Override
    public void loadCancelAttentionUserInfo() {
        if (mAttentionListener!=null){
            ToastUtils.show("取消点赞");
            mAttentionListener.changeAttentionBackground();
        }
    }

    @Override
    public void loadShieldUserSuccessInfo() {

    }


    /**
     * 显示删除对话框
     * @param noticeData
     * @param position
     */
    private void showDelDialog(CollectionBean noticeData,final int position){
        // The dialog's delete action is the only one that does anything; cancel and edit leave it
        // open to its own handling.
        new DelContentDialog.Builder(getActivity())
                .setOnDelItemListener(new DelContentDialog.Builder.OnDelItemListener() {
                    @Override
                    public void onDelListener(Dialog dialog) {
                        // Sends the post author's id, the collection entry's id and the row
                        // position; loadDelContent later receives that position back to remove the
                        // row.
                        mPresenter.delUserContent(noticeData.getContent().getUserId(),noticeData.getId(),position);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelListener(Dialog dialog) {

                    }

                    @Override
                    public void onEditListenter(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * 显示关注对话框
     * @param data
     * @param adapter
     * @param position
     */
    @Override
    public void showAttentionDialog(CollectionBean data, BaseQuickAdapter adapter,final int position) {
        // Builds a dialog whose follow entry toggles follow state, and whose other entries block
        // or report the post's author.
        mAttentionFunctionDialog = new AttentionFunctionDialog.Builder(getActivity())
                .setOnItemClickListener(new AttentionFunctionDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onAttention(XTextView view) {
                        // With no author id, the follow entry does nothing.
                        if (!StringUtils.isEmpty(data.getContent().getUserId())){
                            // The current follow flag decides the direction. A followed author
                            // gets an unfollow request whose listener sets the flag to false;
                            // otherwise a follow request sets it to true.
                            if (data.getContent().getUser().isFollow()){
                                mAttentionListener = new AttentionListener() {
                                    @Override
                                    public void changeAttentionBackground() {
                                        data.getContent().getUser().setFollow(false);
                                        adapter.setData(position,data);
                                    }
                                };
                                // The listener is stored before the request is sent, so the
                                // success callback finds it.
                                mPresenter.cancelAttentionUser(data.getContent().getUserId());
                            }else {
                                mAttentionListener = new AttentionListener() {
                                    @Override
                                    public void changeAttentionBackground() {
                                        data.getContent().getUser().setFollow(true);
                                        adapter.setData(position,data);
                                    }
                                };
                                mPresenter.attentionUser(data.getContent().getUserId());
                            }

                        }
                    }

                    @Override
                    public void onShield() {
                        if (!StringUtils.isEmpty(data.getContent().getUserId())){
                            mPresenter.shieldUser(data.getContent().getUserId());
                        }
                    }

                    @Override
                    public void onReport() {
                        // enterReportPage opens nothing when the id is empty.
                        enterReportPage(data.getContent().getUserId());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        // The dialog's first entry is labelled to match the action onAttention will take for the
        // current follow flag.
        if (data.getContent().getUser().isFollow()){
            mAttentionFunctionDialog.setAttentionContent("取消关注");
        }else {
            mAttentionFunctionDialog.setAttentionContent("关注此用户");
        }
        mAttentionFunctionDialog.show();
    }


    /**
     * 显示分享对话框
     * @param collectionBean
     */
    @Override
    public void showShareDialog(CollectionBean collectionBean) {
        new ShareDialog.Builder(getActivity())
                .setOnShareListener(new ShareDialog.Builder.OnShareListener() {

                    @Override
                    public void onWxShare(int actorId) {
                        // The WeChat path builds the share view only for a non-null row; the QQ
                        // path below calls getShareView without that check.
                        if (collectionBean!=null){
                            View view = getShareView(collectionBean);
                            WxShareUtils.shareToMoment(getActivity(), "YOUR_WX_APP_ID",view);
                        }
                    }

                    @Override
                    public void onQQShare(int actorId) {
                        // A new Tencent instance is created on each QQ share and kept in mTencent.
                        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
                        // The post is drawn into the detached share view, which is then rendered
                        // to a bitmap for QQ.
                        Bitmap bitmap = BitmapUtils.viewChangeBitmap(getShareView(collectionBean));
                        QQShareUtils.sendSharePhoto(getActivity(), mTencent, bitmap,new IUiListener() {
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


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Each clickable child of a row maps to one action on the CollectionBean at that position.
        switch (view.getId()){
            // The row's more icon deletes the post when it is the user's own and opens the follow
            // dialog otherwise.
            case R.id.view_notice_bar_award:
                //关注按钮
                CollectionBean noticeData = (CollectionBean) adapter.getData().get(position);
                // The author id is trimmed and compared with the signed-in user id from LoginSp. A
                // row with no author id always gets the follow dialog.
                if (EmptyUtils.isNotEmpty(noticeData.getContent().getUserId())){
                    //根据userId来确定是否是本人
                    if (noticeData.getContent().getUserId().trim().equals(LoginSp.getInstance().getSpUserId(MyApplication.getInstance())))
                    {
                        //是本人就写删除
                        showDelDialog(noticeData,position);
                    }else {
                        //不是本人就写关注好了
                        showAttentionDialog(noticeData,adapter,position);
                    }
                }else {
                    showAttentionDialog(noticeData,adapter,position);
                }
                break;
            case R.id.view_notice_iv_handIc:
                //跳转用户资料卡
                enterUserHome((CollectionBean) adapter.getData().get(position));
                break;
            // This id toggles the collected state of the post.
            case R.id.view_notice_tv_Comment:
                //点赞按钮
                updateCollectState(adapter, (CollectionBean) adapter.getData().get(position),position);
                break;
            // This id opens the post the same way as tapping the whole row.
            case R.id.view_notice_tv_reward:
                //打赏按钮
                enterArticle((CollectionBean) adapter.getData().get(position));
                break;
            case R.id.view_notice_tv_shareNum:
                //分享按钮
                showShareDialog((CollectionBean) adapter.getData().get(position));
                break;
        }
    }
    /**
     * Tapping anywhere else on a row opens the post.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        enterArticle((CollectionBean) adapter.getData().get(position));
    }


    /**
     * One-method callbacks that store a pending row change until the matching success callback
     * runs.
     */
    public interface AttentionListener{
        void changeAttentionBackground();
    }
    public interface CollectionListener{
        void changeCollectionBackground();
    }

    @Override
    public void enterReportPage(String userId) {
        // An empty user id opens nothing.
        if (!StringUtils.isEmpty(userId)){
            Intent intent = new Intent(getActivity(), ReportUserActivity.class);
            intent.putExtra("userId",userId);
            startActivity(intent);
        }

    }
    @Override
    public void loadDelContent(int position) {
        // Removes the row whose position was passed to delUserContent when the delete dialog was
        // confirmed.
        if (EmptyUtils.isNotEmpty(mMyCollectionListAdapter)){
            mMyCollectionListAdapter.remove(position);
        }
    }

    /**
     * Passes the post's id as a string extra, and the user bean built by GenerateUserInfo as a
     * Serializable extra.
     */
    public void enterArticle(CollectionBean data){
        Intent intent = new Intent(this, NoticeDisplayActivity.class);
        Bundle bundle = new Bundle();
        NoticeBean.UserBean generateUserInfo = GenerateUserInfo(data);
        bundle.putString( "jumpDataNoticeId",data.getContent().getId());
        bundle.putSerializable( "jumpDataUserInfo",generateUserInfo);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    /**
     * Passes the author as a NoticeBean.UserBean under the "jumpDataUserID" extra, the same
     * conversion enterArticle uses.
     */
    public void enterUserHome(CollectionBean data){
        Intent intent = new Intent(this, UserHomeCenterActivity.class);
        intent.putExtra("jumpDataUserID",GenerateUserInfo(data));
        startActivity(intent);
    }

    /**
     * 由CollectionBean里的用户数据生成NoticeBean的用户对象
     * @param data
     * @return
     */
    private NoticeBean.UserBean GenerateUserInfo(CollectionBean data){
        // Copies eight fields one by one from the collection's author into the NoticeBean user
        // type that the post and user pages take.
        NoticeBean.UserBean userBean = new NoticeBean.UserBean();
        CollectionBean.ContentBean.UserBean user = data.getContent().getUser();
        userBean.setId(user.getId());
        userBean.setNickName(user.getNickName());
        userBean.setAvatarUrl(user.getAvatarUrl());
        userBean.setSign(user.getSign());
        userBean.setFollow(user.isFollow());
        userBean.setFollowMe(user.getFollowMe());
        userBean.setCertificationStatus(user.getCertificationStatus());
        userBean.setSex(user.getSex());
        return userBean;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Loads the next page without changing the page number here, since nextPage() already
        // advanced it when the previous page arrived.
        mPresenter.getAllMyCollectionInfo();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page counter is cleared before the request, so loadMyCollectionInfo treats the reply
        // as a refresh.
        pageNumClear();
        mPresenter.getAllMyCollectionInfo();
    }

    /**
     * 更新按钮点赞状态
     * @param baseAdapter
     * @param data
     * @param position
     */
    private void updateCollectState(BaseQuickAdapter baseAdapter, CollectionBean data, int position){
        // The current collected flag picks the request. Uncollecting sets a listener that removes
        // the row, because this list only shows collected posts. Collecting sets a listener that
        // marks the row as collected and adds one to its like count, for example from 4 to 5.
        if (data.getContent().isCollection()){
            //取消点赞
            mCollectionListener = new CollectionListener() {
                @Override
                public void changeCollectionBackground() {
                    baseAdapter.remove(position);
                }
            };
            mPresenter.cancelMyCollection(data.getContent().getId());
        }else {
            //点赞
            mCollectionListener = new CollectionListener() {
                @Override
                public void changeCollectionBackground() {
                    data.getContent().setCollection(true);
                    data.getContent().setLikeNum(data.getContent().getLikeNum()+1);
                    baseAdapter.setData(position,data);
                }
            };
            mPresenter.addCollectionArticle(data.getContent().getId());
        }
    }

    /**
     * Exposes the inherited page counter that loadMyCollectionInfo checks.
     */
    public int getPageNum() {
        return pageNum;
    }

    /**
     * 通过data获取分享的view
     * @param data
     * @return
     */
    private View getShareView(CollectionBean data){
        // The view is sized to the screen in pixels, for example a 1080 by 1920 display.
        DisplayMetrics metric = new DisplayMetrics();
        (getActivity()).getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels; // 屏幕宽度（像素）
        int height = metric.heightPixels; // 屏幕高度（像素）
        // Inflated with no parent, so it has no size until layoutView measures and lays it out.
        View view = getLayoutInflater().inflate(R.layout.view_share_airicle_content,null);
        HandImageView ivHand = view.findViewById(R.id.view_notice_iv_handIc);
        XTextView tvName = view.findViewById(R.id.view_notice_tv_name);
        XTextView tvDate = view.findViewById(R.id.view_notice_tv_date);
        XTextView tvRange = view.findViewById(R.id.view_notice_tv_range);
        XTextView tvSort = view.findViewById(R.id.view_notice_sort_xtv);
        NoticeTextView tvNotice = view.findViewById(R.id.view_notice_tv_notice);
        ThreePhotoLayout ninePhotoView = view.findViewById(R.id.view_notice_ninePhotoView);
        //设置数据
        if (data!=null){

            // Each field is filled only when its source is present; the text fields fall back to
            // an empty string.
            if (data.getContent()!=null){
                if (data.getContent().getUser()!=null){
                    tvName.setText(StringUtils.isEmpty(data.getContent().getUser().getNickName())?"":data.getContent().getUser().getNickName());
                    ivHand.loadGlideImage(data.getContent().getUser().getAvatarUrl());
                }
                // An empty add time shows a fixed default date text.
                tvDate.setText(StringUtils.isEmpty(data.getAddTime())?"1970年01月01日":data.getAddTime());
                tvRange.setText(EmptyUtils.isEmpty(data.getContent().getOffsetDistance())?"":DataUtils.getDistanceString(data.getContent().getOffsetDistance()));
                tvSort.setText(StringUtils.isEmpty(data.getContent().getKind())?"":data.getContent().getKind());
                tvNotice.setText(StringUtils.isEmpty(data.getContent().getContent())?"":data.getContent().getContent());
                // Photos are set only for a non-empty picture list, so a post without pictures
                // leaves the photo layout as inflated.
                if (data.getContent().getPics()!=null){
                    if (data.getContent().getPics().size()>0){
                        ninePhotoView.setData2String(data.getContent().getPics(),true);
                    }
                }
            }

        }
        //指定显示多大
        layoutView(view,width,height);
        return view;
    }

    /**
     * 指定宽高的方法
     * @param view
     * @param screenWidth
     * @param screenHeight
     */
    private void layoutView(View view, int screenWidth,int screenHeight) {
        // Measures the width exactly and caps the height at the screen, then lays the view out at
        // its measured size. For example, on a 1080 by 1920 screen, content 1400 pixels tall ends
        // up 1080 by 1400.
        view.layout(0, 0, screenWidth, screenHeight);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST);
        view.measure(measuredWidth, measuredHeight);
        view.layout(0, 0, view.getMeasuredWidth(),
                view.getMeasuredHeight());
    }

    /**
     * Share dialog driven by a NoticeBean. Its WeChat entry shares the dialog's view, and its QQ
     * entry sends the view through shareQQImage.
     */
    private void shareImage(NoticeBean data){
        new ShareImageDialog.Builder(getActivity())
                .setData(data)
                .setViewData()
                .setOnShareListener(new ShareImageDialog.Builder.OnShareListener() {
                    @Override
                    public void onWxShare(Dialog dialog, View view) {
                        WxShareUtils.shareToMoment(getActivity(), "YOUR_WX_APP_ID",view);
                    }

                    @Override
                    public void onQQShare(Dialog dialog, View view) {
                        shareQQImage(view);
                    }
                })
                .show();
    }

    /**
     * Renders the given view to a bitmap and sends it to QQ through a newly created Tencent
     * instance.
     */
    private void shareQQImage(View view){
        Bitmap bitmap = BitmapUtils.viewChangeBitmap(view);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        QQShareUtils.sendSharePhoto(getActivity(), mTencent, bitmap,new IUiListener() {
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
}
