/*
 * Carries the parameters of one payment order as strings: app and partner ids, prepay id, nonce,
 * timestamp, signature and the merchant-side trade number. It has no setters, so its values are
 * only read after being filled.
 */
package com.ixbevo.closerange.bean;

public class PayBean {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    /**
     * The timestamp is kept as a string and is passed on as it is, not as a number.
     */
    private String timestamp;
    private String sign;
    private String outTradeNo;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
