/*
 * Fetches the user's level information for the nearby-address screen. getUserLevelInfo passes the
 * caller's Context and a callback to NearAddressModel. A successful response is cast to
 * LevelInfoBean and handed to loadLevelInfo.
 */
package com.ixbevo.closerange.page.place.presenter;

import android.content.Context;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.LevelInfoBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.place.iview.NearAddressView;
import com.ixbevo.closerange.page.place.model.NearAddressModel;

public class NearAddressPresenter extends MvpPresenter {
    private NearAddressView mNearAddressView;
    private NearAddressModel mNearAddressModel;

    public NearAddressPresenter(NearAddressView nearAddressView,final MvpActivity activity){
        mNearAddressView = nearAddressView;
        mNearAddressModel = new NearAddressModel(activity);
    }

    public void getUserLevelInfo(Context context){
        // This Context is separate from the activity used to build the model, so each caller
        // chooses which Context the request uses.
        mNearAddressModel.getUserLevelInfo(context,new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                LevelInfoBean data = (LevelInfoBean) baseBean.getData();
                mNearAddressView.loadLevelInfo(data);
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }
}
