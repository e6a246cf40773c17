/*
 * Model for the hidden reward step; it adds nothing to MvpModel beyond passing the activity up.
 */
package com.ixbevo.closerange.page.place.model;

import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;

public class HideAwardModel extends MvpModel {
    public HideAwardModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }
}
