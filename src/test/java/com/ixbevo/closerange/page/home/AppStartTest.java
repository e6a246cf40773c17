package com.ixbevo.closerange.page.home;

import com.ixbevo.closerange.page.home.activity.MainActivity;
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
}
