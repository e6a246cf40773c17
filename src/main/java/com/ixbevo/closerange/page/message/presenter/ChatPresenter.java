/*
 * Connects the chat screen to ChatModel. The view supplies the page, receiver and message type
 * through getters, the presenter passes them to the model, and results come back through view
 * methods. Message history in loadMsg is returned directly as a List<MessageDb> with no callback.
 * Upload info, text sending, image sending and file upload all report through OnRequestCallback
 * instead. Getters are read at the moment a method is called, so changing the receiver afterwards
 * does not affect a request already started.
 */
package com.ixbevo.closerange.page.message.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.GetUploadInfoBean;
import com.ixbevo.closerange.db.MessageDb;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.message.iview.IChatView;
import com.ixbevo.closerange.page.message.model.ChatModel;

import java.io.File;
import java.util.List;

public class ChatPresenter extends MvpPresenter {

    private IChatView mIChatView;
    private ChatModel mChatModel;

    public ChatPresenter(IChatView iChatView, MvpActivity mvpActivity) {
        mIChatView = iChatView;
        mChatModel = new ChatModel(mvpActivity);
    }

    public void loadMsg() {
        // Runs synchronously: the list for the current page number and peer id goes to the view
        // within this same call, and no callback is involved.
        List<MessageDb> list = mChatModel.loadMsg(mIChatView.getPageNum(), mIChatView.getUserId_2());

        mIChatView.loadMsg(list);
    }

    public void sendPhoto(byte[] data) {
        mChatModel.getUploadInfo(data, new MvpModel.OnRequestCallback() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                // The cast expects the reply data to be a GetUploadInfoBean; any other type throws
                // ClassCastException, while null passes through unchanged to sendPhotoOver.
                GetUploadInfoBean getUploadInfoBean = (GetUploadInfoBean) baseBean.getData();

                mIChatView.sendPhotoOver(getUploadInfoBean);
            }

            @Override
            public void onFailed(String msg) {

            }
        });

    }

    /**
     * The type, getReceiveUserHand value, peer id and name are all read from the view now; content
     * is passed on as an untyped Object.
     */
    public void sendChatMsg(final Object content) {
        mChatModel.sendChatMeg(content,
                mIChatView.getType(),
                mIChatView.getReceiveUserHand(),
                mIChatView.getUserId_2(),
                mIChatView.getReceiveUserName(),
                new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        mIChatView.loadSendMsgSuccess();
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });

    }

    public void sendChatImage(String imageInfo) {
        mChatModel.sendChatImage(imageInfo, mIChatView.getReceiveUserHand(), mIChatView.getUserId_2(),
                mIChatView.getReceiveUserName(), new MvpModel.OnRequestCallback() {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        mIChatView.sendImageSuccess();
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
    }

    /**
     * Uses the same model call and the same success path as sendChatImage, so a URL string and an
     * image-info string are sent the same way.
     */
    public void sendChatUrlImage(String imageUrl) {
        mChatModel.sendChatImage(imageUrl, mIChatView.getReceiveUserHand(), mIChatView.getUserId_2(),
                mIChatView.getReceiveUserName(), new MvpModel.OnRequestCallback() {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        mIChatView.sendImageSuccess();
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
    }

    public void upDateImage(File file) {
        mChatModel.upImage(file, new MvpModel.OnRequestCallback() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                // This is a raw List cast, so element types are not checked here; a wrong element
                // type only fails where the view reads the elements.
                List list = (List) baseBean.getData();
                mIChatView.loadSuccessUploadImageInfo(list);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
