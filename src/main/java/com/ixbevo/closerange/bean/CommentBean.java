/*
 * Read-only comment entry whose author reuses NoticeBean.UserBean; createTime is a long and
 * offsetDistance a double, unlike NoticeBean's String addTime and int offsetDistance.
 */
package com.ixbevo.closerange.bean;

public class CommentBean {
    private int type;
    private NoticeBean.UserBean user;
    private long createTime;
    private double offsetDistance;
    private String content;
    private String picUrl;

    public int getType() {
        return type;
    }

    public NoticeBean.UserBean getUser() {
        return user;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getOffsetDistance() {
        return offsetDistance;
    }

    public String getContent() {
        return content;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
