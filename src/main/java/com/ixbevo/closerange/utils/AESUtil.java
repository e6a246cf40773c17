/*
 * Wraps Hutool AES with PKCS5 padding; the CBC pair uses the fixed IV from CryptoConfig, the ECB
 * pair uses none, and each encrypt method returns Base64 text for its matching decrypt method.
 */
package com.ixbevo.closerange.utils;

import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.AES;

public class AESUtil {

    /**
     * 加密
     */
    public static String encryptCBCAES(String key, String content) {
        // Key bytes come from the platform default charset, so the key must encode to 16, 24 or 32
        // bytes for AES.
        AES aes = new AES(Mode.CBC, Padding.PKCS5Padding, key.getBytes(), CryptoConfig.IV_STRING.getBytes());
        return aes.encryptBase64(content);
    }

    public static String decryptCBCAES(String key, String content) {
        AES aes = new AES(Mode.CBC, Padding.PKCS5Padding, key.getBytes(), CryptoConfig.IV_STRING.getBytes());
        return aes.decryptStr(content);
    }

    public static String decryptECBAES(String key, String content) {
        AES aes = new AES(Mode.ECB, Padding.PKCS5Padding, key.getBytes());
        return aes.decryptStr(content);
    }

    public static String encryptECBAES(String key, String content) {
        AES aes = new AES(Mode.ECB, Padding.PKCS5Padding, key.getBytes());
        return aes.encryptBase64(content);
    }
}
