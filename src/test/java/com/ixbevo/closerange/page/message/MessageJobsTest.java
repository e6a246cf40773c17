package com.ixbevo.closerange.page.message;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.message.activity.ChatActivity;
import com.ixbevo.closerange.support.AppFlows;
import com.ixbevo.closerange.support.AppHost;
import com.ixbevo.closerange.support.AppTestBase;
import com.ixbevo.closerange.support.MessageFlows;

import org.junit.Test;

import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessageJobsTest extends AppTestBase {

    private State.Account me;
    private State.Account peer;

    private AppHost loggedIn() {
        me = AppFlows.seedAccount(server, "13800000001", "abc123", "小明");
        peer = AppFlows.seedAccount(server, "13800000002", "abc123", "小红");
        AppHost host = AppHost.launch(MainActivity.class);
        AppFlows.loginThroughUi(host, "13800000001", "abc123");
        MessageFlows.awaitSocket(host);
        return host;
    }

    @Test
    public void chatTextGoesBothWaysOverTheSocket() throws Exception {
        AppHost host = loggedIn();
        host.top().findViewById(R.id.menu_home_message).performClick();
        host.settle(200);
        MessageFlows.send(server, peer, me, "你好呀");
        RecyclerView convs = host.top().findViewById(R.id.home_message_rv_netizen);
        host.runUntil(() -> MessageFlows.rows(convs) == 1, 5000);
        assertEquals("1", MessageFlows.<TextView>row(convs, 0, R.id.view_msg_red_point).getText().toString());
        assertEquals("你好呀", MessageFlows.<TextView>row(convs, 0, R.id.view_msg_netizenMsg_tv_message).getText().toString());

        MessageFlows.row(convs, 0, R.id.item_msg_netizenMsg_content).performClick();
        ChatActivity chat = host.waitFor(ChatActivity.class);
        RecyclerView rows = chat.findViewById(R.id.message_chat_rv_msg);
        assertEquals("你好呀", MessageFlows.<TextView>row(rows, 0, R.id.item_message_chatLeftTxt_tv_msg).getText().toString());
        AppFlows.type(host, R.id.message_chat_et_content, "晚上一起吃饭");
        AppFlows.tap(host, R.id.message_chat_btn_send);
        host.runUntil(() -> MessageFlows.rows(rows) == 2, 5000);
        assertEquals("晚上一起吃饭", MessageFlows.<TextView>row(rows, 1, R.id.item_message_chatRightTxt_tv_msg).getText().toString());
        synchronized (server.state()) {
            JsonObject received = server.state().messages.get(0);
            JsonObject sent = server.state().messages.get(1);
            assertEquals(1, received.get("signedStatus").getAsInt());
            assertEquals(peer.id, sent.get("toUserId").getAsString());
            assertEquals("晚上一起吃饭", sent.get("content").getAsString());
        }
    }
}
