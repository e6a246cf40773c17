package com.ixbevo.closerange.page.me.model;

import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;

/**
 * Model with no requests of its own; it only binds the base model to the activity.
 */
public class BindingPhoneUpModel extends MvpModel {
    public BindingPhoneUpModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }
}
