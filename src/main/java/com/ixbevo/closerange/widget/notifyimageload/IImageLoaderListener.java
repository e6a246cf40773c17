/*
 * Callback contract that receives the string forwarded by ImageLoaderListenerManager broadcasts.
 */
package com.ixbevo.closerange.widget.notifyimageload;

public interface IImageLoaderListener {
	void notifyLoaderListener(String imageUrl);
}
