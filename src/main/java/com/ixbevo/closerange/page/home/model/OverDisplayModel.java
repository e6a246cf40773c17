/*
 * Model bound to an activity that adds no requests beyond what MvpModel provides.
 */
package com.ixbevo.closerange.page.home.model;

import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;

public class OverDisplayModel extends MvpModel {
    public OverDisplayModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }
}
