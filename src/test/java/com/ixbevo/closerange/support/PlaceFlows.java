package com.ixbevo.closerange.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cuieney.sdk.rxpay.RxPay;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.sp.LoginSp;
import com.xuanluo.lkaleidoscope.ui.LKaleidoGridShowActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Observable;
import standin.PlaceApi;
import standin.StandInServer;
import standin.State;


/**
 * Steps of the posting tests: the square header's post-type dialog, a location fix, photos in the
 * media store and the picker, the payment side, earlier posts and merchant reviews, and finding
 * text and rows on a screen.
 */
public final class PlaceFlows {

    private PlaceFlows() {
    }

    /** Logs the seeded user in if needed, goes to the square tab and opens the header's post-type dialog. */
    public static Dialog openPostTypeDialog(AppHost host, String phone, String pwd) {
        if (!LoginSp.getInstance().isLogin(host.top())) {
            AppFlows.loginThroughUi(host, phone, pwd);
        }
        MainActivity main = host.waitFor(MainActivity.class);
        main.findViewById(R.id.menu_home_square).performClick();
        host.settle(200);
        main.findViewById(R.id.square_title_add_xiv).performClick();
        host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        return ShadowDialog.getLatestDialog();
    }

    /** The user's merchant certification as the review left it: 0 待审核, 1 通过, 2 未通过. */
    public static void merchant(StandInServer server, State.Account a, int status) {
        JsonObject m = new JsonObject();
        m.addProperty("status", status);
        m.addProperty("name", "上海小明餐饮有限公司");
        m.addProperty("userName", "王小明");
        m.addProperty("userNo", "310101199003071234");
        m.addProperty("tel", a.cellphone);
        synchronized (server.state()) {
            server.state().merchants.put(a.id, m);
        }
    }

    /** A post the user placed earlier; isDel 3 = turned down by review. Pics are names on the server. */
    public static JsonObject seedPost(StandInServer server, State.Account a, String content, int isDel, String... pics) {
        return AppFlows.seedPost(server, a, content, post -> {
            for (String pic : pics) {
                post.getAsJsonArray("pics").add(server.baseUrl() + "dfs/file/" + pic);
            }
            post.addProperty("ad", true);
            post.addProperty("isDel", isDel);
            post.addProperty("createTime", System.currentTimeMillis() - 86400000L);
        });
    }

    /**
     * A fix of the device's location system at People's Square, Shanghai, as it reaches the app's
     * location service through the location stand-in.
     */
    public static void giveFix(AppHost host) {
        HomeFlows.locationFix(host, "人民广场", 31.2304, 121.4737);
    }

    /** Photos in the device's media store, as the camera would leave them: small PNG files. */
    public static void addPhotos(int count) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        for (int i = 0; i < count; i++) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + i + ".png");
            row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
            Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            image.eraseColor(0xFF3366CC + i);
            try (Cursor c = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                c.moveToFirst();
                File file = new File(c.getString(0));
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    image.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** In the picker: ticks the first count photos and taps 完成. */
    public static void pickPhotos(AppHost host, int count) {
        LKaleidoGridShowActivity picker = host.waitFor(LKaleidoGridShowActivity.class);
        RecyclerView grid = find(picker.getWindow().getDecorView(), RecyclerView.class);
        host.runUntil(() -> grid.getChildCount() >= count, 5000);
        for (int i = 0; i < count; i++) {
            grid.getChildAt(i).performClick();
            host.settle(50);
        }
        findText(picker, "完成(").performClick();
        host.settle(100);
    }

    /** The payment side: WeChat Pay reports every order paid, and tells the stand-in server so. */
    @Implements(RxPay.class)
    public static class WeChatPays {
        public static StandInServer server;

        @Implementation
        protected Observable<Boolean> requestWXpay(String json) {
            PlaceApi.markPaid(server, JsonParser.parseString(json).getAsJsonObject().get("prepayId").getAsString());
            return Observable.just(true);
        }
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return (V) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /** The row of the list that shows the text. */
    public static View rowOf(RecyclerView list, String text) {
        View row = findText(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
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
