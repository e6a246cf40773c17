/*
 * Read-only merchant review record: a boxed status code, then name, person, number, phone and
 * three image strings. It is Serializable, so it can go into an Intent extra or a Bundle; each
 * field is a String or an Integer, and both are Serializable.
 */
package com.ixbevo.closerange.bean;

import java.io.Serializable;

public class MerChantReViewBean implements Serializable {
    private Integer status;
    private String name;
    private String userName;
    private String userNo;
    private String tel;
    private String img;
    private String backImg;
    private String positiveImg;

    public Integer getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getTel() {
        return tel;
    }

    public String getImg() {
        return img;
    }

    public String getBackImg() {
        return backImg;
    }

    public String getPositiveImg() {
        return positiveImg;
    }
}
