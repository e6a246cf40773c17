/*
 * The constructor fixes the name; select starts false and is the only mutable field.
 */
package com.ixbevo.closerange.bean;

/**
 * One complaint reason in the complaint screen's checklist.
 */
public class ComplaintTypeBean {
    private String name;
    private boolean select;

    public ComplaintTypeBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Sets only this item; other items' flags are untouched.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
