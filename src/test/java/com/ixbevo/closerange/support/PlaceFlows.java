package com.ixbevo.closerange.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.location.LocationService;
import com.ixbevo.closerange.page.home.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the posting tests: the post-type dialog of the square header, a location fix, and
 * looking for text on a screen.
 */
public final class PlaceFlows {

    private PlaceFlows() {
    }

    /** Logs the seeded user in, goes back to the square tab and opens the header's post-type dialog. */
    public static Dialog openPostTypeDialog(AppHost host, String phone, String pwd) {
        AppFlows.loginThroughUi(host, phone, pwd);
        MainActivity main = host.waitFor(MainActivity.class);
        main.findViewById(R.id.menu_home_square).performClick();
        host.settle(200);
        main.findViewById(R.id.square_title_add_xiv).performClick();
        host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A fix of the device's location system at People's Square, Shanghai, as it reaches the app's
     * location service. The served AMap location SDK does not read the device's fixes under
     * Robolectric; until the location stand-in (issue 15) replaces it, the fix, with the address
     * that stand-in gives this point, is handed to the service's listener as the SDK would.
     */
    public static void giveFix(AppHost host) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setAccuracy(8);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        host.runUntil(() -> MyApplication.getInstance().getLocationService() != null, 5000);
        host.settle(300);
        LocationService service = MyApplication.getInstance().getLocationService();
        if (service.getaMapLocation() == null) {
            try {
                Object amap = AMapLocation.class.getConstructor(Location.class).newInstance(fix);
                String[][] address = {{"setProvince", "上海市"}, {"setCity", "上海市"}, {"setDistrict", "黄浦区"},
                        {"setStreet", "人民大道"}, {"setNumber", "201号"}, {"setAoiName", "人民广场"}, {"setPoiName", "上海博物馆"}};
                for (String[] field : address) {
                    AMapLocation.class.getMethod(field[0], String.class).invoke(amap, field[1]);
                }
                service.mLocationListener.onLocationChanged((AMapLocation) amap);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Scrolls the list as a user does until a row shows the text, and taps that row. */
    public static void tapRow(AppHost host, RecyclerView list, String text) {
        host.runUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (findText(list.getChildAt(i), text) != null) {
                    list.getChildAt(i).performClick();
                    return true;
                }
            }
            list.scrollBy(0, list.canScrollVertically(1) ? list.getHeight() / 2 : -list.computeVerticalScrollOffset());
            return false;
        }, 5000);
        host.settle(100);
    }

    /** The first TextView under the screen's window whose text contains the given text, or null. */
    public static TextView findText(Activity screen, String text) {
        return findText(screen.getWindow().getDecorView(), text);
    }

    public static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
