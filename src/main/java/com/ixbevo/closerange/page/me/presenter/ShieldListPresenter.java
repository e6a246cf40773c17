/*
 * Loads the shield list and removes a user from it, both through getShiledList overloads of a
 * ShieldListModel built from the hosting activity. Results go to the ShieldListView: the loaded
 * list after a fetch, or the caller's request value after a removal.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.ShieldListView;
import com.ixbevo.closerange.page.me.model.ShieldListModel;

import java.util.List;

public class ShieldListPresenter extends MvpPresenter {
    private ShieldListModel mShieldListModel;
    private ShieldListView mShieldListView;

    public ShieldListPresenter(ShieldListView iShieldListView, MvpActivity activity) {
        mShieldListView = iShieldListView;
        this.mShieldListModel = new ShieldListModel(activity);
    }

    /**
     * The result's data is cast to a raw List and passed straight to loadShieldList, so the
     * element type is whatever the model stored there.
     */
    public void getShieldList() {
        mShieldListModel.getShiledList(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                List list = (List) result.getData();
                mShieldListView.loadShieldList(list);
            }

            @Override
            public void onFailed(String erroCode) {

            }
        });
    }

    public void delShieldUser(String friendID, int request) {
        // This is the getShiledList overload that takes a friend ID. request comes back unchanged
        // so the view knows which tap the reply is for.
        mShieldListModel.getShiledList(friendID, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                // Only request is passed back; the result itself is not read, so reaching
                // onSuccess is what tells the view the removal went through.
                mShieldListView.loadDelShieldUserInfo(request);
            }

            @Override
            public void onFailed(String erroCode) {

            }
        });
    }
}
