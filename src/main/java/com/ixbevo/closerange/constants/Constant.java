package com.ixbevo.closerange.constants;

/**
 * Process-wide values kept in memory only: the per-launch UUID and the merchant review state.
 */
public class Constant {
    private static String uuid;
    private static Integer bussinessState;

    public static void setUUID(String value) {
        uuid = value;
    }

    /**
     * The first 16 characters of the UUID set at launch (an AES-128 key), or null before it is set.
     */
    public static String getUUID16() {
        if (uuid == null || uuid.length() <= 16) {
            return uuid;
        }
        return uuid.substring(0, 16);
    }

    public static void setBussinessState(int state) {
        bussinessState = state;
    }

    /**
     * Null until a merchant review state has been set in this process.
     */
    public static Integer getBussinessState() {
        return bussinessState;
    }
}
