package com.ixbevo.closerange.event;

/**
 * Posted on EventBus when the photo preview closes: which list row and which photo of it to
 * animate back to.
 */
public class PhotoPreviewAnimationEvent {
    private final int listPosition;
    private final String ninePosition;

    public PhotoPreviewAnimationEvent(int listPosition, String ninePosition) {
        this.listPosition = listPosition;
        this.ninePosition = ninePosition;
    }

    public int getListPosition() {
        return listPosition;
    }

    public String getNinePosition() {
        return ninePosition;
    }
}
