/*
 * Model for the ad range step; it adds nothing to MvpModel beyond passing the activity up.
 */
package com.ixbevo.closerange.page.place.model;

import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;

public class AdRangeModel extends MvpModel {
    public AdRangeModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }
}
