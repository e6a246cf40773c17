package com.ixbevo.closerange.widget.notifyallpages;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * App-wide broadcast of short messages ("login", "main", "me", ...) to every registered page.
 * Shaped like notifyimageload.ImageLoaderListenerManager.
 */
public class ListenerManager {

    private static ListenerManager listenerManager;

    private List<IListener> iListenerList = new CopyOnWriteArrayList<IListener>();

    public static ListenerManager getInstance() {
        if (listenerManager == null) {
            listenerManager = new ListenerManager();
        }
        return listenerManager;
    }

    /**
     * No duplicate check, so a page registered twice gets each broadcast twice.
     */
    public void registerListtener(IListener listener) {
        iListenerList.add(listener);
    }

    /**
     * registerListtener has no duplicate check, so every copy of the listener is removed.
     */
    public void unRegisterListener(IListener listener) {
        iListenerList.removeAll(Collections.singleton(listener));
    }

    public void sendBroadCast(String message) {
        for (IListener listener : iListenerList) {
            listener.notifyAllActivity(message);
        }
    }
}
