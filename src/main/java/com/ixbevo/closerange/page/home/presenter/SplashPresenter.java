/*
 * Performs the key exchange at the splash screen. getKey fetches the server's public key and
 * passes it to setKey. setKey saves a new key from Constant.getUUID16 in SystemSp, encrypts it
 * with the server key and sends it. On success it saves the returned expire time and calls
 * enterMain. The order matters: a failure at any step leaves the app on the splash screen.
 */
package com.ixbevo.closerange.page.home.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.GetKeyBean;
import com.ixbevo.closerange.bean.SetKeyBean;
import com.ixbevo.closerange.constants.Constant;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.home.iview.ISplashView;
import com.ixbevo.closerange.page.home.model.SplashModel;
import com.ixbevo.closerange.sp.SystemSp;
import com.ixbevo.closerange.utils.RSAUtils;

public class SplashPresenter extends MvpPresenter {
    private ISplashView mISplashView;
    private SplashModel mSplashModel;

    public SplashPresenter(ISplashView iSplashView, MvpActivity mvpActivity) {
        mISplashView = iSplashView;
        mSplashModel = new SplashModel(mvpActivity);
    }


    public void getKey() {
        mSplashModel.getKey(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                GetKeyBean getKeyBean = (GetKeyBean) data.getData();
                String publicKey = getKeyBean.getPublicKey();
                // setKey runs only after the public key arrives, so the exchange always starts
                // from a fresh server key.
                setKey(publicKey);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }


    public void setKey(String publicKey) {
        // The new key must be saved first, because the next line reads it back from SystemSp.
        // Without this step, a previously stored key would be encrypted and sent.
        saveRsaKey();
        try {
            // If encryption throws, the catch below only prints the trace: no request is sent and
            // enterMain is never called.
            String rsaPublicKey = RSAUtils.encryptByPublicKey(SystemSp.getInstance().getRsaKey(mISplashView.getContext()), publicKey);

            mSplashModel.setKey(rsaPublicKey, new MvpModel.OnRequestCallback() {
                @Override
                public void onSuccess(BaseBean data) {
                    SetKeyBean setKeyBean=(SetKeyBean)data.getData();
                    // The expire time is saved before enterMain, so the next screen can already
                    // read it from SystemSp.
                    SystemSp.getInstance().saveExpireTime(mISplashView.getContext(),setKeyBean.getExpireTime());
                    mISplashView.enterMain();
                }

                @Override
                public void onFailed(String msg) {

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void saveRsaKey() {
        // Each call overwrites the stored key, so every setKey run replaces the one sent before.
        SystemSp.getInstance().saveRsaKey(mISplashView.getContext(), Constant.getUUID16());
    }
}
