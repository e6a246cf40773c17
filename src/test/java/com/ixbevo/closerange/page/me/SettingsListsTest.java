/*
 * Covers the settings screen and the blacklist and shield lists it opens, using the test server
 * for data. settingsWith seeds the user and n numbered neighbors, puts every neighbor into one of
 * the server's two per-user sets in seeding order, logs in and opens settings. It also fills the
 * fields me and others that the list tests read afterwards. The list tests check pages of 20 shown
 * newest first, releasing an entry in edit mode, and pull-to-refresh. The remaining test reaches
 * the service agreement from registration while logged out, then the about screen while logged in.
 */
package com.ixbevo.closerange.page.me;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.me.activity.AboutMyAppActivity;
import com.ixbevo.closerange.page.me.activity.LoginActivity;
import com.ixbevo.closerange.page.me.activity.PrisonActivity;
import com.ixbevo.closerange.page.me.activity.RegisterActivity;
import com.ixbevo.closerange.page.me.activity.SettingActivity;
import com.ixbevo.closerange.page.me.activity.ShieldListManagerActivity;
import com.ixbevo.closerange.page.me.activity.WebServiceActivity;
import com.ixbevo.closerange.support.AppFlows;
import com.ixbevo.closerange.support.AppHost;
import com.ixbevo.closerange.support.AppTestBase;
import com.ixbevo.closerange.support.MeFlows;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsListsTest extends AppTestBase {

    /**
     * Set by settingsWith or directly by a test; others keeps seeding order, so others.get(i) is
     * neighbor i + 1.
     */
    private State.Account me;
    private final List<State.Account> others = new ArrayList<>();

    /** The user and n others, of whom the given lists hold all, oldest first. */
    private AppHost settingsWith(int n, boolean blacklisted) {
        me = AppFlows.seedAccount(server, "13800000031", "abc123", "小明");
        for (int i = 1; i <= n; i++) {
            // %02d pads the index to two digits, so each neighbor gets its own cellphone; i = 7
            // gives the suffix 07.
            State.Account other = AppFlows.seedAccount(server, String.format("139000001%02d", i), "x", "邻居" + i);
            others.add(other);
            // A LinkedHashSet keeps insertion order, so neighbor n ends up last in the set, and
            // the lists below show it first.
            synchronized (server.state()) {
                (blacklisted ? server.state().blacklists : server.state().shields)
                        .computeIfAbsent(me.id, k -> new java.util.LinkedHashSet<>()).add(other.id);
            }
        }
        AppHost host = AppHost.launch(MainActivity.class);
        AppFlows.loginThroughUi(host, me.cellphone, me.pwd);
        AppFlows.tap(host, R.id.me_center_setting_xtv);
        host.waitFor(SettingActivity.class);
        return host;
    }

    /**
     * Both list screens use this same row layout, so one lookup of the name view serves either of
     * them.
     */
    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.item_me_prisonList_tv_name)).getText().toString();
    }

    @Test
    public void settingsMenuAboutAndTheServiceAgreementFromThisServer() throws Exception {
        // No one is logged in yet, so tapping the avatar on the me tab leads to the login screen.
        AppHost host = AppHost.launch(MainActivity.class);
        AppFlows.tap(host, R.id.menu_home_me);
        AppFlows.tap(host, R.id.me_center_icon_hiv);
        host.waitFor(LoginActivity.class);
        AppFlows.tap(host, R.id.me_login_tv_Register);
        host.waitFor(RegisterActivity.class);
        AppFlows.tap(host, R.id.tv_ok);
        WebServiceActivity agreement = host.waitFor(WebServiceActivity.class);
        String url = shadowOf((WebView) agreement.findViewById(R.id.web_service_web)).getLastLoadedUrl();
        // The agreement must load from the test server's base URL. Fetching it again over OkHttp
        // confirms that the server serves the page, and try-with-resources closes the response.
        assertEquals(server.baseUrl() + "treaty/service.html", url);
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("用户服务协议"));
        }
        // Three backs leave the agreement, register and login screens, returning to the main
        // screen for the login below.
        host.back();
        host.back();
        host.back();

        me = AppFlows.seedAccount(server, "13800000032", "abc123", "小明");
        AppFlows.loginThroughUi(host, me.cellphone, me.pwd);
        AppFlows.tap(host, R.id.me_center_setting_xtv);
        host.waitFor(SettingActivity.class);
        AppFlows.tap(host, R.id.me_setting_bar_popMsg);
        // Tapping the popMsg bar must not navigate away from settings.
        assertTrue(host.top() instanceof SettingActivity);
        AppFlows.tap(host, R.id.me_setting_bar_aboutMyApp);
        AboutMyAppActivity about = host.waitFor(AboutMyAppActivity.class);
        assertTrue(about.findViewById(R.id.me_aboutmyapp_titleBar).isShown());
        host.back();
        host.waitFor(SettingActivity.class);
    }

    @Test
    public void blacklistPagesReleasesAUserAndRefreshes() {
        AppHost host = settingsWith(22, true);
        AppFlows.tap(host, R.id.me_setting_bar_blackList);
        PrisonActivity prison = host.waitFor(PrisonActivity.class);
        RecyclerView list = prison.findViewById(R.id.me_prison_rv_prisonList);
        // The first page holds 20; neighbors come newest first, so row 0 is neighbor 22.
        host.runUntil(() -> list.getAdapter().getItemCount() == 20, 5000);
        assertEquals("邻居22", name(MeFlows.row(host, list, 0)));

        // Scrolling to the last loaded row fetches the second page. reduce((a, b) -> b) keeps the
        // latest list request, whose page parameter must be 2.
        list.scrollToPosition(19);
        host.runUntil(() -> list.getAdapter().getItemCount() == 22, 5000);
        assertEquals("2", server.requests().stream().filter(r -> r.path.equals("/ums/blacklist/list"))
                .reduce((a, b) -> b).get().query.get("page"));
        list.scrollToPosition(0);

        // The right title button switches to edit mode: its text becomes 完成 and each row shows its
        // release button.
        MeFlows.tapTitleRight(host, R.id.me_prison_titleBar);
        TitleBar bar = prison.findViewById(R.id.me_prison_titleBar);
        assertEquals("完成", bar.getRightView().getText().toString());
        View freed = MeFlows.row(host, list, 0).findViewById(R.id.item_me_prisonList_bar_freed);
        assertTrue(freed.isShown());
        freed.performClick();
        // Row 0 is neighbor 22, others.get(21), so releasing it leaves 21 rows and removes that id
        // from the server set.
        host.runUntil(() -> list.getAdapter().getItemCount() == 21, 5000);
        assertEquals("已将该用户释放", ShadowToast.getTextOfLatestToast());
        assertFalse(server.state().blacklists.get(me.id).contains(others.get(21).id));

        // Neighbor 21 is dropped on the server only, so the list still shows it until the pull
        // refresh; afterwards 20 remain and the newest is neighbor 20.
        synchronized (server.state()) {
            server.state().blacklists.get(me.id).remove(others.get(20).id);
        }
        MeFlows.pull(host, prison.findViewById(R.id.me_prison_reView_prisonList), 600);
        host.runUntil(() -> list.getAdapter().getItemCount() == 20, 5000);
        assertEquals("邻居20", name(MeFlows.row(host, list, 0)));
    }

    @Test
    public void shieldListReleasesAUser() {
        AppHost host = settingsWith(2, false);
        AppFlows.tap(host, R.id.me_setting_bar_shieldList);
        ShieldListManagerActivity shields = host.waitFor(ShieldListManagerActivity.class);
        RecyclerView list = shields.findViewById(R.id.me_prison_rv_shieldList);
        host.runUntil(() -> list.getAdapter().getItemCount() == 2, 5000);
        assertEquals("邻居2", name(MeFlows.row(host, list, 0)));

        MeFlows.tapTitleRight(host, R.id.me_shield_titleBar);
        // In edit mode, releasing row 0 frees neighbor 2, leaving only others.get(0), neighbor 1,
        // in the server's shield set.
        MeFlows.row(host, list, 0).findViewById(R.id.item_me_prisonList_bar_freed).performClick();
        host.runUntil(() -> list.getAdapter().getItemCount() == 1, 5000);
        assertEquals("邻居1", name(MeFlows.row(host, list, 0)));
        assertEquals(1, server.state().shields.get(me.id).size());
        assertTrue(server.state().shields.get(me.id).contains(others.get(0).id));
    }
}
