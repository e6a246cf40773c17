/*
 * Empty contract for a screen; it declares no methods at all.
 */
package com.ixbevo.closerange.page.me.iview;

public interface IAboutMyAppView {

}
