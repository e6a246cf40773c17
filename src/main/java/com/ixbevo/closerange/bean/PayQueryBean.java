/*
 * Holds only the text description of a payment's trade state.
 */
package com.ixbevo.closerange.bean;

public class PayQueryBean {
    private String tradeStateDesc;

    public String getTradeStateDesc() {
        return tradeStateDesc;
    }
}
