// Stand-in for the app's backend (not the real service): the profile area — real-name and
// organisation certification, the blacklist ("小黑屋"), the shield list, level privileges and the
// level earned by tasks, the usual location, and the service agreement page.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.StandInServer.ApiError;
import standin.StandInServer.Raw;
import standin.StandInServer.Reply;

public class ProfileApi implements Areas.Area {

    /** Experience for each counted time a task was done, and per level (DataUtils.getLevel2MaxEx). */
    private static final int POINTS_PER_TASK = 100;
    private static final int POINTS_PER_LEVEL = 1000;
    private static final int MAX_LEVEL = 8;

    private static final String AGREEMENT = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>用户服务协议</title></head>"
            + "<body><h3>用户服务协议</h3><p>欢迎使用近距。注册即表示您同意遵守本协议及相关法律法规，"
            + "不发布违法、侵权或虚假信息，并对自己账号下的行为负责。</p>"
            + "<p>我们仅为提供附近内容、聊天与红包等服务收集必要的位置与账号信息，不会向第三方出售。</p></body></html>";

    @Override
    public void register(StandInServer server) {
        final State st = server.state();

        // ---- certification ----
        // data = UserCertificationAddBean {name, idCard}; no certification yet is an error (the app reads data unchecked)
        server.route("GET", "/ums/user-certification/add", req -> {
            JsonObject cert = st.certifications.get(req.user().id);
            if (cert == null) {
                throw fail("您还未进行实名认证");
            }
            return cert.deepCopy();
        });
        // query {lat, lon, name, img, tel}
        server.route("GET", "/user/organizeAuth/addMerchant", req -> {
            State.Account a = req.user();
            String name = req.arg("name");
            String tel = req.arg("tel");
            String img = req.arg("img");
            if (empty(name)) {
                throw fail("请输入组织名称");
            }
            if (tel == null || !tel.trim().matches("1\\d{10}")) {
                throw fail("请输入正确的手机号");
            }
            if (empty(img)) {
                throw fail("请上传证明材料");
            }
            JsonObject auth = new JsonObject();
            auth.addProperty("name", name.trim());
            auth.addProperty("tel", tel.trim());
            auth.addProperty("img", img);
            auth.addProperty("lat", req.num("lat", 0));
            auth.addProperty("lon", req.num("lon", 0));
            auth.addProperty("status", 0);
            st.organizeAuths.put(a.id, auth);
            return new Reply("提交成功，请等待审核", null);
        });

        // ---- blacklist: records[].id is the blocked user's id ----
        // query {page (from 1), pageSize}; data = ListBean<BlacklistListBean {id, nickname, avatarUrl}>, newest first
        server.route("GET", "/ums/blacklist/list", req -> {
            List<String> ids = new ArrayList<>(listOf(st.blacklists, req.user().id));
            java.util.Collections.reverse(ids);
            int pageSize = Math.max(1, (int) req.num("pageSize", 20));
            int page = Math.max(1, (int) req.num("page", 1));
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(ids.size(), page * pageSize); i++) {
                State.Account b = st.accounts.get(ids.get(i));
                JsonObject row = new JsonObject();
                row.addProperty("id", b.id);
                row.addProperty("nickname", b.nickName);
                row.addProperty("avatarUrl", b.avatarUrl);
                records.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("records", records);
            data.addProperty("pages", (ids.size() + pageSize - 1) / pageSize);
            return data;
        });
        server.route("DELETE", "/ums/blacklist/del/{id}", req -> {
            if (!listOf(st.blacklists, req.user().id).remove(req.param("id"))) {
                throw fail("该用户不在小黑屋中");
            }
            return new Reply("已将该用户释放", null);
        });

        // ---- shield list (type 0); userId is the shielded user's id ----
        // data = [ShieldUserInfoBean {userId, beUser {nickName, avatarUrl}}], newest first
        server.route("GET", "/shield/getMyShield", req -> {
            List<String> ids = new ArrayList<>(listOf(st.shields, req.user().id));
            JsonArray list = new JsonArray();
            for (int i = ids.size() - 1; i >= 0; i--) {
                State.Account b = st.accounts.get(ids.get(i));
                JsonObject beUser = new JsonObject();
                beUser.addProperty("nickName", b.nickName);
                beUser.addProperty("avatarUrl", b.avatarUrl);
                JsonObject row = new JsonObject();
                row.addProperty("userId", b.id);
                row.add("beUser", beUser);
                list.add(row);
            }
            return list;
        });
        // query {type, beUserId}
        server.route("GET", "/shield/delShield", req -> {
            if (!listOf(st.shields, req.user().id).remove(req.arg("beUserId"))) {
                throw fail("您没有屏蔽该用户");
            }
            return new Reply("已取消屏蔽", null);
        });

        // ---- level ----
        // data = [LevelPowerbean], index 0 = level 1
        server.route("GET", "/ums/level/getLevelPower", req -> {
            req.user();
            JsonArray list = new JsonArray();
            for (JsonObject row : st.levelPowers) {
                list.add(row.deepCopy());
            }
            return list;
        });

        // ---- usual location ----
        // data = QueryEverLocationBean, or null when none was set
        server.route("GET", "/ums/location/queryEverLocation", req -> {
            JsonObject location = st.usualLocations.get(req.user().id);
            return location == null ? null : location.deepCopy();
        });
        // body {province, city, district, street, poi, address, lat, lon}; the app sends 0s without a fix
        server.route("POST", "/ums/location/AddEverLocation", req -> {
            State.Account a = req.user();
            double lat = req.num("lat", 0);
            double lon = req.num("lon", 0);
            String poi = req.arg("poi");
            if ((lat == 0 && lon == 0) || empty(poi) || "0".equals(poi)) {
                throw fail("未获取到当前位置，请稍后再试");
            }
            JsonObject location = new JsonObject();
            for (String key : new String[]{"province", "city", "district", "street", "poi", "address"}) {
                location.addProperty(key, req.arg(key));
            }
            location.addProperty("lat", lat);
            location.addProperty("lon", lon);
            st.usualLocations.put(a.id, location);
            return new Reply("设置成功", null);
        });

        // ---- the service agreement page (WebServiceActivity) ----
        server.route("GET", "/treaty/service.html",
                req -> new Raw("text/html; charset=utf-8", AGREEMENT.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Brings the account's experience (integral) and level up to date with the tasks it has done:
     * each counted time (up to the task's total) is worth POINTS_PER_TASK, each POINTS_PER_LEVEL
     * of experience one level, up to MAX_LEVEL. A level once reached is kept.
     */
    static void updateLevel(State st, State.Account a) {
        long points = 0;
        for (Map.Entry<String, Integer> e : st.taskTotals.entrySet()) {
            Integer done = "login".equals(e.getKey()) ? Integer.valueOf(a.activeDays.size()) : a.taskDone.get(e.getKey());
            points += (long) Math.min(done == null ? 0 : done, e.getValue()) * POINTS_PER_TASK;
        }
        a.integral = Math.max(a.integral, points);
        a.level = (int) Math.max(a.level, Math.min(MAX_LEVEL, a.integral / POINTS_PER_LEVEL + 1));
    }

    private static Set<String> listOf(Map<String, Set<String>> lists, String userId) {
        Set<String> set = lists.get(userId);
        if (set == null) {
            set = new LinkedHashSet<>();
            lists.put(userId, set);
        }
        return set;
    }

    private static ApiError fail(String msg) {
        return new ApiError(500, msg);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
