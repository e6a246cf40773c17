// Stand-in for the app's backend (not the real service): content — kinds, the post feed and the
// followed users, as the square page first asks for them. Posts live in State.posts.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import standin.StandInServer.ApiError;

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
                if (!visible(post, viewerId)
                        || (kind != null && !kind.isEmpty() && !kind.equals(text(post, "kind")))
                        || (followed != null && !followed.contains(author))) {
                    continue;
                }
                found.add(post);
            }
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

    /** isDel: null/0 shown; 1 deleted; 2 under review and 3 rejected shown to the author only. */
    static boolean visible(JsonObject post, String viewerId) {
        double isDel = number(post, "isDel");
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

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double number(JsonObject o, String key) {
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
