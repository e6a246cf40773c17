/*
 * Holds one Gson instance with default settings, created eagerly, that callers share through
 * getInstance().getGson().
 */
package com.ixbevo.closerange.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static final GsonUtils INSTANCE = new GsonUtils();

    private final Gson mGson = new Gson();

    private GsonUtils() {
    }

    public static GsonUtils getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return mGson;
    }
}
