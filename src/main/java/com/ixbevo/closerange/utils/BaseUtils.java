/*
 * Gives static access to the application object, returning whatever MyApplication.getInstance()
 * holds.
 */
package com.ixbevo.closerange.utils;

import android.app.Application;

import com.ixbevo.closerange.base.MyApplication;

public class BaseUtils {

    private BaseUtils() {
    }

    public static Application getApp() {
        return MyApplication.getInstance();
    }
}
