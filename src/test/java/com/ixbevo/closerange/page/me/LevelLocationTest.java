/*
 * Robolectric tests for the level page and the usual-location page. The first test seeds task
 * counts, logs in, and checks the computed points and level, the badge, the privilege and task
 * lists, and the level description list. The second feeds location fixes through `HomeFlows`,
 * saves a usual location, and checks that the square feed request uses the saved place rather than
 * the newest fix. List rows are read through `MeFlows.row`.
 */
package com.ixbevo.closerange.page.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.LevelInfoBean;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.home.fragment.SquareHomeFragment;
import com.ixbevo.closerange.page.me.activity.LocationManageActivity;
import com.ixbevo.closerange.page.me.activity.LevelDescriptionActivity;
import com.ixbevo.closerange.page.me.activity.MyLevelActivity;
import com.ixbevo.closerange.support.AppFlows;
import com.ixbevo.closerange.support.AppHost;
import com.ixbevo.closerange.support.AppTestBase;
import com.ixbevo.closerange.support.HomeFlows;
import com.ixbevo.closerange.support.MeFlows;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LevelLocationTest extends AppTestBase {

    /**
     * Collects the privilege description text of the first `count` rows in order; the list must
     * already hold that many items.
     */
    private static List<String> texts(AppHost host, RecyclerView list, int count) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            texts.add(((TextView) MeFlows.row(host, list, i).findViewById(R.id.item_level_privilege_description)).getText().toString());
        }
        return texts;
    }

    @Test
    public void levelAndTasksFollowWhatTheUserDid() {
        State.Account me = AppFlows.seedAccount(server, "13800000041", "abc123", "小明");
        // Ten posts and five comments are recorded before login, so the level page shows progress.
        me.taskDone.put("generalRelease", 10);
        me.taskDone.put("comment", 5);
        AppHost host = AppHost.launch(MainActivity.class);
        AppFlows.loginThroughUi(host, me.cellphone, me.pwd);
        AppFlows.tap(host, R.id.me_center_all_task_xtv);
        MyLevelActivity level = host.waitFor(MyLevelActivity.class);

        // login today + 10 posts + 5 comments = 1600 points: level 2
        assertEquals(2, me.level);
        assertEquals(1600, me.integral);
        ImageView badge = level.findViewById(R.id.me_level_xiv);
        // The badge is checked by the drawable resource it was created from, not by pixels.
        assertEquals(R.drawable.level_2, shadowOf(badge.getDrawable()).getCreatedFromResId());
        RecyclerView privileges = level.findViewById(R.id.me_level_xrv);
        // At level 2 the privilege list is expected to hold 6 items; the test waits for that
        // before reading rows.
        host.runUntil(() -> privileges.getAdapter().getItemCount() == 6, 5000);
        assertEquals("每天可以发布5篇普通文章", texts(host, privileges, 2).get(1));

        RecyclerView tasks = level.findViewById(R.id.me_level_task_show_xrv);
        // Row 3 of the task list is the comment task.
        View commentRow = MeFlows.row(host, tasks, 3);
        assertEquals("评论内容", ((TextView) commentRow.findViewById(R.id.item_me_level_task_title_xtv)).getText().toString());
        // The adapter is cast to the quick adapter to read the task bean behind row 3.
        LevelInfoBean.TaskBean comment = (LevelInfoBean.TaskBean) ((com.chad.library.adapter.base.BaseQuickAdapter) tasks.getAdapter()).getItem(3);
        assertEquals(5, comment.getFinishNum());
        // Five comments done and 15 still waiting.
        assertEquals(15, (int) comment.getWaitFinishNum());

        AppFlows.tap(host, R.id.me_level_ll);
        LevelDescriptionActivity description = host.waitFor(LevelDescriptionActivity.class);
        RecyclerView levels = description.findViewById(R.id.me_level_description_xrv);
        // The description page lists 8 levels.
        host.runUntil(() -> levels.getAdapter().getItemCount() == 8, 5000);
        // The post-count block of the first level row is looked up first, and its description is
        // read from inside that block.
        View first = MeFlows.row(host, levels, 0).findViewById(R.id.item_level_grad__post_normal_num);
        assertEquals("每天可以发布3篇普通文章", ((TextView) first.findViewById(R.id.item_level_privilege_description)).getText().toString());
        assertTrue(first.isShown());
    }

    @Test
    public void usualLocationIsStoredAndTheSquareFeedUsesIt() {
        State.Account me = AppFlows.seedAccount(server, "13800000042", "abc123", "小明");
        AppHost host = AppHost.launch(MainActivity.class);
        AppFlows.loginThroughUi(host, me.cellphone, me.pwd);
        // Gives the app a current place before the square tab opens, so the location label has a
        // value.
        HomeFlows.locationFix(host, "西湖风景名胜区", 30.259244, 120.151230);
        AppFlows.tap(host, R.id.menu_home_square);
        MainActivity main = (MainActivity) host.top();
        // Finds the square fragment among the main activity's fragments by type.
        SquareHomeFragment square = (SquareHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SquareHomeFragment).findFirst().get();
        TextView place = square.getView().findViewById(R.id.square_location_tv);
        place.performClick();
        LocationManageActivity manage = host.waitFor(LocationManageActivity.class);
        // The first bar shows the current fix.
        assertEquals("西湖风景名胜区", ((TextView) manage.findViewById(R.id.me_locationManage_bar_a)).getText().toString());
        host.runUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("/ums/location/queryEverLocation")), 5000);
        host.settle(100);
        // No usual location is stored yet, so after the query returns the usual-location row stays
        // hidden.
        assertFalse(manage.findViewById(R.id.me_location_ofen_ll).isShown());

        AppFlows.tap(host, R.id.me_locationMange_set_tv);
        host.runUntil(() -> manage.findViewById(R.id.me_location_ofen_ll).isShown(), 5000);
        assertEquals("设置常用位置成功", ShadowToast.getTextOfLatestToast());
        // The server stores the current fix's POI and latitude as the account's usual location.
        assertEquals("西湖风景名胜区", server.state().usualLocations.get(me.id).get("poi").getAsString());
        assertEquals(30.259244, server.state().usualLocations.get(me.id).get("lat").getAsDouble(), 1e-9);

        // the user walks on; the usual place stays what the feed asks about
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        HomeFlows.locationFix(host, "人民广场", 31.230416, 121.473701);
        // After the new fix, the second bar is polled until it shows the stored usual place rather
        // than the new one.
        host.runUntil(() -> ((TextView) manage.findViewById(R.id.me_locationManage_bar_b)).getText().toString().equals("西湖风景名胜区"), 5000);
        // Tapping the usual-location row returns to the main screen with that place selected.
        AppFlows.tap(host, R.id.me_location_ofen_ll);
        host.waitFor(MainActivity.class);
        assertEquals("西湖风景名胜区", place.getText().toString());
        // Remembers the request count so that only requests after the pull can satisfy the wait,
        // not an earlier feed load.
        int before = server.requests().size();
        MeFlows.pull(host, main.findViewById(R.id.home_square_reView_notice), 600);
        host.runUntil(() -> server.requests().subList(before, server.requests().size()).stream()
                .anyMatch(r -> r.path.equals("/cms/content/list")), 5000);
        // Takes the last logged feed request, which is the one the pull triggered.
        StandInServer.Logged feed = server.requests().stream().filter(r -> r.path.equals("/cms/content/list")).reduce((a, b) -> b).get();
        assertEquals("西湖风景名胜区", feed.query.get("poi"));
        // The feed asks with the usual place's latitude, not the newer fix.
        assertEquals(30.259244, Double.parseDouble(feed.query.get("lat")), 1e-9);
    }
}
