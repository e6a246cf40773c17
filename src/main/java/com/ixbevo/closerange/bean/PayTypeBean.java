/*
 * Describes one payment option in a list: a display name, a drawable resource id and a type code,
 * all set through setters.
 */
package com.ixbevo.closerange.bean;

public class PayTypeBean {
    private String paytypeName;
    private int drawable;
    /**
     * type has a setter but no getter, so nothing reads it through this class's own methods.
     */
    private int type;

    public String getPaytypeName() {
        return paytypeName;
    }

    public void setPaytypeName(String paytypeName) {
        this.paytypeName = paytypeName;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setType(int type) {
        this.type = type;
    }
}
