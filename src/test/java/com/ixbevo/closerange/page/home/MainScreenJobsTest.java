package com.ixbevo.closerange.page.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.update.UpdateService;
import com.ixbevo.closerange.support.AppFlows;
import com.ixbevo.closerange.support.AppHost;
import com.ixbevo.closerange.support.AppTestBase;
import com.ixbevo.closerange.support.HomeFlows;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.State;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenJobsTest extends AppTestBase {

    private State.Account seedAuthorWithPosts(int n) {
        State.Account b = AppFlows.seedAccount(server, "13800000002", "abc123", "小红");
        for (int i = 0; i < n; i++) {
            HomeFlows.seedPost(server, b, "帖子" + i);
        }
        return b;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) HomeFlows.row(list, position, id)).getText().toString();
    }

    @Test
    public void nearbyFeedShowsHotKindsAndPostsAndLoadsMore() {
        seedAuthorWithPosts(25);
        AppHost host = AppHost.launch(MainActivity.class);
        RecyclerView list = host.top().findViewById(R.id.home_square_rv_notice);
        host.runUntil(() -> list.getAdapter().getItemCount() == 20, 10000);
        host.settle(200);
        assertEquals("帖子24", text(list, 0, R.id.view_notice_tv_notice));
        assertEquals("小红", text(list, 0, R.id.view_notice_tv_name));
        RecyclerView kinds = host.top().findViewById(R.id.home_square_hotsort_xrv);
        assertEquals(6, kinds.getAdapter().getItemCount());

        HomeFlows.scrollToEnd(host, host.top().findViewById(R.id.sqare_home_xsv));
        host.runUntil(() -> list.getAdapter().getItemCount() == 25, 10000);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/cms/content/list") && "2".equals(r.query.get("page"))));
    }

    @Test
    public void likeAndUnlikeOnTheNearbyFeed() {
        State.Account b = seedAuthorWithPosts(1);
        AppFlows.seedAccount(server, "13800000001", "abc123", "小明");
        AppHost host = AppHost.launch(MainActivity.class);
        AppFlows.loginThroughUi(host, "13800000001", "abc123");
        AppFlows.tap(host, R.id.menu_home_square);
        RecyclerView list = host.top().findViewById(R.id.home_square_rv_notice);
        host.runUntil(() -> list.getAdapter().getItemCount() == 1, 10000);
        host.settle(200);

        HomeFlows.row(list, 0, R.id.view_notice_tv_Comment).performClick();
        host.runUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        host.settle(200);
        assertEquals("1", text(list, 0, R.id.view_notice_tv_Comment));
        String postId = server.state().posts.get(0).get("id").getAsString();
        assertTrue(server.state().collections.get(server.state().accountByPhone("13800000001").id).contains(postId));

        HomeFlows.row(list, 0, R.id.view_notice_tv_Comment).performClick();
        host.runUntil(() -> "取消点赞".equals(ShadowToast.getTextOfLatestToast()), 5000);
        host.settle(200);
        assertEquals("0", text(list, 0, R.id.view_notice_tv_Comment));
        assertEquals(0, server.state().posts.get(0).get("likeNum").getAsInt());
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndDownloadsTheFile() throws Exception {
        byte[] apk = "PK-new-version".getBytes("UTF-8");
        synchronized (server.state()) {
            server.state().files.put("closerange-2.0.0.apk", new State.StoredFile("application/vnd.android.package-archive", apk));
            server.state().latestVersion = "2.0.0";
            server.state().latestVersionUrl = server.baseUrl() + "dfs/file/closerange-2.0.0.apk";
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppHost host = AppHost.launch(MainActivity.class);
        host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        host.settle(100);
        assertFalse(dialog.isShowing());

        // The host starts the service the app asked for.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        Intent[] install = new Intent[1];
        host.runUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            install[0] = next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : install[0];
            return install[0] != null;
        }, 10000);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("com.ixbevo.closerange.fileprovider", install[0].getData().getAuthority());
        assertTrue(install[0].getData().getPath().endsWith("/update.apk"));
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }
}
