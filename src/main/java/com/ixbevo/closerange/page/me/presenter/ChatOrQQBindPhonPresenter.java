/*
 * Binds a phone number to an account using third-party login data held by the view.
 * sendBindMessageCode requests an SMS code for the view's phone number. BindPhone sends that
 * number, the code the view holds and the stored profile fields to the model. Nothing here links
 * the two calls, so the view decides their order.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.WeChatBindPhoneBean;
import com.ixbevo.closerange.bean.WeChatInfo;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.IChatOrQQBindPhoneView;
import com.ixbevo.closerange.page.me.model.ChatOrQQBindPhoneModel;

public class ChatOrQQBindPhonPresenter extends MvpPresenter {

    private IChatOrQQBindPhoneView mIView;
    private ChatOrQQBindPhoneModel mChatOrQQBindPhoneModel;

    public ChatOrQQBindPhonPresenter(IChatOrQQBindPhoneView iView, MvpActivity mvpActivity) {
        mIView = iView;
        mChatOrQQBindPhoneModel=new ChatOrQQBindPhoneModel(mvpActivity);
    }

    public void BindPhone(){
        // Without user info or an openid the method returns silently, and neither a request nor a
        // callback happens.
        if (mIView.getUserInfo()!=null && mIView.getUserInfo().getOpenid()!=null){
            WeChatInfo userInfo = mIView.getUserInfo();
            // The fourth argument is always null; the other profile values come from the
            // WeChatInfo object.
            mChatOrQQBindPhoneModel.bindingPhone(userInfo.getHeadimgurl(), mIView.getVerifyCode(), userInfo.getNickname(), null, userInfo.getSex(), mIView.getPhoneNumber(), userInfo.getOpenid(), new MvpModel.OnRequestCallback() {
                @Override
                public void onSuccess(BaseBean baseBean1) {
                    mIView.bindSuccess((WeChatBindPhoneBean) baseBean1.getData());
                }

                @Override
                public void onFailed(String msg) {

                }
            });
        }
    }

    public void sendBindMessageCode(){
        mChatOrQQBindPhoneModel.sendBindingSmsCode(mIView.getPhoneNumber(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean1) {
                mIView.sendBindSmsSuceess();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
