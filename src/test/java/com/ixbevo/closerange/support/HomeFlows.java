package com.ixbevo.closerange.support;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.recyclerview.widget.RecyclerView;


import com.google.gson.JsonObject;
import com.ixbevo.closerange.base.MyApplication;

import standin.StandInServer;
import standin.State;

/**
 * Steps of the main screen's tests: posts that exist before the test, and a finger on the lists.
 */
public final class HomeFlows {

    private HomeFlows() {
    }

    /** A post the author published earlier (newest last); returns it as stored. */
    public static JsonObject seedPost(StandInServer server, State.Account author, String content) {
        return AppFlows.seedPost(server, author, content, post -> {
            post.addProperty("kind", server.state().kinds.get(0).get("id").getAsString());
            post.addProperty("addTime", "2024-05-01 10:00:00");
            post.addProperty("likeNum", 0);
            post.addProperty("commentsNum", 0);
            post.addProperty("lat", 31.2304);
            post.addProperty("lon", 121.4737);
        });
    }

    /** The row's child view with this id; the row must be laid out. */
    public static View row(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not shown; rows: " + list.getAdapter().getItemCount());
        }
        return id == 0 ? holder.itemView : holder.itemView.findViewById(id);
    }

    /** A finger drags vertically across the view (positive dy pulls down) and lifts. */
    public static void pull(AppHost host, View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = dy > 0 ? 10 : view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        host.settle(300);
    }

    /** A finger taps the view at its right end (where an edit text shows its clear icon). */
    public static void tapRightEnd(AppHost host, View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() - view.getPaddingRight() - 2;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
        host.settle(300);
    }

    /** A finger flings the scroll view to its end. */
    public static void scrollToEnd(AppHost host, View scrollView) {
        scrollView.scrollBy(0, 1 << 20);
        host.settle(300);
    }

    /** A chat message from one user to another that the server holds, not yet received. */
    public static JsonObject seedMessage(StandInServer server, State.Account from, State.Account to, String content) {
        synchronized (server.state()) {
            JsonObject m = new JsonObject();
            m.addProperty("id", server.state().newId());
            m.addProperty("userId", from.id);
            m.addProperty("userNickName", from.nickName);
            m.addProperty("toUserId", to.id);
            m.addProperty("toUserNickName", to.nickName);
            m.addProperty("content", content);
            m.addProperty("contentType", 0);
            m.addProperty("type", 1);
            m.addProperty("createTime", System.currentTimeMillis());
            m.addProperty("signedStatus", 0);
            server.state().messages.add(m);
            return m;
        }
    }

    /** The view with this id in a popup window that shows now. */
    public static View popupView(int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View found = windows.getRootView(name).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no window shows view " + id);
    }

    /** The device reports a fix at this place, and the app's location service has it. */
    public static void locationFix(AppHost host, String aoiName, double lat, double lon) {
        MyApplication app = MyApplication.getInstance();
        app.bindLocationService();
        host.runUntil(() -> app.getLocationService() != null, 5000);
        ServicesFlows.deviceFix(lat, lon);
        host.runUntil(() -> app.getLocationService().getaMapLocation() != null
                && aoiName.equals(app.getLocationService().getaMapLocation().getAoiName()), 5000);
    }
}
