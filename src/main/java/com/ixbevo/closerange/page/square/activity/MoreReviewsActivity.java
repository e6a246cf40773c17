/*
 * Shows one top-level comment with the replies under it, and lets a logged-in user post a reply
 * either to that comment or to a tapped reply. The header is filled once from intent extras. The
 * presenter then fetches reply pages, and loadSubCommentList turns each ReviewBean record into a
 * ReviewContentBean row for the adapter; pulling up fetches again. The sub* fields hold the reply
 * target picked by a row tap, and the getters the presenter reads return those fields when set and
 * otherwise fall back to the intent values. After a reply is posted, the target is reset and the
 * list reloads from page 1.
 */
package com.ixbevo.closerange.page.square.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hjq.bar.TitleBar;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.ReviewBean;
import com.ixbevo.closerange.bean.ReviewContentBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.activity.LoginActivity;
import com.ixbevo.closerange.page.square.adapter.ReviewsSubListAdapter;
import com.ixbevo.closerange.page.square.iview.MoreReviewView;
import com.ixbevo.closerange.page.square.presenter.MoreReviewPresenter;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.MyUtils;
import com.ixbevo.closerange.widget.dialog.CommentDialog;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own MoreReviewView, empty-view listener, click listener and row-click listener, so
 * the presenter and the widgets all call back into this one instance.
 */
public class MoreReviewsActivity extends MvpActivity<MoreReviewView, MoreReviewPresenter> implements MoreReviewView, XRecyclerView.OnEmptyViewListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.review_title_tb)
    TitleBar reviewTitleTb;
    @BindView(R.id.review_content_xtv)
    XRecyclerView reviewContentXtv;
    @BindView(R.id.more_review_ll)
    LinearLayout moreReviewLl;
    /**
     * Taken from the intent extra "id"; getCommentId returns it whenever subCommentId is empty.
     */
    private String comentId;
    @BindView(R.id.me_user_icon_hiv)
    HandImageView meUserIconHiv;
    @BindView(R.id.me_review_name)
    XTextView meReviewName;
    @BindView(R.id.me_review_time)
    XTextView meReviewTime;
    @BindView(R.id.me_review_xtv)
    XTextView meReviewXtv;
    @BindView(R.id.me_review_look_xtv)
    XTextView meReviewLookXtv;
    private ReviewsSubListAdapter mReviewListAdapter;
    /**
     * Rows built in loadSubCommentList. The list is cleared at the start of every response, so it
     * only ever holds the rows of the latest response.
     */
    private List<MultiItemEntity> mReviewList = new ArrayList<>();
    private String contentid;
    private String userId;
    /**
     * Author of the top-level comment, read from the serializable extra under the key "userId".
     * When it is null, the header views are left unfilled.
     */
    private ReviewBean.UserBean bean;
    private String content;
    private String time;
    @BindView(R.id.me_review_content_xtv)
    XTextView meReviewContentXtv;
    /**
     * Reply target set by onItemClick. While these are null or empty, the id getters return the
     * intent values instead, so a reply goes to the top-level comment.
     */
    private String subUserId;
    private String subContentId;
    private String subUserName;
    private CommentDialog.Builder dialog;
    private String subCommentId;
    @BindView(R.id.more_review_title_ll)
    LinearLayout moreReviewTitleLl;
    @BindView(R.id.me_reView_comment)
    XSmartRefreshLayout meReViewComment;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_reviews;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            comentId = getIntent().getStringExtra("id");
            contentid = getIntent().getStringExtra("contentId");
            userId = getIntent().getStringExtra("beUserId");
            bean = (ReviewBean.UserBean) getIntent().getSerializableExtra("userId");
            content = getIntent().getStringExtra("content");
            time = getIntent().getStringExtra("time");
            Logger.e("用户的id:" + userId + " 内容id" + contentid);
        }


        // Must run after the extras are read, because it uses bean, time and content.
        setUserInfo();
        mReviewListAdapter = new ReviewsSubListAdapter(mReviewList);
        reviewContentXtv.setLayoutManager(new LinearLayoutManager(this));
        reviewContentXtv.setAdapter(mReviewListAdapter);
        reviewContentXtv.setOnEmptyViewListener(this);
        moreReviewLl.setOnClickListener(this);
        meReviewXtv.setOnClickListener(this);
        meReviewLookXtv.setOnClickListener(this);
        mReviewListAdapter.setOnItemClickListener(this);
        // Pulling up asks the presenter for more replies; loadSubCommentList then decides from the
        // page number whether to replace the rows or append to them.
        meReViewComment.setOnLoadMoreListener(refreshLayout -> mPresenter.getSubComment());
    }

    private void setUserInfo() {
        // The whole header is skipped when no user bean came in. Otherwise every null or empty
        // value is shown as an empty string.
        if (EmptyUtils.isNotEmpty(bean)) {
            String url = EmptyUtils.isEmpty(bean.getAvatarUrl()) ? "" : bean.getAvatarUrl();
            meUserIconHiv.loadGlideImage(url);
            String time1 = EmptyUtils.isEmpty(time) ? "" : time;
            meReviewTime.setText(time1);
            String name = EmptyUtils.isEmpty(bean.getNickName()) ? "" : bean.getNickName();
            meReviewName.setText(name);
            String name1 = EmptyUtils.isEmpty(content) ? "" : content;
            meReviewContentXtv.setText(name1);
        }
    }

    @Override
    protected void initData() {
        // The first fetch runs on open. Later fetches come from pulling up or from a finished
        // post.
        mPresenter.getSubComment();
    }

    @Override
    protected int getTitleBarId() {
        return R.id.review_title_tb;
    }

    @Override
    protected MoreReviewPresenter createPresenter() {
        return new MoreReviewPresenter(this, this);
    }

    @Override
    public String getCommentId() {
        // Example: before any subCommentId is set, this returns the intent's "id" value.
        return EmptyUtils.isEmpty(subCommentId) ? comentId : subCommentId;
    }

    @Override
    public int getPageNum() {
        return pageNum;
    }

    @Override
    public String getContentId() {
        return EmptyUtils.isEmpty(this.subContentId) ? this.contentid : subContentId;
    }

    @Override
    public void loadSubmitSubCommentResult(Dialog dialog) {
        // Runs with the comment dialog once a reply has been posted. Closing the dialog, clearing
        // subCommentId and setting pageNum to 1 makes the following getSubComment a refresh that
        // replaces the list instead of appending to it.
        dialog.dismiss();
        subCommentId = null;
        pageNum = 1;
        mPresenter.getSubComment();
    }

    @Override
    public void onClickEmptyView() {
        // Tapping the empty view only does something for a user who is not logged in, who is sent
        // to LoginActivity.
        if (!MyUtils.login(this)) {
            startActivity(LoginActivity.class);
        }
    }

    public void showComment(String name) {
        // Opens the reply dialog headed with the given name. Sending passes the text, the photo
        // flag and the photo to the presenter's addComment together with the dialog itself.
        new CommentDialog.Builder(this.getActivity())
                .setListener(new CommentDialog.OnListener() {
                    @Override
                    public void onSendComment(Dialog dialog, String text, boolean isPhoto, String photo) {
                        mPresenter.addComment(dialog, text, isPhoto, photo);
                    }

                    @Override
                    public void onSelphoto(CommentDialog.Builder builder) {
                        // Picking a photo uses the first element of MyUtils.getImages() as the
                        // illustration.
                        builder.setIllustration(MyUtils.getImages()[0]);
                    }
                }).setName(name).show();
    }


    @Override
    public void onClick(View v) {
        // Every click from a user who is not logged in opens LoginActivity instead of acting.
        if (MyUtils.isLogin(this)) {
            switch (v.getId()) {
                case R.id.more_review_ll:
                    // If a row was tapped earlier, the dialog is named after that reply's author;
                    // otherwise it opens with an empty name.
                    if (EmptyUtils.isNotEmpty(subUserName)) {
                        showComment(subUserName);
                    } else {
                        showComment("");
                    }


                    break;
                case R.id.me_review_xtv:
                    // Clearing all four reply-target fields makes getCommentId, getContentId and
                    // getUserId_2 fall back to the intent values, so this reply is addressed to
                    // the top-level comment.
                    subUserName = null;
                    subContentId = null;
                    subCommentId = null;
                    subUserId = null;
                    if (EmptyUtils.isNotEmpty(subUserName)) {
                        showComment(subUserName);
                    } else {
                        showComment("");
                    }
                    break;
                case R.id.me_review_look_xtv:
                    onBackPressed();
                    break;

            }
        } else {
            startActivity(LoginActivity.class);
        }

    }

    @Override
    public AMapLocation getAMapLocation() {
        // Returns the cached location only when both the location service and its location exist.
        // Otherwise it starts binding the service and returns null, so callers must handle null.
        if (!EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService()) && !EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService().getaMapLocation())) {
            return MyApplication.getInstance().getLocationService().getaMapLocation();
        } else {
            MyApplication.getInstance().bindLocationService();
        }
        return null;
    }

    @Override
    public String getUserId_2() {
        // Uses the same fallback as the other getters: the tapped row's userId if one was set,
        // otherwise the intent's "beUserId".
        return EmptyUtils.isEmpty(subUserId) ? this.userId : subUserId;
    }

    @Override
    public int getAddCommentType() {
        return 0;
    }

    @Override
    public String getCommentContent() {
        return null;
    }

    @Override
    public String getReplyUserId() {
        return null;
    }


    @Override
    public void loadSubCommentList(ListBean<ReviewBean> bean) {
        // Read before nextPage() is called, so it reflects the page this response belongs to. For
        // example, pageNum 1 means this response replaces every row.
        boolean isRefresh = getPageNum() == 1 ? true : false;
        // Null records count as 0, which skips both loops and still triggers the no-more-data
        // check below.
        int count = bean.getRecords() == null ? 0 : bean.getRecords().size();
        nextPage();
        // Clearing first means mReviewList holds only this response's rows when it is handed to
        // the adapter.
        if (!EmptyUtils.isEmpty(mReviewList) && mReviewList.size() > 0) {
            mReviewList.clear();
        }
        if (isRefresh) {
            meReViewComment.finishRefresh();
            for (int i = 0; i < count; i++) {
                ReviewContentBean contentBean = new ReviewContentBean();
                // Every field falls back to "" when it is missing. beSureUserId is set to this
                // screen's userId on every row, and setShow(false) starts each row collapsed.
                contentBean.setTitle(EmptyUtils.isNotEmpty(bean.getRecords().get(i).getUser().getNickName()) ? bean.getRecords().get(i).getUser().getNickName() : "");
                contentBean.setContent(EmptyUtils.isNotEmpty(bean.getRecords().get(i).getContent()) ? bean.getRecords().get(i).getContent() : "");
                contentBean.setTime(EmptyUtils.isNotEmpty(bean.getRecords().get(i).getCreateDate()) ? bean.getRecords().get(i).getCreateDate() : "");
                contentBean.setUrl(EmptyUtils.isNotEmpty(bean.getRecords().get(i).getUser().getAvatarUrl()) ? bean.getRecords().get(i).getUser().getAvatarUrl() : "");
                contentBean.setCommentId(EmptyUtils.isNotEmpty(bean.getRecords().get(i).getId()) ? bean.getRecords().get(i).getId() : "");
                contentBean.setContentId(EmptyUtils.isNotEmpty(bean.getRecords().get(i).getContentId()) ? bean.getRecords().get(i).getContentId() : "");
                contentBean.setUserId(EmptyUtils.isNotEmpty(bean.getRecords().get(i).getUserId()) ? bean.getRecords().get(i).getUserId() : "");
                contentBean.setBeSureUserId(userId);
                contentBean.setBeReviewUserId(EmptyUtils.isNotEmpty(bean.getRecords().get(i).getReplyUserId()) ? bean.getRecords().get(i).getReplyUserId() : "");
                contentBean.setBeReviewUserName(EmptyUtils.isNotEmpty(bean.getRecords().get(i).getBeUser().getNickName()) ? bean.getRecords().get(i).getBeUser().getNickName() : "");
                contentBean.setShow(false);
                mReviewList.add(contentBean);
            }
            // A new ArrayList is passed, so the adapter's data and mReviewList are separate lists.
            mReviewListAdapter.setNewData(new ArrayList<>(mReviewList));
        } else {
            meReViewComment.finishLoadMore();
            // On the load-more path, the adapter is touched only when the response actually has
            // records.
            if (count > 0) {
                for (int i = 0; i < bean.getRecords().size(); i++) {
                    ReviewContentBean contentBean = new ReviewContentBean();
                    contentBean.setTitle(EmptyUtils.isNotEmpty(bean.getRecords().get(i).getUser().getNickName()) ? bean.getRecords().get(i).getUser().getNickName() : "");
                    contentBean.setContent(EmptyUtils.isNotEmpty(bean.getRecords().get(i).getContent()) ? bean.getRecords().get(i).getContent() : "");
                    contentBean.setTime(EmptyUtils.isNotEmpty(bean.getRecords().get(i).getCreateDate()) ? bean.getRecords().get(i).getCreateDate() : "");
                    contentBean.setUrl(EmptyUtils.isNotEmpty(bean.getRecords().get(i).getUser().getAvatarUrl()) ? bean.getRecords().get(i).getUser().getAvatarUrl() : "");
                    contentBean.setCommentId(EmptyUtils.isNotEmpty(bean.getRecords().get(i).getId()) ? bean.getRecords().get(i).getId() : "");
                    contentBean.setContentId(EmptyUtils.isNotEmpty(bean.getRecords().get(i).getContentId()) ? bean.getRecords().get(i).getContentId() : "");
                    contentBean.setUserId(EmptyUtils.isNotEmpty(bean.getRecords().get(i).getUserId()) ? bean.getRecords().get(i).getUserId() : "");
                    contentBean.setShow(false);
                    contentBean.setBeSureUserId(userId);
                    contentBean.setBeReviewUserId(EmptyUtils.isNotEmpty(bean.getRecords().get(i).getReplyUserId()) ? bean.getRecords().get(i).getReplyUserId() : "");
                    contentBean.setBeReviewUserName(EmptyUtils.isNotEmpty(bean.getRecords().get(i).getBeUser().getNickName()) ? bean.getRecords().get(i).getBeUser().getNickName() : "");
                    mReviewList.add(contentBean);
                }
                mReviewListAdapter.addData(mReviewList);
            }

        }


        // Example: a response with 7 records ends load-more for good, while one with 20 leaves it
        // enabled.
        if (count < 20) {
            meReViewComment.finishLoadMoreWithNoMoreData();
        }
        // Expands all rows after every response, whether it replaced the list or appended to it.
        mReviewListAdapter.expandAll();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.e("点击了条目");
        // Rows are ReviewContentBean objects. The tapped row supplies the contentId, userId and
        // nickname that become the reply target; subCommentId is not changed here.
        ReviewContentBean bean = (ReviewContentBean) adapter.getData().get(position);
        subContentId = bean.getContentId();
        subUserId = bean.getUserId();
        subUserName = bean.getTitle();
        showComment(subUserName);

    }

}
