/*
 * Holds a WeChat user profile: openid, nickname, sex as an int code, province, country and avatar
 * url. Serializable, so an instance can be passed around whole.
 */
package com.ixbevo.closerange.bean;

import java.io.Serializable;

public class WeChatInfo implements Serializable {
    private String openid;
    private String nickname;
    /**
     * An int code, not text, so it must be mapped before display.
     */
    private int sex;
    private String province;
    private String country;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCountry() {
        return country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
