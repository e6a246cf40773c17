package com.ixbevo.closerange.socket.request;

/**
 * A frame sent to the chat socket: {"action": ..., "data": ...}.
 */
public class WsRequest {
    private String action;
    private Object data;

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
