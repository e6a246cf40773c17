/*
 * Write-only holder of an outgoing chat message. Callers fill it through setters and it has no
 * getters. Its values leave the object only by reflection on the field names, so renaming a field
 * changes what is sent.
 */
package com.ixbevo.closerange.socket.request;

/**
 * Data of a MESSAGE frame sent by this user.
 */
public class MessageRequest {
    private String userId;
    private String userNickName;
    private String userAvatarUrl;
    private String toUserId;
    private String toUserNickName;
    private String toUserAvatarUrl;
    private String content;
    /**
     * contentType and createTime are primitives, so they hold 0 when never set, while unset String
     * fields stay null.
     */
    private int contentType;
    private long createTime;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setToUserNickName(String toUserNickName) {
        this.toUserNickName = toUserNickName;
    }

    public void setToUserAvatarUrl(String toUserAvatarUrl) {
        this.toUserAvatarUrl = toUserAvatarUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
