/*
 * Keeps one lazily created shared registry of image-loader listeners and passes each broadcast
 * string to every registered listener in registration order.
 */
package com.ixbevo.closerange.widget.notifyimageload;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ImageLoaderListenerManager {

	public static ImageLoaderListenerManager listenerManager;

	/**
	 * The copy-on-write list lets listeners unregister during a broadcast, because each loop walks
	 * a snapshot.
	 */
	private List<IImageLoaderListener> iListenerList = new CopyOnWriteArrayList<IImageLoaderListener>();

	public static ImageLoaderListenerManager getInstance() {
		if (listenerManager == null) {
			listenerManager = new ImageLoaderListenerManager();
		}
		return listenerManager;
	}

	public void registerListtener(IImageLoaderListener listener) {
		// Duplicates are kept, so registering twice means two notifications per broadcast.
		iListenerList.add(listener);
	}

	public void unRegisterListener(IImageLoaderListener listener) {
		if (iListenerList.contains(listener)) {
			iListenerList.remove(listener);
		}
	}

	public void sendBroadCast(String screenName) {
		for (IImageLoaderListener listener : iListenerList) {
			listener.notifyLoaderListener(screenName);
		}
	}
}
