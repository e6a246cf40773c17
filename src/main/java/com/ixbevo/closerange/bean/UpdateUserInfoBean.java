package com.ixbevo.closerange.bean;

public class UpdateUserInfoBean {
    private String id;
    private String avatarUrl;
    private String nickName;
    private String token;
    private String cellphone;
    private String email;
    private long expireTime;
    private int regType;
    private int status;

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
}
