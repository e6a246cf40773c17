package com.ixbevo.closerange.support;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.ixbevo.closerange.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/** What the host and other apps do for the services tests: device fixes, the WeChat app's answers. */
public final class ServicesFlows {

    /** The app id the app's WeChat requests carry (WxLoginUtils, MyApplication). */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private ServicesFlows() {
    }

    /**
     * The device's media store, holding one photo of side x side noise (PNG, about 4 bytes a pixel;
     * the picker lists it); returns the photo's bytes.
     */
    public static byte[] galleryPhoto(int side) throws IOException {
        int[] pixels = new int[side * side];
        java.util.Random random = new java.util.Random(side);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888);
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "IMG_0001.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.add(file);
        return Files.readAllBytes(file.toPath());
    }

    /** On the picker: ticks the first photo and taps "完成". */
    public static void pickFirstPhoto(AppHost host) {
        Gallery.pickFirst(host);
    }

    /** Taps the view with this id on the dialog shown last. */
    public static void tapInDialog(AppHost host, int id) {
        host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null, 5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        host.settle(100);
    }

    public static <V extends View> V find(View root, Class<V> type) {
        java.util.List<V> found = all(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    public static <V extends View> java.util.List<V> all(View root, Class<V> type) {
        java.util.List<V> found = new java.util.ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * The device's location system reports a satellite fix. It carries the elapsed-realtime stamp,
     * without which Robolectric drops a fix for a listener that already had one; a test that moves
     * the device advances the clock first.
     */
    public static void deviceFix(double lat, double lon) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(8);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);
    }

    /**
     * The WeChat app answers an auth request: it starts the app's WXEntryActivity with a SendAuth.Resp
     * in the SDK's message format (AppHost follows starts from the top screen).
     */
    public static void weChatAnswersAuth(AppHost host, int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "test_login";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + WX_APP_ID;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a(content, Build.SDK_INT, "com.tencent.mm"));
        host.top().startActivity(intent);
        host.settle(100);
    }
}
