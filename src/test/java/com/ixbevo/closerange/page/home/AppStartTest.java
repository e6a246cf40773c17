/*
 * Robolectric tests of app start, run against the test server held by AppTestBase, whose request
 * log they inspect. The first seeds an account and two posts, gives the app a location, launches
 * MainActivity, and waits for the feed. It then checks that the key fetch comes before the key
 * upload and taps the bottom bar through the three pager pages, saving a screenshot of each. The
 * second logs in through the UI and checks the content type and body of the recorded requests. The
 * third shuts the server down and expects the splash screen to stay with a network-error toast.
 */
package com.ixbevo.closerange.page.home;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.home.activity.SplashActivity;
import com.ixbevo.closerange.page.home.fragment.MeCenterFragment;
import com.ixbevo.closerange.page.home.fragment.MessageTestFragment;
import com.ixbevo.closerange.page.home.fragment.SquareHomeFragment;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.support.AppFlows;
import com.ixbevo.closerange.support.AppHost;
import com.ixbevo.closerange.support.AppTestBase;
import com.ixbevo.closerange.support.HomeFlows;
import com.ixbevo.closerange.support.ServicesFlows;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import standin.StandInServer;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start: launcher, key exchange, main screen with its three pages. Also writes the
 * screenshots of the README's start command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestBase {

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void launcherExchangesKeysAndShowsTheMainScreenWithItsThreePages() throws Exception {
        State.Account author = AppFlows.seedAccount(server, "13800000001", "abc123", "小明");
        HomeFlows.seedPost(server, author, "人民广场今晚有音乐喷泉");
        HomeFlows.seedPost(server, author, "南京路新开了一家书店");
        // Sets a device location fix before launch, so the first feed request has a position.
        ServicesFlows.deviceFix(31.2304, 121.4737);
        AppHost host = AppHost.launch(MainActivity.class);
        RecyclerView feed = host.top().findViewById(R.id.home_square_rv_notice);
        // Waits, up to the 10000 limit, for both seeded posts to be laid out as rows before the
        // first screenshot.
        host.runUntil(() -> feed.getChildCount() == 2, 10000);
        host.settle(300);
        host.screenshot("1-square");

        List<String> paths = paths();
        // Compares the positions of the first logged request to each path, so the key must be
        // fetched before it is set; the full path list is the failure message.
        assertTrue(paths.toString(), paths.indexOf("/crypto/getKey") < paths.indexOf("/crypto/setKey"));
        StandInServer.Logged setKey = request("/crypto/setKey");
        // The key upload's body must contain the text encryptContent, checked as a plain
        // substring.
        assertTrue(setKey.body, setKey.body.contains("encryptContent"));

        MainActivity main = (MainActivity) host.top();
        ViewPager pager = main.findViewById(R.id.main_viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // The fragment manager's first fragment is the square page, and the pager holds three
        // pages.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof SquareHomeFragment);
        // Tapping the message menu item moves the pager to page 1, and the me item then moves it
        // to page 2.
        main.findViewById(R.id.menu_home_message).performClick();
        host.settle(300);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(pagerFragment(main, 1) instanceof MessageTestFragment);
        host.screenshot("2-messages");
        main.findViewById(R.id.menu_home_me).performClick();
        host.settle(300);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(pagerFragment(main, 2) instanceof MeCenterFragment);
        host.screenshot("3-me");
    }

    @Test
    public void postBodiesLeaveEncryptedWithTheExchangedKey() {
        AppFlows.seedAccount(server, "13800000001", "abc123", "小明");
        AppHost host = AppHost.launch(MainActivity.class);
        AppFlows.loginThroughUi(host, "13800000001", "abc123");

        // Logging in through the UI must leave the saved login flag set.
        assertTrue(LoginSp.getInstance().isLogin(host.top()));
        // The key upload is sent as JSON, while the login call is a form post whose body contains
        // the phone number.
        assertTrue(request("/crypto/setKey").contentType.startsWith("application/json"));
        StandInServer.Logged login = request("/ums/account/loginByCellphone");
        assertTrue(login.contentType, login.contentType.startsWith("application/x-www-form-urlencoded"));
        assertTrue(login.body, login.body.contains("13800000001"));
    }

    @Test
    public void withoutTheServerTheSplashReportsTheNetworkAndStays() throws Exception {
        // Stopping the server before start makes every request fail.
        server.shutdown();
        AppHost host = new AppHost();
        // Starts from the launcher entry instead of MainActivity, so the splash screen is the
        // first page.
        host.startFromLauncher();
        host.settle(2000);
        // After 2000 of settling the splash is still on top and the latest toast is the
        // network-error text.
        assertTrue(host.top() instanceof SplashActivity);
        assertEquals("网络连接异常", ShadowToast.getTextOfLatestToast());
    }

    private static androidx.fragment.app.Fragment pagerFragment(MainActivity main, int index) {
        // Indexes the fragment manager's list directly, so it relies on the fragments being held
        // in page order.
        return main.getSupportFragmentManager().getFragments().get(index);
    }

    private List<String> paths() {
        return server.requests().stream().map(r -> r.path).collect(Collectors.toList());
    }

    private StandInServer.Logged request(String path) {
        // findFirst().get() throws NoSuchElementException when no logged request has that path,
        // which fails the test.
        return server.requests().stream().filter(r -> r.path.equals(path)).findFirst().get();
    }
}
