package com.ixbevo.closerange.support;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.square.activity.NoticeDisplayActivity;
import com.ixbevo.closerange.page.square.activity.UserHome1Activity;
import com.ixbevo.closerange.page.square.activity.UserHomeCenterActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import standin.StandInServer;
import standin.State;

/**
 * Steps of the square tests: posts on the server, rows of lists, pulls.
 */
public final class SquareFlows {

    private SquareFlows() {
    }

    /** A post stored on the server as if its author had placed it earlier; returns the stored post. */
    public static JsonObject seedPost(StandInServer server, State.Account author, String content, String... pics) {
        return AppFlows.seedPost(server, author, content, post -> {
            for (String pic : pics) {
                post.getAsJsonArray("pics").add(pic);
            }
            post.addProperty("kind", server.state().kinds.get(0).get("id").getAsString());
            post.addProperty("addTime", "2024-05-01 10:00:00");
            post.addProperty("lat", 0);
            post.addProperty("lon", 0);
            post.addProperty("likeNum", 0);
            post.addProperty("commentsNum", 0);
            post.addProperty("viewsNum", 0);
            post.addProperty("shareNum", 0);
            post.addProperty("anonymousType", 0);
            post.addProperty("isHaveRedEnvelope", 0);
            post.addProperty("ad", false);
        });
    }

    /** A comment stored on the server: on the post when parent is null, else a reply under it. */
    public static JsonObject seedComment(StandInServer server, JsonObject post, JsonObject parent, State.Account by, String text) {
        synchronized (server.state()) {
            JsonObject c = new JsonObject();
            c.addProperty("id", server.state().newId());
            c.addProperty("contentId", post.get("id").getAsString());
            c.addProperty("commentId", parent == null ? "0" : parent.get("id").getAsString());
            c.addProperty("userId", by.id);
            c.addProperty("replyUserId", parent == null ? post.get("userId").getAsString() : parent.get("userId").getAsString());
            c.addProperty("content", text);
            c.addProperty("type", 0);
            c.addProperty("createDate", "2024-05-01 10:00");
            server.state().comments.add(c);
            return c;
        }
    }

    /** The condition on the server's state, read under its lock (for runUntil). */
    public static boolean holds(StandInServer server, BooleanSupplier condition) {
        synchronized (server.state()) {
            return condition.getAsBoolean();
        }
    }

    /** The first list inside the view (the view itself when it is one). */
    public static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list that shows this text, scrolled into view; fails when none does. */
    public static View row(AppHost host, RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            host.settle(50);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.itemView.getVisibility() == View.VISIBLE && shows(holder.itemView, text)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Whether the view or one of its descendants is a TextView with text containing this. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the view with this id inside a row. */
    public static void tapIn(AppHost host, View row, int id) {
        row.findViewById(id).performClick();
        host.settle(100);
    }

    /** Scrolls the content of a pull-to-refresh layout to its end, as a finger does to load more. */
    public static void scrollToEnd(AppHost host, View refreshLayout) {
        View target = scroller(refreshLayout);
        if (target instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) target;
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        } else {
            NestedScrollView scroll = (NestedScrollView) target;
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        }
        host.settle(200);
    }

    private static View scroller(View view) {
        if (view instanceof RecyclerView || view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = scroller(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** From the main screen: waits for the post in the nearby feed and taps its row. */
    public static NoticeDisplayActivity openPostFromFeed(AppHost host, String content) {
        MainActivity main = host.waitFor(MainActivity.class);
        RecyclerView feed = main.findViewById(R.id.home_square_rv_notice);
        host.runUntil(() -> shows(feed, content), 10000);
        row(host, feed, content).performClick();
        NoticeDisplayActivity post = host.waitFor(NoticeDisplayActivity.class);
        host.runUntil(() -> post.getNoticeInfo() != null, 10000);
        return post;
    }

    /** Logs the seeded account in through the Me tab, goes back to the square tab and pulls the feed down. */
    public static AppHost loginToSquare(StandInServer server, State.Account me) {
        AppHost host = AppHost.launch(MainActivity.class);
        AppFlows.loginThroughUi(host, me.cellphone, me.pwd);
        host.top().findViewById(R.id.menu_home_square).performClick();
        host.settle(200);
        long before = server.requests().stream().filter(r -> r.path.equals("/cms/content/list")).count();
        pullDown(host, host.top().findViewById(R.id.home_square_reView_notice));
        host.runUntil(() -> server.requests().stream().filter(r -> r.path.equals("/cms/content/list")).count() > before, 5000);
        host.settle(300);
        return host;
    }

    /** A finger pulling the view down from its middle. */
    public static void pullDown(AppHost host, View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 3f;
        touch(view, MotionEvent.ACTION_DOWN, t, x, y);
        for (int i = 1; i <= 10; i++) {
            touch(view, MotionEvent.ACTION_MOVE, t + i * 10, x, y + i * 40);
        }
        touch(view, MotionEvent.ACTION_UP, t + 120, x, y + 400);
        host.settle(100);
    }

    private static void touch(View view, int action, long time, float x, float y) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** From the square tab: taps the avatar on the post's row and waits for the author's page to list posts. */
    public static UserHome1Activity openAuthorPage(AppHost host, String content) {
        RecyclerView feed = host.top().findViewById(R.id.home_square_rv_notice);
        host.runUntil(() -> shows(feed, content), 5000);
        tapIn(host, row(host, feed, content), R.id.view_notice_iv_handIc);
        UserHome1Activity home = host.waitFor(UserHome1Activity.class);
        host.runUntil(() -> shows(home.findViewById(R.id.square_userHome_xRv_notice), content), 5000);
        return home;
    }

    /** From the main screen: the Me tab, then the control (avatar, name or "主页") that opens the profile centre. */
    public static UserHomeCenterActivity openOwnCentre(AppHost host, int control) {
        host.top().findViewById(R.id.menu_home_me).performClick();
        host.settle(200);
        AppFlows.tap(host, control);
        return host.waitFor(UserHomeCenterActivity.class);
    }

    /** The dialog on top of the screen. */
    public static Dialog dialog(AppHost host) {
        host.settle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog shows");
        }
        return dialog;
    }

    /** In the comment dialog: types the text and taps send. */
    public static void sendComment(AppHost host, String text) {
        Dialog dialog = dialog(host);
        ((EditText) dialog.findViewById(R.id.dialog_comment_et_comment)).setText(text);
        dialog.findViewById(R.id.dialog_comment_btn_send).performClick();
        host.settle(300);
    }
}
