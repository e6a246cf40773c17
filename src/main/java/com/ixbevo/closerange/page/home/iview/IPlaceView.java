/*
 * Three navigation callbacks, one for each posting variant: normal, ad and award.
 */
package com.ixbevo.closerange.page.home.iview;

public interface IPlaceView {

    void enterPostNormal();

    void enterPostAd();

    void enterPostAward();
}
