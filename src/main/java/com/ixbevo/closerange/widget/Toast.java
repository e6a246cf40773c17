package com.ixbevo.closerange.widget;

import android.content.Context;

/**
 * Short toast helper used by screens and the HTTP subscribers.
 */
public class Toast {

    private Toast() {
    }

    public static void showToast(Context context, String msg) {
        android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
    }
}
