// Stand-in for the Umeng common SDK (com.umeng.commonsdk), written for this app from its call sites:
// the real SDK's bytecode does not load under Robolectric, and its analytics servers can't be reached.
// It keeps the app key and the log switch.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    static boolean sLogEnabled;
    static String sAppKey;

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
    }
}
