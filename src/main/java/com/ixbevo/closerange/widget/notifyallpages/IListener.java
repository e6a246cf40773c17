/*
 * Callback contract that delivers a single string message to implementers.
 */
package com.ixbevo.closerange.widget.notifyallpages;

public interface IListener {
	void notifyAllActivity(String message);
}
