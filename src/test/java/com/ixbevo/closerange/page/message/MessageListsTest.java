/*
 * Tests the list screens reached from the me and messages tabs: follows, fans, collected posts,
 * posts the user commented on, the user's own posts and official notices. loggedIn seeds the user
 * and a peer into the fields. Each test then arranges follows, collections, posts or notices
 * directly in server state under its monitor before opening a screen. The tests check pages of 20
 * shown newest first, the next page loading on scroll, row actions such as like, collect, follow,
 * shield and delete with their toasts and server effects, and taps that open a user page or a
 * post.
 */
package com.ixbevo.closerange.page.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.message.activity.ChatActivity;
import com.ixbevo.closerange.page.message.activity.CollectionAttentionShareChoiceActivity;
import com.ixbevo.closerange.page.message.activity.MyAttentionActivity;
import com.ixbevo.closerange.page.message.activity.MyCollectionActivity;
import com.ixbevo.closerange.page.message.activity.MyFansActivity;
import com.ixbevo.closerange.page.message.activity.MyPostActivity;
import com.ixbevo.closerange.page.message.activity.MyShareActivity;
import com.ixbevo.closerange.page.message.activity.OfficialNoticeActivity;
import com.ixbevo.closerange.page.square.activity.NoticeDisplayActivity;
import com.ixbevo.closerange.page.square.activity.UserHomeCenterActivity;
import com.ixbevo.closerange.support.AppFlows;
import com.ixbevo.closerange.support.AppHost;
import com.ixbevo.closerange.support.AppTestBase;
import com.ixbevo.closerange.support.MessageFlows;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashSet;

import standin.MessageApi;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MessageListsTest extends AppTestBase {

    private State.Account me;
    private State.Account peer;

    private AppHost loggedIn() {
        me = AppFlows.seedAccount(server, "13800000001", "abc123", "小明");
        peer = AppFlows.seedAccount(server, "13800000002", "abc123", "小红");
        return MessageFlows.loggedIn();
    }

    /**
     * Reads the text of the view with this id inside the row at this position.
     */
    private static String name(RecyclerView list, int position, int id) {
        return MessageFlows.<TextView>row(list, position, id).getText().toString();
    }

    /**
     * String.valueOf turns a missing toast's null text into "null", which never matches, so
     * polling continues instead of throwing until 5000 ms pass.
     */
    private void awaitToast(AppHost host, String text) {
        host.runUntil(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000);
    }

    @Test
    public void followsAndFansFromTheMeTab() {
        AppHost host = loggedIn();
        State.Account fan = AppFlows.seedAccount(server, "13800000003", "abc123", "小刚");
        // The user follows the peer and the extra account follows the user, giving one row on each
        // list.
        synchronized (server.state()) {
            server.state().followsOf(me.id).add(peer.id);
            server.state().followsOf(fan.id).add(me.id);
        }
        host.top().findViewById(R.id.menu_home_me).performClick();
        AppFlows.tap(host, R.id.me_center_attention_number);
        RecyclerView follows = host.waitFor(MyAttentionActivity.class).findViewById(R.id.message_my_attention_xrv);
        host.runUntil(() -> MessageFlows.rows(follows) == 1, 5000);
        assertEquals("小红", name(follows, 0, R.id.item_msg_my_attention_tv_name));
        // The follow icon toggles: the first tap unfollows, the second follows again, and each is
        // confirmed by its toast and the server state.
        MessageFlows.row(follows, 0, R.id.guanzhu_img).performClick();
        awaitToast(host, "取消关注");
        assertFalse(server.state().isFollowing(me.id, peer.id));
        MessageFlows.row(follows, 0, R.id.guanzhu_img).performClick();
        awaitToast(host, "关注成功");
        assertTrue(server.state().isFollowing(me.id, peer.id));

        MessageFlows.row(follows, 0, R.id.my_arrention_linear).performClick();
        UserHomeCenterActivity user = host.waitFor(UserHomeCenterActivity.class);
        assertEquals("小红", ((TextView) user.findViewById(R.id.user_home_center_name_tv)).getText().toString());
        // On another user's page this button opens a chat with that user, so the message below
        // goes to the peer.
        AppFlows.tap(host, R.id.user_home_center_edit);
        host.waitFor(ChatActivity.class);
        AppFlows.type(host, R.id.message_chat_et_content, "关注你啦");
        AppFlows.tap(host, R.id.message_chat_btn_send);
        host.runUntil(() -> MessageFlows.rows(host.top().findViewById(R.id.message_chat_rv_msg)) == 1, 5000);
        // No earlier messages exist, so entry 0 is this one.
        assertEquals(peer.id, server.state().messages.get(0).get("toUserId").getAsString());
        // Three backs close the chat, the peer's page and the follows list.
        host.back();
        host.back();
        host.back();
        host.waitFor(MainActivity.class);
        AppFlows.tap(host, R.id.me_center_fans_number);
        RecyclerView fans = host.waitFor(MyFansActivity.class).findViewById(R.id.message_my_fans_xrv);
        host.runUntil(() -> MessageFlows.rows(fans) == 1, 5000);
        assertEquals("小刚", name(fans, 0, R.id.item_msg_my_fans_tv_name));
        // Tapping the row container and the row looked up with View.NO_ID must both open the fan's
        // page, whose id arrives in the jumpDataUserID extra.
        for (int tapped : new int[]{R.id.my_fans_linear, View.NO_ID}) {
            MessageFlows.row(fans, 0, tapped).performClick();
            UserHomeCenterActivity page = host.waitFor(UserHomeCenterActivity.class);
            assertEquals(fan.id, ((NoticeBean.UserBean) page.getIntent().getSerializableExtra("jumpDataUserID")).getId());
            host.back();
            host.waitFor(MyFansActivity.class);
        }
    }

    @Test
    public void menuOpensFansAndMyCollectionWhereALikeIsCancelled() {
        AppHost host = loggedIn();
        JsonObject bike = MessageFlows.post(server, peer, "出售二手自行车");
        JsonObject cat = MessageFlows.post(server, peer, "寻找走失的橘猫");
        // The peer follows the user, so the follows-me list shows the peer; the user collected
        // bike and then cat, and cat starts with one like.
        synchronized (server.state()) {
            server.state().followsOf(peer.id).add(me.id);
            server.state().collections.put(me.id, new LinkedHashSet<>(Arrays.asList(bike.get("id").getAsString(), cat.get("id").getAsString())));
            cat.addProperty("likeNum", 1);
        }
        host.top().findViewById(R.id.menu_home_message).performClick();
        AppFlows.tap(host, R.id.message_collection_rl);
        host.waitFor(CollectionAttentionShareChoiceActivity.class);
        AppFlows.tap(host, R.id.message_attention_me);
        RecyclerView fans = host.waitFor(MyAttentionActivity.class).findViewById(R.id.message_my_attention_xrv);
        host.runUntil(() -> MessageFlows.rows(fans) == 1, 5000);
        assertEquals("小红", name(fans, 0, R.id.item_msg_my_attention_tv_name));
        host.back();

        AppFlows.tap(host, R.id.message_collection_xtv);
        RecyclerView liked = host.waitFor(MyCollectionActivity.class).findViewById(R.id.message_my_collection_xrv);
        host.runUntil(() -> MessageFlows.rows(liked) == 2, 5000);
        // cat, collected last, is listed first.
        assertEquals("寻找走失的橘猫", name(liked, 0, R.id.view_notice_tv_notice));
        // In this list the comment view acts as the like toggle: cancelling removes the post from
        // the list and the collection, and lowers likeNum from 1 to 0.
        MessageFlows.row(liked, 0, R.id.view_notice_tv_Comment).performClick();
        awaitToast(host, "取消点赞");
        assertEquals(1, MessageFlows.rows(liked));
        assertEquals("出售二手自行车", name(liked, 0, R.id.view_notice_tv_notice));
        synchronized (server.state()) {
            assertFalse(server.state().collections.get(me.id).contains(cat.get("id").getAsString()));
            assertEquals(0, cat.get("likeNum").getAsInt());
        }
        // Tapping the remaining row opens that post, passing its id in the notice id extra.
        MessageFlows.row(liked, 0, View.NO_ID).performClick();
        NoticeDisplayActivity shown = host.waitFor(NoticeDisplayActivity.class);
        assertEquals(bike.get("id").getAsString(), shown.getIntent().getStringExtra(NoticeDisplayActivity.JUMP_DATA_NOTICE_ID));
        host.back();
        host.waitFor(MyCollectionActivity.class);

        // the more icon: follow and shield the author of another's post, delete one's own post
        MessageFlows.row(liked, 0, R.id.view_notice_bar_award).performClick();
        host.settle(100);
        // After a 100 ms settle the latest dialog is read. Its attention item follows the peer,
        // and its shield item is checked through the server's blacklists map.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_attention_function_attention_xtv).performClick();
        host.runUntil(() -> server.state().isFollowing(me.id, peer.id), 5000);
        MessageFlows.row(liked, 0, R.id.view_notice_bar_award).performClick();
        host.settle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_attention_function_shield_xtv).performClick();
        host.runUntil(() -> server.state().blacklists.containsKey(me.id) && server.state().blacklists.get(me.id).contains(peer.id), 5000);

        // A post of the user's own is added to the collection directly on the server, so leaving
        // and reopening the list is what loads it.
        JsonObject mine = MessageFlows.post(server, me, "我的旧书架");
        synchronized (server.state()) {
            server.state().collections.get(me.id).add(mine.get("id").getAsString());
        }
        host.back();
        AppFlows.tap(host, R.id.message_collection_xtv);
        RecyclerView again = host.waitFor(MyCollectionActivity.class).findViewById(R.id.message_my_collection_xrv);
        host.runUntil(() -> MessageFlows.rows(again) > 0 && "我的旧书架".equals(name(again, 0, R.id.view_notice_tv_notice)), 5000);
        // The count is taken once the post is on top. The delete from its more dialog must drop
        // exactly one row and set isDel to 1 on the server.
        int before = MessageFlows.rows(again);
        MessageFlows.row(again, 0, R.id.view_notice_bar_award).performClick();
        host.settle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_del_content).performClick();
        host.runUntil(() -> MessageFlows.rows(again) == before - 1, 5000);
        synchronized (server.state()) {
            assertEquals(1, mine.get("isDel").getAsInt());
        }
    }

    @Test
    public void postsICommentedOnPageAndTakeLikeFollowAndAuthorTaps() {
        AppHost host = loggedIn();
        synchronized (server.state()) {
            // Each of the 22 comments by the user sits on a new peer post, so the list holds 22
            // posts; the first page shows 20, newest first, starting with 帖子21.
            for (int i = 0; i < 22; i++) {
                JsonObject comment = new JsonObject();
                comment.addProperty("contentId", MessageFlows.post(server, peer, "帖子" + i).get("id").getAsString());
                comment.addProperty("userId", me.id);
                server.state().comments.add(comment);
            }
        }
        host.top().findViewById(R.id.menu_home_message).performClick();
        AppFlows.tap(host, R.id.message_collection_rl);
        host.waitFor(CollectionAttentionShareChoiceActivity.class);
        AppFlows.tap(host, R.id.message_post_xtv);
        RecyclerView posts = host.waitFor(MyPostActivity.class).findViewById(R.id.message_my_post_xrv);
        host.runUntil(() -> MessageFlows.rows(posts) == 20, 5000);
        assertEquals("帖子21", name(posts, 0, R.id.view_notice_tv_notice));
        // Scrolling to the end loads the last two.
        MessageFlows.scrollToEnd(host, posts);
        host.runUntil(() -> MessageFlows.rows(posts) == 22, 5000);

        // Here the comment view collects the post: the toast, a count of 1 on the row and one
        // entry in the server collection follow.
        MessageFlows.row(posts, 0, R.id.view_notice_tv_Comment).performClick();
        awaitToast(host, "收藏成功");
        assertEquals("1", name(posts, 0, R.id.view_notice_tv_Comment));
        assertEquals(1, server.state().collections.get(me.id).size());
        // Two taps in quick succession; after both responses each of those rows must show 1 as
        // well.
        MessageFlows.row(posts, 1, R.id.view_notice_tv_Comment).performClick();
        MessageFlows.row(posts, 2, R.id.view_notice_tv_Comment).performClick();
        host.runUntil(() -> server.state().collections.get(me.id).size() == 3, 5000);
        host.settle(300);
        assertEquals("each response applies its own row", "1", name(posts, 1, R.id.view_notice_tv_Comment));
        assertEquals("1", name(posts, 2, R.id.view_notice_tv_Comment));
        // The more dialog's follow entry follows the peer, and the avatar icon then opens the
        // peer's page.
        MessageFlows.row(posts, 0, R.id.view_notice_bar_award).performClick();
        MessageFlows.tapInDialog(host, "关注此用户");
        awaitToast(host, "关注成功");
        assertTrue(server.state().isFollowing(me.id, peer.id));
        MessageFlows.row(posts, 0, R.id.view_notice_iv_handIc).performClick();
        UserHomeCenterActivity author = host.waitFor(UserHomeCenterActivity.class);
        assertEquals("小红", ((TextView) author.findViewById(R.id.user_home_center_name_tv)).getText().toString());
    }

    @Test
    public void myOwnPostsPageAndOneIsDeleted() {
        AppHost host = loggedIn();
        // The 21 own posts load as 20, then 1 more after scrolling; the newest, 我的帖子20, is row 0.
        for (int i = 0; i < 21; i++) {
            MessageFlows.post(server, me, "我的帖子" + i);
        }
        host.top().findViewById(R.id.menu_home_message).performClick();
        AppFlows.tap(host, R.id.message_hstorical_footprint);
        RecyclerView posts = host.waitFor(MyShareActivity.class).findViewById(R.id.message_comment_content_xrv);
        host.runUntil(() -> MessageFlows.rows(posts) == 20, 5000);
        MessageFlows.scrollToEnd(host, posts);
        host.runUntil(() -> MessageFlows.rows(posts) == 21, 5000);

        // Deleting row 0 removes 我的帖子20, which is entry 20 in the server's posts because this test
        // stored only these, and flags it isDel 1.
        MessageFlows.row(posts, 0, R.id.item_view_show_itemstate_del).performClick();
        awaitToast(host, "删除文章成功");
        assertEquals(20, MessageFlows.rows(posts));
        assertEquals("我的帖子19", name(posts, 0, R.id.view_notice_tv_notice));
        synchronized (server.state()) {
            assertEquals(1, server.state().posts.get(20).get("isDel").getAsInt());
        }
        // Follow from this list names the author under userId (here the server refuses a self-follow).
        MessageFlows.row(posts, 0, R.id.view_notice_bar_award).performClick();
        MessageFlows.tapInDialog(host, "关注此用户");
        host.runUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("/follow/user/addFollow")), 5000);
        assertEquals(me.id, server.requests().stream().filter(r -> r.path.equals("/follow/user/addFollow"))
                .findFirst().get().query.get("userId"));
        // The author icon of the user's own post opens the user's own page.
        MessageFlows.row(posts, 0, R.id.view_notice_iv_handIc).performClick();
        UserHomeCenterActivity mine = host.waitFor(UserHomeCenterActivity.class);
        assertEquals("小明", ((TextView) mine.findViewById(R.id.user_home_center_name_tv)).getText().toString());
    }

    @Test
    public void officialNoticesPageAndRefresh() {
        AppHost host = loggedIn();
        synchronized (server.state()) {
            for (int i = 0; i < 23; i++) {
                // Each notice gets a third argument 60000 larger than the previous one; the list
                // shows 通知22 first and, after page two, 通知0 last.
                server.state().notices.add(MessageApi.notice("通知" + i, "内容" + i, 1714528800000L + i * 60000L));
            }
        }
        host.top().findViewById(R.id.menu_home_message).performClick();
        AppFlows.tap(host, R.id.message_official_notice_rl);
        OfficialNoticeActivity page = host.waitFor(OfficialNoticeActivity.class);
        RecyclerView notices = page.findViewById(R.id.message_official_content_xrv);
        host.runUntil(() -> MessageFlows.rows(notices) == 20, 5000);
        assertEquals("通知22", name(notices, 0, R.id.item_message_officelnotice_title_xtv));
        MessageFlows.scrollToEnd(host, notices);
        host.runUntil(() -> MessageFlows.rows(notices) == 23, 5000);
        assertEquals("通知0", name(notices, 22, R.id.item_message_officelnotice_title_xtv));
        MessageFlows.row(notices, 0, R.id.item_message_officelnotice_title_xtv);
        // Pulling reloads the first page, so rows fall back to 20; the first load, page two and
        // the refresh make three /notice/list requests.
        MessageFlows.pull(host, page.findViewById(R.id.message_official_refresh_xsrl), 400);
        host.runUntil(() -> MessageFlows.rows(notices) == 20, 5000);
        assertEquals(3, server.requests().stream().filter(r -> r.path.equals("/notice/list")).count());
    }
}
