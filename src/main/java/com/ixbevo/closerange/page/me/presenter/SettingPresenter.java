/*
 * Pairs an ISettingView with a SettingModel created from the given activity; besides the two
 * fields, its only member is the constructor, which stores the view and builds the model.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.ISettingView;
import com.ixbevo.closerange.page.me.model.SettingModel;

public class SettingPresenter extends MvpPresenter {
    private SettingModel mSettingModel;
    private ISettingView mISettingView;

    public SettingPresenter(ISettingView iSettingView, MvpActivity activity) {
        mISettingView = iSettingView;
        mSettingModel = new SettingModel(activity);
    }
}
