/*
 * Android activity that on creation binds to WebSocketService with the url field and, once
 * connected, registers a listener that logs every "string_message" payload; onDestroy unbinds that
 * same connection. Tapping the bound button computes the SHA-1 fingerprint of the app's first
 * signing certificate and shows it on the button as colon-separated uppercase hex. initOkHttp is a
 * separate path: it opens an OkHttp WebSocket to the same url and sends a JSON heartbeat each
 * second. mServiceConnection receives a LocationService through its binder when connected.
 */
package com.ixbevo.closerange.page.home.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.location.LocationService;
import com.ixbevo.closerange.socket.WebSocketService;
import com.ixbevo.closerange.socket.WsListener;
import com.ixbevo.closerange.utils.RxTimerUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class TestActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through TestActivity_ViewBinding, so it is null
     * before that call.
     */
    @BindView(R.id.test_btn_test1)
    Button mTestBtnTest1;
    /**
     * Set only in mServiceConnection.onServiceConnected, and null until a LocationService binding
     * delivers its binder.
     */
    private LocationService mLocationService;
    private static final String TAG = "TestActivity";


    /**
     * Non-null only between wsConnection's connect and disconnect callbacks. The binding is
     * asynchronous, so it is still null right after initRxOkHttp returns.
     */
    private WebSocketService mWebSocketService;
    /**
     * Used both by the service intent in initRxOkHttp and by the direct OkHttp request in
     * initOkHttp.
     */
    String url = "ws://192.168.0.12:6002/sk?token=YOUR_TOKEN";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Must come after setContentView, because the binding looks the button up in the decor
        // view and throws if the id is not there yet.
        ButterKnife.bind(this);
        // Starts the service binding that onDestroy releases with unbindService(wsConnection).
        initRxOkHttp();


        mTestBtnTest1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sHA1 returns null when the package or the SHA1 digest cannot be found.
                String md5 = sHA1(TestActivity.this);
                mTestBtnTest1.setText(md5);
            }
        });
    }


    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "onServiceConnected");
            // The cast requires the service's binder to be a LocationServiceBindel; any other
            // binder type throws ClassCastException here.
            mLocationService = ((LocationService.LocationServiceBindel) service).getLocationService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "onServiceDisconnected");
        }
    };


    private ServiceConnection wsConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.d(TAG, "Service connected.");
            mWebSocketService = ((WebSocketService.ServiceBinder) iBinder).getService();
            // The listener is keyed by "string_message", so only data the service dispatches under
            // that key reaches it. The call to o.toString() requires a non-null payload.
            mWebSocketService.registerListener("string_message", new WsListener() {
                @Override
                public void handleData(Object o) {
                    Logger.d("新收到数据" + o.toString());
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.i(TAG, "Service disconnected.");
            // Called when the service process goes away; dropping the reference stops later code
            // from calling into a dead service.
            mWebSocketService = null;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bindService call in initRxOkHttp. Android throws IllegalArgumentException
        // if this connection was never registered.
        unbindService(wsConnection);
    }

    private void initRxPay() {

    }

    private void initRxOkHttp() {
        // BIND_AUTO_CREATE starts the service if it is not running. bindService only reports
        // whether the binding request was accepted; the binder itself arrives later in
        // wsConnection.onServiceConnected.
        boolean bind = bindService(WebSocketService.createIntent(TestActivity.this, url), wsConnection,
                BIND_AUTO_CREATE);
        Logger.d("连接情况" + bind);
    }

    private void initOkHttp() {
        OkHttpClient.Builder _okHttpClientBuilder = new OkHttpClient.Builder();
        OkHttpClient httpClient = _okHttpClientBuilder.build();
        // The client opens the socket asynchronously, and the listener callbacks below run on
        // OkHttp's threads, not on the main thread.
        WebSocket mWebSocket = httpClient.newWebSocket(new Request.Builder()
                        .url(url)
                        .build(),
                new WebSocketListener() {
                    // A single writer thread owned by this listener, which onClosed shuts down.
                    ExecutorService writeExecutor = Executors.newSingleThreadExecutor();
                    WebSocket webSocket = null;

                    @Override
                    public void onOpen(WebSocket webSocket, final Response response) {
                        this.webSocket = webSocket;
                        writeExecutor.execute(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        Logger.d("收到" + text);

                    }

                    @Override
                    public void onClosed(WebSocket webSocket, int code, String reason) {
                        super.onClosed(webSocket, code, reason);
                        writeExecutor.shutdown();
                    }
                });
        final RxTimerUtils rxTimerUtils = new RxTimerUtils();
        // send a heartbeat every second
        rxTimerUtils.interval(1000, new RxTimerUtils.IRxNext() {
            @Override
            public void doNext(long number) {
                JsonObject jsonObject = new JsonObject();
                // Each tick builds a fresh object, so every frame is exactly
                // {"action":"HEARTBEAT"}.
                jsonObject.addProperty("action", "HEARTBEAT");
                Logger.d(jsonObject.toString());
                // OkHttp's send only enqueues the frame. It returns false on a closed or
                // overloaded socket, and that result is not checked here.
                mWebSocket.send(jsonObject.toString());
            }
        });
    }


    /**
     * 获取sha1的方法
     */
    public static String sHA1(Context context) {
        try {
            // GET_SIGNATURES yields the signing certificates, and only the first one,
            // signatures[0], is hashed.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            byte[] cert = packageInfo.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            // Each digest byte becomes two uppercase hex digits plus a colon. Masking with 0xFF
            // turns byte -1 into 255, so toHexString gives "ff" rather than "ffffffff". A single
            // digit, such as "a" for 10, is padded to "0A".
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i]).toUpperCase(Locale.US);
                if (appendString.length() == 1) hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the trailing colon. A 20-byte SHA-1 digest gives 20 pairs and 19 colons, 59
            // characters in all.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only after one of the two caught exceptions, which are printed and not rethrown.
        return null;
    }


}
