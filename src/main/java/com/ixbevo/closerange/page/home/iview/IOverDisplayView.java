/*
 * Empty marker interface that declares no methods, so any class can implement it.
 */
package com.ixbevo.closerange.page.home.iview;

public interface IOverDisplayView {
}
