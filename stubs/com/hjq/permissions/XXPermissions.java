// Stand-in for XXPermissions (com.hjq.permissions), written for this app from its call sites: answers at once when all
// permissions are held, else asks Android through a headless PermissionFragment and answers from its result.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class XXPermissions {

    private final Activity mActivity;
    private final ArrayList<String> mPermissions = new ArrayList<>();
    private boolean mConstant;

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    /** The activity must be a FragmentActivity (the request runs in a fragment of it). */
    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!mPermissions.contains(permission)) {
                mPermissions.add(permission);
            }
        }
        return this;
    }

    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) {
            permission(group);
        }
        return this;
    }

    /** Asks again after a denial, until every permission is granted or one is denied for good. */
    public XXPermissions constantRequest() {
        mConstant = true;
        return this;
    }

    public void request(OnPermission callback) {
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                PermissionFragment.start((FragmentActivity) mActivity,
                        mPermissions.toArray(new String[0]), mConstant, callback);
                return;
            }
        }
        callback.hasPermission(new ArrayList<>(mPermissions), true);
    }

    /** Opens the system settings page of this app, where the user can grant permissions. */
    public static void gotoPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
