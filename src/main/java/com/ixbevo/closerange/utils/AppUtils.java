package com.ixbevo.closerange.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.List;

public class AppUtils {

    private AppUtils() {
    }

    /**
     * The name of the process with the given pid; when the system does not list it, the current
     * process name (API 28+) or else the package name.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid && info.processName != null) {
                        return info.processName;
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT >= 28 && pid == android.os.Process.myPid()) {
            String name = Application.getProcessName();
            if (!StringUtils.isEmpty(name)) {
                return name;
            }
        }
        return context.getPackageName();
    }
}
