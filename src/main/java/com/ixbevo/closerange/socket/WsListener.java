/*
 * Callback that receives one dispatched payload per call, stored by action name.
 */
package com.ixbevo.closerange.socket;

/**
 * 用于指定业务模块获取从服务器分派的WebSocket消息。
 */
public interface WsListener<Data> {
    void handleData(Data data);
}
