package com.ixbevo.closerange.support;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;

import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Steps of the profile-area tests: a photo in the gallery and the picker, the title bar's right
 * button, setting bars, list rows and pulls.
 */
public final class MeFlows {

    private MeFlows() {
    }

    /** Takes a photo (a small real PNG) that the gallery then lists first. */
    public static File takePhoto(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 3, 0xFF3366);
        ImageIO.write(image, "png", file);
        Gallery.add(file);
        return file;
    }

    /** In the image picker on top: ticks the newest photo and taps 完成. */
    public static void pickNewestPhoto(AppHost host) {
        Gallery.pickFirst(host);
    }

    /** Taps the right-hand title of the title bar with this id on the top screen. */
    public static void tapTitleRight(AppHost host, int titleBarId) {
        ((TitleBar) host.top().findViewById(titleBarId)).getRightView().performClick();
        host.settle(100);
    }

    /** The right-hand text of a SettingBar on the top screen. */
    public static String barText(Activity activity, int id) {
        ViewGroup bar = activity.findViewById(id);
        return ((TextView) bar.getChildAt(1)).getText().toString();
    }

    /** Row views of a list once it has laid them out. */
    public static View row(AppHost host, RecyclerView list, int position) {
        host.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger pull on the view: down by dy pixels (negative = up), then release. */
    public static void pull(AppHost host, View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        host.settle(100);
    }
}
