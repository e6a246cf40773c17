/*
 * Checks the device's active network once per start request, logs one of three verdicts and stops
 * itself. It keeps no state and refuses binding.
 */
package com.ixbevo.closerange.socket;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.ixbevo.closerange.utils.InternetUtils;

/**
 * Started by WebSocketService after repeated connect failures: checks the network state, logs the
 * result and stops.
 */
public class NetworkDiagnosisService extends Service {

    private static final String TAG = "NetworkDiagnosis";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean available = InternetUtils.isNetWorking(this);
        boolean connected = InternetUtils.checkNet(this);
        // Connected is tested first because a connected network is also available. Only an
        // available network that is not connected falls to the second branch.
        if (connected) {
            Log.w(TAG, "network is connected; the WebSocket failures come from the server side");
        } else if (available) {
            Log.w(TAG, "network is available but not connected yet");
        } else {
            Log.w(TAG, "no network: the WebSocket cannot connect until the network is back");
        }
        // Stops only for this startId, so a newer start request keeps the service alive.
        // START_NOT_STICKY means the system does not restart it after a kill.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
