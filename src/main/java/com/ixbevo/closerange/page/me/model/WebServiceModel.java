/*
 * Model that adds nothing to MvpModel; its constructor only passes the activity to the base class.
 */
package com.ixbevo.closerange.page.me.model;

import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;

public class WebServiceModel extends MvpModel {

    public WebServiceModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }
}
