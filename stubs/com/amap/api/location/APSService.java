// Stand-in for the AMap location SDK (com.amap.api.location), written for this app: the service the manifest declares
// for the SDK. This stand-in's client reads the device's LocationManager itself, so nothing binds to it.
package com.amap.api.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class APSService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
