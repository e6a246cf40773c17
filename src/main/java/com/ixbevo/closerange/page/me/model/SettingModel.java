/*
 * Defines no requests of its own and only passes mvpActivity up to the MvpModel constructor.
 */
package com.ixbevo.closerange.page.me.model;

import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;

public class SettingModel extends MvpModel {
    public SettingModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }
}
