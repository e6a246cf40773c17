// Stand-in for AndroidAutoSize (me.jessyan.autosize.internal), written for this app from its call sites: how a page asks
// to be scaled (by width or height, to a design size in dp). This stand-in does no scaling.
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
