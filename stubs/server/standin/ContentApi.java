// Stand-in for the app's backend (not the real service): content — kinds, the post feed, search, the
// followed users, and the actions on a feed row (like, delete, follow, shield), plus the
// private-message permission set from the message tab. Posts live in State.posts.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import standin.StandInServer.ApiError;
import standin.StandInServer.Reply;

public class ContentApi implements Areas.Area {

    private static final int HOT_KINDS = 8;

    @Override
    public void register(StandInServer server) {
        final State st = server.state();

        // data = [SortBean {id, name}]: the kinds with the most posts first
        server.route("GET", "/kind/contentKind/getHotKind", req -> {
            List<JsonObject> kinds = new ArrayList<>(st.kinds);
            kinds.sort((x, y) -> postCount(st, y) - postCount(st, x));
            JsonArray list = new JsonArray();
            for (JsonObject kind : kinds.subList(0, Math.min(HOT_KINDS, kinds.size()))) {
                JsonObject sort = new JsonObject();
                sort.add("id", kind.get("id"));
                sort.add("name", kind.get("name"));
                list.add(sort);
            }
            return list;
        });

        // query {page, pageSize, lat, lon, kind?, follow?, province, city, ...}; data = ListBean<NoticeBean>, newest first
        server.route("GET", "/cms/content/list", req -> {
            State.Account viewer = req.viewer();
            String viewerId = viewer == null ? null : viewer.id;
            boolean follow = "true".equals(req.arg("follow"));
            if (follow && viewer == null) {
                throw new ApiError(401, "请先登录");
            }
            Set<String> followed = follow ? st.followsOf(viewerId) : null;
            String kind = req.arg("kind");
            List<JsonObject> found = new ArrayList<>();
            for (int i = st.posts.size() - 1; i >= 0; i--) {
                JsonObject post = st.posts.get(i);
                String author = text(post, "userId");
                if (!visible(st, post, viewerId)
                        || (kind != null && !kind.isEmpty() && !kind.equals(text(post, "kind")))
                        || (followed != null && !followed.contains(author))) {
                    continue;
                }
                found.add(post);
            }
            return page(st, req, found, viewerId);
        });

        // query {keyWord, page, pageSize, lat, lon, province, city, ...}; data = ListBean<NoticeBean>:
        // the posts whose text, address or category holds the keyword, newest first; none for a blank keyword
        server.route("GET", "/cms/content/seachList", req -> {
            State.Account viewer = req.viewer();
            String viewerId = viewer == null ? null : viewer.id;
            String keyWord = req.arg("keyWord") == null ? "" : req.arg("keyWord").trim().toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (int i = st.posts.size() - 1; i >= 0 && !keyWord.isEmpty(); i--) {
                JsonObject post = st.posts.get(i);
                String text = "";
                for (String key : new String[]{"content", "address", "poi"}) {
                    text += " " + (text(post, key) == null ? "" : text(post, key));
                }
                text = (text + " " + kindName(st, text(post, "kind"))).toLowerCase();
                if (visible(st, post, viewerId) && text.contains(keyWord)) {
                    found.add(post);
                }
            }
            return page(st, req, found, viewerId);
        });

        // query {contentId}: like a post (collection); data = null
        server.route("GET", "/collection/content/addCollection", req -> {
            State.Account me = req.user();
            JsonObject post = post(st, req.arg("contentId"), me.id);
            Set<String> collected = collections(st, me.id);
            if (!collected.add(text(post, "id"))) {
                throw new ApiError(500, "您已经点过赞了");
            }
            post.addProperty("likeNum", (int) number(post, "likeNum") + 1);
            return new Reply("点赞成功", null);
        });

        // query {contentId}: take the like back; data = null
        server.route("GET", "/collection/content/delCollection", req -> {
            State.Account me = req.user();
            JsonObject post = post(st, req.arg("contentId"), me.id);
            if (!collections(st, me.id).remove(text(post, "id"))) {
                throw new ApiError(500, "您还没有点赞");
            }
            post.addProperty("likeNum", Math.max(0, (int) number(post, "likeNum") - 1));
            return new Reply("已取消点赞", null);
        });

        // path {userId} = the author (the caller), query {contentId}: the post is marked deleted (isDel 1)
        server.route("GET", "/cms/content/delContent/{userId}", req -> {
            State.Account me = req.user();
            if (!me.id.equals(req.param("userId"))) {
                throw new ApiError(403, "只能删除自己发布的内容");
            }
            JsonObject post = post(st, req.arg("contentId"), me.id);
            if (!me.id.equals(text(post, "userId"))) {
                throw new ApiError(403, "只能删除自己发布的内容");
            }
            post.addProperty("isDel", 1);
            return new Reply("删除成功", null);
        });

        // query {userId}: follow that user
        server.route("GET", "/follow/user/addFollow", req -> {
            State.Account me = req.user();
            String other = other(st, me, req.arg("userId"), "不能关注自己");
            if (!st.followsOf(me.id).add(other)) {
                throw new ApiError(500, "您已关注该用户");
            }
            return new Reply("关注成功", null);
        });

        // query {beUserId}: stop following that user
        server.route("GET", "/follow/user/delFollow", req -> {
            State.Account me = req.user();
            if (!st.followsOf(me.id).remove(req.arg("beUserId"))) {
                throw new ApiError(500, "您还没有关注该用户");
            }
            return new Reply("已取消关注", null);
        });

        // body {userId}: shield that user; their posts no longer reach me
        server.route("POST", "/ums/blacklist/add", req -> {
            State.Account me = req.user();
            String other = other(st, me, req.arg("userId"), "不能拉黑自己");
            if (!st.blacklistOf(me.id).add(other)) {
                throw new ApiError(500, "该用户已在黑名单中");
            }
            return new Reply("已加入黑名单", null);
        });

        // query {sendAuth}: who may send me private messages (0 所有人, 1 我关注的, 2 关注我的, 3 互相关注);
        // data = the message the app shows
        server.route("GET", "/ums/account/setMSGAuth", req -> {
            State.Account me = req.user();
            int sendAuth = (int) req.num("sendAuth", -1);
            if (sendAuth < 0 || sendAuth > 3) {
                throw new ApiError(500, "私信权限不正确");
            }
            st.messageAuth.put(me.id, sendAuth);
            return new Reply("ok", "设置成功");
        });

        // data = [MyAttention {user: UserBean}]
        server.route("GET", "/follow/user/getMyFollow", req -> {
            State.Account me = req.user();
            JsonArray list = new JsonArray();
            for (String id : st.followsOf(me.id)) {
                State.Account a = st.accounts.get(id);
                if (a != null) {
                    JsonObject item = new JsonObject();
                    item.add("user", AccountApi.userJson(st, a, me.id));
                    list.add(item);
                }
            }
            return list;
        });
    }

    /** One page of found posts as ListBean<NoticeBean> (query page, pageSize, lat, lon). */
    private static JsonObject page(State st, Req req, List<JsonObject> found, String viewerId) {
        int pageSize = Math.max(1, (int) req.num("pageSize", 20));
        int page = Math.max(1, (int) req.num("page", 1));
        double lat = req.num("lat", 0);
        double lon = req.num("lon", 0);
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
            records.add(noticeJson(st, found.get(i), viewerId, lat, lon));
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("pages", (found.size() + pageSize - 1) / pageSize);
        return data;
    }

    /** The post with this id that viewerId may see; "内容不存在" otherwise. */
    private static JsonObject post(State st, String id, String viewerId) {
        for (JsonObject post : st.posts) {
            if (post.get("id").getAsString().equals(id) && visible(st, post, viewerId)) {
                return post;
            }
        }
        throw new ApiError(500, "内容不存在或已被删除");
    }

    /** The id of another existing user. */
    private static String other(State st, State.Account me, String id, String selfMsg) {
        if (me.id.equals(id)) {
            throw new ApiError(500, selfMsg);
        }
        if (id == null || !st.accounts.containsKey(id)) {
            throw new ApiError(500, "用户不存在");
        }
        return id;
    }

    private static Set<String> collections(State st, String userId) {
        Set<String> set = st.collections.get(userId);
        if (set == null) {
            set = new LinkedHashSet<>();
            st.collections.put(userId, set);
        }
        return set;
    }

    private static String kindName(State st, String kindId) {
        for (JsonObject kind : st.kinds) {
            if (kind.get("id").getAsString().equals(kindId)) {
                return kind.get("name").getAsString();
            }
        }
        return "";
    }

    /** A stored post as NoticeBean for viewerId (may be null) at lat/lon (0 = unknown). */
    public static JsonObject noticeJson(State st, JsonObject post, String viewerId, double lat, double lon) {
        JsonObject o = post.deepCopy();
        State.Account author = st.accounts.get(text(post, "userId"));
        if (author != null) {
            o.add("user", AccountApi.userJson(st, author, viewerId));
        }
        for (JsonObject kind : st.kinds) {
            if (kind.get("id").getAsString().equals(text(post, "kind"))) {
                JsonObject kinds = new JsonObject();
                kinds.add("name", kind.get("name"));
                kinds.add("img", kind.get("img"));
                o.add("kinds", kinds);
            }
        }
        Set<String> collected = viewerId == null ? null : st.collections.get(viewerId);
        o.addProperty("collection", collected != null && collected.contains(text(post, "id")));
        double postLat = number(post, "lat");
        double postLon = number(post, "lon");
        boolean known = (lat != 0 || lon != 0) && (postLat != 0 || postLon != 0);
        o.addProperty("offsetDistance", known ? (int) Math.round(distance(lat, lon, postLat, postLon)) : 0);
        return o;
    }

    /**
     * isDel: null/0 shown; 1 deleted; 2 under review and 3 rejected shown to the author only.
     * Posts of users the viewer shielded are hidden from the viewer.
     */
    static boolean visible(State st, JsonObject post, String viewerId) {
        double isDel = number(post, "isDel");
        Set<String> shielded = viewerId == null ? null : st.blacklistOf(viewerId);
        if (shielded != null && shielded.contains(text(post, "userId"))) {
            return false;
        }
        return isDel == 0 || (isDel != 1 && viewerId != null && viewerId.equals(text(post, "userId")));
    }

    private static int postCount(State st, JsonObject kind) {
        int n = 0;
        for (JsonObject post : st.posts) {
            if (kind.get("id").getAsString().equals(text(post, "kind"))) {
                n++;
            }
        }
        return n;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double number(JsonObject o, String key) {
        JsonElement e = o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
