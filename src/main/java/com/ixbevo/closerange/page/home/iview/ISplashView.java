/*
 * Splash view contract that supplies a Context and a hook to open the main screen.
 */
package com.ixbevo.closerange.page.home.iview;

import android.content.Context;

public interface ISplashView {

    Context getContext();

    void enterMain();
}
