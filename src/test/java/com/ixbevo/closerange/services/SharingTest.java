/*
 * Shares posts as pictures and the app as a web page through the share sheets while no target app
 * is installed, then checks the toasts, the dismissed dialogs and the JPEG files written on the
 * way. Native graphics mode makes bitmaps hold real drawn pixels, which inkRows needs to count the
 * lines of text in a saved picture. sharePost opens a post's sheet and taps one entry, and jpegs
 * lists the saved pictures and checks their headers.
 */
package com.ixbevo.closerange.services;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.message.activity.MyCollectionActivity;
import com.ixbevo.closerange.support.AppFlows;
import com.ixbevo.closerange.support.AppHost;
import com.ixbevo.closerange.support.AppTestBase;
import com.ixbevo.closerange.support.ServicesFlows;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashSet;

import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharingTest extends AppTestBase {

    /** Taps the share entry at this position of the post's share-as-picture sheet. */
    private static void sharePost(AppHost host, int position) {
        // The wait needs the latest dialog, its share list and all four entries laid out, since
        // getChildAt on a list that is not yet filled returns null; after the click the sheet must
        // be dismissed.
        AppFlows.tap(host, R.id.view_notice_tv_shareNum);
        host.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_type_xrv) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_type_xrv)).getChildCount() == 4, 5000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((RecyclerView) sheet.findViewById(R.id.dialog_share_type_xrv)).getChildAt(position).performClick();
        host.settle(200);
        assertFalse(sheet.isShowing());
    }

    private static File[] jpegs(File dir, String prefix) throws Exception {
        // An empty prefix matches every .jpg in dir, and a missing dir makes listFiles return
        // null, which is treated as no files; each file must begin with the JPEG start-of-image
        // bytes FF D8, and its name is the failure message.
        File[] files = dir.listFiles((d, name) -> name.startsWith(prefix) && name.endsWith(".jpg"));
        for (File f : files == null ? new File[0] : files) {
            byte[] bytes = Files.readAllBytes(f.toPath());
            assertTrue(f.getName(), bytes.length > 2 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8);
        }
        return files == null ? new File[0] : files;
    }

    /** Rows of the picture that hold dark (text) pixels. */
    private static int inkRows(Bitmap picture) {
        // A row is counted once, at its first pixel whose red and green are both under 100, so
        // blue is ignored; in a 10-by-3 picture whose only non-white pixel is a black one in row
        // 1, the result is 1.
        int rows = 0;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int pixel = picture.getPixel(x, y);
                if (Color.red(pixel) < 100 && Color.green(pixel) < 100) {
                    rows++;
                    break;
                }
            }
        }
        return rows;
    }

    @Test
    public void feedPostIsSharedAsAPictureToWeChatAndToQQ() throws Exception {
        State.Account author = AppFlows.seedAccount(server, "13800000004", "abc123", "老王");
        // The post is built by hand under the state lock with the first seeded kind, and the app
        // is then launched with no login.
        synchronized (server.state()) {
            JsonObject post = new JsonObject();
            post.addProperty("id", server.state().newId());
            post.addProperty("userId", author.id);
            post.addProperty("content", "九成新自行车转让");
            post.addProperty("kind", server.state().kinds.get(0).get("id").getAsString());
            post.addProperty("addTime", "2026-12-01 10:00:00");
            server.state().posts.add(post);
        }
        AppHost host = AppHost.launch(MainActivity.class);
        host.runUntil(() -> host.top().findViewById(R.id.view_notice_tv_shareNum) != null, 5000);

        // 微信好友: the card is saved as a picture, then the SDK finds no WeChat app.
        sharePost(host, 0);
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(1, jpegs(new File(Environment.getExternalStorageDirectory(), "dearxy"), "").length);

        // QQ: the card goes to the QQ SDK as a picture file (no QQ app answers).
        sharePost(host, 2);
        // The third entry writes its picture with the qq_share_ prefix into the top activity's
        // external cache dir.
        assertEquals(1, jpegs(host.top().getExternalCacheDir(), "qq_share_").length);
    }

    @Test
    public void appIsSharedFromTheMeTabAsAWebPage() {
        AppFlows.seedAccount(server, "13800000005", "abc123", "小李");
        AppHost host = AppHost.launch(MainActivity.class);
        AppFlows.loginThroughUi(host, "13800000005", "abc123");
        AppFlows.tap(host, R.id.me_center_share_xtv);
        ServicesFlows.tapInDialog(host, R.id.dialog_share_we_chat_ll);
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void collectedPostIsSharedAsAPictureOfAllItsLines() throws Exception {
        State.Account me = AppFlows.seedAccount(server, "13800000005", "abc123", "小李");
        State.Account author = AppFlows.seedAccount(server, "13800000004", "abc123", "老王");
        // The content is one line plus nineteen more, each joined by a newline, which makes twenty
        // lines.
        JsonObject post = AppFlows.seedPost(server, author, "九成新自行车转让" + "\n车况很好".repeat(19), p -> { });
        synchronized (server.state()) {
            // The collection set is written straight into state, so the collection list holds just
            // this post.
            server.state().collections.put(me.id, new LinkedHashSet<>(Collections.singletonList(post.get("id").getAsString())));
        }
        AppHost host = AppHost.launch(MainActivity.class);
        AppFlows.loginThroughUi(host, "13800000005", "abc123");
        host.top().findViewById(R.id.menu_home_message).performClick();
        AppFlows.tap(host, R.id.message_collection_rl);
        AppFlows.tap(host, R.id.message_collection_xtv);
        RecyclerView liked = host.waitFor(MyCollectionActivity.class).findViewById(R.id.message_my_collection_xrv);
        // Waiting for exactly one row makes getChildAt(0) the collected post.
        host.runUntil(() -> liked.getChildCount() == 1, 5000);
        liked.getChildAt(0).findViewById(R.id.view_notice_tv_shareNum).performClick();
        ServicesFlows.tapInDialog(host, R.id.dialog_share_we_chat_ll);

        // The card is laid out once it is filled, so the picture shows all twenty lines, not one.
        File[] saved = jpegs(new File(Environment.getExternalStorageDirectory(), "dearxy"), "");
        assertEquals(1, saved.length);
        int rows = inkRows(BitmapFactory.decodeFile(saved[0].getPath()));
        // The bar of 20 * 5 = 100 inked rows allows five rows for each of the twenty lines, far
        // more than a single drawn line would give.
        assertTrue("rows with text: " + rows, rows > 20 * 5);
    }
}
