package com.ixbevo.closerange.socket.response;

/**
 * A chat message or notice as the server sends it: the data of a MESSAGE socket frame and the
 * elements of GET /wss/chatMsg/getUnreadMsg. contentType for chat (type 1): 0 text, 1 image,
 * 2 audio, 3 video, 4 file, 7 local image. isBlack, seen by the user who stores the message: null
 * for a normal chat, 0 or 2 when that user is on the other's blacklist, 1 when that user has
 * blacklisted the other.
 */
public class MessageResponse {
    private String id;
    private String userId;
    private String userNickName;
    private String userAvatarUrl;
    private String toUserId;
    private String toUserNickName;
    private String toUserAvatarUrl;
    private String content;
    private int contentType;
    private int type;
    private long createTime;
    private int signedStatus;
    private Integer isBlack;
    private String jumpId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserNickName() {
        return toUserNickName;
    }

    public void setToUserNickName(String toUserNickName) {
        this.toUserNickName = toUserNickName;
    }

    public String getToUserAvatarUrl() {
        return toUserAvatarUrl;
    }

    public void setToUserAvatarUrl(String toUserAvatarUrl) {
        this.toUserAvatarUrl = toUserAvatarUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getSignedStatus() {
        return signedStatus;
    }

    public void setSignedStatus(int signedStatus) {
        this.signedStatus = signedStatus;
    }

    public Integer getIsBlack() {
        return isBlack;
    }

    public String getJumpId() {
        return jumpId;
    }
}
