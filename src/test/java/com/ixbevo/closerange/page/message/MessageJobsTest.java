/*
 * Tests chatting and chat management against the test server: text and picture messages, the chat
 * settings switches, blacklisting, friend removal, complaints, history paging and push
 * notifications. loggedIn seeds the user and a peer into the fields me and peer.
 * chatFromMessagesTab has the peer write first, checks the conversation row's unread badge and
 * text, then opens the chat, which most tests start from. Server state such as messages, shields,
 * blacklists and complaints is read after runUntil has seen the expected change, or inside a block
 * synchronized on the state object.
 */
package com.ixbevo.closerange.page.message;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.db.MessageDb;
import com.ixbevo.closerange.db.MessageUtils;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.me.activity.LoginActivity;
import com.ixbevo.closerange.page.message.activity.ChatActivity;
import com.ixbevo.closerange.page.message.activity.ChatMoreActivity;
import com.ixbevo.closerange.page.message.activity.ComplaintActivity;
import com.ixbevo.closerange.page.square.activity.ImgPreviewActivity;
import com.ixbevo.closerange.support.AppFlows;
import com.ixbevo.closerange.support.AppHost;
import com.ixbevo.closerange.support.AppTestBase;
import com.ixbevo.closerange.support.MessageFlows;
import com.umeng.message.PushAgent;
import com.xuanluo.lkaleidoscope.ui.LKaleidoGridShowActivity;

import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageJobsTest extends AppTestBase {

    private State.Account me;
    private State.Account peer;

    /**
     * Both accounts are seeded before MessageFlows.loggedIn runs; the fields stay set for the test
     * body and for chatFromMessagesTab.
     */
    private AppHost loggedIn() {
        me = AppFlows.seedAccount(server, "13800000001", "abc123", "小明");
        peer = AppFlows.seedAccount(server, "13800000002", "abc123", "小红");
        return MessageFlows.loggedIn();
    }

    /** The peer writes first; the user opens the conversation from the messages tab. */
    private ChatActivity chatFromMessagesTab(AppHost host, String firstText, int unread) throws Exception {
        // The messages tab is opened and given 200 ms before the peer sends, so the conversation
        // row has to appear while the tab is already showing.
        host.top().findViewById(R.id.menu_home_message).performClick();
        host.settle(200);
        MessageFlows.send(server, peer, me, firstText);
        RecyclerView convs = host.top().findViewById(R.id.home_message_rv_netizen);
        // Waits for exactly one conversation whose adapter data holds firstText as its content,
        // not just any row; in the history test that text is 第24条, the last of 25 messages.
        host.runUntil(() -> MessageFlows.rows(convs) == 1
                && firstText.equals(((MessageDb) ((BaseQuickAdapter<?, ?>) convs.getAdapter()).getData().get(0)).getContent()), 5000);
        // The badge must equal the caller's unread count: 1 after a single message, 25 in the
        // history test.
        assertEquals(String.valueOf(unread), MessageFlows.<TextView>row(convs, 0, R.id.view_msg_red_point).getText().toString());
        assertEquals(firstText, MessageFlows.<TextView>row(convs, 0, R.id.view_msg_netizenMsg_tv_message).getText().toString());
        MessageFlows.row(convs, 0, R.id.item_msg_netizenMsg_content).performClick();
        return host.waitFor(ChatActivity.class);
    }

    @Test
    public void chatTextGoesBothWaysOverTheSocket() throws Exception {
        AppHost host = loggedIn();
        ChatActivity chat = chatFromMessagesTab(host, "你好呀", 1);
        RecyclerView rows = chat.findViewById(R.id.message_chat_rv_msg);
        // Send stays disabled while the input is empty.
        assertFalse(chat.findViewById(R.id.message_chat_btn_send).isEnabled());
        assertEquals("你好呀", MessageFlows.<TextView>row(rows, 0, R.id.item_message_chatLeftTxt_tv_msg).getText().toString());
        AppFlows.type(host, R.id.message_chat_et_content, "晚上一起吃饭");
        AppFlows.tap(host, R.id.message_chat_btn_send);
        host.runUntil(() -> MessageFlows.rows(rows) == 2, 5000);
        assertEquals("晚上一起吃饭", MessageFlows.<TextView>row(rows, 1, R.id.item_message_chatRightTxt_tv_msg).getText().toString());
        // Entry 0 is the peer's message, which must now carry signedStatus 1 after the user opened
        // the chat; entry 1 is the reply, addressed to the peer with the typed content.
        synchronized (server.state()) {
            JsonObject received = server.state().messages.get(0);
            JsonObject sent = server.state().messages.get(1);
            assertEquals(1, received.get("signedStatus").getAsInt());
            assertEquals(peer.id, sent.get("toUserId").getAsString());
            assertEquals("晚上一起吃饭", sent.get("content").getAsString());
        }
    }

    @Test
    public void chatPictureIsUploadedSentAndPreviewed() throws Exception {
        AppHost host = loggedIn();
        ChatActivity chat = chatFromMessagesTab(host, "发张照片看看", 1);
        MessageFlows.galleryImage();
        AppFlows.tap(host, R.id.view_keyboardToolBar_img);
        host.waitFor(LKaleidoGridShowActivity.class);
        MessageFlows.pickFirstImage(host);
        host.waitFor(ChatActivity.class);
        // The picture message is awaited on the server first, because the upload and send complete
        // after the picker returns to the chat.
        host.runUntil(() -> server.state().messages.size() == 2, 5000);
        String url;
        synchronized (server.state()) {
            JsonObject sent = server.state().messages.get(1);
            // contentType 1 marks a picture; content holds its URL, and the part after the last
            // slash must name a file the server stored.
            assertEquals(1, sent.get("contentType").getAsInt());
            url = sent.get("content").getAsString();
            assertTrue(server.state().files.containsKey(url.substring(url.lastIndexOf('/') + 1)));
        }
        RecyclerView rows = chat.findViewById(R.id.message_chat_rv_msg);
        // Three rows are expected, and the adapter item at index 2 must hold the same URL; tapping
        // that row opens the image preview.
        host.runUntil(() -> MessageFlows.rows(rows) == 3, 5000);
        MessageDb echo = (MessageDb) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(2);
        assertEquals(url, echo.getContent());
        MessageFlows.row(rows, 2, View.NO_ID).performClick();
        host.waitFor(ImgPreviewActivity.class);
    }

    @Test
    public void chatSettingsPinShieldBlacklistAndRemove() throws Exception {
        AppHost host = loggedIn();
        ChatActivity chat = chatFromMessagesTab(host, "在吗", 1);
        ((TitleBar) chat.findViewById(R.id.message_chat_titleBar)).getRightView().performClick();
        host.waitFor(ChatMoreActivity.class);
        // Topping is asserted at once through MessageUtils, while the shield state is polled,
        // because shielding also makes a server request that is recorded in the shields set.
        AppFlows.tap(host, R.id.message_chatMore_switch_topping);
        assertTrue(MessageUtils.getUserTopState(peer.id, me.id));
        AppFlows.tap(host, R.id.message_chatMore_switch_toHeHide);
        host.runUntil(() -> Boolean.TRUE.equals(MessageUtils.getShieldState(peer.id, me.id)), 5000);
        assertTrue(server.state().shields.get(me.id).contains(peer.id));
        // Leaving and reopening the settings must not send the shield again: after a settle,
        // exactly one request to /shield/saveShield exists.
        host.back();
        ((TitleBar) host.waitFor(ChatActivity.class).findViewById(R.id.message_chat_titleBar)).getRightView().performClick();
        host.waitFor(ChatMoreActivity.class);
        host.settle(200);
        assertEquals("reopening the settings sends no second shield", 1,
                server.requests().stream().filter(r -> r.path.equals("/shield/saveShield")).count());
        // Toggling again clears the shield both in MessageUtils and in the server's set.
        AppFlows.tap(host, R.id.message_chatMore_switch_toHeHide);
        host.runUntil(() -> Boolean.FALSE.equals(MessageUtils.getShieldState(peer.id, me.id)), 5000);
        assertFalse(server.state().shields.get(me.id).contains(peer.id));

        // Blacklisting asks for confirmation in a dialog; the success toast is polled before the
        // server's blacklists are checked.
        AppFlows.tap(host, R.id.message_chatMore_bar_addBlackList);
        MessageFlows.tapInDialog(host, "确定");
        host.runUntil(() -> "已加入黑名单".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000);
        assertTrue(server.state().blacklists.get(me.id).contains(peer.id));

        // Removing the friend returns to the main screen and leaves no local records for the pair,
        // so the messages tab lists no conversations.
        AppFlows.tap(host, R.id.message_chatMore_btn_removeFriend);
        MainActivity main = host.waitFor(MainActivity.class);
        assertTrue(MessageUtils.query2User(me.id, peer.id, 1).isEmpty());
        main.findViewById(R.id.menu_home_message).performClick();
        host.settle(200);
        assertEquals(0, MessageFlows.rows(main.findViewById(R.id.home_message_rv_netizen)));
    }

    @Test
    public void complaintAboutTheUserIsFiled() throws Exception {
        AppHost host = loggedIn();
        ChatActivity chat = chatFromMessagesTab(host, "加我微信领红包", 1);
        ((TitleBar) chat.findViewById(R.id.message_chat_titleBar)).getRightView().performClick();
        host.waitFor(ChatMoreActivity.class);
        AppFlows.tap(host, R.id.message_chatMore_tv_complaint);
        ComplaintActivity complaint = host.waitFor(ComplaintActivity.class);
        RecyclerView types = complaint.findViewById(R.id.message_complaint_rv_type);
        // Row 3 picks the complaint category that the server later stores as the JSON array [3].
        MessageFlows.row(types, 3, R.id.item_message_complaintType_name).performClick();
        AppFlows.type(host, R.id.message_complaint_et_complaint, "骗人");
        // The two-character text is rejected with the minimum-length string and the screen stays;
        // the six-character text is accepted and returns to the chat settings.
        AppFlows.tap(host, R.id.message_complaint_btn_send);
        assertEquals(complaint.getString(R.string.pleaseEdit_complaintMin), ShadowToast.getTextOfLatestToast());
        AppFlows.type(host, R.id.message_complaint_et_complaint, "发广告骗红包");
        AppFlows.tap(host, R.id.message_complaint_btn_send);
        host.waitFor(ChatMoreActivity.class);
        assertEquals("投诉成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        synchronized (server.state()) {
            JsonObject filed = server.state().complaints.get(0);
            // beUserId names the peer being complained about.
            assertEquals(peer.id, filed.get("beUserId").getAsString());
            assertEquals("[3]", filed.get("categories").toString());
            assertEquals("发广告骗红包", filed.get("content").getAsString());
        }
    }

    @Test
    public void deviceTokenIsSavedAndAPushShowsANotificationThatOpensTheApp() {
        loggedIn();
        Application app = RuntimeEnvironment.getApplication();
        PushAgent push = PushAgent.getInstance(app);
        // MainActivity reports the token when it starts with a user logged in: the next start.
        AppHost.launch(MainActivity.class).runUntil(() -> push.getRegistrationId().equals(me.deviceToken), 5000);
        // The delivery intent targets the agent's push intent service and carries a JSON body with
        // title, text and ticker plus an extra MT; Robolectric creates the service and runs one
        // start command.
        Intent delivery = new Intent(app, push.getPushIntentServiceClass()).putExtra("body",
                "{\"body\":{\"title\":\"系统通知\",\"text\":\"请重新登录\",\"ticker\":\"通知\"},\"extra\":{\"MT\":\"1000\"}}");
        Robolectric.buildService(push.getPushIntentServiceClass(), delivery).create().startCommand(0, 1);
        // The notification posted under id 1 must carry the title and text from the body, and its
        // content intent must open LoginActivity.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("系统通知", shadowOf(shown).getContentTitle().toString());
        assertEquals("请重新登录", shadowOf(shown).getContentText().toString());
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), tapped.getComponent().getClassName());
    }

    @Test
    public void chatHistoryLoadsOlderPagesByPulling() throws Exception {
        AppHost host = loggedIn();
        // The loop sends 第0条 through 第23条; chatFromMessagesTab adds 第24条 as the 25th, hence an
        // unread count of 25.
        for (int i = 0; i < 24; i++) {
            MessageFlows.send(server, peer, me, "第" + i + "条");
        }
        ChatActivity chat = chatFromMessagesTab(host, "第24条", 25);
        RecyclerView rows = chat.findViewById(R.id.message_chat_rv_msg);
        // Only the newest 20 load at first, messages 5 to 24, so the top row is 第5条.
        assertEquals(20, MessageFlows.rows(rows));
        assertEquals("第5条", MessageFlows.<TextView>row(rows, 0, R.id.item_message_chatLeftTxt_tv_msg).getText().toString());
        // Each pull loads older messages: the first adds the remaining 5 and puts 第0条 on top; the
        // second finds none, so the count stays 25.
        MessageFlows.pull(host, chat.findViewById(R.id.message_chat_reView_msg), 400);
        assertEquals(25, MessageFlows.rows(rows));
        assertEquals("第0条", MessageFlows.<TextView>row(rows, 0, R.id.item_message_chatLeftTxt_tv_msg).getText().toString());
        MessageFlows.pull(host, chat.findViewById(R.id.message_chat_reView_msg), 400);
        assertEquals(25, MessageFlows.rows(rows));
    }

    @Test
    public void aUserOnThePeersBlacklistCannotReachThem() throws Exception {
        AppHost host = loggedIn();
        ChatActivity chat = chatFromMessagesTab(host, "别再找我了", 1);
        // The peer blacklists the user on the server only after the chat is already open, so
        // nothing on screen reflects it yet.
        synchronized (server.state()) {
            server.state().blacklists.put(peer.id, new HashSet<>(Collections.singleton(me.id)));
        }
        RecyclerView rows = chat.findViewById(R.id.message_chat_rv_msg);
        AppFlows.type(host, R.id.message_chat_et_content, "为什么");
        AppFlows.tap(host, R.id.message_chat_btn_send);
        // The first send after the blacklist still adds a row; the second shows the blacklist
        // notice as the user's own row at index 2.
        host.runUntil(() -> MessageFlows.rows(rows) == 2, 5000);
        AppFlows.type(host, R.id.message_chat_et_content, "在吗");
        AppFlows.tap(host, R.id.message_chat_btn_send);
        assertEquals("你被对方加入黑名单,无法通讯", MessageFlows.<TextView>row(rows, 2, R.id.item_message_chatRightTxt_tv_msg).getText().toString());
        // the peer's message and the user's first one
        assertEquals(2, server.requests().stream().filter(r -> r.path.equals("/wss/chatMsg/sendMsg")).count());
        // Only the peer's message was stored; the user's first send reached the server but was not
        // kept.
        assertEquals(1, server.state().messages.size());
    }
}
