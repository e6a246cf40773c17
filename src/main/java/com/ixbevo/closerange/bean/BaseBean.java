package com.ixbevo.closerange.bean;

/**
 * Envelope of every REST answer: {"code":200,"msg":"...","data":...}; a code other than 200 is
 * an error whose msg is shown.
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
