/*
 * Shared constants: the CBC IV used by AESUtil and two request header names.
 */
package com.ixbevo.closerange.utils;

/**
 * 加密及请求头相关的常量
 */
public class CryptoConfig {

    public static final String IV_STRING = "0A1B2C3D4E5F6G7H";
    public static final String HEADER_IMEI = "imei";
    public static final String HEADER_UUID = "uuid";
}
