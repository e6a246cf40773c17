/*
 * Receives Umeng push messages and turns each one into a system notification. onMessage parses the
 * JSON in the intent's "body" extra into a UMessage and picks a tap target from the "MT" extra. It
 * then passes both to showNotifications, which makes sure the "default" channel exists and posts
 * the notification. The messageType field is the only state kept between messages, and a failure
 * while handling a message is logged instead of thrown.
 */
package com.ixbevo.closerange.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.me.activity.LoginActivity;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.umeng.commonsdk.debug.UMRTLog;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.json.JSONObject;

/**
 * 友盟 推送服务
 */
public class MyPushIntentService extends UmengMessageService {
    private static final String TAG = MyPushIntentService.class.getName();
    public NotificationManager manager;  //通知 服务
    private static final String ID = "PUSH_NOTIFY_ID"; //消息服务ID
    private static final String NAME = "PUSH_NOTIFY_NAME";
    /**
     * Kept as a field and set again for each message; a message whose extra map is null gets an
     * empty type.
     */
    private String messageType = "";

    @Override
    public void onMessage(Context context, Intent intent) {
        Logger.e("友盟服务监听");
        try {
            String message = intent.getStringExtra("body");
            // A missing body or malformed JSON throws here and goes to the catch below, so no
            // notification is shown for that message.
            UMessage msg = new UMessage(new JSONObject(message));
            Logger.e("友盟服务监听到的信息");
            Map<String, String> extra = msg.extra;
            Intent intent1 = new Intent();
            // If the map has no "MT" key the type becomes null; the equals call on the literal
            // below still works in that case.
            messageType = extra != null ? extra.get("MT") : "";  //消息类型 ;
            // Only type "1000" gets a target activity; any other type leaves intent1 without a
            // component.
            if ("1000".equals(messageType)) {

                intent1.setClass(context, LoginActivity.class);
            }
            // The pending intent starts an activity from a notification, outside any existing
            // task, so it needs the new-task flag.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            showNotifications(context, msg, intent1);
            // Reports the message as clicked as soon as the notification is posted, not when the
            // user taps it.
            UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
        } catch (Exception e) {
            UMRTLog.e(TAG, e.getMessage());
        }


    }

    /**
     * 通知布局
     *
     * @param context                   上下文
     * @param umengNotificationResponse 友盟 消息体
     * @param intent1                   意图
     */
    public void showNotifications(Context context, final UMessage umengNotificationResponse, Intent intent1) {
        Logger.e("通知布局");
        //推送的信息所传的参数 map
        if (EmptyUtils.isNotEmpty(umengNotificationResponse.extra)) {
            //获取意图中的type
            String mType = umengNotificationResponse.extra.get("type");
            if (!StringUtils.isEmpty(mType)) {
                Logger.e("type的类型" + mType);
            }
        }
        //通知服务
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0 on; creating a channel again with the same ID does
        // not reset settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //新建频道
            NotificationChannel channel = new NotificationChannel("default", "默认通知", NotificationManager.IMPORTANCE_HIGH);
            //创建通道
            notificationManager.createNotificationChannel(channel);
        }
        //创建通知
        Notification notification = new NotificationCompat.Builder(this, "default")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(umengNotificationResponse.title)
                .setContentText(umengNotificationResponse.text)
                .setTicker(umengNotificationResponse.ticker)
                .setAutoCancel(true)
                .setDefaults(-1)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();

        // The builder above uses channel "default" and defaults of -1, which turns on all default
        // sound, vibration and lights. Request code 0 with FLAG_UPDATE_CURRENT reuses one pending
        // intent and replaces its extras. The fixed ID 1 makes each new push replace the previous
        // notification instead of adding another.
        notificationManager.notify(1, notification);//开启通知
    }
}
