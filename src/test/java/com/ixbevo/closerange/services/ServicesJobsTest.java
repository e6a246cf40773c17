package com.ixbevo.closerange.services;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.support.AppHost;
import com.ixbevo.closerange.support.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The services under the screens: location, uploads, WeChat login, sharing. */
public class ServicesJobsTest extends AppTestBase {

    /** A fix of the device's location system near Tian'anmen. */
    static void deviceFix(double lat, double lon) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(8);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    @Test
    public void deviceFixShowsInTheSquareHeaderAndLocatesTheFeed() {
        deviceFix(39.9093, 116.3969);
        AppHost host = AppHost.launch(MainActivity.class);
        TextView place = host.top().findViewById(R.id.square_location_tv);
        host.runUntil(() -> "天安门广场".equals(place.getText().toString()), 5000);
        host.runUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("/cms/content/list") && !"0".equals(r.query.get("lat"))), 5000);
        StandInServer.Logged feed = server.requests().stream().filter(r -> r.path.equals("/cms/content/list")).reduce((a, b) -> b).get();
        assertEquals(39.9093, Double.parseDouble(feed.query.get("lat")), 1e-6);
        assertEquals("东城区", feed.query.get("district"));
    }
}
