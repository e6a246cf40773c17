/*
 * Holds an account balance as a double, which reads 0.0 when never filled.
 */
package com.ixbevo.closerange.bean;

public class UserAcountBalanceInfoBean {
    private double money;

    public double getMoney() {
        return money;
    }
}
