/*
 * Presenter for the message tab. It asks MessageModel for new chat records and passes them to
 * IMessageView. It sends a list of ids back and reports only success. It also forwards an auth
 * setting for one id and starts a model load that reports nothing back. Fetch failures are
 * reported through loadNewMessageFaile; the other requests ignore them.
 */
package com.ixbevo.closerange.page.home.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.home.iview.IMessageView;
import com.ixbevo.closerange.page.home.model.MessageModel;

import java.util.List;

public class MessagePresenter extends MvpPresenter<IMessageView> {
    private IMessageView mIMessageView;
    private MessageModel mMessageModel;
    public MessagePresenter(IMessageView iMessageView, MvpLazyFragment lazyFragment){
        mIMessageView=iMessageView;
        mMessageModel=new MessageModel(lazyFragment);
    }

    public void loadData(){
        // No callback is passed, so whatever this loads is handled inside the model and never
        // reaches this presenter or the view.
        mMessageModel.loadNetData();
    }

    public void getNoReadMessage(){
        mMessageModel.getNewMessage(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                // The payload is cast to a raw List of chat records. A non-List payload throws
                // ClassCastException before the view is called.
                List chatRecords=(List)data.getData();
                mIMessageView.loadNewMessage(chatRecords);
            }

            @Override
            public void onFailed(String msg) {
                // The error message is dropped; the view only learns that the fetch failed.
                mIMessageView.loadNewMessageFaile();
            }
        });
    }

    public void getNoReadMessageSuccess(String[] ids){
        // The ids array goes to the model unchanged. The view is told only on success, through
        // loadNoReadSuccess, and failure is silent.
        mMessageModel.getNewMessageSuccess(ids, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                mIMessageView.loadNoReadSuccess();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    public void setMessageAuth(String id){
        // Both outcomes are ignored, so the view gets no sign of whether the setting was applied.
        mMessageModel.setMessageAuth(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {

            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

}
