// Stand-in for the Umeng push SDK (com.umeng.message): click statistics, kept on the device (the
// statistics server can't be reached).
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

public class UTrack {

    private static UTrack sInstance;

    private final List<UMessage> mClicked = new ArrayList<>();

    public static synchronized UTrack getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UTrack();
        }
        return sInstance;
    }

    public void trackMsgClick(UMessage message) {
        mClicked.add(message);
    }
}
