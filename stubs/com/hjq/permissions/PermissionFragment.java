// Stand-in for XXPermissions (com.hjq.permissions), written for this app from its call sites: a headless fragment that asks
// Android for permissions and hands the result to the OnPermission, then removes itself.
package com.hjq.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    /**
     * This stub uses one fixed request code for every request, while the library draws a random
     * code for each request that no pending request is using.
     */
    private static final int REQUEST_CODE = 0x5A;

    private String[] mPermissions;
    private boolean mConstant;
    private OnPermission mCallback;

    static void start(FragmentActivity activity, String[] permissions, boolean constant, OnPermission callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions;
        fragment.mConstant = constant;
        fragment.mCallback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCallback == null) {
            // Recreated by the system after its caller was gone: nobody waits for an answer.
            remove();
            return;
        }
        requestPermissions(mPermissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            int index = indexOf(permissions, permission);
            int result = index >= 0 && index < grantResults.length ? grantResults[index]
                    : ContextCompat.checkSelfPermission(requireContext(), permission);
            (result == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permission);
        }
        boolean quick = false;
        for (String permission : denied) {
            if (!shouldShowRequestPermissionRationale(permission)) {
                quick = true;
            }
        }
        // An empty result means the request was interrupted: answer instead of asking again.
        if (mConstant && !denied.isEmpty() && !quick && permissions.length > 0) {
            requestPermissions(mPermissions, REQUEST_CODE);
            return;
        }
        remove();
        if (!granted.isEmpty()) {
            mCallback.hasPermission(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            mCallback.noPermission(denied, quick);
        }
    }

    private void remove() {
        requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    private static int indexOf(String[] array, String value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }
}
