/*
 * Declares what a chat screen exposes: the peer's id, name, avatar and type, the current edit text
 * and page number, and a WebSocketService. It also declares callbacks that take send results,
 * uploaded image URLs and pages of stored MessageDb rows.
 */
package com.ixbevo.closerange.page.message.iview;

import com.ixbevo.closerange.bean.GetUploadInfoBean;
import com.ixbevo.closerange.db.MessageDb;
import com.ixbevo.closerange.socket.WebSocketService;

import java.util.List;

public interface IChatView {
    void rvScrollToDown();
    void clickPhoto();
    void enterChatMore();

    String getReceiveUserName();

    String getUserId_2();
    String getReceiveUserHand();

    int getType();

    void sendMsg();
    String getEditContent();
    void sendImg(String imgPath);

    /**
     * Receives URLs in the same List<String> shape that ChatModel.upImage delivers inside its
     * BaseBean on success.
     */
    void loadSuccessUploadImageInfo(List<String> imgUrlAry);

    void loadSendMsgSuccess();

    void sendImageSuccess();

    WebSocketService getWebSocketService();

    int getPageNum();

    void loadMsg(List<MessageDb> messageDbList);

    void sendPhotoOver(GetUploadInfoBean getUploadInfoBean);
}
