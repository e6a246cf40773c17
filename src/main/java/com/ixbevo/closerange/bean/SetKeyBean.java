/*
 * Holds only an expireTime as a long, which reads 0 when never filled.
 */
package com.ixbevo.closerange.bean;

public class SetKeyBean {
    private long expireTime;

    public long getExpireTime() {
        return expireTime;
    }
}
