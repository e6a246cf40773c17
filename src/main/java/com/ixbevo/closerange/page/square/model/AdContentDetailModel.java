/*
 * Model bound to an activity through MvpModel; it adds no requests of its own.
 */
package com.ixbevo.closerange.page.square.model;

import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;

public class AdContentDetailModel extends MvpModel {


    public AdContentDetailModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }
}
