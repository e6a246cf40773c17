package com.ixbevo.closerange.page.home;

import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.support.AppFlows;
import com.ixbevo.closerange.support.AppHost;
import com.ixbevo.closerange.support.AppTestBase;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherExchangesKeysAndShowsTheMainScreen() throws Exception {
        AppHost host = AppHost.launch(MainActivity.class);
        host.settle(1500);
        host.screenshot("main");
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.path.equals("/crypto/setKey")));
    }

    @Test
    public void seededUserLogsInFromTheMeTab() {
        AppFlows.seedAccount(server, "13800000001", "abc123", "小明");
        AppHost host = AppHost.launch(MainActivity.class);
        AppFlows.loginThroughUi(host, "13800000001", "abc123");
        assertTrue(LoginSp.getInstance().isLogin(host.top()));
    }
}
