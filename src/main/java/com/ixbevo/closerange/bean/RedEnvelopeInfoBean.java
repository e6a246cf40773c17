package com.ixbevo.closerange.bean;

public class RedEnvelopeInfoBean {
    private Integer isDel;
    private String userId;

    public Integer getIsDel() {
        return isDel;
    }

    public String getUserId() {
        return userId;
    }
}
