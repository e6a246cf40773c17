package com.ixbevo.closerange.support;

import android.widget.TextView;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.me.activity.LoginActivity;
import com.ixbevo.closerange.page.me.activity.SettingActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.StandInServer;

/**
 * Steps of the account tests: the Me tab's ways in, SMS codes as a person reads them off the phone,
 * and one photo in the device's gallery for the avatar picker.
 */
public final class AccountFlows {

    private AccountFlows() {
    }

    /** Main screen, Me tab, a tap while logged out: the login page. */
    public static LoginActivity openLogin(AppHost host) {
        host.waitFor(MainActivity.class);
        AppFlows.tap(host, R.id.menu_home_me);
        AppFlows.tap(host, R.id.me_center_icon_hiv);
        return host.waitFor(LoginActivity.class);
    }

    /** Main screen (logged in), Me tab, the settings icon. */
    public static SettingActivity openSettings(AppHost host) {
        host.waitFor(MainActivity.class);
        AppFlows.tap(host, R.id.menu_home_me);
        AppFlows.tap(host, R.id.me_center_setting_xtv);
        return host.waitFor(SettingActivity.class);
    }

    /** Taps a send-code button and returns the code the server then sent to the phone. */
    public static String requestCode(AppHost host, StandInServer server, int buttonId, String phone) {
        AppFlows.tap(host, buttonId);
        host.runUntil(() -> server.lastSmsCode(phone) != null, 5000);
        return server.lastSmsCode(phone);
    }

    public static String text(AppHost host, int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    /** Puts one PNG into the gallery the picker reads; returns its file. */
    public static File galleryPhoto() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        }
        Gallery.add(file);
        return file;
    }

    /** On the open picker: ticks the first photo and taps "完成". */
    public static void pickFirstPhoto(AppHost host) {
        Gallery.pickFirst(host);
    }

}
