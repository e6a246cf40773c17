/*
 * Message-list view contract that takes stored MessageDb rows for chat entry and list positions
 * for deletion, and receives new MessageResponse lists or a failure.
 */
package com.ixbevo.closerange.page.home.iview;

import com.ixbevo.closerange.db.MessageDb;
import com.ixbevo.closerange.socket.response.MessageResponse;

import java.util.List;

public interface IMessageView {
    void showData();

    void enterChat(MessageDb messageDb);

    void clickDelete(int position);

    void loadNewMessage(List<MessageResponse> list);

    void loadNewMessageFaile();

    void loadNoReadSuccess();
}
