package com.ixbevo.closerange.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Transient;

/**
 * One stored chat message or notice, kept per logged-in user (principalUserId) and grouped by the
 * other party (opponentUserID). isRead, isTopping and isShield are local state: read by this user,
 * conversation pinned, conversation shielded (1/0, null = never set).
 */
@Entity(indexes = {
        @Index(value = "id, principalUserId", unique = true),
        @Index(value = "principalUserId, opponentUserID")
})
public class MessageDb {
    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    private Long dbId;
    private String id;
    private String principalUserId;
    private String opponentUserID;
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
    private boolean isRead;
    private Integer isTopping;
    private Integer isShield;
    /** Unread messages of this conversation, filled by MessageUtils.queryMyMsg; not stored. */
    @Transient
    private Integer noReadNum;

    @Generated
    public MessageDb() {
    }

    @Generated
    public MessageDb(Long dbId, String id, String principalUserId, String opponentUserID, String userId, String userNickName, String userAvatarUrl, String toUserId, String toUserNickName, String toUserAvatarUrl, String content, int contentType, int type, long createTime, int signedStatus, Integer isBlack, String jumpId, boolean isRead, Integer isTopping, Integer isShield) {
        this.dbId = dbId;
        this.id = id;
        this.principalUserId = principalUserId;
        this.opponentUserID = opponentUserID;
        this.userId = userId;
        this.userNickName = userNickName;
        this.userAvatarUrl = userAvatarUrl;
        this.toUserId = toUserId;
        this.toUserNickName = toUserNickName;
        this.toUserAvatarUrl = toUserAvatarUrl;
        this.content = content;
        this.contentType = contentType;
        this.type = type;
        this.createTime = createTime;
        this.signedStatus = signedStatus;
        this.isBlack = isBlack;
        this.jumpId = jumpId;
        this.isRead = isRead;
        this.isTopping = isTopping;
        this.isShield = isShield;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrincipalUserId() {
        return principalUserId;
    }

    public void setPrincipalUserId(String principalUserId) {
        this.principalUserId = principalUserId;
    }

    public String getOpponentUserID() {
        return opponentUserID;
    }

    public void setOpponentUserID(String opponentUserID) {
        this.opponentUserID = opponentUserID;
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

    public void setIsBlack(Integer isBlack) {
        this.isBlack = isBlack;
    }

    public String getJumpId() {
        return jumpId;
    }

    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public Integer getIsTopping() {
        return isTopping;
    }

    public void setIsTopping(Integer isTopping) {
        this.isTopping = isTopping;
    }

    public Integer getIsShield() {
        return isShield;
    }

    public void setIsShield(Integer isShield) {
        this.isShield = isShield;
    }

    public Integer getNoReadNum() {
        return noReadNum;
    }

    public void setNoReadNum(int noReadNum) {
        this.noReadNum = noReadNum;
    }
}
