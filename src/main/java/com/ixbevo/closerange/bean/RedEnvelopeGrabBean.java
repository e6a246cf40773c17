/*
 * Result of grabbing a red envelope: a success flag and the amount as a BigDecimal, which keeps
 * exact decimal values.
 */
package com.ixbevo.closerange.bean;

import java.math.BigDecimal;

public class RedEnvelopeGrabBean {
    private BigDecimal money;
    private boolean result;

    public BigDecimal getMoney() {
        return money;
    }

    public boolean isResult() {
        return result;
    }
}
