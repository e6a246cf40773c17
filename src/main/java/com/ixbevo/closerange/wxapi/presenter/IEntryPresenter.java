/*
 * Connects the WeChat entry view to its model: it reads the profile from the view, asks the model
 * to log in with it, and routes the result back to the view. The view must return a non-null
 * WeChatInfo when LoginByWeChat runs; otherwise no request is made and neither view callback
 * fires.
 */
package com.ixbevo.closerange.wxapi.presenter;

import android.util.Log;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.WeChatBindPhoneBean;
import com.ixbevo.closerange.bean.WeChatInfo;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.wxapi.iview.IWXEntryView;
import com.ixbevo.closerange.wxapi.model.IEntryModel;

public class IEntryPresenter extends MvpPresenter {

    private IEntryModel mIEntryModel;
    private IWXEntryView mIWXEntryView;

    public IEntryPresenter(IWXEntryView IEntryView,
                           MvpActivity activity) {
        mIWXEntryView = IEntryView;
        // The model is created here with the same activity, so each presenter owns its own model.
        mIEntryModel = new IEntryModel(activity);
    }

    public void LoginByWeChat() {
        // getWXInfo is called twice, so the null check and the value used come from separate
        // calls.
        if (mIWXEntryView.getWXInfo() != null){
            WeChatInfo wxInfo = mIWXEntryView.getWXInfo();
            mIEntryModel.getWxLoginInfo(null,
                    wxInfo.getCountry(),
                    wxInfo.getProvince(),
                    wxInfo.getHeadimgurl(),
                    wxInfo.getNickname(),
                    wxInfo.getOpenid(),
                    wxInfo.getSex(),
                    new MvpModel.OnRequestCallback() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            Log.e("微信登录成功请求成功后的数据",baseBean.getData().toString());
                            // The cast holds because the model's subscriber is typed to
                            // WeChatBindPhoneBean, so getData carries that type.
                            WeChatBindPhoneBean data = (WeChatBindPhoneBean) baseBean.getData();
                            mIWXEntryView.login(data);
                        }

                        @Override
                        public void onFailed(String errorMsg) {
                            // Failures reach the view as the raw error message from the model.
                            mIWXEntryView.onFiale(errorMsg);
                        }
                    });
        }

    }

}
