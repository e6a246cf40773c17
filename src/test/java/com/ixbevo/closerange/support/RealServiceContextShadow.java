package com.ixbevo.closerange.support;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes bindService behave as on a device: the bound service is created for real, its onBind
 * gets the caller's intent, and the binder reaches the connection on the main looper.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class RealServiceContextShadow extends ShadowContextImpl {

    private static final Map<ServiceConnection, ServiceController<? extends Service>> BOUND = new HashMap<>();

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        // As on a device, binding a connection that is already bound changes nothing.
        if (BOUND.containsKey(connection)) {
            return true;
        }
        BOUND.put(connection, null);
        // As on a device, the service is created and connected later, on the main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!BOUND.containsKey(connection)) {
                return;
            }
            // onCreate and onBind run in one turn of the looper, as on a device (create() would idle it between them).
            ServiceController<? extends Service> controller = Robolectric.buildService(serviceClass(intent), intent);
            controller.get().onCreate();
            IBinder binder = controller.get().onBind(intent);
            BOUND.put(connection, controller);
            connection.onServiceConnected(intent.getComponent(), binder);
        });
        return true;
    }

    @Implementation
    @Override
    protected void unbindService(ServiceConnection connection) {
        ServiceController<? extends Service> controller = BOUND.remove(connection);
        if (controller != null) {
            controller.get().onUnbind(null);
            controller.destroy();
        }
    }

    /** The service bound through this connection, or null. */
    public static Service boundService(ServiceConnection connection) {
        ServiceController<? extends Service> controller = BOUND.get(connection);
        return controller == null ? null : controller.get();
    }

    public static void reset() {
        BOUND.clear();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(Intent intent) {
        try {
            return (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
