/*
 * Handles the options screen of a chat. Each public method sends one request about the user that
 * the view's getUserId_2 returns, through a ChatMoreModel built from the activity, and calls back
 * into the view on success. The user id is read when the method is called, not when the reply
 * arrives. The failure callbacks are empty, so only a successful reply reaches the view.
 */
package com.ixbevo.closerange.page.message.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.message.iview.IChatMoreView;
import com.ixbevo.closerange.page.message.model.ChatMoreModel;

public class ChatMorePresenter extends MvpPresenter {
    private IChatMoreView mIChatMoreView;
    private ChatMoreModel mChatMoreModel;

    /**
     * Creates a new ChatMoreModel from the given activity, so each presenter owns its own model,
     * and keeps the view for all later callbacks.
     */
    public ChatMorePresenter(IChatMoreView iChatMoreView, MvpActivity mvpActivity) {
        mIChatMoreView = iChatMoreView;
        mChatMoreModel = new ChatMoreModel(mvpActivity);
    }

    public void blacklistAdd() {
        mChatMoreModel.blacklistAdd(mIChatMoreView.getUserId_2(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(final BaseBean baseBean) {
                // Only blacklistAdd passes the server's message text on to the view; the two
                // shield calls notify the view without any text.
                mIChatMoreView.blacklistAddOk(baseBean.getMsg());
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    public void shieldUser() {
        mChatMoreModel.shieldUser(mIChatMoreView.getUserId_2(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mIChatMoreView.addShieldUser();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    public void delShieldUser() {
        mChatMoreModel.delShieldUser(mIChatMoreView.getUserId_2(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mIChatMoreView.delShieldUser();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
