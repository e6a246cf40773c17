/*
 * One comment on a content item: ids for the comment, the content, its author and the user replied
 * to, the text, the date, and both users as nickname-and-avatar pairs. The list field wraps more
 * ReviewBean entries in a ListBean, so a comment can carry nested entries of its own type.
 */
package com.ixbevo.closerange.bean;

import java.io.Serializable;

public class ReviewBean {
    private String id;
    private String contentId;
    private String userId;
    private String replyUserId;
    private String content;
    private String createDate;
    private UserBean user;
    private UserBean beUser;
    /**
     * Uses the same type as the enclosing class, so one comment can hold nested comments of the
     * same shape.
     */
    private ListBean<ReviewBean> list;

    public String getId() {
        return id;
    }

    public String getContentId() {
        return contentId;
    }

    public String getUserId() {
        return userId;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public UserBean getUser() {
        return user;
    }

    public UserBean getBeUser() {
        return beUser;
    }

    public ListBean<ReviewBean> getList() {
        return list;
    }

    /**
     * Serializable although ReviewBean is not, so a UserBean can be serialized on its own; the
     * three row types reuse it.
     */
    public static class UserBean implements Serializable {
        private String nickName;
        private String avatarUrl;

        public String getNickName() {
            return nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
