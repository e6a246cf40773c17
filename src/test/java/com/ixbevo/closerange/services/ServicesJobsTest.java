/*
 * Checks that device location fixes reach both the square header text and the query of feed
 * requests, and that a later fix takes over once the square tab is tapped again. The checks read
 * the server's request log through feedAround.
 */
package com.ixbevo.closerange.services;

import android.widget.TextView;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.support.AppHost;
import com.ixbevo.closerange.support.AppTestBase;
import com.ixbevo.closerange.support.ServicesFlows;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;

/** Location: the device's fixes reach the square header and the feed requests. */
public class ServicesJobsTest extends AppTestBase {

    /**
     * Waits until a feed request carries a lat within 1e-6 of the given value, then returns the
     * last feed request logged, which may be newer than the match; after a successful wait get()
     * cannot fail, because the match is itself a feed request.
     */
    private StandInServer.Logged feedAround(AppHost host, double lat) {
        host.runUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("/cms/content/list")
                && Math.abs(Double.parseDouble(r.query.get("lat")) - lat) < 1e-6), 5000);
        return server.requests().stream().filter(r -> r.path.equals("/cms/content/list")).reduce((a, b) -> b).get();
    }

    @Test
    public void deviceFixesShowInTheSquareHeaderAndLocateTheFeed() {
        ServicesFlows.deviceFix(39.9093, 116.3969);
        AppHost host = AppHost.launch(MainActivity.class);
        TextView place = host.top().findViewById(R.id.square_location_tv);
        host.runUntil(() -> "天安门广场".equals(place.getText().toString()), 5000);
        assertEquals("东城区", feedAround(host, 39.9093).query.get("district"));

        // The user moves; tapping the square tab again refreshes the header and the feed.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        ServicesFlows.deviceFix(31.2311, 121.4741);
        host.settle(100);
        host.top().findViewById(R.id.menu_home_square).performClick();
        host.runUntil(() -> "人民广场".equals(place.getText().toString()), 5000);
        StandInServer.Logged feed = feedAround(host, 31.2311);
        assertEquals("黄浦区", feed.query.get("district"));
        assertEquals("上海博物馆", feed.query.get("poi"));
    }
}
