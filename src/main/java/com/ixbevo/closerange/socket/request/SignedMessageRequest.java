package com.ixbevo.closerange.socket.request;

import java.util.List;

/**
 * Data of a SIGNED_MESSAGE frame: the ids of the messages received.
 */
public class SignedMessageRequest {
    private List<String> ids;

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
