package com.ixbevo.closerange.support;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.StandInServer;

/**
 * Base of the app's tests: a fresh stand-in server on the port of the app's server_host setting,
 * and services that bind for real.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = RealServiceContextShadow.class)
public abstract class AppTestBase {

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // The server listens where the app's server_host setting points.
        String host = RuntimeEnvironment.getApplication().getString(R.string.server_host);
        server = new StandInServer();
        server.start(Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)));
    }

    @After
    public void stopServer() throws Exception {
        // The app's process ends with the test: its live connection closes as the app closes it.
        if (MyApplication.getInstance() != null) {
            MyApplication.getInstance().unBindWebSocketServiece();
        }
        RealServiceContextShadow.reset();
        server.shutdown();
    }
}
