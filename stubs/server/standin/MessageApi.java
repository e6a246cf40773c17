// Stand-in for the app's backend (not the real service): the messages area — chat messages (sent
// over REST, delivered over the socket, the unread list and receipts), the chat settings (shield,
// blacklist), complaints, follows and fans, collections, my posts and the posts I commented on,
// and the official notices.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.StandInServer.ApiError;
import standin.StandInServer.Reply;

import static standin.ContentApi.number;
import static standin.ContentApi.text;

public class MessageApi implements Areas.Area {

    @Override
    public void register(StandInServer server) {
        final State st = server.state();

        // data = [MessageResponse] sent to me and not yet received. Without a valid login the list is
        // empty rather than an error: the message page asks again at once after every failure.
        server.route("GET", "/wss/chatMsg/getUnreadMsg", req -> {
            State.Account me = req.viewer();
            JsonArray list = new JsonArray();
            if (me == null) {
                return list;
            }
            for (JsonObject m : st.messages) {
                if (me.id.equals(m.get("toUserId").getAsString()) && m.get("signedStatus").getAsInt() == 0) {
                    list.add(m.deepCopy());
                }
            }
            return list;
        });

        // query msgId = JSON array of ids, e.g. ["a","b"] (the page sends it after storing the unread list)
        server.route("POST", "/wss/chatMsg/delUnreadMsg", req -> {
            State.Account me = req.user();
            JsonArray ids;
            try {
                ids = JsonParser.parseString(req.arg("msgId")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new StandInServer.ApiError(500, "消息id格式错误");
            }
            markSigned(st, me.id, ids);
            return null;
        });

        // body {content, contentType (0 text, 1 image URL), toUserId, toUserNickName?, toUserAvatarUrl?, isTopping}.
        // The message goes as a MESSAGE frame to the receiver's socket (or waits in the unread list)
        // and back to the sender's. Between blacklisted users it is not delivered: the sender's copy
        // carries isBlack (1: I blacklisted the receiver, 0: the receiver blacklisted me).
        server.route("POST", "/wss/chatMsg/sendMsg", req -> {
            State.Account me = req.user();
            State.Account to = st.accounts.get(req.arg("toUserId"));
            String content = req.arg("content");
            if (to == null) {
                throw fail("接收人不存在");
            }
            if (to.id.equals(me.id)) {
                throw fail("不能给自己发消息");
            }
            if (content == null || content.trim().isEmpty()) {
                throw fail("消息内容不能为空");
            }
            JsonObject m = new JsonObject();
            m.addProperty("id", st.newId());
            m.addProperty("userId", me.id);
            m.addProperty("userNickName", me.nickName);
            m.addProperty("userAvatarUrl", me.avatarUrl);
            m.addProperty("toUserId", to.id);
            m.addProperty("toUserNickName", to.nickName);
            m.addProperty("toUserAvatarUrl", to.avatarUrl);
            m.addProperty("content", content);
            m.addProperty("contentType", (int) req.num("contentType", 0));
            m.addProperty("type", 1);
            m.addProperty("createTime", System.currentTimeMillis());
            m.addProperty("signedStatus", 0);
            boolean iBlocked = setOf(st.blacklists, me.id).contains(to.id);
            if (iBlocked || setOf(st.blacklists, to.id).contains(me.id)) {
                m.addProperty("isBlack", iBlocked ? 1 : 0);
                server.pushMessage(me.id, m);
                throw fail(iBlocked ? "你已将对方加入黑名单，消息未送达" : "对方已将你加入黑名单，消息未送达");
            }
            st.messages.add(m);
            server.pushMessage(to.id, m.deepCopy());
            server.pushMessage(me.id, m.deepCopy());
            return new Reply("发送成功", null);
        });

        // ---- chat settings ----
        // query {type: 0 = hide my posts from him, beUserId}
        server.route("GET", "/shield/saveShield", req -> {
            State.Account me = req.user();
            setOf(st.shields, me.id).add(other(st, me, req.arg("beUserId")).id);
            return new Reply("屏蔽成功", null);
        });
        // body {id: the user complained about / reported, categories: [type positions], content, type: 0}
        // (the chat's complaint and the report of a user send the same)
        server.route("POST", "/cms/complaint/add", req -> {
            State.Account me = req.user();
            State.Account other = other(st, me, req.arg("id"));
            JsonElement categories = req.body().get("categories");
            if (categories == null || !categories.isJsonArray() || categories.getAsJsonArray().size() == 0) {
                throw fail("请选择举报类型");
            }
            String content = req.arg("content") == null ? "" : req.arg("content").trim();
            JsonObject c = new JsonObject();
            c.addProperty("id", st.newId());
            c.addProperty("userId", me.id);
            c.addProperty("beUserId", other.id);
            c.addProperty("toUserId", other.id);
            c.add("categories", categories.deepCopy());
            c.addProperty("content", content);
            c.addProperty("type", (int) req.num("type", 0));
            c.addProperty("createTime", System.currentTimeMillis());
            st.complaints.add(c);
            return new Reply("投诉成功，我们会尽快处理", null);
        });

        // ---- follows ----
        // data = [MyAttention {user}]: the users who follow me
        server.route("GET", "/follow/user/getFollowMe", req -> {
            State.Account me = req.user();
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Set<String>> e : st.follows.entrySet()) {
                State.Account a = st.accounts.get(e.getKey());
                if (a != null && e.getValue().contains(me.id)) {
                    JsonObject item = new JsonObject();
                    item.add("user", AccountApi.userJson(st, a, me.id));
                    list.add(item);
                }
            }
            return list;
        });

        // ---- collections (likes) ----
        // data = [CollectionBean {id, addTime, content: NoticeBean}], the latest collected first
        server.route("GET", "/collection/content/getMyCollection", req -> {
            State.Account me = req.user();
            List<String> ids = new ArrayList<>(setOf(st.collections, me.id));
            JsonArray list = new JsonArray();
            for (int i = ids.size() - 1; i >= 0; i--) {
                JsonObject post = post(st, ids.get(i));
                if (post != null && number(post, "isDel") != 1) {
                    JsonObject item = new JsonObject();
                    item.add("id", post.get("id"));
                    item.add("addTime", post.get("addTime"));
                    item.add("content", ContentApi.noticeJson(st, post, me.id, 0, 0));
                    list.add(item);
                }
            }
            return list;
        });

        // query {province, city, ..., lat, lon, page, pageSize}; data = ListBean<NoticeBean>: the posts
        // I commented on, the latest commented first
        server.route("GET", "/cms/content/getMyCommentContent", req -> {
            State.Account me = req.user();
            Set<String> seen = new LinkedHashSet<>();
            for (int i = st.comments.size() - 1; i >= 0; i--) {
                JsonObject comment = st.comments.get(i);
                if (me.id.equals(text(comment, "userId"))) {
                    seen.add(text(comment, "contentId"));
                }
            }
            List<JsonObject> found = new ArrayList<>();
            for (String id : seen) {
                JsonObject post = post(st, id);
                if (post != null && ContentApi.visible(st, post, me.id)) {
                    found.add(post);
                }
            }
            return page(st, req, found, me.id);
        });

        // ---- official notices ----
        // query {page, pageSize}; data = {list: [{title, content, createTime}]}, newest first
        server.route("GET", "/notice/list", req -> {
            req.user();
            int pageSize = Math.max(1, (int) req.num("pageSize", 20));
            int page = Math.max(1, (int) req.num("page", 1));
            JsonArray list = new JsonArray();
            for (int i = st.notices.size() - 1 - (page - 1) * pageSize; i >= 0 && list.size() < pageSize; i--) {
                list.add(st.notices.get(i).deepCopy());
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
    }

    /** Marks the messages with these ids that were sent to userId as received (signedStatus 1). */
    static void markSigned(State st, String userId, JsonArray ids) {
        Set<String> wanted = new HashSet<>();
        for (JsonElement id : ids) {
            wanted.add(id.getAsString());
        }
        for (JsonObject m : st.messages) {
            if (wanted.contains(m.get("id").getAsString()) && userId.equals(m.get("toUserId").getAsString())) {
                m.addProperty("signedStatus", 1);
            }
        }
    }

    /** A notice in the format the app shows, e.g. "2024-05-01 09:30:00". */
    public static JsonObject notice(String title, String content, long time) {
        JsonObject n = new JsonObject();
        n.addProperty("title", title);
        n.addProperty("content", content);
        n.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time)));
        return n;
    }

    private static JsonObject page(State st, Req req, List<JsonObject> found, String viewerId) {
        int pageSize = Math.max(1, (int) req.num("pageSize", 20));
        int page = Math.max(1, (int) req.num("page", 1));
        double lat = req.num("lat", 0);
        double lon = req.num("lon", 0);
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
            records.add(ContentApi.noticeJson(st, found.get(i), viewerId, lat, lon));
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("pages", (found.size() + pageSize - 1) / pageSize);
        return data;
    }

    /** Another existing user than me. */
    private static State.Account other(State st, State.Account me, String id) {
        State.Account a = id == null ? null : st.accounts.get(id);
        if (a == null) {
            throw fail("用户不存在");
        }
        if (a.id.equals(me.id)) {
            throw fail("不能对自己进行此操作");
        }
        return a;
    }

    private static JsonObject post(State st, String id) {
        for (JsonObject p : st.posts) {
            if (p.get("id").getAsString().equals(id)) {
                return p;
            }
        }
        return null;
    }

    private static JsonObject existingPost(State st, String id) {
        JsonObject p = post(st, id);
        if (p == null || number(p, "isDel") == 1) {
            throw fail("内容不存在或已删除");
        }
        return p;
    }

    /** As the feed: isDel 1 is gone; 2 (under review) and 3 (rejected) only for the author. */
    private static Set<String> setOf(Map<String, Set<String>> map, String userId) {
        Set<String> set = map.get(userId);
        if (set == null) {
            set = new LinkedHashSet<>();
            map.put(userId, set);
        }
        return set;
    }

    private static ApiError fail(String msg) {
        return new ApiError(500, msg);
    }
}
