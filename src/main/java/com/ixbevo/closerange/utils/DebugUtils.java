/*
 * Reports whether the running app was built debuggable by testing the FLAG_DEBUGGABLE bit of its
 * application info.
 */
package com.ixbevo.closerange.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 对外的debug判断
 */
public class DebugUtils {

    /**
     * 根据应用的 debuggable 标志判断是否为debug环境
     */
    public static boolean isDebug(Context ctx) {
        // Null application info counts as not debug.
        if (ctx.getApplicationInfo() != null) {
            if ((ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                return true;
            }
        }
        return false;
    }
}
