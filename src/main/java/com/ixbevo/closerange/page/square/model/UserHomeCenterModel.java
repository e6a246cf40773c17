/*
 * Model for the personal home page screen; it defines no requests and only hands the activity to
 * MvpModel.
 */
package com.ixbevo.closerange.page.square.model;

import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;

/**
 * 个人主页中心
 *
 */

public class UserHomeCenterModel extends MvpModel {


    public UserHomeCenterModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }
}
