// Stand-in for the app's backend (not the real service): money — payment orders for tips and red
// envelopes to users and their query, red envelopes on posts (state, grab, claim details), bills,
// bank cards and withdrawals. Balances live on State.Account.balance.
// An order is paid only when the payment side says so: PayApi.markPaid(server, outTradeNo).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import standin.StandInServer.ApiError;
import standin.StandInServer.Reply;

public class PayApi implements Areas.Area {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String WX_APP_ID = "wx0standin000000";
    private static final String WX_PARTNER_ID = "1900000109";

    @Override
    public void register(StandInServer server) {
        final State st = server.state();

        // ---- orders ----
        // body {money, toUserId, content, type ("1" Alipay / "0" WeChat, absent from the red-envelope
        // screen)}; data = PayBean. Nothing moves until the payment side reports the order paid.
        server.route("POST", "/pay/reward/add", req -> {
            State.Account payer = req.user();
            double money = cents(req.num("money", 0));
            if (money <= 0) {
                throw fail("金额必须大于0");
            }
            State.Account to = st.accounts.get(req.arg("toUserId"));
            if (to == null) {
                throw fail("用户不存在");
            }
            if (to.id.equals(payer.id)) {
                throw fail("不能给自己打赏");
            }
            State.Order o = new State.Order();
            o.outTradeNo = "T" + System.currentTimeMillis() + st.newId();
            o.prepayId = "wx" + hex(16);
            o.payerId = payer.id;
            o.toUserId = to.id;
            o.money = money;
            o.content = req.arg("content");
            o.payWay = req.arg("type");
            o.createTime = System.currentTimeMillis();
            o.sign = "1".equals(o.payWay)
                    ? "out_trade_no=" + o.outTradeNo + "&total_amount=" + money + "&subject=打赏&sign=" + hex(16)
                    : hex(16).toUpperCase();
            st.orders.add(o);
            JsonObject data = new JsonObject();
            data.addProperty("appId", WX_APP_ID);
            data.addProperty("partnerId", WX_PARTNER_ID);
            data.addProperty("prepayId", o.prepayId);
            data.addProperty("nonceStr", hex(8));
            data.addProperty("timestamp", String.valueOf(o.createTime / 1000));
            // The sign here is random hex and is not computed from the other fields, so a WeChat
            // Pay client that checks it would not accept this order; a real WeChat Pay app request
            // carries a sign computed over appId, partnerId, prepayId, nonceStr and timestamp with
            // the merchant key.
            data.addProperty("sign", o.sign);
            data.addProperty("outTradeNo", o.outTradeNo);
            return new Reply("下单成功", data);
        });
        // body {id: outTradeNo, type}; data = PayQueryBean; only the payer's own orders
        server.route("POST", "/pay/order/query", req -> {
            State.Account payer = req.user();
            State.Order o = order(st, req.arg("id"));
            if (o == null) {
                return PlaceApi.queryPostOrder(st, payer, req.arg("id"));
            }
            if (!o.payerId.equals(payer.id)) {
                throw fail("订单不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("tradeStateDesc", o.paid ? "支付成功" : "订单未支付");
            return data;
        });

        // ---- red envelopes on posts ----
        // query {id: envelope id}; data = RedEnvelopeInfoBean: isDel 0 grabbable, 1 all gone,
        // 2 already grabbed (money = the share), 3 today's limit reached (the last two only for a
        // logged-in viewer)
        server.route("GET", "/pay/red-envelope/androidGetRedEnvelope", req -> {
            State.Account me = req.viewer();
            State.RedEnvelope r = envelope(st, req.arg("id"));
            State.Grab mine = me == null ? null : grabOf(r, me.id);
            int isDel = mine != null ? 2 : r.grabs.size() >= r.num ? 1
                    : me != null && grabsToday(st, me.id) >= grabLimit(st, me) ? 3 : 0;
            JsonObject data = new JsonObject();
            data.addProperty("isDel", isDel);
            data.addProperty("money", mine == null ? null : money(mine.money));
            return data;
        });
        // body {id}; data = RedEnvelopeGrabBean {money, result}: a share while shares are left,
        // credited to the grabber's wallet
        server.route("POST", "/pay/red-envelope/grab", req -> {
            State.Account me = req.user();
            State.RedEnvelope r = envelope(st, req.arg("id"));
            if (grabOf(r, me.id) != null) {
                throw fail("您已经抢过这个红包了");
            }
            JsonObject data = new JsonObject();
            if (r.grabs.size() >= r.num) {
                data.addProperty("money", 0);
                data.addProperty("result", false);
                return new Reply("红包已经被抢完了", data);
            }
            if (grabsToday(st, me.id) >= grabLimit(st, me)) {
                throw fail("今日抢红包已达上限");
            }
            State.Grab g = new State.Grab();
            g.userId = me.id;
            g.money = share(r);
            g.createTime = System.currentTimeMillis();
            r.grabs.add(g);
            me.balance = cents(me.balance + g.money);
            bill(st, me.id, r.userId, 0, 0, g.money);
            data.addProperty("money", money(g.money));
            data.addProperty("result", true);
            return new Reply("抢红包成功", data);
        });
        // query {countentId: post id, pageNo, pageSize}; data = RedEnvelopeReceiveDetailInfoBean
        server.route("GET", "/pay/red-envelope-log/seeConnect", req -> {
            State.RedEnvelope r = null;
            for (State.RedEnvelope e : st.redEnvelopes.values()) {
                if (e.postId.equals(req.arg("countentId"))) {
                    r = e;
                }
            }
            if (r == null) {
                throw fail("该帖子没有红包");
            }
            int pageSize = Math.max(1, (int) req.num("pageSize", 20));
            int page = Math.max(1, (int) req.num("pageNo", 1));
            double claimed = 0;
            for (State.Grab g : r.grabs) {
                claimed = cents(claimed + g.money);
            }
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(r.grabs.size(), page * pageSize); i++) {
                State.Grab g = r.grabs.get(i);
                JsonObject row = new JsonObject();
                row.add("user", userBrief(st, g.userId));
                row.addProperty("createdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(g.createTime)));
                row.addProperty("money", g.money);
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("data", list);
            data.addProperty("num", r.num);
            data.addProperty("money", r.money);
            data.addProperty("frozenNum", r.grabs.size());
            data.addProperty("frozenMoney", claimed);
            data.addProperty("surplusNum", r.num - r.grabs.size());
            data.addProperty("surplusMoney", cents(r.money - claimed));
            return data;
        });

        // ---- bills ----
        // query {transactionType (0 = all), type 0 all / 1 income / 2 expense, page, pageSize};
        // data = ListBean<FinancialLogListBean>, newest first
        server.route("GET", "/pay/financial-log/list", req -> {
            State.Account me = req.user();
            int transactionType = (int) req.num("transactionType", 0);
            int type = (int) req.num("type", 0);
            List<State.Bill> found = new ArrayList<>();
            for (int i = st.bills.size() - 1; i >= 0; i--) {
                State.Bill b = st.bills.get(i);
                if (b.userId.equals(me.id) && (transactionType == 0 || b.transactionType == transactionType)
                        && (type == 0 || b.type == type - 1)) {
                    found.add(b);
                }
            }
            int pageSize = Math.max(1, (int) req.num("pageSize", 20));
            int page = Math.max(1, (int) req.num("page", 1));
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
                State.Bill b = found.get(i);
                JsonObject row = new JsonObject();
                row.add("user", userBrief(st, b.otherUserId));
                row.addProperty("transactionType", b.transactionType);
                row.addProperty("type", b.type);
                row.addProperty("money", b.money);
                row.addProperty("createTime", String.valueOf(b.createTime / 1000));
                records.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("records", records);
            return data;
        });

        // ---- bank cards ----
        // query {page, pageSize}; data = ListBean<UserBankInfoBean>
        server.route("GET", "/pay/bankcard/list", req -> {
            State.Account me = req.user();
            List<State.BankCard> mine = new ArrayList<>();
            for (State.BankCard c : st.bankCards) {
                if (c.userId.equals(me.id)) {
                    mine.add(c);
                }
            }
            int pageSize = Math.max(1, (int) req.num("pageSize", 20));
            int page = Math.max(1, (int) req.num("page", 1));
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(mine.size(), page * pageSize); i++) {
                State.BankCard c = mine.get(i);
                JsonObject row = new JsonObject();
                row.addProperty("id", c.id);
                row.addProperty("bankName", c.bankName);
                row.addProperty("cardNo", c.cardNo);
                records.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("records", records);
            return data;
        });
        // body {cardNo, name, phone, userIdCard, bankName, cardBin}
        server.route("POST", "/pay/bankcard/add", req -> {
            State.Account me = req.user();
            String cardNo = req.arg("cardNo");
            if (empty(req.arg("name"))) {
                throw fail("请输入持卡人姓名");
            }
            if (cardNo == null || !cardNo.matches("\\d{15,19}")) {
                throw fail("银行卡号不正确");
            }
            if (empty(req.arg("userIdCard")) || empty(req.arg("phone"))) {
                throw fail("请填写完整的银行卡信息");
            }
            for (State.BankCard c : st.bankCards) {
                if (c.userId.equals(me.id) && c.cardNo.equals(cardNo)) {
                    throw fail("该银行卡已添加");
                }
            }
            State.BankCard c = new State.BankCard();
            c.id = st.newId();
            c.userId = me.id;
            c.cardNo = cardNo;
            c.name = req.arg("name");
            c.phone = req.arg("phone");
            c.userIdCard = req.arg("userIdCard");
            c.bankName = req.arg("bankName") == null ? "" : req.arg("bankName");
            c.cardBin = req.arg("cardBin");
            st.bankCards.add(c);
            return new Reply("添加成功", null);
        });
        server.route("DELETE", "/pay/bankcard/{id}", req -> {
            State.Account me = req.user();
            for (State.BankCard c : st.bankCards) {
                if (c.id.equals(req.param("id")) && c.userId.equals(me.id)) {
                    st.bankCards.remove(c);
                    return new Reply("删除成功", null);
                }
            }
            throw fail("银行卡不存在");
        });

        // ---- withdrawal to the bound WeChat ----
        // body {openid, money, type 0}
        server.route("POST", "/pay/withdraw/addWithdraw", req -> {
            State.Account me = req.user();
            if (empty(me.wechat) || !me.wechat.equals(req.arg("openid"))) {
                throw fail("openid与当前账号绑定的微信不一致");
            }
            double money = cents(req.num("money", 0));
            if (money <= 0) {
                throw fail("提现金额必须大于0");
            }
            if (money > me.balance) {
                throw fail("可提现余额不足");
            }
            State.Withdrawal w = new State.Withdrawal();
            w.id = st.newId();
            w.userId = me.id;
            w.openid = me.wechat;
            w.money = money;
            w.type = (int) req.num("type", 0);
            w.createTime = System.currentTimeMillis();
            st.withdrawals.add(w);
            me.balance = cents(me.balance - money);
            bill(st, me.id, me.id, 3, 1, money);
            return new Reply("提现申请已提交", null);
        });

    }

    /**
     * The payment side's notice that an order was paid: the receiver's wallet is credited and both
     * users' bills record it (打赏). A second notice changes nothing.
     */
    public static void markPaid(StandInServer server, String outTradeNo) {
        State st = server.state();
        synchronized (st) {
            State.Order o = order(st, outTradeNo);
            if (o == null) {
                throw new IllegalArgumentException("no order " + outTradeNo);
            }
            if (o.paid) {
                return;
            }
            o.paid = true;
            State.Account to = st.accounts.get(o.toUserId);
            to.balance = cents(to.balance + o.money);
            bill(st, o.payerId, o.toUserId, 1, 1, o.money);
            bill(st, o.toUserId, o.payerId, 1, 0, o.money);
        }
    }

    /** Puts a red envelope of money in num shares on a stored post (as a paid red-envelope post has). */
    public static State.RedEnvelope newRedEnvelope(State st, JsonObject post, double money, int num) {
        State.RedEnvelope r = new State.RedEnvelope();
        r.id = st.newId();
        r.postId = post.get("id").getAsString();
        r.userId = post.get("userId").getAsString();
        r.money = cents(money);
        r.num = num;
        st.redEnvelopes.put(r.id, r);
        post.addProperty("isHaveRedEnvelope", 1);
        post.addProperty("redEnvelopeId", r.id);
        JsonObject brief = new JsonObject();
        brief.addProperty("type", r.type);
        post.add("redEnvelope", brief);
        return r;
    }

    // ---- helpers ----

    private static State.Order order(State st, String outTradeNo) {
        for (State.Order o : st.orders) {
            if (o.outTradeNo.equals(outTradeNo)) {
                return o;
            }
        }
        return null;
    }

    private static State.RedEnvelope envelope(State st, String id) {
        State.RedEnvelope r = id == null ? null : st.redEnvelopes.get(id);
        if (r == null) {
            throw fail("红包不存在");
        }
        return r;
    }

    private static State.Grab grabOf(State.RedEnvelope r, String userId) {
        for (State.Grab g : r.grabs) {
            if (g.userId.equals(userId)) {
                return g;
            }
        }
        return null;
    }

    private static int grabsToday(State st, String userId) {
        String today = State.today();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        int n = 0;
        for (State.RedEnvelope r : st.redEnvelopes.values()) {
            for (State.Grab g : r.grabs) {
                if (g.userId.equals(userId) && today.equals(day.format(new Date(g.createTime)))) {
                    n++;
                }
            }
        }
        return n;
    }

    /** The level's grabNum (LevelPowerbean): how many envelopes a user may grab a day. */
    private static int grabLimit(State st, State.Account a) {
        return st.levelPowers.get(Math.max(1, Math.min(a.level, st.levelPowers.size())) - 1).get("grabNum").getAsInt();
    }

    /** A random share of what is left, at least 0.01 for every share still to come; the last takes the rest. */
    private static double share(State.RedEnvelope r) {
        long left = Math.round(r.money * 100);
        for (State.Grab g : r.grabs) {
            left -= Math.round(g.money * 100);
        }
        int sharesLeft = r.num - r.grabs.size();
        if (sharesLeft == 1) {
            return left / 100.0;
        }
        long max = Math.min(left - (sharesLeft - 1), 2 * left / sharesLeft);
        return (1 + (long) (RANDOM.nextDouble() * Math.max(1, max))) / 100.0;
    }

    private static void bill(State st, String userId, String otherUserId, int transactionType, int type, double money) {
        State.Bill b = new State.Bill();
        b.userId = userId;
        b.otherUserId = otherUserId;
        b.transactionType = transactionType;
        b.type = type;
        b.money = money;
        b.createTime = System.currentTimeMillis();
        st.bills.add(b);
    }

    private static JsonElement userBrief(State st, String userId) {
        State.Account a = st.accounts.get(userId);
        JsonObject o = new JsonObject();
        o.addProperty("nickName", a == null ? "" : a.nickName);
        o.addProperty("avatarUrl", a == null ? "" : a.avatarUrl);
        return o;
    }

    static double cents(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", RANDOM.nextInt(256)));
        }
        return sb.toString();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static ApiError fail(String msg) {
        return new ApiError(500, msg);
    }
}
