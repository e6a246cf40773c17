/*
 * An id and a name, both strings, with getters only.
 */
package com.ixbevo.closerange.bean;

public class SortBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
