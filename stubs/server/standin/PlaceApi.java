// Stand-in for the app's backend (not the real service): placing posts — today's limits, normal
// posts, paid (red-envelope and ad) posts with their orders, editing one's own post, content kinds
// and merchant certification. A paid post waits in its order until the payment side reports the
// order paid (PlaceApi.markPaid); only then does it join State.posts and the feeds.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import standin.StandInServer.ApiError;
import standin.StandInServer.Reply;

import static standin.PayApi.empty;
import static standin.PayApi.fail;
import static standin.PayApi.hex;

public class PlaceApi implements Areas.Area {


    @Override
    public void register(StandInServer server) {
        final State st = server.state();

        // data = PostToastInfoBean {noRedMap, redMap: {status 1 = today's posts used up, msg}}
        server.route("GET", "/cms/content/getMyReleaseByToday", req -> {
            State.Account a = req.user();
            JsonObject power = power(st, a);
            JsonObject data = new JsonObject();
            data.add("noRedMap", limitInfo("普通发布", power.get("generalRelease").getAsInt(), postsToday(st, a, false, false)));
            data.add("redMap", limitInfo("红包发布", power.get("redGeneralRelease").getAsInt(), postsToday(st, a, true, false)));
            return data;
        });

        // body: location, content, kind?, pics, anonymousType, distanceType, showPoi, type 0
        server.route("POST", "/cms/content/addByNoRedEnvelope", req -> {
            State.Account a = req.user();
            JsonObject post = newPost(st, a, req);
            JsonObject power = power(st, a);
            if (postsToday(st, a, false, false) >= power.get("generalRelease").getAsInt()) {
                throw fail("今日发布次数已用完");
            }
            if (post.get("anonymousType").getAsInt() == 1
                    && postsToday(st, a, false, true) >= power.get("anonymRelease").getAsInt()) {
                throw fail("今日匿名发布次数已用完");
            }
            st.posts.add(post);
            a.taskDone.merge("generalRelease", 1, Integer::sum);
            return new Reply("发布成功", null);
        });

        // body: as above plus redEnvelopeMoney (total), redEnvelopeNum, redEnvelopeType, redEnvelopeRemark,
        // redEnvelopeEffect, regionType, regionAddress, channel; data = PayBean of the post's order
        server.route("POST", "/cms/content/addByRedEnvelope", req -> {
            State.Account a = req.user();
            JsonObject post = newPost(st, a, req);
            double money = cents(req.num("redEnvelopeMoney", 0));
            int num = (int) req.num("redEnvelopeNum", 0);
            if (num < 1) {
                throw fail("红包个数至少为1个");
            }
            if (money < 1) {
                throw fail("红包总金额不能低于1元");
            }
            if (money / num < 0.01) {
                throw fail("单个红包金额不能低于0.01元");
            }
            if (postsToday(st, a, true, false) >= power(st, a).get("redGeneralRelease").getAsInt()) {
                throw fail("今日红包发布次数已用完");
            }
            post.addProperty("isHaveRedEnvelope", 1);
            post.addProperty("redEnvelopeMoney", money);
            post.addProperty("redEnvelopeNum", num);
            post.addProperty("redEnvelopeType", (int) req.num("redEnvelopeType", 0));
            post.addProperty("redEnvelopeRemark", req.arg("redEnvelopeRemark"));
            post.addProperty("redEnvelopeEffect", req.arg("redEnvelopeEffect"));
            State.PostOrder o = new State.PostOrder();
            o.outTradeNo = "P" + System.currentTimeMillis() + st.newId();
            o.prepayId = "wx" + hex(16);
            o.userId = a.id;
            o.money = money;
            o.post = post;
            st.postOrders.add(o);
            JsonObject data = new JsonObject();
            data.addProperty("appId", "wx0standin000000");
            data.addProperty("partnerId", "1900000109");
            data.addProperty("prepayId", o.prepayId);
            data.addProperty("nonceStr", hex(8));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // As in the reward order, this sign is random hex and not computed from appId,
            // partnerId, prepayId, nonceStr and timestamp, whereas WeChat Pay expects a sign made
            // over those fields with the merchant key, so the payment is not confirmed through
            // WeChat; the post is published only when markPaid is called with this order's
            // prepayId.
            data.addProperty("sign", hex(16).toUpperCase());
            data.addProperty("outTradeNo", o.outTradeNo);
            return new Reply("下单成功", data);
        });

        // query {content, contentId, distanceType, lat, lon, anonymousType, pics "[url, url]"}: the
        // author's edit; a rejected post (isDel 3) goes back to review (isDel 2)
        server.route("POST", "/cms/content/updateContent", req -> {
            State.Account a = req.user();
            JsonObject post = null;
            for (JsonObject p : st.posts) {
                if (p.get("id").getAsString().equals(req.arg("contentId")) && intOf(p, "isDel") != 1) {
                    post = p;
                }
            }
            if (post == null) {
                throw fail("帖子不存在");
            }
            if (!a.id.equals(post.get("userId").getAsString())) {
                throw new ApiError(403, "无权修改他人的帖子");
            }
            String content = req.arg("content");
            if (content == null || content.trim().isEmpty()) {
                throw fail("内容不能为空");
            }
            JsonArray pics = new JsonArray();
            String list = req.arg("pics") == null ? "" : req.arg("pics").trim();
            for (String url : list.replaceAll("^\\[|\\]$", "").split(",")) {
                if (!url.trim().isEmpty()) {
                    pics.add(url.trim());
                }
            }
            post.addProperty("content", content);
            post.add("pics", pics);
            if (intOf(post, "isDel") == 3) {
                post.addProperty("isDel", 2);
                post.add("reason", null);
            }
            return new Reply("修改成功", null);
        });


        // data = [SortBean {id, name}]
        server.route("GET", "/kind/contentKind/getKind", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject kind : st.kinds) {
                list.add(kind.deepCopy());
            }
            return list;
        });

        // query {name}; data = the new SortBean
        server.route("GET", "/kind/contentKind/addKind", req -> {
            req.user();
            String name = req.arg("name") == null ? "" : req.arg("name").trim();
            if (name.isEmpty()) {
                throw fail("分类名称不能为空");
            }
            for (JsonObject kind : st.kinds) {
                if (name.equals(kind.get("name").getAsString())) {
                    throw fail("该分类已存在");
                }
            }
            JsonObject kind = new JsonObject();
            kind.addProperty("id", st.newId());
            kind.addProperty("name", name);
            st.kinds.add(kind);
            return new Reply("添加成功", kind.deepCopy());
        });

        // query {img, positiveImg, backImg, name (licence), userName, userNo, tel}: stored as 待审核 (status 0)
        server.route("GET", "/user/merchant/addMerchant", req -> {
            State.Account a = req.user();
            JsonObject old = st.merchants.get(a.id);
            if (old != null && old.get("status").getAsInt() == 0) {
                throw fail("您的资料正在审核中，请勿重复提交");
            }
            if (old != null && old.get("status").getAsInt() == 1) {
                throw fail("您已通过商户认证");
            }
            if (empty(req.arg("img")) || empty(req.arg("positiveImg")) || empty(req.arg("backImg"))) {
                throw fail("请上传完整的认证照片");
            }
            if (empty(req.arg("name")) || empty(req.arg("userName"))) {
                throw fail("请填写营业执照名称和法人姓名");
            }
            if (req.arg("userNo") == null || !req.arg("userNo").matches("\\d{17}[\\dXx]")) {
                throw fail("身份证号格式不正确");
            }
            if (req.arg("tel") == null || !req.arg("tel").matches("1\\d{10}")) {
                throw fail("请输入正确的手机号");
            }
            JsonObject merchant = new JsonObject();
            merchant.addProperty("status", 0);
            for (String key : new String[]{"name", "userName", "userNo", "tel", "img", "positiveImg", "backImg"}) {
                merchant.addProperty(key, req.arg(key));
            }
            st.merchants.put(a.id, merchant);
            return new Reply("提交成功，请等待审核", null);
        });
    }

    /**
     * The payment side's notice that the order with this prepay id was paid: its post is published.
     * A second notice changes nothing.
     */
    /** The order query for a post's order (PayApi's /pay/order/query hands over orders it does not hold). */
    static Object queryPostOrder(State st, State.Account a, String outTradeNo) {
        State.PostOrder o = null;
        for (State.PostOrder each : st.postOrders) {
            if (each.outTradeNo.equals(outTradeNo) && each.userId.equals(a.id)) {
                o = each;
            }
        }
        if (o == null) {
            throw fail("订单不存在");
        }
        if (!o.paid) {
            throw fail("订单未支付");
        }
        JsonObject data = new JsonObject();
        data.addProperty("tradeStateDesc", "支付成功");
        return new Reply("发布成功", data);
    }

    public static void markPaid(StandInServer server, String prepayId) {
        State st = server.state();
        synchronized (st) {
            for (State.PostOrder o : st.postOrders) {
                if (o.prepayId.equals(prepayId) && !o.paid) {
                    o.paid = true;
                    st.posts.add(o.post);
                    PayApi.newRedEnvelope(st, o.post, o.money, o.post.get("redEnvelopeNum").getAsInt());
                    State.Account a = st.accounts.get(o.userId);
                    a.taskDone.merge("redEnvelope", 1, Integer::sum);
                }
            }
        }
    }

    /** A post as stored in State.posts, from the request's fields; checks the content and the kind. */
    private static JsonObject newPost(State st, State.Account a, Req req) {
        String content = req.arg("content");
        if (content == null || content.trim().isEmpty()) {
            throw fail("请输入通告内容");
        }
        String kind = req.arg("kind");
        if (kind != null && !kind.isEmpty() && kindById(st, kind) == null) {
            throw fail("分类不存在");
        }
        JsonObject post = new JsonObject();
        post.addProperty("id", st.newId());
        post.addProperty("userId", a.id);
        post.addProperty("content", content);
        JsonElement pics = req.body().get("pics");
        post.add("pics", pics != null && pics.isJsonArray() ? pics.deepCopy() : new JsonArray());
        post.addProperty("kind", kind == null || kind.isEmpty() ? null : kind);
        long now = System.currentTimeMillis();
        post.addProperty("addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
        for (String key : new String[]{"province", "city", "district", "street", "poi", "address", "regionAddress"}) {
            String value = req.arg(key);
            // the app sends 0 for every place field when it has no location
            post.addProperty(key, value == null || "0".equals(value) ? null : value);
        }
        post.addProperty("lat", req.num("lat", 0));
        post.addProperty("lon", req.num("lon", 0));
        post.addProperty("showPoi", "true".equals(req.arg("showPoi")));
        post.addProperty("anonymousType", (int) req.num("anonymousType", 0));
        post.addProperty("distanceType", (int) req.num("distanceType", 0));
        post.addProperty("type", (int) req.num("type", 0));
        post.addProperty("regionType", (int) req.num("regionType", 0));
        post.addProperty("ad", "true".equals(req.arg("ad")) || req.num("type", 0) == 1);
        post.addProperty("likeNum", 0);
        post.addProperty("commentsNum", 0);
        post.addProperty("viewsNum", 0);
        post.addProperty("shareNum", 0);
        post.addProperty("isDel", 0);
        post.addProperty("isHaveRedEnvelope", 0);
        post.add("reason", null);
        post.addProperty("createTime", now);
        return post;
    }

    private static JsonObject kindById(State st, String id) {
        for (JsonObject kind : st.kinds) {
            if (id.equals(kind.get("id").getAsString())) {
                return kind;
            }
        }
        return null;
    }

    /** The user's level privileges (LevelPowerbean). */
    private static JsonObject power(State st, State.Account a) {
        return st.levelPowers.get(Math.max(1, Math.min(a.level, st.levelPowers.size())) - 1);
    }

    /** The user's posts published today: paid ones or the others; only anonymous ones if asked. */
    private static int postsToday(State st, State.Account a, boolean paid, boolean anonymous) {
        String today = State.today();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        int n = 0;
        for (JsonObject p : st.posts) {
            if (a.id.equals(p.get("userId").getAsString()) && p.has("createTime")
                    && today.equals(day.format(new Date(p.get("createTime").getAsLong())))
                    && (intOf(p, "isHaveRedEnvelope") == 1) == paid && (!anonymous || intOf(p, "anonymousType") == 1)) {
                n++;
            }
        }
        return n;
    }

    /** {status, msg} for one kind of post; a limit over 100 means no limit. */
    private static JsonObject limitInfo(String what, int limit, int done) {
        JsonObject o = new JsonObject();
        o.addProperty("status", limit <= 100 && done >= limit ? 1 : 0);
        o.addProperty("msg", limit > 100 ? what + "不限次数"
                : String.format("%s每天可发布%d次，今日还可发布%d次", what, limit, Math.max(0, limit - done)));
        return o;
    }

    private static int intOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static double cents(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

}
