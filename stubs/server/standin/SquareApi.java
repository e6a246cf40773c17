// Stand-in for the app's backend (not the real service): the square around one post — its detail,
// comments and replies, likes, the kinds, a user's posts, follow, blacklist, reports and deleting
// one's own post. Posts live in State.posts, comments in State.comments.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import standin.StandInServer.ApiError;
import standin.StandInServer.Reply;

import static standin.ContentApi.number;
import static standin.ContentApi.text;

public class SquareApi implements Areas.Area {

    private static final String ANONYMOUS = "匿名用户";

    @Override
    public void register(StandInServer server) {
        final State st = server.state();

        // query {lat, lon}; data = NoticeDetailBean. Each look counts as a view.
        server.route("GET", "/cms/content/{id}", req -> {
            String viewerId = viewerId(req);
            JsonObject post = post(st, req.param("id"), viewerId);
            post.addProperty("viewsNum", (int) number(post, "viewsNum") + 1);
            return ContentApi.noticeJson(st, post, viewerId, req.num("lat", 0), req.num("lon", 0));
        });

        // query {page, pageSize, lat, lon}; data = ListBean<ReviewBean>: comments on the post, newest
        // first, each with all its replies (newest first) in list.records
        server.route("GET", "/cms/comment/list/{contentId}", req -> {
            JsonObject post = post(st, req.param("contentId"), viewerId(req));
            List<JsonObject> top = new ArrayList<>();
            for (int i = st.comments.size() - 1; i >= 0; i--) {
                JsonObject c = st.comments.get(i);
                if (text(c, "contentId").equals(text(post, "id")) && "0".equals(text(c, "commentId"))) {
                    top.add(c);
                }
            }
            JsonArray records = new JsonArray();
            for (JsonObject c : page(req, top)) {
                JsonObject review = reviewJson(st, c);
                JsonObject list = new JsonObject();
                list.add("records", replies(st, text(c, "id"), 0, Integer.MAX_VALUE));
                review.add("list", list);
                records.add(review);
            }
            return listJson(records, top.size(), req);
        });

        // query {page, pageSize}; data = ListBean<ReviewBean>: the replies under a comment, newest first
        server.route("GET", "/cms/comment/list/comment/{commentId}", req -> {
            JsonObject parent = comment(st, req.param("commentId"));
            int pageSize = pageSize(req);
            int from = (pageNo(req) - 1) * pageSize;
            JsonArray records = replies(st, text(parent, "id"), from, pageSize);
            return listJson(records, replies(st, text(parent, "id"), 0, Integer.MAX_VALUE).size(), req);
        });

        // body {contentId, content, picUrl, type (1 = anonymous), commentId ("0" = on the post, else the
        // comment replied under), replyUserId, province, city, ..., lat, lon}
        server.route("POST", "/cms/comment/add", req -> {
            State.Account me = req.user();
            String content = req.arg("content") == null ? "" : req.arg("content").trim();
            if (content.isEmpty()) {
                throw new ApiError(500, "评论内容不能为空");
            }
            JsonObject post = post(st, req.arg("contentId"), me.id);
            String commentId = req.arg("commentId");
            String replyUserId = text(post, "userId");
            if (commentId == null || commentId.isEmpty() || "0".equals(commentId)) {
                commentId = "0";
            } else {
                JsonObject parent = comment(st, commentId);
                if (!text(parent, "contentId").equals(text(post, "id"))) {
                    throw new ApiError(500, "评论不存在");
                }
                replyUserId = text(parent, "userId");
                if (!"0".equals(text(parent, "commentId"))) {
                    commentId = text(parent, "commentId");
                }
            }
            if (req.arg("replyUserId") != null && st.accounts.containsKey(req.arg("replyUserId"))) {
                replyUserId = req.arg("replyUserId");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", st.newId());
            c.addProperty("contentId", text(post, "id"));
            c.addProperty("commentId", commentId);
            c.addProperty("userId", me.id);
            c.addProperty("replyUserId", replyUserId);
            c.addProperty("content", content);
            c.addProperty("picUrl", req.arg("picUrl"));
            c.addProperty("type", (int) req.num("type", 0));
            c.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            st.comments.add(c);
            post.addProperty("commentsNum", (int) number(post, "commentsNum") + 1);
            me.taskDone.merge("comment", 1, Integer::sum);
            return new Reply("评论成功", null);
        });



        // query {page, pageSize, lat, lon, type: 0 all / 1 normal / 2 red envelope / 3 ad}; data =
        // ListBean<NoticeBean>: the user's posts, newest first (ads under review or rejected only for the author)
        server.route("GET", "/cms/content/list/{userId}", req -> {
            String viewerId = viewerId(req);
            String userId = req.param("userId");
            if (!st.accounts.containsKey(userId)) {
                throw new ApiError(500, "用户不存在");
            }
            int type = (int) req.num("type", 0);
            List<JsonObject> found = new ArrayList<>();
            for (int i = st.posts.size() - 1; i >= 0; i--) {
                JsonObject p = st.posts.get(i);
                if (userId.equals(text(p, "userId")) && ContentApi.visible(st, p, viewerId) && ofType(p, type)) {
                    found.add(p);
                }
            }
            JsonArray records = new JsonArray();
            for (JsonObject p : page(req, found)) {
                records.add(ContentApi.noticeJson(st, p, viewerId, req.num("lat", 0), req.num("lon", 0)));
            }
            return listJson(records, found.size(), req);
        });




    }

    /** A post the viewer may see; an error answer otherwise. */
    private static JsonObject post(State st, String id, String viewerId) {
        for (JsonObject p : st.posts) {
            if (p.get("id").getAsString().equals(id)) {
                if (!ContentApi.visible(st, p, viewerId)) {
                    break;
                }
                return p;
            }
        }
        throw new ApiError(500, "帖子不存在或已删除");
    }

    private static JsonObject comment(State st, String id) {
        for (JsonObject c : st.comments) {
            if (text(c, "id").equals(id)) {
                return c;
            }
        }
        throw new ApiError(500, "评论不存在");
    }

    private static State.Account account(State st, String id) {
        State.Account a = id == null ? null : st.accounts.get(id);
        if (a == null) {
            throw new ApiError(500, "用户不存在");
        }
        return a;
    }

    private static String viewerId(Req req) {
        State.Account viewer = req.viewer();
        return viewer == null ? null : viewer.id;
    }

    private static Set<String> collections(State st, String userId) {
        return st.collections.computeIfAbsent(userId, k -> new java.util.LinkedHashSet<>());
    }

    /** type 1: neither an ad nor a red envelope; 2: with a red envelope; 3: an ad; else any. */
    private static boolean ofType(JsonObject p, int type) {
        boolean ad = p.has("ad") && p.get("ad").getAsBoolean();
        boolean red = number(p, "isHaveRedEnvelope") == 1;
        return type == 1 ? !ad && !red : type == 2 ? red : type != 3 || ad;
    }

    /** The replies under a comment, newest first, from index from, at most count. */
    private static JsonArray replies(State st, String commentId, int from, int count) {
        JsonArray list = new JsonArray();
        int index = 0;
        for (int i = st.comments.size() - 1; i >= 0; i--) {
            JsonObject c = st.comments.get(i);
            if (commentId.equals(text(c, "commentId"))) {
                if (index >= from && list.size() < count) {
                    list.add(reviewJson(st, c));
                }
                index++;
            }
        }
        return list;
    }

    /** ReviewBean; an anonymous comment (type 1) shows no name or avatar. */
    private static JsonObject reviewJson(State st, JsonObject c) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "contentId", "userId", "replyUserId", "content", "createDate", "picUrl"}) {
            o.add(key, c.get(key));
        }
        o.add("user", reviewUser(st, text(c, "userId"), number(c, "type") == 1));
        o.add("beUser", reviewUser(st, text(c, "replyUserId"), false));
        return o;
    }

    private static JsonObject reviewUser(State st, String userId, boolean anonymous) {
        State.Account a = userId == null ? null : st.accounts.get(userId);
        JsonObject o = new JsonObject();
        o.addProperty("nickName", anonymous ? ANONYMOUS : a == null ? "" : a.nickName);
        o.addProperty("avatarUrl", anonymous || a == null ? null : a.avatarUrl);
        return o;
    }

    private static int pageSize(Req req) {
        return Math.max(1, (int) req.num("pageSize", 20));
    }

    private static int pageNo(Req req) {
        return Math.max(1, (int) req.num("page", 1));
    }

    private static List<JsonObject> page(Req req, List<JsonObject> all) {
        int pageSize = pageSize(req);
        int from = Math.min(all.size(), (pageNo(req) - 1) * pageSize);
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    private static JsonObject listJson(JsonArray records, int total, Req req) {
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("total", total);
        data.addProperty("pages", (total + pageSize(req) - 1) / pageSize(req));
        return data;
    }

}
