/*
 * Mutable pair of an int level and a showType flag; the flag's getter is getShowType, not
 * isShowType.
 */
package com.ixbevo.closerange.bean;

public class LevelShowInfo {
    private int level;
    private boolean showType;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean getShowType() {
        return showType;
    }

    public void setShowType(boolean showType) {
        this.showType = showType;
    }
}
