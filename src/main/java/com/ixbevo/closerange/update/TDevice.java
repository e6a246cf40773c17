package com.ixbevo.closerange.update;

import android.os.Environment;

public class TDevice {

    private TDevice() {
    }

    /** True when external storage is mounted read-write. */
    public static boolean isSdcardReady() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
