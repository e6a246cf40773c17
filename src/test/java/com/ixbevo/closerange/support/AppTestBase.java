package com.ixbevo.closerange.support;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        server = new StandInServer();
        server.start(8866);
    }

    @After
    public void stopServer() throws Exception {
        RealServiceContextShadow.reset();
        server.shutdown();
    }
}
