/*
 * Carries a red envelope's boxed deletion flag, which may be null, and its amount as a string.
 */
package com.ixbevo.closerange.bean;

public class RedEnvelopeInfoBean {
    private Integer isDel;
    private String money;

    public Integer getIsDel() {
        return isDel;
    }

    public String getMoney() {
        return money;
    }
}
