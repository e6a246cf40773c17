package com.ixbevo.closerange.support;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Deque;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the part of the Android host for the tests: starts the app from its launcher intent,
 * starts the activities the app asks for, returns their results to the caller, and runs the
 * main looper while the app works against the stand-in server.
 */
public final class AppHost {

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Screen> mScreens = new ArrayDeque<>();

    /** Intents for screens of other apps, in the order the app sent them. */
    public final List<Intent> externalIntents = new ArrayList<>();

    /** Starts the app as the launcher does, and waits until the given activity shows. */
    public static AppHost launch(Class<? extends Activity> until) {
        AppHost host = new AppHost();
        host.startFromLauncher();
        host.waitFor(until);
        return host;
    }

    /** Starts the activity of the launcher intent, as tapping the app's icon does. */
    public void startFromLauncher() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(intent, -1);
    }

    public Activity top() {
        return mScreens.isEmpty() ? null : mScreens.peek().controller.get();
    }

    @SuppressWarnings("unchecked")
    public <A extends Activity> A waitFor(Class<A> cls) {
        runUntil(() -> cls.isInstance(top()), 15000);
        return (A) top();
    }

    /** Runs the main looper, following activity starts and finishes, until the condition holds. */
    public void runUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            step();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; top activity: " + top());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the looper for a while, following activity changes. */
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            step();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        step();
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idle();
        boolean changed = true;
        while (changed) {
            changed = false;
            Activity top = top();
            if (top != null) {
                ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
                if (next != null) {
                    start(next.intent, next.requestCode);
                    changed = true;
                    continue;
                }
            }
            if (top != null && answerPermissionRequest(top)) {
                changed = true;
                continue;
            }
            if (top != null && top.isFinishing()) {
                finishTop();
                changed = true;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Whether the user allows what the app asks for when Android shows the permission dialog. */
    public boolean allowPermissions = true;

    private ShadowActivity.PermissionsRequest mAnswered;

    private boolean answerPermissionRequest(Activity top) {
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        if (request == null || request == mAnswered) {
            return false;
        }
        mAnswered = request;
        int[] results = new int[request.requestedPermissions.length];
        if (allowPermissions) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    private void start(Intent intent, int requestCode) {
        Class<? extends Activity> cls = activityClass(intent);
        if (cls == null) {
            // Another app's screen (dialer, settings, a share target): nothing of this app runs.
            externalIntents.add(intent);
            return;
        }
        Screen caller = mScreens.peek();
        if (caller != null && !caller.controller.get().isFinishing()) {
            caller.controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        if (caller != null && caller.controller.get().isFinishing()) {
            // A screen that finished as it started this one is destroyed now, as on a device.
            finish(mScreens.pop(), false);
        }
        mScreens.push(new Screen(controller, requestCode));
        if (caller != null && !caller.controller.get().isFinishing()) {
            caller.controller.stop();
        }
    }

    private void finishTop() {
        finish(mScreens.pop(), true);
    }

    private void finish(Screen done, boolean resumeCaller) {
        Activity finished = done.controller.get();
        done.controller.pause();
        Screen caller = mScreens.peek();
        if (caller != null) {
            if (done.requestCode >= 0) {
                ShadowActivity shadow = shadowOf(finished);
                ReflectionHelpers.callInstanceMethod(Activity.class, caller.controller.get(), "onActivityResult",
                        ClassParameter.from(int.class, done.requestCode),
                        ClassParameter.from(int.class, shadow.getResultCode()),
                        ClassParameter.from(Intent.class, shadow.getResultIntent()));
            }
            if (resumeCaller && !caller.controller.get().isFinishing()) {
                caller.controller.restart().start().resume();
            }
        }
        done.controller.stop().destroy();
    }

    /** Presses back on the top activity. */
    public void back() {
        top().onBackPressed();
        step();
    }

    /** Writes the top activity's window as a PNG under target/screenshots. */
    public File screenshot(String name) throws IOException {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        String name;
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null || !RuntimeEnvironment.getApplication().getPackageName().equals(info.activityInfo.packageName)) {
                return null;
            }
            name = info.activityInfo.name;
        }
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
