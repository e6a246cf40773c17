/*
 * Sets up app-wide services when the process starts: push registration, UI library defaults, a
 * message database session, and bound connections to the location and WebSocket services. onCreate
 * registers push in every process, then returns early unless the process name matches the package,
 * so the static instance, app context, DAO session and services are set only in the main process
 * and stay null elsewhere. Incoming socket MESSAGE frames become MessageDb rows that are stored,
 * acknowledged and passed to the OnSocketListener list that screens manage through
 * addOnSocketListener and delOnSocketListener.
 */
package com.ixbevo.closerange.base;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.multidex.MultiDexApplication;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.cuieney.rxpay_annotation.WX;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.db.DaoMaster;
import com.ixbevo.closerange.db.DaoSession;
import com.ixbevo.closerange.db.MessageDb;
import com.ixbevo.closerange.db.MessageUtils;
import com.ixbevo.closerange.location.LocationService;
import com.ixbevo.closerange.push.MyPushIntentService;
import com.ixbevo.closerange.socket.WebSocketService;
import com.ixbevo.closerange.socket.WsListener;
import com.ixbevo.closerange.socket.WsStatusListener;
import com.ixbevo.closerange.socket.response.MessageResponse;
import com.ixbevo.closerange.socket.response.WsResponse;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.AppUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.utils.TimeUtils;
import com.ixbevo.closerange.widget.ITitleBarStyle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.WebSocket;

import okio.ByteString;

@WX(packageName = "com.ixbevo.closerange")
public class MyApplication extends MultiDexApplication {
    private static final String SP_NAME = "LoginSp";

    private static final String TAG = "MyApplication";
    /**
     * Set only by onCreate in the main process; getInstance returns null in other processes and
     * before onCreate runs.
     */
    private static MyApplication instance;
    private static Context context;
    private static Context mContext;
    private LocationService mLocationService;
    //webscoketService
    private WebSocketService mWebSocketService;
    public static MyApplication getInstance() {
        return instance;
    }
    private static DaoSession dsMessage;

    /**
     * Milliseconds from TimeUtils at main-process start; it stays 0 in any other process because
     * onCreate returns before assigning it.
     */
    private long startTime = 0;
    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // Runs before the process check, so push setup happens in every process of the app, not
        // only the main one.
        initPush();
        // 只在主进程进行SDK的初始化工作，其他进程跳过
        String processName = AppUtils.getProcessName(this, android.os.Process.myPid());
        // A null process name is treated like a non-main process and skips the rest of the setup.
        if (processName == null || !processName.equalsIgnoreCase(getPackageName())) {
            return;
        }
        startTime = TimeUtils.getNowMills();
        // Must be assigned before the bind calls below, because both build their intents and read
        // the login token through getInstance().
        instance = this;
        initSDK(this);
        context = getApplicationContext();
        initMessageDao();
        bindLocationService();
        bindWebSocketServiece();
        // The same app id string passed to createWXAPI is registered with the WeChat SDK.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }

    private void initPush() {
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        PushAgent mPushAgent = PushAgent.getInstance(this);
        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken
                Log.i("walle", "--->>> onSuccess, s is " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.i("walle", "--->>> onFailure, s is " + s + ", s1 is " + s1);
            }
        });

        // Incoming push messages are handed to MyPushIntentService.
        mPushAgent.setPushIntentServiceClass(MyPushIntentService.class);

    }

    public long getStartTime() {
        return startTime;
    }

    private void initSDK(Application app) {
        BGASwipeBackHelper.init(app, null);
        Logger.addLogAdapter(new AndroidLogAdapter());
        ToastUtils.init(this);
        TitleBar.initStyle(new ITitleBarStyle(this));
    }

    //数据库相关
    public void initMessageDao() {
        // The greenDAO DevOpenHelper opens or creates MessageDb.db, and on a schema version
        // upgrade it drops and recreates all tables, so stored messages do not survive an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "MessageDb.db",
                null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        // One session is kept in a static field and shared through getMessageDaoSession, which
        // returns null until this has run in the main process.
        dsMessage = daoMaster.newSession();
        dsMessage.getMessageDbDao();
    }

    public static DaoSession getMessageDaoSession() {
        return dsMessage;
    }


    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "onServiceConnected");
            // The cast holds only while LocationService returns a LocationServiceBindel from
            // onBind; any other binder type throws ClassCastException.
            LocationService.LocationServiceBindel binder = (LocationService.LocationServiceBindel) service;
            mLocationService = binder.getLocationService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "onServiceDisconnected");
            mLocationService = null;
        }
    };

    /**
     * 绑定服务
     */
    public void bindLocationService() {
        Intent locationServiceIntent = LocationService.createIntent(MyApplication.getInstance());
        // BIND_AUTO_CREATE starts the service if needed, but mLocationService is filled in later
        // by onServiceConnected, so getLocationService can still return null right after this
        // call.
        bindService(locationServiceIntent, mServiceConnection, BIND_AUTO_CREATE);
    }

    /**
     * 解绑服务
     */
    public void unBindLocationService() {
        // If the connection has not been delivered yet, mLocationService is null and no unbind
        // happens, so the binding stays in place.
        if (mLocationService != null) {
            unbindService(mServiceConnection);
            mLocationService = null;
        }
    }

    public LocationService getLocationService() {
        return mLocationService;
    }

    public void setLocationService(LocationService mLocationService) {
        this.mLocationService = mLocationService;
    }


    private ServiceConnection wsConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            WebSocketService.ServiceBinder binder = (WebSocketService.ServiceBinder) service;
            mWebSocketService = binder.getService();
            // HEARTBEAT frames are only logged.
            mWebSocketService.registerListener("HEARTBEAT", new WsListener<String>() {
                @Override
                public void handleData(String data) {
                    Logger.d("接收到服务器数据" + data.toString());
                }
            });
            //接收到私信
            mWebSocketService.registerListener("MESSAGE", new WsListener<WsResponse<MessageResponse>>() {
                @Override
                public void handleData(WsResponse<MessageResponse> messageResponse) {
                    Logger.e("webSocket发送的消息"+messageResponse.getData().getContentType()+ "isBlack" + messageResponse.getData().getIsBlack()+"userid:"+messageResponse.getData().getUserId()+"touserId:"+messageResponse.getData().getToUserId());
                    // Converts the payload into a MessageDb row from the point of view of the
                    // logged-in user id.
                    MessageDb entity = MessageUtils.beanChange(LoginSp.getInstance().getSpUserId(getInstance()), messageResponse.getData());
                    entity.setSignedStatus(1);
                    // Stores the row unless it is content type 2 sent by the current user; for
                    // example, a type 2 message from someone else is stored, while a type 2
                    // message from yourself is skipped.
                    if (!((messageResponse.getData().getContentType() == 2 && messageResponse.getData().getUserId().equals(LoginSp.getInstance().getSpUserId(getAppContext()))))) {
                        MessageUtils.insertOrReplaceData(entity);
                    }
                    // Sends a signed acknowledgement for the entity id only when the current user
                    // is the recipient, so messages you sent yourself are not acknowledged.
                    if (LoginSp.getInstance().getSpUserId(getInstance()).equals(entity.getToUserId())) {
                        mWebSocketService.sendSignedMessageRequest(entity.getId());
                    }
                    // Every registered listener is called in the order it was added, with both the
                    // converted row and the raw payload, even when the row was not stored.
                    for (int i = 0; i < mOnSocketListener.size(); i++) {
                        mOnSocketListener.get(i).onMessageResponse(entity, messageResponse.getData());
                    }
                }
            });
            // Every status callback is empty, so open, close and failure events cause no action
            // here.
            mWebSocketService.setWebSocketStatusListener(new WsStatusListener() {

                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {

                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {

                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {

                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {

                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
                }

            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared only when the service connection drops unexpectedly; a normal unbind clears
            // it in unBindWebSocketServiece.
            mWebSocketService = null;
        }
    };
    //获得收到的新消息
    private List<OnSocketListener> mOnSocketListener = new ArrayList<>();

    public void bindWebSocketServiece() {
        // Binds only when a login token is stored, and passes that token in the intent; without a
        // token no socket service is bound and getWebSocketServiece returns null.
        if (!StringUtils.isEmpty(LoginSp.getInstance().getSpToken(getInstance()))) {
            boolean bindResult = bindService(WebSocketService.createIntent(MyApplication.getInstance(), LoginSp.getInstance().getSpToken(getInstance())), wsConnection, BIND_AUTO_CREATE);
            Log.e("bingding长连接", "" + bindResult);
        }
    }

    public void unBindWebSocketServiece() {
        if (mWebSocketService != null) {
            // The service is asked to prepare for shutdown before the binding is dropped and the
            // reference cleared.
            mWebSocketService.prepareShutDown();
            unbindService(wsConnection);
            mWebSocketService = null;
        }
    }

    public WebSocketService getWebSocketServiece() {
        return mWebSocketService;
    }

    public void setWebSocketServiece(WebSocketService mWebSocketServiece) {
        this.mWebSocketService = mWebSocketServiece;
    }

    /**
     * Duplicates are not filtered, so a listener added twice is called twice per message;
     * delOnSocketListener removes only the first matching entry.
     */
    public void addOnSocketListener(OnSocketListener listener) {
        mOnSocketListener.add(listener);
    }

    public void delOnSocketListener(OnSocketListener listener) {
        mOnSocketListener.remove(listener);
    }

    public static Context getAppContext() {
        return context;
    }

    private void firstRun() {
        // The first call finds the default true, writes false synchronously with commit and shows
        // the first-run toast; every later call shows the other toast.
        SharedPreferences pref = getSharedPreferences("FirstRun", 0);
        Boolean run = pref.getBoolean("First", true);
        if (run) {
            pref.edit().putBoolean("First", false).commit();
            ToastUtils.show("第一次");
        } else {
            ToastUtils.show("不是第一次");
        }
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The static block runs when the class loads, before onCreate, so this creator
                // supplies the header for every SmartRefreshLayout that has no header of its own,
                // and it sets the theme colours each time it is called.
                layout.setPrimaryColorsId(R.color.gray, R.color.colorPrimary);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.gray, R.color.colorPrimary);//全局设置主题颜色
                // The footer gets an opaque background colour and a fully opaque white accent for
                // its text and arrow, with a 20 drawable size.
                int bgColor = Color.argb(0xFF, 0x48, 0xC1, 0xFF);
                int textColor = Color.argb(0xFF, 0xFF, 0xFF, 0xFF);
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20).setAccentColor(textColor).setPrimaryColor(bgColor);
            }
        });
    }

    //获取新消息

    public interface OnSocketListener {
        /**
         * Receives the row built from the frame together with the raw payload, for each MESSAGE
         * frame the socket service delivers.
         */
        void onMessageResponse(final MessageDb data, final MessageResponse messageResponse);
    }
}
