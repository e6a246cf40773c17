/*
 * Holds two toast messages, each a status and a text: one under redMap and one under noRedMap, so
 * the caller picks the one that fits.
 */
package com.ixbevo.closerange.bean;

public class PostToastInfoBean {
    private ToastInfo redMap;
    private ToastInfo noRedMap;

    public ToastInfo getRedMap() {
        return redMap;
    }

    public ToastInfo getNoRedMap() {
        return noRedMap;
    }

    public static class ToastInfo {
        /**
         * Boxed, so it may be null; check for null before unboxing or comparing it as an int.
         */
        private Integer status;
        private String msg;

        public Integer getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }
    }
}
