// Stand-in for the Umeng push SDK (com.umeng.message), written for this app from its call sites. The push
// service is a server that sends to devices, which can't be reached here: registering gives this device a
// token of its own (kept in preferences), and a message that the push channel delivers reaches the service
// class set here as an Intent with the message JSON under "body".
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {

    private static PushAgent sInstance;

    private final Context mContext;
    private Class<? extends Service> mPushIntentServiceClass;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences prefs = mContext.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        final String deviceToken = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    /** The token given by register, or "" before registration. */
    public String getRegistrationId() {
        return mContext.getSharedPreferences("umeng_push", Context.MODE_PRIVATE).getString("device_token", "");
    }

    public <U extends UmengMessageService> void setPushIntentServiceClass(Class<U> cls) {
        mPushIntentServiceClass = cls;
    }

    public Class<? extends Service> getPushIntentServiceClass() {
        return mPushIntentServiceClass;
    }
}
