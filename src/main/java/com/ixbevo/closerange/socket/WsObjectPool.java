/*
 * Builds one HEARTBEAT request when the class loads. newPongRequest returns that same shared
 * instance on every call instead of a new object.
 */
package com.ixbevo.closerange.socket;

import com.ixbevo.closerange.socket.request.WsRequest;

public class WsObjectPool {
    private static WsRequest PONG_INSTANCE;

    static {
        if (null == PONG_INSTANCE) {
            synchronized (WsObjectPool.class) {
                if (null == PONG_INSTANCE) {
                    PONG_INSTANCE = new WsRequest();
                    PONG_INSTANCE.setAction("HEARTBEAT");
                }
            }
        }
    }

    public static WsRequest newPongRequest() {
        return PONG_INSTANCE;
    }
}
