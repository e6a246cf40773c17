/*
 * Sets up a UserHomeCenterModel from the activity and holds it with the given UserHomeCenterView.
 * The class declares no methods beyond its constructor.
 */
package com.ixbevo.closerange.page.square.presenter;

import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.square.iview.UserHomeCenterView;
import com.ixbevo.closerange.page.square.model.UserHomeCenterModel;

public class UserHomeCenterPresenter extends MvpPresenter {

    private UserHomeCenterView userHomeCenterView;
    private UserHomeCenterModel userHomeCenterModel;

    public UserHomeCenterPresenter(UserHomeCenterView userHomeCenterView, MvpActivity mvpActivity) {
        this.userHomeCenterView = userHomeCenterView;
        userHomeCenterModel = new UserHomeCenterModel(mvpActivity);
    }

}
