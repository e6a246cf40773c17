package com.ixbevo.closerange.socket.response;

/**
 * A frame received from the chat socket: {"action": ..., "data": ...}.
 */
public class WsResponse<T> {
    private String action;
    private T data;

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "WsResponse{action='" + action + "', data=" + data + "}";
    }
}
