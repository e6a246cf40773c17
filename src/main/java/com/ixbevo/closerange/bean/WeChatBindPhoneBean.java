/*
 * Holds the account returned after binding a phone to a WeChat login: ids, profile, a token with
 * its expiry, contact details and several integer codes. It has getters only, so each value is
 * read just as it was filled.
 */
package com.ixbevo.closerange.bean;

public class WeChatBindPhoneBean {
    private String id;
    private String avatarUrl;
    private String nickName;
    private String token;
    private String cellphone;
    private String email;
    /**
     * A long, so it can be compared directly with other long times without parsing.
     */
    private long expireTime;
    private int regType;
    /**
     * regType, status, type and certificationStatus are plain int codes whose meanings are not
     * defined in this class; an absent value reads as 0.
     */
    private int status;
    private int type;
    private int certificationStatus;
    private String wechatId;

    public String getId() {
        return id;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getToken() {
        return token;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getEmail() {
        return email;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getRegType() {
        return regType;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getCertificationStatus() {
        return certificationStatus;
    }

    public String getWechatId() {
        return wechatId;
    }
}
