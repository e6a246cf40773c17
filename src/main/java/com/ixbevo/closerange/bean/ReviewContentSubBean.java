/*
 * Holds the same comment fields as a top-level row, minus url and show. It implements only
 * MultiItemEntity and not an expandable item, so a reply cannot hold children, and replies stay a
 * single level under their parent.
 */
package com.ixbevo.closerange.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A reply shown under a top-level comment (item type 1).
 */
public class ReviewContentSubBean implements MultiItemEntity {
    private String title;
    private String content;
    private String time;
    private String commentId;
    private String contentId;
    private String userId;
    private String beSureUserId;
    /**
     * beReviewUserId has a setter but no getter in this class, so it is written but not read back
     * here.
     */
    private String beReviewUserId;
    private String beReviewUserName;
    /**
     * Unlike the top-level row, this class has a getter for userBean, so a reply's author can be
     * read back.
     */
    private ReviewBean.UserBean userBean;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBeSureUserId() {
        return beSureUserId;
    }

    public void setBeSureUserId(String beSureUserId) {
        this.beSureUserId = beSureUserId;
    }

    public void setBeReviewUserId(String beReviewUserId) {
        this.beReviewUserId = beReviewUserId;
    }

    public String getBeReviewUserName() {
        return beReviewUserName;
    }

    public void setBeReviewUserName(String beReviewUserName) {
        this.beReviewUserName = beReviewUserName;
    }

    public ReviewBean.UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(ReviewBean.UserBean userBean) {
        this.userBean = userBean;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
