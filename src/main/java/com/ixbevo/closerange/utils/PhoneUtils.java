/*
 * Opens the dialer with a tel: URI; ACTION_DIAL only fills in the number, and the user still has
 * to place the call.
 */
package com.ixbevo.closerange.utils;

import android.content.Intent;
import android.net.Uri;

public class PhoneUtils {

    private PhoneUtils() {
    }

    /** Opens the dialer with the number filled in. */
    public static void dial(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // This flag lets startActivity run from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseUtils.getApp().startActivity(intent);
    }
}
