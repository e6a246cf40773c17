/*
 * One selectable report reason: a type code, a label and a selected flag that a list can flip in
 * place through setSelect.
 */
package com.ixbevo.closerange.bean;

public class ReportBean {
    private int type;
    private String name;
    private boolean select;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
