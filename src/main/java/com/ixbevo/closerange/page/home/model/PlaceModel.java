/*
 * Model bound to a lazy fragment, adding no requests beyond what MvpModel provides.
 */
package com.ixbevo.closerange.page.home.model;

import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.mvp_base.MvpModel;

public class PlaceModel extends MvpModel {
    public PlaceModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }
}
