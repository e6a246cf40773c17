/*
 * Holds a single rate as a double, which reads 0.0 when never filled.
 */
package com.ixbevo.closerange.bean;

public class SysRateGetBean {
    private double rate;

    public double getRate() {
        return rate;
    }
}
