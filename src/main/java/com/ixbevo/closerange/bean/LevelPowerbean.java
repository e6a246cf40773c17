/*
 * Read-only set of seven power values: six primitive ints that default to 0 and a boxed grabNum
 * that can be null. LevelInfoBean.PowerBean uses the same names, all boxed.
 */
package com.ixbevo.closerange.bean;

public class LevelPowerbean {
    private int generalRelease;
    private int redGeneralRelease;
    private int anonymRelease;
    private int anonymComment;
    private int riddleDistance;
    private int diyBackdrop;
    private Integer grabNum;

    public int getGeneralRelease() {
        return generalRelease;
    }

    public int getRedGeneralRelease() {
        return redGeneralRelease;
    }

    public int getAnonymRelease() {
        return anonymRelease;
    }

    public int getAnonymComment() {
        return anonymComment;
    }

    public int getRiddleDistance() {
        return riddleDistance;
    }

    public int getDiyBackdrop() {
        return diyBackdrop;
    }

    public Integer getGrabNum() {
        return grabNum;
    }
}
