// Stand-in for the Umeng common SDK's utilities (com.umeng.commonsdk.utils), written from its call site:
// the device token is the one the push stand-in (com.umeng.message.PushAgent) registered.
package com.umeng.commonsdk.utils;

import android.content.Context;

import com.umeng.message.PushAgent;

public class UMUtils {

    public static String getDeviceToken(Context context) {
        return PushAgent.getInstance(context).getRegistrationId();
    }
}
