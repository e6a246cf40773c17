/*
 * Holds the name and identity card number given for certification, read only through getters.
 */
package com.ixbevo.closerange.bean;

public class UserCertificationAddBean {
    private String name;
    private String idCard;

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }
}
