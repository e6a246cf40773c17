package com.ixbevo.closerange.support;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.socket.WebSocketService;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.StandInServer;
import standin.State;

/**
 * Steps of the message tests: another user who acts through the server, the app's socket, and
 * what a person does with lists (rows, pulls).
 */
public final class MessageFlows {

    private MessageFlows() {
    }

    /** The other user sends a text to the user, as their own app would (POST /wss/chatMsg/sendMsg). */
    public static void send(StandInServer server, State.Account from, State.Account to, String text) throws IOException {
        String token;
        synchronized (server.state()) {
            token = server.state().openSession(from).token;
        }
        String json = "{\"content\":\"" + text + "\",\"contentType\":0,\"toUserId\":\"" + to.id + "\",\"isTopping\":0}";
        Request request = new Request.Builder().url(server.baseUrl() + "wss/chatMsg/sendMsg").header("tokens", token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.body().string().contains("\"code\":200")) {
                throw new AssertionError("send failed");
            }
        }
    }

    /** Waits until the app's WebSocket is open. */
    public static void awaitSocket(AppHost host) {
        host.runUntil(() -> {
            WebSocketService ws = MyApplication.getInstance().getWebSocketServiece();
            return ws != null && ws.checkSocketAvailable();
        }, 10000);
    }

    /** Rows of data in a list of the app (its adapter may add an empty view). */
    public static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The view with this id in the list row at this adapter position (laid out). */
    public static <T extends View> T row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView.getId() == id ? (T) holder.itemView : holder.itemView.findViewById(id);
    }

    /** A finger pull on the view: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    public static void pull(AppHost host, View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = dy > 0 ? 10 : view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        host.settle(200);
    }
}
