/*
 * Read-only profile record: identity and contact strings, a balance and an integral total, int
 * codes and counters, and two follow flags. It has getters only, so nothing here changes it once
 * built.
 */
package com.ixbevo.closerange.bean;

public class GetUserDetailBean {
    private String id;
    private String avatarUrl;
    private String nickName;
    private String sign;
    private String cellphone;
    private String qq;
    private String wechat;
    private String inviteCode;
    /**
     * A String, so any time comparison needs parsing first.
     */
    private String nextArticleTime;
    /**
     * A double, unlike FinancialLogListBean's BigDecimal money, so arithmetic can round: 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double balance;
    /**
     * A long, so values beyond 2,147,483,647 still fit.
     */
    private long integral;
    private int sex;
    private int level;
    private int certificationStatus;
    /**
     * Flags held as ints rather than booleans; like every primitive here, they read 0 if never
     * set.
     */
    private int isAnonymous;
    private int isDistanceLimit;
    private int redEnvelopeNum;
    private int regType;
    private int status;
    /**
     * Counts are primitive ints, so a missing count reads 0, not null, unlike
     * NoticeBean.UserBean's boxed followNum.
     */
    private int followNum;
    private int followMeNum;
    /**
     * Primitive booleans, false if never set.
     */
    private boolean follow;
    private boolean followMe;

    public String getId() {
        return id;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSign() {
        return sign;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getNextArticleTime() {
        return nextArticleTime;
    }

    public double getBalance() {
        return balance;
    }

    public long getIntegral() {
        return integral;
    }

    public int getSex() {
        return sex;
    }

    public int getLevel() {
        return level;
    }

    public int getCertificationStatus() {
        return certificationStatus;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public int getIsDistanceLimit() {
        return isDistanceLimit;
    }

    public int getRedEnvelopeNum() {
        return redEnvelopeNum;
    }

    public int getRegType() {
        return regType;
    }

    public int getStatus() {
        return status;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getFollowMeNum() {
        return followMeNum;
    }

    public boolean isFollow() {
        return follow;
    }

    public boolean isFollowMe() {
        return followMe;
    }
}
