package com.ixbevo.closerange.support;

import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.socket.WebSocketService;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.robolectric.shadows.ShadowDialog;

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

    /** Launches the app, logs in as the seeded user 13800000001 / abc123 and waits for the socket. */
    public static AppHost loggedIn() {
        AppHost host = AppHost.launch(MainActivity.class);
        AppFlows.loginThroughUi(host, "13800000001", "abc123");
        awaitSocket(host);
        return host;
    }

    /** A post the author published earlier (stored as the server keeps posts). */
    public static JsonObject post(StandInServer server, State.Account author, String text) {
        return AppFlows.seedPost(server, author, text, post -> {
            post.addProperty("addTime", "2024-05-01 10:00");
            post.addProperty("likeNum", 0);
            post.addProperty("commentsNum", 0);
            post.addProperty("isHaveRedEnvelope", 0);
        });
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
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView.getId() == id || id == View.NO_ID ? (T) holder.itemView : holder.itemView.findViewById(id);
    }

    /** A picture in the device's gallery (the picker lists MediaStore images), written as a real PNG. */
    public static File galleryImage() throws IOException {
        File file = File.createTempFile("gallery", ".png");
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", file);
        Gallery.add(file);
        return file;
    }

    /** In the open picker: ticks the first picture and taps "完成". */
    public static void pickFirstImage(AppHost host) {
        Gallery.pickFirst(host);
    }

    /** Taps the button with this text in the dialog on top. */
    public static void tapInDialog(AppHost host, String text) {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, text).performClick();
        host.settle(200);
    }

    private static <T extends View> T find(View view, Class<T> cls, String text) {
        if (cls.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The user swipes the list to its end (a list that pages then loads more). */
    public static void scrollToEnd(AppHost host, RecyclerView list) {
        list.requestLayout();
        host.settle(100);
        list.scrollBy(0, 1000000);
        host.settle(300);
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
