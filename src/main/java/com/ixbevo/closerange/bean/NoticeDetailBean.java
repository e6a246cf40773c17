/*
 * Holds the full detail of one notice: its author, text, pictures, place, counters and an optional
 * red envelope. Only the collection flag and the like count have setters, so those two can be
 * changed on a loaded instance while every other field stays as it was filled. The class
 * implements Serializable, so Java serialization of an instance fails if user or redEnvelope holds
 * a non-null object that is not serializable.
 */
package com.ixbevo.closerange.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeDetailBean implements Serializable {
    private String id;
    private String userId;
    /**
     * Typed as NoticeBean.UserBean, so it shares its author type with the notice list instead of
     * having its own nested class.
     */
    private NoticeBean.UserBean user;
    private int anonymousType;
    private String content;
    private List<String> pics;
    private String kind;
    private String addTime;
    /**
     * createTime is a long while addTime is a String, so parse addTime before comparing or sorting
     * by it.
     */
    private long createTime;
    private String address;
    private String city;
    /**
     * Coordinates arrive as strings and must be parsed before any distance arithmetic;
     * offsetDistance is already numeric.
     */
    private String lat;
    private String lon;
    private double offsetDistance;
    private boolean collection;
    private int likeNum;
    /**
     * Boxed unlike likeNum and viewsNum, so it can be null; unboxing a null value into an int
     * throws NullPointerException.
     */
    private Integer commentsNum;
    private int viewsNum;
    /**
     * An int flag rather than a boolean, so callers compare it against a number.
     */
    private int isHaveRedEnvelope;
    private String redEnvelopeId;
    private RedEnvelopeBean redEnvelope;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public NoticeBean.UserBean getUser() {
        return user;
    }

    public int getAnonymousType() {
        return anonymousType;
    }

    public String getContent() {
        return content;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getKind() {
        return kind;
    }

    public String getAddTime() {
        return addTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public double getOffsetDistance() {
        return offsetDistance;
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

    public int getViewsNum() {
        return viewsNum;
    }

    public int getIsHaveRedEnvelope() {
        return isHaveRedEnvelope;
    }

    public String getRedEnvelopeId() {
        return redEnvelopeId;
    }

    public RedEnvelopeBean getRedEnvelope() {
        return redEnvelope;
    }

    /**
     * Serializable so that an outer instance holding a red envelope can still be serialized.
     */
    public static class RedEnvelopeBean implements Serializable {
        private String type;

        public String getType() {
            return type;
        }
    }
}
