// Stand-in for the Umeng common SDK's runtime log (com.umeng.commonsdk.debug), written from its call site.
package com.umeng.commonsdk.debug;

import android.util.Log;

public class UMRTLog {

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
