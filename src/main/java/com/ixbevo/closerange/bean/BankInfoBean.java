/*
 * Mutable holder of one name string, read and set through its accessors.
 */
package com.ixbevo.closerange.bean;

public class BankInfoBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
