/*
 * Post record with its author in a nested UserBean and its category in KindsBean; all three
 * classes are Serializable, so a whole notice can go into an Intent extra or a Bundle. Setters
 * cover many fields, so a notice can be assembled or edited in memory. id, userId, anonymousType,
 * distanceType, kinds, poi, showPoi, viewsNum, shareNum, ad, isDel, isHaveRedEnvelope and reason
 * have getters only, and city has a setter but no getter.
 */
package com.ixbevo.closerange.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A notice (post) in the square lists. offsetDistance is a whole number of metres in the JSON.
 */
public class NoticeBean implements Serializable {
    /**
     * With no setter, a notice assembled in memory keeps id null.
     */
    private String id;
    private String userId;
    /**
     * UserBean must stay Serializable, or writing the notice throws NotSerializableException; the
     * same holds for KindsBean and for any field type added later.
     */
    private UserBean user;
    private int anonymousType;
    private int distanceType;
    private String content;
    /**
     * May be null; setPics keeps the caller's list itself, so later changes to that list show
     * here.
     */
    private List<String> pics;
    /**
     * kind is a String with a setter; kinds is a separate KindsBean object without one.
     */
    private String kind;
    private KindsBean kinds;
    private String addTime;
    private String address;
    /**
     * Write-only here: setCity has no matching getter.
     */
    private String city;
    private String poi;
    private boolean showPoi;
    /**
     * 0.0 if never set, which is also a valid coordinate, so 0 cannot mark a missing position.
     */
    private double lat;
    private double lon;
    /**
     * Primitive int with a setter, while CollectionBean keeps a boxed Integer of the same name and
     * CommentBean a double.
     */
    private int offsetDistance;
    private boolean collection;
    private int likeNum;
    /**
     * Boxed, unlike likeNum: null when unset, so commentsNum + 1 on a null throws
     * NullPointerException.
     */
    private Integer commentsNum;
    private int viewsNum;
    private int shareNum;
    /**
     * ad is a boolean, while isDel and isHaveRedEnvelope are ints compared as numbers.
     */
    private boolean ad;
    private int isDel;
    private int isHaveRedEnvelope;
    private String reason;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Stores the given object itself; later edits to that object show in this notice.
     */
    public void setUser(UserBean user) {
        this.user = user;
    }

    public int getAnonymousType() {
        return anonymousType;
    }

    public int getDistanceType() {
        return distanceType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public KindsBean getKinds() {
        return kinds;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPoi() {
        return poi;
    }

    public boolean isShowPoi() {
        return showPoi;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public int getOffsetDistance() {
        return offsetDistance;
    }

    public void setOffsetDistance(int offsetDistance) {
        this.offsetDistance = offsetDistance;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public Integer getCommentsNum() {
        return commentsNum;
    }

    public void setCommentsNum(Integer commentsNum) {
        this.commentsNum = commentsNum;
    }

    public int getViewsNum() {
        return viewsNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public boolean isAd() {
        return ad;
    }

    public int getIsDel() {
        return isDel;
    }

    public int getIsHaveRedEnvelope() {
        return isHaveRedEnvelope;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Author record with a setter for every field except level, and with followNum and followMeNum
     * counters that the other beans' UserBean types lack.
     */
    public static class UserBean implements Serializable {
        private String id;
        private String avatarUrl;
        private String nickName;
        private String sign;
        private int sex;
        /**
         * Getter only, so a UserBean built in memory keeps level null.
         */
        private Integer level;
        private Integer certificationStatus;
        /**
         * Boxed counters, null when unset; unboxing a null throws.
         */
        private Integer followNum;
        private Integer followMeNum;
        private boolean follow;
        private boolean followMe;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public Integer getLevel() {
            return level;
        }

        public Integer getCertificationStatus() {
            return certificationStatus;
        }

        public void setCertificationStatus(Integer certificationStatus) {
            this.certificationStatus = certificationStatus;
        }

        public Integer getFollowNum() {
            return followNum;
        }

        public void setFollowNum(Integer followNum) {
            this.followNum = followNum;
        }

        public Integer getFollowMeNum() {
            return followMeNum;
        }

        public void setFollowMeNum(Integer followMeNum) {
            this.followMeNum = followMeNum;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        public boolean isFollowMe() {
            return followMe;
        }

        public void setFollowMe(boolean followMe) {
            this.followMe = followMe;
        }
    }

    /**
     * Category name and image string, read-only.
     */
    public static class KindsBean implements Serializable {
        private String name;
        private String img;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
