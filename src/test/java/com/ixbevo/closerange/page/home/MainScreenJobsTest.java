/*
 * Robolectric tests that drive the main screen through its tabs against a test server whose State
 * is seeded before launch and read afterwards. They cover the nearby feed with paging, likes and
 * row menus; the followed feed; search paging and clearing; the messages tab with unread counts
 * and pushed messages; the posting choices; the me tab's tasks and links; and the update dialog
 * with its download. Private helpers wrap the common steps: seeding an author, logging in and
 * returning to the square tab, tapping a row child or a dialog view and letting the host settle,
 * and reading row counts and texts from BaseQuickAdapter lists. Most waits poll a condition up to
 * a limit in milliseconds.
 */
package com.ixbevo.closerange.page.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.db.MessageUtils;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.home.activity.OverDisplayActivity;
import com.ixbevo.closerange.page.home.activity.SearchActivity;
import com.ixbevo.closerange.page.square.activity.UserHomeCenterActivity;
import com.ixbevo.closerange.page.me.activity.LocationManageActivity;
import com.ixbevo.closerange.page.me.activity.LoginActivity;
import com.ixbevo.closerange.page.me.activity.MyLevelActivity;
import com.ixbevo.closerange.page.me.activity.OfficialCertificationActivity;
import com.ixbevo.closerange.page.me.activity.SettingActivity;
import com.ixbevo.closerange.page.message.activity.ChatActivity;
import com.ixbevo.closerange.page.message.activity.CollectionAttentionShareChoiceActivity;
import com.ixbevo.closerange.page.message.activity.MyAttentionActivity;
import com.ixbevo.closerange.page.message.activity.MyFansActivity;
import com.ixbevo.closerange.page.message.activity.OfficialNoticeActivity;
import com.ixbevo.closerange.page.place.activity.AdRangeActivity;
import com.ixbevo.closerange.page.place.activity.MerchantCertificationActivity;
import com.ixbevo.closerange.page.place.activity.PlaceNoticeActivity;
import com.ixbevo.closerange.page.place.activity.PlaceNoticeTestActivity;
import com.ixbevo.closerange.page.purse.activity.MyPurseActivity;
import com.ixbevo.closerange.page.purse.activity.WithdrawalActivity;
import com.ixbevo.closerange.page.square.activity.ImgPreviewActivity;
import com.ixbevo.closerange.page.square.activity.NoticeDisplayActivity;
import com.ixbevo.closerange.page.square.activity.ReportUserActivity;
import com.ixbevo.closerange.page.square.activity.UserHome1Activity;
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
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import standin.StandInServer;
import standin.State;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Silences the unchecked cast of the Class entries in the me-tab link table.
 */
@SuppressWarnings("unchecked")
public class MainScreenJobsTest extends AppTestBase {

    /**
     * Seeds 小红 (13800000002) with n posts titled 帖子0 to 帖子n-1 in seeding order; the feed lists the
     * last seeded first, so with 25 posts the top row is 帖子24.
     */
    private State.Account seedAuthorWithPosts(int n) {
        State.Account b = AppFlows.seedAccount(server, "13800000002", "abc123", "小红");
        for (int i = 0; i < n; i++) {
            HomeFlows.seedPost(server, b, "帖子" + i);
        }
        return b;
    }

    /** Logs in as 小明 (13800000001) through the Me tab and comes back to the square tab. */
    private State.Account loginAndOpenSquare(AppHost host) {
        AppFlows.loginThroughUi(host, "13800000001", "abc123");
        AppFlows.tap(host, R.id.menu_home_square);
        // Returns the server's record of the logged-in account, so tests can compare its id with
        // server state.
        return server.state().accountByPhone("13800000001");
    }

    private static void backToMain(AppHost host) {
        host.back();
        // Going back must leave MainActivity on top before the next step.
        host.waitFor(MainActivity.class);
    }

    private static void tapRow(AppHost host, RecyclerView list, int position, int id) {
        HomeFlows.row(list, position, id).performClick();
        host.settle(200);
    }

    /** Taps a task's button; the Me tab rebuilds its task list on every return to it. */
    private static void tapTask(AppHost host, RecyclerView tasks, int position) {
        // Waits until the rebuilt list has its six rows again and lets it settle, so the position
        // refers to a current row.
        host.runUntil(() -> rows(tasks) == 6, 10000);
        host.settle(100);
        tapRow(host, tasks, position, R.id.item_me_task_progress_xtv);
    }

    private static void tapInDialog(AppHost host, int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        host.settle(300);
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's data, not the laid-out children, so rows off screen are included;
        // the cast fails for adapters that are not BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) HomeFlows.row(list, position, id)).getText().toString();
    }

    @Test
    public void nearbyFeedShowsHotKindsAndPostsAndLoadsMore() {
        State.Account b = seedAuthorWithPosts(25);
        // A 26th post whose userId names no account.
        JsonObject orphan = AppFlows.seedPost(server, b, "作者已不在的帖子", p -> p.addProperty("userId", "gone"));
        // Locks the state while the list is changed, because the server reads the same state.
        synchronized (server.state()) {
            server.state().posts.remove(orphan);
            // Index 0 puts the post at the end of the feed, which shows the last seeded post
            // first, so it becomes row 25 once the second page loads.
            server.state().posts.add(0, orphan);
        }
        AppHost host = AppHost.launch(MainActivity.class);
        RecyclerView list = host.top().findViewById(R.id.home_square_rv_notice);
        // The first page holds 20 rows, so the 26 posts need a second page of 6.
        host.runUntil(() -> rows(list) == 20, 10000);
        host.settle(200);
        assertEquals("帖子24", text(list, 0, R.id.view_notice_tv_notice));
        assertEquals("小红", text(list, 0, R.id.view_notice_tv_name));
        RecyclerView kinds = host.top().findViewById(R.id.home_square_hotsort_xrv);
        assertEquals(6, kinds.getAdapter().getItemCount());

        // Scrolling the outer scroll view to its end loads more, and the request for it must carry
        // page=2.
        HomeFlows.scrollToEnd(host, host.top().findViewById(R.id.sqare_home_xsv));
        host.runUntil(() -> rows(list) == 26, 10000);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/cms/content/list") && "2".equals(r.query.get("page"))));
        host.settle(200);
        // The row of a post without an author shows an empty name.
        assertEquals("a post without its author shows no name", "", text(list, 25, R.id.view_notice_tv_name));
    }

    @Test
    public void likeAndUnlikeOnTheNearbyFeed() {
        State.Account b = seedAuthorWithPosts(1);
        AppFlows.seedAccount(server, "13800000001", "abc123", "小明");
        AppHost host = AppHost.launch(MainActivity.class);
        AppFlows.loginThroughUi(host, "13800000001", "abc123");
        AppFlows.tap(host, R.id.menu_home_square);
        RecyclerView list = host.top().findViewById(R.id.home_square_rv_notice);
        host.runUntil(() -> rows(list) == 1, 10000);
        host.settle(200);

        // Tapping the row's view_notice_tv_Comment view likes the post: the toast reads 点赞成功, the
        // view's count becomes 1 and the post id joins the user's collections on the server.
        HomeFlows.row(list, 0, R.id.view_notice_tv_Comment).performClick();
        host.runUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        host.settle(200);
        assertEquals("1", text(list, 0, R.id.view_notice_tv_Comment));
        String postId = server.state().posts.get(0).get("id").getAsString();
        assertTrue(server.state().collections.get(server.state().accountByPhone("13800000001").id).contains(postId));

        // A second tap undoes the like, bringing the view's count and the server's likeNum back to
        // 0.
        HomeFlows.row(list, 0, R.id.view_notice_tv_Comment).performClick();
        host.runUntil(() -> "取消点赞".equals(ShadowToast.getTextOfLatestToast()), 5000);
        host.settle(200);
        assertEquals("0", text(list, 0, R.id.view_notice_tv_Comment));
        assertEquals(0, server.state().posts.get(0).get("likeNum").getAsInt());
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndDownloadsTheFile() throws Exception {
        // The served file's bytes, compared byte for byte with the downloaded file at the end.
        byte[] apk = "PK-new-version".getBytes("UTF-8");
        synchronized (server.state()) {
            server.state().files.put("closerange-2.0.0.apk", new State.StoredFile("application/vnd.android.package-archive", apk));
            // Publishing 2.0.0 with a download url makes the launch show the update dialog.
            server.state().latestVersion = "2.0.0";
            server.state().latestVersionUrl = server.baseUrl() + "dfs/file/closerange-2.0.0.apk";
        }
        // The download needs mounted storage; updateNeedsStorageToDownload covers the unmounted
        // case.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppHost host = AppHost.launch(MainActivity.class);
        host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        host.settle(100);
        // Confirming closes the dialog and asks for UpdateService to be started.
        assertFalse(dialog.isShowing());

        // The host starts the service the app asked for.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        // The service is created from the captured intent and given one start command, which runs
        // the download.
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        Intent[] install = new Intent[1];
        // Drains started activities until one has ACTION_VIEW, keeping an earlier match in
        // install[0]; the one-element array lets the lambda store it.
        host.runUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            install[0] = next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : install[0];
            return install[0] != null;
        }, 10000);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The install intent is a content URI under the app's file provider pointing at update.apk
        // in the app's external Downloads directory, whose bytes must equal the served file.
        assertEquals("com.ixbevo.closerange.fileprovider", install[0].getData().getAuthority());
        assertTrue(install[0].getData().getPath().endsWith("/update.apk"));
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void rowActionsOnOthersAndOwnPosts() {
        State.Account me = AppFlows.seedAccount(server, "13800000001", "abc123", "小明");
        HomeFlows.seedPost(server, me, "我的帖子");
        State.Account b = seedAuthorWithPosts(1);
        AppHost host = AppHost.launch(MainActivity.class);
        loginAndOpenSquare(host);
        RecyclerView list = host.top().findViewById(R.id.home_square_rv_notice);
        // A pull to refresh loads the feed after login, with both the user's own post and 小红's
        // post.
        HomeFlows.pull(host, host.top().findViewById(R.id.home_square_reView_notice), 400);
        host.runUntil(() -> rows(list) == 2, 10000);
        host.settle(200);

        // another's post: follow, then unfollow
        tapRow(host, list, 0, R.id.view_notice_bar_award);
        // Row 0 is 小红's post, seeded after 我的帖子; view_notice_bar_award opens its menu dialog,
        // whose first option reads 关注此用户 until the author is followed and 取消关注 after.
        assertEquals("关注此用户", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_attention_function_attention_xtv)).getText().toString());
        tapInDialog(host, R.id.dialog_attention_function_attention_xtv);
        host.runUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(server.state().isFollowing(me.id, b.id));
        tapRow(host, list, 0, R.id.view_notice_bar_award);
        assertEquals("取消关注", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_attention_function_attention_xtv)).getText().toString());
        tapInDialog(host, R.id.dialog_attention_function_attention_xtv);
        host.runUntil(() -> "取消关注".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertFalse(server.state().isFollowing(me.id, b.id));

        // report opens the report page on the author
        tapRow(host, list, 0, R.id.view_notice_bar_award);
        tapInDialog(host, R.id.dialog_attention_function_report_xtv);
        // The report page gets the author's id as its userId extra.
        assertEquals(b.id, host.waitFor(ReportUserActivity.class).getIntent().getStringExtra("userId"));
        backToMain(host);

        // shield: the author's posts leave the feed on the next refresh
        tapRow(host, list, 0, R.id.view_notice_bar_award);
        tapInDialog(host, R.id.dialog_attention_function_shield_xtv);
        // Shielding adds the author to the user's blacklist on the server; after the next refresh
        // only 我的帖子 remains.
        host.runUntil(() -> server.state().blacklists.containsKey(me.id), 5000);
        assertTrue(server.state().blacklists.get(me.id).contains(b.id));
        HomeFlows.pull(host, host.top().findViewById(R.id.home_square_reView_notice), 400);
        host.runUntil(() -> rows(list) == 1, 10000);
        host.settle(200);
        assertEquals("我的帖子", text(list, 0, R.id.view_notice_tv_notice));

        // own post: delete
        tapRow(host, list, 0, R.id.view_notice_bar_award);
        // On the user's own post the dialog offers delete; the server marks the post with isDel 1
        // while keeping it in its list, and the row leaves the feed.
        tapInDialog(host, R.id.view_del_content);
        host.runUntil(() -> rows(list) == 0, 5000);
        assertEquals(1, server.state().posts.get(0).get("isDel").getAsInt());
    }

    @Test
    public void followedFeedRecommendsAccountsThenShowsTheFollowedUsersPosts() {
        AppFlows.seedAccount(server, "13800000001", "abc123", "小明");
        State.Account b = seedAuthorWithPosts(2);
        AppFlows.seedAccount(server, "13800000003", "abc123", "小刚");
        AppHost host = AppHost.launch(MainActivity.class);
        State.Account me = loginAndOpenSquare(host);
        // the "关注" tab
        ((ViewGroup) ((ViewGroup) host.top().findViewById(R.id.square_title_tablayout)).getChildAt(0)).getChildAt(0).performClick();
        RecyclerView grid = host.top().findViewById(R.id.home_attention_officel_recommend_xrv);
        // With nobody followed, the recommendation grid lists the two other accounts, 小红 first.
        host.runUntil(() -> rows(grid) == 2, 10000);
        host.settle(200);
        assertEquals("小红", text(grid, 0, R.id.square_official_recommenduser_name_xtv));

        // Following from the grid updates the server; the dialog that then shows is closed through
        // its cancle view.
        HomeFlows.row(grid, 0, R.id.square_offical_recommenduser_attention_btn).performClick();
        host.runUntil(() -> server.state().isFollowing(me.id, b.id), 5000);
        tapInDialog(host, R.id.dialog_attention_function_cancle_xtv);

        HomeFlows.pull(host, host.top().findViewById(R.id.home_attention_refresh_xtrl), 400);
        RecyclerView strip = host.top().findViewById(R.id.home_attention_user_xrv);
        RecyclerView posts = host.top().findViewById(R.id.home_attention_);
        // After a refresh the followed-user strip has 小红 and the post list her two posts, newest
        // 帖子1 first, and the recommendation block is hidden.
        host.runUntil(() -> rows(strip) == 1 && rows(posts) == 2, 10000);
        host.settle(200);
        assertEquals("小红", text(strip, 0, R.id.view_name_attentioned_xtv));
        assertEquals("帖子1", text(posts, 0, R.id.view_notice_tv_notice));
        assertEquals(View.GONE, host.top().findViewById(R.id.home_attention_offical_recommend_ll).getVisibility());

        // Here the same view's toast reads 收藏成功, and the server's likeNum of 帖子1, index 1 in
        // seeding order, becomes 1.
        tapRow(host, posts, 0, R.id.view_notice_tv_Comment);
        host.runUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        host.settle(200);
        assertEquals("1", text(posts, 0, R.id.view_notice_tv_Comment));
        assertEquals(1, server.state().posts.get(1).get("likeNum").getAsInt());
    }

    private Map<String, String> lastSearch() {
        List<StandInServer.Logged> searches = server.requests().stream().filter(r -> r.path.equals("/cms/content/seachList")).collect(Collectors.toList());
        // Query of the most recent search request; get throws when no search has been logged.
        return searches.get(searches.size() - 1).query;
    }

    private SearchActivity openSearch(AppHost host) {
        AppFlows.tap(host, R.id.square_titlebar_search_xiv);
        return host.waitFor(SearchActivity.class);
    }

    @Test
    public void searchPagesThroughResultsAndStartsAgainForANewKeyword() {
        // 45 posts match 帖子, giving pages of 20, 20 and 5; 出售二手自行车 matches only the second
        // keyword.
        State.Account b = seedAuthorWithPosts(45);
        HomeFlows.seedPost(server, b, "出售二手自行车");
        AppFlows.seedAccount(server, "13800000001", "abc123", "小明");
        AppHost host = AppHost.launch(MainActivity.class);
        loginAndOpenSquare(host);
        openSearch(host);
        RecyclerView list = host.top().findViewById(R.id.home_search_content_xrv);
        AppFlows.type(host, R.id.home_search_et_search, "帖子");
        host.runUntil(() -> rows(list) == 20, 10000);
        host.settle(200);
        assertEquals("帖子44", text(list, 0, R.id.view_notice_tv_notice));
        HomeFlows.scrollToEnd(host, list);
        host.runUntil(() -> rows(list) == 40, 10000);
        HomeFlows.scrollToEnd(host, list);
        host.runUntil(() -> rows(list) == 45, 10000);
        // Exactly three search requests, pages 1 to 3, so reaching the end of the 45 rows asks for
        // no fourth page.
        assertEquals(Arrays.asList("1", "2", "3"), server.requests().stream()
                .filter(r -> r.path.equals("/cms/content/seachList")).map(r -> r.query.get("page")).collect(Collectors.toList()));

        AppFlows.type(host, R.id.home_search_et_search, "自行车");
        host.runUntil(() -> rows(list) == 1, 10000);
        host.settle(200);
        assertEquals("出售二手自行车", text(list, 0, R.id.view_notice_tv_notice));
        // A new keyword starts again at page 1 and replaces the list.
        assertEquals("1", lastSearch().get("page"));

        View field = host.top().findViewById(R.id.home_search_et_search);
        field.requestFocus();
        // With focus and text the clear icon shows; a tap at the field's right end empties the
        // list and sends one more search with an empty keyWord.
        HomeFlows.tapRightEnd(host, field);
        assertEquals(0, rows(list));
        assertEquals("", lastSearch().get("keyWord"));
    }

    @Test
    public void searchRowActionsFollowUnfollowLikeAndOpenTheAuthor() {
        State.Account b = seedAuthorWithPosts(1);
        // Two picture urls give the post's row a photo grid of two.
        JsonArray pics = server.state().posts.get(0).getAsJsonArray("pics");
        pics.add(server.baseUrl() + "dfs/file/photo0.png");
        pics.add(server.baseUrl() + "dfs/file/photo1.png");
        AppFlows.seedAccount(server, "13800000001", "abc123", "小明");
        AppHost host = AppHost.launch(MainActivity.class);
        State.Account me = loginAndOpenSquare(host);
        openSearch(host);
        RecyclerView list = host.top().findViewById(R.id.home_search_content_xrv);
        AppFlows.type(host, R.id.home_search_et_search, "帖子");
        host.runUntil(() -> rows(list) == 1, 10000);
        host.settle(200);

        // The nine-photo view's first child is its RecyclerView; tapping photo 1 opens the preview
        // at position 1.
        RecyclerView photos = (RecyclerView) ((ViewGroup) HomeFlows.row(list, 0, R.id.view_notice_ninePhotoView)).getChildAt(0);
        HomeFlows.row(photos, 1, 0).performClick();
        assertEquals(1, host.waitFor(ImgPreviewActivity.class).getIntent().getIntExtra("jumpDataPosition", -1));
        host.back();
        host.waitFor(SearchActivity.class);

        // In search results the same view collects the post into the user's collections.
        HomeFlows.row(list, 0, R.id.view_notice_tv_Comment).performClick();
        host.runUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(server.state().collections.get(me.id).contains(server.state().posts.get(0).get("id").getAsString()));

        // Follow then unfollow through the row menu; the menu's first option then reads 关注此用户
        // again and is closed with cancle.
        tapRow(host, list, 0, R.id.view_notice_bar_award);
        tapInDialog(host, R.id.dialog_attention_function_attention_xtv);
        host.runUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        tapRow(host, list, 0, R.id.view_notice_bar_award);
        tapInDialog(host, R.id.dialog_attention_function_attention_xtv);
        host.runUntil(() -> "取消关注".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertFalse(server.state().isFollowing(me.id, b.id));
        tapRow(host, list, 0, R.id.view_notice_bar_award);
        assertEquals("关注此用户", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_attention_function_attention_xtv)).getText().toString());
        tapInDialog(host, R.id.dialog_attention_function_cancle_xtv);

        // From search the avatar opens UserHomeCenterActivity, while the nearby feed opens
        // UserHome1Activity; both receive the author's UserBean.
        HomeFlows.row(list, 0, R.id.view_notice_iv_handIc).performClick();
        UserHomeCenterActivity page = host.waitFor(UserHomeCenterActivity.class);
        assertEquals(b.id, ((NoticeBean.UserBean) page.getIntent().getSerializableExtra("jumpDataUserID")).getId());
    }

    @Test
    public void messagesTabStoresAndAcknowledgesUnreadMessagesAndUpdatesLive() {
        State.Account me = AppFlows.seedAccount(server, "13800000001", "abc123", "小明");
        State.Account b = AppFlows.seedAccount(server, "13800000002", "abc123", "小红");
        // Two unread messages from 小红 to 小明 are waiting on the server.
        HomeFlows.seedMessage(server, b, me, "在吗");
        HomeFlows.seedMessage(server, b, me, "明天见");
        AppHost host = AppHost.launch(MainActivity.class);
        AppFlows.loginThroughUi(host, "13800000001", "abc123");
        AppFlows.tap(host, R.id.menu_home_message);
        RecyclerView list = host.top().findViewById(R.id.home_message_rv_netizen);
        // Waits until the tab shows one conversation row and the server has every message at
        // signedStatus 1.
        host.runUntil(() -> rows(list) == 1 && server.state().messages.stream().allMatch(m -> m.get("signedStatus").getAsInt() == 1), 10000);
        host.settle(200);
        assertEquals("小红", text(list, 0, R.id.view_msg_netizenMsg_tv_name));
        assertEquals("明天见", text(list, 0, R.id.view_msg_netizenMsg_tv_message));
        // The row shows the latest message and an unread count of 2.
        assertEquals("2", text(list, 0, R.id.view_msg_red_point));

        JsonObject live = HomeFlows.seedMessage(server, b, me, "到了");
        // pushMessage is polled until it returns true; the row then shows 到了 and a count of 3
        // without a reload.
        host.runUntil(() -> server.pushMessage(me.id, live), 10000);
        host.runUntil(() -> "到了".equals(text(list, 0, R.id.view_msg_netizenMsg_tv_message)), 10000);
        assertEquals("3", text(list, 0, R.id.view_msg_red_point));

        HomeFlows.row(list, 0, R.id.item_msg_netizenMsg_content).performClick();
        ChatActivity chat = host.waitFor(ChatActivity.class);
        assertEquals(b.id, chat.getIntent().getStringExtra("jumpDataUserId"));
        // Opening the chat leaves no unread message from 小红 in the local database.
        assertEquals(0, MessageUtils.queryNoReadMessage(b.id, me.id, null));
        backToMain(host);
        // the tab rebuilds its list on every return to it
        host.runUntil(() -> rows(list) == 1, 10000);
        host.settle(200);
        // Deleting the row removes it from the list and every stored message of the user.
        tapRow(host, list, 0, R.id.menu_drawerMsgNetizen_tv_delete);
        assertEquals(0, rows(list));
        assertTrue(MessageUtils.queryMyMsg(me.id).isEmpty());
    }

    @Test
    public void messagesTabLinksAndWhoMayMessageMe() {
        State.Account me = AppFlows.seedAccount(server, "13800000001", "abc123", "小明");
        AppHost host = AppHost.launch(MainActivity.class);
        AppFlows.tap(host, R.id.menu_home_message);
        ((TitleBar) host.top().findViewById(R.id.home_message_titleBar)).getRightView().performClick();
        // Logged out, the title bar's right view only shows a toast, and the list's empty text
        // opens login.
        assertEquals("您还未登录请登录", ShadowToast.getTextOfLatestToast());
        host.top().findViewById(R.id.home_message_rv_netizen).findViewById(R.id.view_empty_tv).performClick();
        host.waitFor(LoginActivity.class);
        host.back();

        AppFlows.loginThroughUi(host, "13800000001", "abc123");
        AppFlows.tap(host, R.id.menu_home_message);
        ((TitleBar) host.top().findViewById(R.id.home_message_titleBar)).getRightView().performClick();
        host.settle(100);
        // Logged in, the right view opens a popup; choosing pop_each_other_xbt stores message
        // permission 3 for the user on the server.
        HomeFlows.popupView(R.id.pop_each_other_xbt).performClick();
        host.runUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(Integer.valueOf(3), server.state().messageAuth.get(me.id));

        // The official notice and collection entries each open their page.
        AppFlows.tap(host, R.id.message_official_notice);
        host.waitFor(OfficialNoticeActivity.class);
        host.back();
        AppFlows.tap(host, R.id.message_collection_xtv);
        host.waitFor(CollectionAttentionShareChoiceActivity.class);
    }

    private void choosePostType(AppHost host, int id) {
        // Opens the posting dialog from the square header's add button and taps one of its
        // choices.
        AppFlows.tap(host, R.id.square_titlebar_add_xiv);
        tapInDialog(host, id);
    }

    /** The bottom bar's 发布 item and one of its dialog's choices (0 normal, 1 red envelope, 2 ad). */
    private static void choosePostTypeFromTheBar(AppHost host, int position) {
        MainActivity main = host.waitFor(MainActivity.class);
        main.findViewById(R.id.menu_home_place).performClick();
        host.settle(300);
        // Tapping the bar's posting item opens the dialog without selecting that item, so the bar
        // keeps its previous tab.
        assertNotEquals(R.id.menu_home_place, ((BottomNavigationView) main.findViewById(R.id.main_bottomNavigation)).getSelectedItemId());
        HomeFlows.row(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_place_change_xrv), position, 0).performClick();
        host.settle(300);
    }

    @Test
    public void squareHeaderShowsThePlaceAndLeadsToSearchLocationAndPosting() {
        seedAuthorWithPosts(1);
        AppFlows.seedAccount(server, "13800000001", "abc123", "小明");
        AppHost host = AppHost.launch(MainActivity.class);
        // Logged out, search, add and location each open login.
        for (int id : new int[]{R.id.square_titlebar_search_xiv, R.id.square_titlebar_add_xiv, R.id.square_location_tv}) {
            AppFlows.tap(host, id);
            host.waitFor(LoginActivity.class);
            backToMain(host);
        }
        // The bar's normal choice while logged out keeps MainActivity on top with the dialog
        // showing, which the test dismisses.
        choosePostTypeFromTheBar(host, 0);
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        HomeFlows.locationFix(host, "人民广场", 31.2290, 121.4760);
        AppFlows.tap(host, R.id.menu_home_square);
        // A location fix named 人民广场 makes the next feed request carry lat 31.229 and sets the
        // header text.
        host.runUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("/cms/content/list") && "31.229".equals(r.query.get("lat"))), 10000);
        assertEquals("人民广场", ((TextView) host.top().findViewById(R.id.square_location_tv)).getText().toString());

        loginAndOpenSquare(host);
        AppFlows.tap(host, R.id.square_location_tv);
        host.waitFor(LocationManageActivity.class);
        backToMain(host);
        choosePostType(host, R.id.place_dialog_center_normal_ll);
        // The normal choice opens PlaceNoticeActivity with type 0; the red envelope choice opens
        // PlaceNoticeTestActivity with type 2.
        assertEquals(0, host.waitFor(PlaceNoticeActivity.class).getIntent().getIntExtra("jumpDataPlaceType", -1));
        backToMain(host);
        choosePostType(host, R.id.place_dialog_center_hongbao_ll);
        assertEquals(2, host.waitFor(PlaceNoticeTestActivity.class).getIntent().getIntExtra("jumpDataPlaceType", -1));
        backToMain(host);
        // an ad needs a merchant certification first
        choosePostType(host, R.id.place_dialog_center_ad_ll);
        host.waitFor(MerchantCertificationActivity.class);
        // The app asks the server for the user's merchant record before opening the certification
        // page.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/user/merchant/getMyMerchant")));
        backToMain(host);
        // The bottom bar's dialog leads to the same three places.
        choosePostTypeFromTheBar(host, 0);
        assertEquals(0, host.waitFor(PlaceNoticeActivity.class).getIntent().getIntExtra("jumpDataPlaceType", -1));
        backToMain(host);
        choosePostTypeFromTheBar(host, 1);
        assertEquals(2, host.waitFor(PlaceNoticeTestActivity.class).getIntent().getIntExtra("jumpDataPlaceType", -1));
        backToMain(host);
        choosePostTypeFromTheBar(host, 2);
        host.waitFor(MerchantCertificationActivity.class);
    }

    @Test
    public void resultPageOfAnAdPostOverTooLargeARangeOffersTheCall() {
        State.Account me = AppFlows.seedAccount(server, "13800000001", "abc123", "小明");
        JsonObject merchant = new JsonObject();
        // A merchant record with status 1 lets the ad choice open the post editor with type 1.
        merchant.addProperty("status", 1);
        server.state().merchants.put(me.id, merchant);
        AppHost host = AppHost.launch(MainActivity.class);
        loginAndOpenSquare(host);
        HomeFlows.locationFix(host, "人民广场", 31.2290, 121.4760);
        choosePostType(host, R.id.place_dialog_center_ad_ll);
        assertEquals(1, host.waitFor(PlaceNoticeActivity.class).getIntent().getIntExtra("jumpDataPlaceType", -1));
        AppFlows.type(host, R.id.place_notice_et_notice, "新店开业，全场八折");
        ((TitleBar) host.top().findViewById(R.id.place_notice_titleBar)).getRightView().performClick();
        host.waitFor(AdRangeActivity.class);
        ((SeekBar) host.top().findViewById(R.id.place_adRange_seekBar)).setProgress(2);
        // With the seek bar at 2 the next step shows the result page with a call button and a text
        // about a range that is too large.
        AppFlows.tap(host, R.id.place_adRange_btn_next);

        OverDisplayActivity result = host.waitFor(OverDisplayActivity.class);
        assertEquals("拨打电话", ((TextView) result.findViewById(R.id.home_overDisplay_btn_over)).getText().toString());
        assertTrue(((TextView) result.findViewById(R.id.home_overDisplay_tv_overTxt)).getText().toString().startsWith("您选择的区域范围过大"));
        AppFlows.tap(host, R.id.home_overDisplay_btn_over);
        host.waitFor(AdRangeActivity.class);
        // The call button's dial intent is recorded by the host, and going back lands on
        // AdRangeActivity again.
        assertEquals(Intent.ACTION_DIAL, host.externalIntents.get(host.externalIntents.size() - 1).getAction());
    }

    @Test
    public void meTabShowsBalanceAndTasksAndLeadsToItsPages() {
        State.Account me = AppFlows.seedAccount(server, "13800000001", "abc123", "小明");
        // Balance set on the server account; the tab shows 0.00 until login, then 12.5.
        me.balance = 12.5;
        AppHost host = AppHost.launch(MainActivity.class);
        AppFlows.tap(host, R.id.menu_home_me);
        assertEquals("0.00", ((TextView) host.top().findViewById(R.id.me_center_amount_xtv)).getText().toString());
        // Logged out, the balance area opens login.
        AppFlows.tap(host, R.id.me_center_amount_ll);
        host.waitFor(LoginActivity.class);
        host.back();

        AppFlows.loginThroughUi(host, "13800000001", "abc123");
        RecyclerView tasks = host.top().findViewById(R.id.me_center_task_xrv);
        host.runUntil(() -> rows(tasks) == 6
                && "12.5".equals(((TextView) host.top().findViewById(R.id.me_center_amount_xtv)).getText().toString()), 10000);
        host.settle(200);
        assertEquals("小明", ((TextView) host.top().findViewById(R.id.me_center_name_xtv)).getText().toString());

        // the "go" buttons of the tasks: a normal post, a red envelope post, and the square for sharing
        tapTask(host, tasks, 1);
        // Task 1 opens the normal post editor with type 0, task 5 the red envelope editor, and
        // task 2 switches the pager to the square page.
        assertEquals(0, host.waitFor(PlaceNoticeActivity.class).getIntent().getIntExtra("jumpDataPlaceType", -1));
        backToMain(host);
        tapTask(host, tasks, 5);
        host.waitFor(PlaceNoticeTestActivity.class);
        backToMain(host);
        tapTask(host, tasks, 2);
        assertEquals(0, ((MainActivity) host.top()).mMainViewPager.getCurrentItem());
        AppFlows.tap(host, R.id.menu_home_me);
        AppFlows.tap(host, R.id.me_center_share_xtv);
        tapInDialog(host, R.id.dialog_share_we_chat_ll);
        // The share dialog's WeChat choice reports that WeChat is not installed in the test
        // environment.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        // Pairs of a view id and the activity it must open; each is tapped on the me tab, and back
        // returns to MainActivity.
        Object[][] links = {
                {R.id.me_center_all_task_xtv, MyLevelActivity.class}, {R.id.me_center_amount_ll, MyPurseActivity.class},
                {R.id.me_center_invitecode_ll, WithdrawalActivity.class}, {R.id.me_center_certification, OfficialCertificationActivity.class},
                {R.id.me_center_setting_xtv, SettingActivity.class}, {R.id.me_center_fans_number, MyFansActivity.class},
                {R.id.me_center_attention_number, MyAttentionActivity.class}, {R.id.me_center_icon_hiv, UserHomeCenterActivity.class}};
        for (Object[] link : links) {
            AppFlows.tap(host, (Integer) link[0]);
            host.waitFor((Class<? extends Activity>) link[1]);
            backToMain(host);
        }
    }

    @Test
    public void feedRowOpensThePostTheAuthorThePhotoAndTheShareCard() {
        State.Account b = AppFlows.seedAccount(server, "13800000002", "abc123", "小红");
        JsonObject post = HomeFlows.seedPost(server, b, "看看这张照片");
        post.getAsJsonArray("pics").add(server.baseUrl() + "dfs/file/photo.png");
        AppFlows.seedAccount(server, "13800000001", "abc123", "小明");
        AppHost host = AppHost.launch(MainActivity.class);
        loginAndOpenSquare(host);
        RecyclerView list = host.top().findViewById(R.id.home_square_rv_notice);
        host.runUntil(() -> rows(list) == 1, 10000);
        host.settle(200);

        HomeFlows.row(list, 0, 0).performClick();
        // Tapping the row opens the post's detail page with the post's id as an extra.
        assertEquals(post.get("id").getAsString(), host.waitFor(NoticeDisplayActivity.class).getIntent().getStringExtra("jumpDataNoticeId"));
        backToMain(host);
        HomeFlows.row(list, 0, R.id.view_notice_iv_handIc).performClick();
        UserHome1Activity author = host.waitFor(UserHome1Activity.class);
        // The avatar opens UserHome1Activity with the author's UserBean.
        assertEquals(b.id, ((NoticeBean.UserBean) author.getIntent().getSerializableExtra("jumpDataUserID")).getId());
        backToMain(host);
        RecyclerView photos = (RecyclerView) ((ViewGroup) HomeFlows.row(list, 0, R.id.view_notice_ninePhotoView)).getChildAt(0);
        HomeFlows.row(photos, 0, 0).performClick();
        // The single photo opens the preview at position 0.
        assertEquals(0, host.waitFor(ImgPreviewActivity.class).getIntent().getIntExtra("jumpDataPosition", -1));
        backToMain(host);

        // The share-count view opens a card dialog showing the post text; its first share type
        // reports that WeChat is missing.
        tapRow(host, list, 0, R.id.view_notice_tv_shareNum);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("看看这张照片", ((TextView) card.findViewById(R.id.view_notice_tv_notice)).getText().toString());
        HomeFlows.row(card.findViewById(R.id.dialog_share_type_xrv), 0, 0).performClick();
        host.runUntil(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void loggedOutFeedSendsActionsToTheLoginPageAndHidesAnonymousAuthors() {
        State.Account b = AppFlows.seedAccount(server, "13800000002", "abc123", "小红");
        AppHost host = AppHost.launch(MainActivity.class);
        host.runUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("/cms/content/list")), 10000);
        host.settle(300);
        // A logged-out start shows no dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());
        RecyclerView list = host.top().findViewById(R.id.home_square_rv_notice);
        TextView empty = list.findViewById(R.id.view_empty_tv);
        // The empty feed's text reads 立即登录 and opens login.
        assertEquals("立即登录", empty.getText().toString());
        empty.performClick();
        host.waitFor(LoginActivity.class);
        backToMain(host);

        // An anonymous post, anonymousType 1, is seeded after launch and loaded by a pull.
        HomeFlows.seedPost(server, b, "匿名的话").addProperty("anonymousType", 1);
        HomeFlows.pull(host, host.top().findViewById(R.id.home_square_reView_notice), 400);
        host.runUntil(() -> rows(list) == 1, 10000);
        host.settle(200);
        HomeFlows.row(list, 0, R.id.view_notice_iv_handIc).performClick();
        // Its avatar only shows a toast, and liking it opens login and writes nothing to the
        // server's collections.
        assertEquals("匿名用户，无法查看其主页", ShadowToast.getTextOfLatestToast());
        HomeFlows.row(list, 0, R.id.view_notice_tv_Comment).performClick();
        host.waitFor(LoginActivity.class);
        assertTrue(server.state().collections.isEmpty());
    }

    @Test
    public void updateNeedsStorageToDownload() {
        synchronized (server.state()) {
            server.state().latestVersion = "2.0.0";
            server.state().latestVersionUrl = server.baseUrl() + "dfs/file/closerange-2.0.0.apk";
        }
        // Unmounted storage makes confirming the dialog only show a toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        AppHost host = AppHost.launch(MainActivity.class);
        host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        tapInDialog(host, R.id.tv_sure);
        assertEquals("存储暂时不可用，检查后重试", ShadowToast.getTextOfLatestToast());
        Intent started;
        // Drains every started service and checks that none is UpdateService.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            assertFalse(UpdateService.class.getName().equals(started.getComponent().getClassName()));
        }
    }
}
