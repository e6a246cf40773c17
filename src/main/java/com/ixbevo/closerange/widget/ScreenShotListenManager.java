package com.ixbevo.closerange.widget;

import android.content.Context;

/**
 * Screenshot watcher of NoticeDisplayActivity. The app only creates it (newInstance) and never
 * starts or stops listening, so it holds no state.
 */
public class ScreenShotListenManager {

    private ScreenShotListenManager() {
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager();
    }
}
