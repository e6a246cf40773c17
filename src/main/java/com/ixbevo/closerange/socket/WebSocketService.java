/*
 * Keeps one OkHttp WebSocket connection alive inside an Android service, reconnects it when it
 * drops, and routes incoming JSON messages to listeners registered by action name. Connecting
 * always goes through initSocketWrapper: it drops duplicate requests on the main thread and then
 * calls initSocket on an io thread. The isAttemptConnecting flag and the mWebSocket field are
 * shared by those paths, by the OkHttp callbacks, by a 10-second self-check timer and by a
 * heartbeat executor. prepareShutDown stops both timers, closes the socket and clears the
 * listeners, and onDestroy calls it.
 */
package com.ixbevo.closerange.socket;

import com.ixbevo.closerange.net.HttpClient;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.helper.ParameterizedTypeImpl;
import com.ixbevo.closerange.socket.request.MessageRequest;
import com.ixbevo.closerange.socket.request.SignedMessageRequest;
import com.ixbevo.closerange.socket.request.WsRequest;
import com.ixbevo.closerange.socket.response.MessageResponse;
import com.ixbevo.closerange.socket.response.WsResponse;
import com.ixbevo.closerange.utils.EmptyUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public class WebSocketService extends Service {
    private static final String TAG = "WebSocketService";
    /**
     * Intent extra key. Its value is appended to socketHost right after "token=", so the string
     * passed to createIntent becomes the token part of the URL.
     */
    public static final String WEB_SOCKET_URL = "socket_url";
    /**
     * Handle for the self-check interval, disposed in stopSelfCheckService.
     */
    private Disposable mSelfCheckDispose;
    /**
     * Seconds between heartbeat sends, used as both the initial delay and the fixed delay.
     */
    private int pongTime = 20;
    /**
     * Volatile because the main thread, io threads and OkHttp callback threads all read and write
     * it. initSocket sets it; onOpen, onClosed, onFailure and prepareShutDown clear it.
     */
    private volatile boolean isAttemptConnecting;
    /**
     * Counts attempts since the last successful open. It is reset to 0 in onOpen, and after the
     * diagnosis service has been started.
     */
    private int connectionAttemptCount = 0;
    /**
     * Builds an intent for this service that carries the token under WEB_SOCKET_URL.
     */
    public static Intent createIntent(Context context, String socketURL) {
        Intent i = new Intent(context, WebSocketService.class);
        i.putExtra(WEB_SOCKET_URL, socketURL);
        return i;
    }

    /**
     * 根据业务实现的处理消息列表
     */
    private HashMap<String, WsListener<?>> activeListener = new HashMap<>();

    /**
     * Optional single observer that receives every OkHttp callback after the service has done its
     * own handling. Each use checks it for null.
     */
    private WsStatusListener mWsStatusListener;
    /**
     * Set only by prepareShutDown and never cleared, so once shutdown is prepared, onClosed no
     * longer reconnects.
     */
    private boolean preparedShutdown = false;
    /**
     * WebSocket是否启用了自动重新连接
     */
    private boolean shouldAutoReconnect;

    /**
     * 保存webSocket实例
     */
    private WebSocket mWebSocket;

    /**
     * 定时发送心跳请求的调度器
     */
    private ScheduledExecutorService pongService;

    /**
     * 服务地址
     */
    private String socketUrl;

    /**
     * Built from HttpClient.getHost() when the service instance is constructed. Every lifecycle
     * entry point appends the intent's token to it.
     */
    private String socketHost = "ws://" + HttpClient.getHost() + "/sk?token=";

    /**
     * Returned from onBind, so a bound client can call getService and use the public send and
     * register methods directly.
     */
    public class ServiceBinder extends Binder {
        public WebSocketService getService() {
            return WebSocketService.this;
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "----- onBind() -----");
        // The URL must be set before connecting. isFirstConnect is true, so this first attempt
        // never reports a lost connection.
        socketUrl = socketHost + intent.getStringExtra(WEB_SOCKET_URL);
        initSocketWrapper("InitialConnect", true);
        return new ServiceBinder();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // Only refreshes the URL. Connecting starts from onBind or from the self-check timer.
        socketUrl = socketHost + intent.getStringExtra(WEB_SOCKET_URL);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "----- onCreate() -----");
        // Starting the self-check also turns on shouldAutoReconnect, so if nothing has bound by
        // the first tick 10 seconds later, the timer starts a connection itself.
        startSelfCheckService();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "----- onStartCommand() -----");
        // 系统以 START_STICKY 重启服务时 intent 可能为 null
        if (intent != null) {
            // Only the URL changes here. START_STICKY asks the system to recreate the service if
            // it is killed.
            socketUrl = socketHost + intent.getStringExtra(WEB_SOCKET_URL);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "----- onDestroy() -----");
        // Runs before super.onDestroy so the timers and socket are released while the service is
        // still intact.
        prepareShutDown();
        super.onDestroy();
    }

    /**
     * Number of consecutive failed attempts after which NetworkDiagnosisService is started.
     */
    private final int ATTEMPT_TOLERANCE = 2;

    private void initSocketWrapper(String source) {
        // Used by the reconnect paths (onClosed and the self-check), so isFirstConnect is false
        // and a lost connection can be reported.
        initSocketWrapper(source, false);
    }

    private void initSocketWrapper(String source, boolean isFirstConnect) {
        WebSocketService service = this;
        // The filter here is only a quick check on the main thread. initSocket checks the flag
        // again under a lock, because another caller may set it between this check and the
        // io-thread call.
        Observable
                .just(source)
                // 准备重新连接时, 检查是否应该开始连接尝试。
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        if (isAttemptConnecting) {
                            Log.d(TAG, "----- 应该重新连接，但已经在连接中，跳过 -----");
                            return false;
                        }
                        return true;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                // 检查是否应该给UI发出连接失败消息。
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // 如果我们正重新连接到服务器，则显示连接失败信息。
                        if (mWebSocket == null && !isFirstConnect && !isAttemptConnecting) {
                            showUiWebSocketStatus("与服务器失去连接！");
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(s -> {
                    // The socket setup runs on an io thread, away from the main thread.
                    service.initSocket();
                });
    }

    /**
     * 初始化websocket连接
     */
    private void initSocket() {
        // An atomic check-and-set, so only one caller builds a connection. Later callers return
        // until an OkHttp callback or prepareShutDown clears the flag.
        synchronized (this) {
            if (isAttemptConnecting) {
                return;
            }
            isAttemptConnecting = true;
        }
        Log.v(TAG, "----- 将isAttemptConnecting标志设置为true -----");

        Observable.create(new ObservableOnSubscribe<WebSocket>() {
            @Override
            public void subscribe(ObservableEmitter<WebSocket> emitter) throws Exception {
                // Counted before the request is made, so a failed attempt is already included when
                // the error consumer compares it with ATTEMPT_TOLERANCE.
                connectionAttemptCount++;
                Log.d(TAG, "连接尝试: " + connectionAttemptCount);
                Request request = new Request.Builder()
                        .url(socketUrl)
                        .build();
                // A new client is created for each attempt.
                OkHttpClient mOkHttpClient = new OkHttpClient();
                // newWebSocket returns at once. The result arrives later through these callbacks
                // on OkHttp threads, and they drive the emitter.
                mOkHttpClient.newWebSocket(request, new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        super.onOpen(webSocket, response);
                        // On success, the flag is cleared and the counter is reset before the
                        // socket is published. The "连接成功！" text then goes to the "string_message"
                        // listener. Completing the emitter lets the success consumer start the
                        // heartbeat.
                        isAttemptConnecting = false;
                        connectionAttemptCount = 0;
                        mWebSocket = webSocket;
                        dispatchStringMessage("连接成功！");
                        emitter.onNext(mWebSocket);
                        emitter.onComplete();
                        if (mWsStatusListener != null) {
                            mWsStatusListener.onOpen(webSocket, response);
                        }
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        super.onMessage(webSocket, text);
                        // Text frames are parsed as JSON actions. Binary frames below are only
                        // forwarded to the status listener.
                        dispatchJsonMessage(text);
                        if (mWsStatusListener != null) {
                            mWsStatusListener.onMessage(webSocket, text);
                        }
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, ByteString bytes) {
                        super.onMessage(webSocket, bytes);
                        if (mWsStatusListener != null) {
                            mWsStatusListener.onMessage(webSocket, bytes);
                        }
                    }

                    @Override
                    public void onClosing(WebSocket webSocket, int code, String reason) {
                        super.onClosing(webSocket, code, reason);
                        Log.d(TAG, "onClosing:  WebSocket on Closing ");
                        // Replies to the server's close with normal code 1000. The field is
                        // cleared only if it still holds this socket, so a newer connection stored
                        // in the meantime is kept.
                        webSocket.close(1000, null);
                        if (mWebSocket == webSocket) {
                            mWebSocket = null;
                        }
                        if (mWsStatusListener != null) {
                            mWsStatusListener.onClosing(webSocket, code, reason);
                        }
                    }

                    @Override
                    public void onClosed(WebSocket webSocket, int code, String reason) {
                        super.onClosed(webSocket, code, reason);
                        Log.v(TAG, "----- 封闭回调: WebSocket closed -----");
                        // The flag is cleared first so that the wrapper's filter lets the
                        // reconnect through.
                        isAttemptConnecting = false;
                        // Reconnects unless shutdown has been prepared or auto-reconnect is off.
                        if (!preparedShutdown && shouldAutoReconnect) {
                            initSocketWrapper("onClose");
                        }
                        if (mWsStatusListener != null) {
                            mWsStatusListener.onClosed(webSocket, code, reason);
                        }
                    }

                    @Override
                    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
                        super.onFailure(webSocket, t, response);
                        Log.i(TAG, "onFailure: WebSocket onFailure.");
                        // Failure drops the socket without reconnecting here. The next self-check
                        // tick sees a null socket and reconnects.
                        mWebSocket = null;
                        isAttemptConnecting = false;
                        // The emitter completes on open, and completing disposes it. So a failure
                        // after a successful open skips the error path and is not counted toward
                        // ATTEMPT_TOLERANCE.
                        if (!emitter.isDisposed()) {
                            dispatchStringMessage("连接失败！");
                            // A null throwable is replaced so the error consumer always gets one.
                            emitter.onError(t != null ? t : new ConnectException("Cannot connect we service!!!"));
                        }
                        if (mWsStatusListener != null) {
                            mWsStatusListener.onFailure(webSocket, t, response);
                        }
                    }
                });
                // Called after the connect call has been enqueued. An executor that is shut down
                // runs the tasks it already has but accepts no new ones.
                mOkHttpClient.dispatcher().executorService().shutdown();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WebSocket>() {
                    @Override
                    public void accept(WebSocket webSocket) throws Exception {
                        // The heartbeat executor is created on the first successful open only.
                        // Later reconnects reuse it because the field stays non-null.
                        if (pongService == null)
                            startPongDaemonService();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.v(TAG, "----- WebSocket 初始化失败了! -----");
                        throwable.printStackTrace();
                        // With a tolerance of 2: attempt 1 fails, the count is 1 and nothing
                        // happens; attempt 2 fails, the count reaches 2, diagnosis starts and the
                        // count resets to 0. So every second consecutive failure triggers it.
                        if (connectionAttemptCount >= ATTEMPT_TOLERANCE) {
                            Log.e(TAG, "Continuous connection error occurred for " + connectionAttemptCount + " times!");
                            Log.v(TAG, "----- 强制启动诊断服务 -----");
                            startService(new Intent(WebSocketService.this, NetworkDiagnosisService.class));
                            connectionAttemptCount = 0;
                        }
                    }
                });
    }

    /**
     * 调用此方法准备关闭此服务
     */
    public void prepareShutDown() {
        // preparedShutdown is set before the socket is closed so that the resulting onClosed does
        // not start a reconnect.
        Log.i(TAG, "----- 准备关机 -----");
        preparedShutdown = true;
        isAttemptConnecting = false;
        stopSelfCheckService();
        stopPongDaemonService();
        if (mWebSocket != null) {
            // Closing with code 1000 starts the close handshake. The field is cleared right away
            // so that senders and the self-check see no connection.
            mWebSocket.close(1000, "");
            mWebSocket = null;
        }
        if (activeListener.size() > 0) {// 强制清除所有剩余的侦听器
            Log.e(TAG, "Force clear active listeners, count= " + activeListener.size());
            activeListener.clear();
        }
    }

    private void startSelfCheckService() {
        // First tick after 10 seconds, then one every 10 seconds. Ticks are skipped while
        // auto-reconnect is off. When a tick finds no socket, it calls the wrapper, whose filter
        // drops the tick if an attempt is already running.
        mSelfCheckDispose = Observable.interval(10, 10, TimeUnit.SECONDS)
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        if (!shouldAutoReconnect) {
                            Log.v(TAG, "自动重新连接已被禁用，可能已断开");
                        }
                        return shouldAutoReconnect;
                    }
                })
                .map(new Function<Long, Boolean>() {
                    @Override
                    public Boolean apply(Long aLong) throws Exception {
                        return checkSocketAvailable();
                    }
                })
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        Log.i(TAG, "自检核心任务已安排在10秒内完成。");
                        // Runs when the subscription is made, that is in onCreate, so
                        // auto-reconnect is on from creation. Nothing in this class sets it back
                        // to false.
                        shouldAutoReconnect = true;
                        Log.i(TAG, "已启用自动重新连接功能.");
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isAvailable) throws Exception {
                        if (isAvailable) {
                            Log.v(TAG, "WebSocket自检：还活着");
                        } else {
                            initSocketWrapper("SelfCheckService");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.v(TAG, "执行自检时出错!" + throwable);
                    }
                });
    }

    private void stopSelfCheckService() {
        // The check means repeated calls dispose the handle only once.
        if (mSelfCheckDispose != null && !mSelfCheckDispose.isDisposed()) {
            mSelfCheckDispose.dispose();
            Log.i(TAG, "自检服务已取消订阅.");
        }
    }

    private void dispatchStringMessage(String msg) {
        // Delivers connection status text to the listener stored under "string_message" on the
        // main thread. With no such listener the text is dropped.
        Observable.just(msg)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // Unchecked cast: a listener registered under "string_message" must accept
                        // String.
                        WsListener<String> stringListener = (WsListener<String>) activeListener.get("string_message");
                        if (stringListener != null) {
                            stringListener.handleData(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 检查Web套接字是否可用
     */
    public boolean checkSocketAvailable() {
        // Only checks that the field is non-null. It does not probe the connection.
        if (mWebSocket == null) {
            Log.e(TAG, "WebSocket没有准备好，忽略此操作!");
            return false;
        }
        return true;
    }

    /**
     * 按 action 类型分发服务器发来的JSON消息
     */
    private void dispatchJsonMessage(String msgJson) {
        // Logged through the Logger library before parsing.
        Logger.d(msgJson);
        String type = null;
        try {
            JSONObject msg = new JSONObject(msgJson);
            // getString throws when "action" is missing, and the constructor throws on malformed
            // JSON. Both leave type null, and the check below then returns.
            type = msg.getString("action");
        } catch (JSONException e) {
            Log.e(TAG, "Message is not well-formed data!");
            e.printStackTrace();
        }

        if (EmptyUtils.isEmpty(type)) {
            Log.e(TAG, "Cannot parse type from msg!");
            return;
        }

        Log.v(TAG, "Dispatching msg type : " + type);
        // Only MESSAGE reaches a listener. HEARTBEAT is only logged, and every other action, known
        // or unknown, is ignored.
        switch (type) {
            case "HEARTBEAT":
                // 返回心跳，不处理
                Log.i(TAG, "收到心跳");
                break;
            case "MESSAGE":
                Logger.d(msgJson);
                Logger.e("分发信息页面",msgJson);
                // The listener registered under "MESSAGE" receives a WsResponse<MessageResponse>.
                notifyListener(msgJson, type, MessageResponse.class);
                break;
            case "SIGNED_MESSAGE":
                break;
            case "HISTORY_MESSAGE":
                break;
            case "CLEAR_UNSIGNED_MESSAGE":
                break;
            case "VIEWS_CONTENT":
                break;
            case "LIKE_CONTENT":
                break;
            case "SHARE_CONTENT":
                break;
            case "DISGUST_CONTENT":
                break;
            default:
                break;
        }
    }

    private <T> void notifyListener(String msg, String type, Class<T> entityClazz) {
        // Gson parses on a computation thread, and the listener is looked up and called on the
        // main thread. The lookup happens at delivery time, so a listener registered or removed in
        // the meantime takes effect. A parse exception goes to the empty onError, so the message
        // is dropped.
        Observable
                .just(msg)
                .map(new Function<String, WsResponse<T>>() {
                    @Override
                    public WsResponse<T> apply(String msgJson) throws Exception {
                        // 解决Java泛型类型擦除
                        ParameterizedTypeImpl pt = new ParameterizedTypeImpl(WsResponse.class, new Class[]{entityClazz});
                        // Parameterizing WsResponse with entityClazz lets Gson build the nested
                        // data as that class instead of a generic map.
                        return new Gson().fromJson(msgJson, pt);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WsResponse<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WsResponse<T> msgEntity) {
                        WsListener<T> dataWsListener = (WsListener<T>) activeListener.get(type);
                        // Without a listener for the action, the parsed message is discarded.
                        if (dataWsListener == null) {
                            Log.e(TAG, "No listener handle type " + type + ", discard this.");
                            return;
                        }
                        // Gson returns null for an empty or "null" payload, so a null entity is
                        // skipped.
                        if (msgEntity != null) {
                            Log.d(TAG, "Msg entity: " + msgEntity.toString() + ".");
                            ((WsListener) dataWsListener).handleData(msgEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 初始化ping pong services，确保ping和pong心跳机制正常工作。
     */
    private void startPongDaemonService() {
        // A single thread sends the heartbeat every pongTime seconds, the first send 20 seconds
        // after start. With fixed delay, each wait starts when the previous run ends. Ticks while
        // disconnected send nothing.
        pongService = Executors.newSingleThreadScheduledExecutor();
        pongService.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                if (mWebSocket != null) {
                    sendRequest(WsObjectPool.newPongRequest());
                }
            }
        }, pongTime, pongTime, TimeUnit.SECONDS);
        Log.v(TAG, "----- 乒乓球服务已安排在" + pongTime + "秒延迟 ------");
    }

    private void stopPongDaemonService() {
        // shutdownNow cancels the pending heartbeat runs. The check means repeated calls shut it
        // down only once.
        if (pongService != null && !pongService.isShutdown()) {
            pongService.shutdownNow();
            Log.i(TAG, "现在关闭乒乓球服务.");
        }
    }


    // 下面的方法可以对消息分类后发送，也可以直接使用 sendRequest(String json) 方法

    /**
     * 发送聊天信息
     *
     * @param data 实体类对象
     */
    public void sendMsgRequest(MessageRequest data) {
        // Wraps the message under action MESSAGE. When offline it is not sent, because this
        // sendRequest overload sends only when a socket exists.
        WsRequest wsRequest = new WsRequest();
        wsRequest.setAction("MESSAGE");
        wsRequest.setData(data);
        sendRequest(wsRequest);
    }

    public void sendSignedMessageRequest(String... msgIds) {
        WsRequest signedMessageRequest = new WsRequest();
        signedMessageRequest.setAction("SIGNED_MESSAGE");
        // Each id is copied into a list. Calling with no ids sends an empty list.
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < msgIds.length; i++) {
            ids.add(msgIds[i]);
        }
        SignedMessageRequest signData = new SignedMessageRequest();
        signData.setIds(ids);
        signedMessageRequest.setData(signData);
        sendRequest(signedMessageRequest);
    }

    /**
     * 发送获取所有未签信息的请求
     */
    public void sendAllNoShowMsg() {
        WsRequest wsRequest = new WsRequest();
        wsRequest.setAction("HISTORY_MESSAGE");
        JsonObject data = new JsonObject();
        // Requests the first page (0) with up to 100 entries.
        data.addProperty("page", 0);
        data.addProperty("pageSize", 100);
        wsRequest.setData(data);
        sendRequest(wsRequest);
    }

    /**
     * 通过ws发送请求
     *
     * @param wsRequest ws请求类
     */
    public void sendRequest(WsRequest wsRequest) {
        // Serialized with Gson. When there is no socket, the JSON is only logged and not queued
        // for later.
        String json = new Gson().toJson(wsRequest);
        Log.v(TAG, "---- sending msg:" + json + " -----");
        if (mWebSocket != null) mWebSocket.send(json);
    }

    public void sendRequest(String reqJson) {
        Log.v(TAG, "---- sending msg:" + reqJson + " -----");
        // Unlike the WsRequest overload, this one reports an offline send through
        // showUiWebSocketStatus.
        if (mWebSocket == null) {
            showUiWebSocketStatus("与服务器失去连接！！！");
        } else {
            mWebSocket.send(reqJson);
        }

    }

    private void showUiWebSocketStatus(String msg) {
        // Ignores its argument and logs a fixed message.
        Log.e(TAG, "连接失败");
    }


    /*
     * SocketService 对外提供的接口
     * */

    /**
     * 配置WebSocket状态监听器。
     */
    public void setWebSocketStatusListener(WsStatusListener statusListener) {
        // Replaces any previous status listener. Passing null removes it.
        mWsStatusListener = statusListener;
    }

    /**
     * 配置特定类型的消息监听器。
     */
    public void registerListener(@NonNull String messageAction, @NonNull WsListener listener) {
        // One listener per action key, and a second registration for the same key replaces the
        // first. Keys must match dispatched actions, such as "MESSAGE" or "string_message", and
        // the listener's type must match what is delivered.
        activeListener.put(messageAction, listener);
    }

    /**
     * 删除所有消息侦听器。
     */
    public void removeAllListeners() {
        Log.i(TAG, "删除所有侦听器，数量= " + activeListener.size());
        // Unlike prepareShutDown, this leaves the connection and timers running.
        activeListener.clear();
    }
}
