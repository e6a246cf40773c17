/*
 * Read-only holder of one publicKey string, with no setter.
 */
package com.ixbevo.closerange.bean;

public class GetKeyBean {
    private String publicKey;

    public String getPublicKey() {
        return publicKey;
    }
}
