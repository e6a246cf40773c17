/*
 * Mutable holder of a single authorityname string.
 */
package com.ixbevo.closerange.bean;

public class AuthorityBean {
    private String authorityname;

    public String getAuthorityname() {
        return authorityname;
    }

    public void setAuthorityname(String authorityname) {
        this.authorityname = authorityname;
    }
}
