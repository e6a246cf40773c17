// Stand-in for the app's backend (not the real service): accounts — SMS codes, register, log in
// (password, SMS, WeChat), passwords, WeChat/phone binding, profile, and the account requests of
// the main screen (release settings, version, push token, balance, level, recommendations, merchant).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer.ApiError;
import standin.StandInServer.Reply;

public class AccountApi implements Areas.Area {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(StandInServer server) {
        final State st = server.state();

        // ---- SMS: body {cellphone}; the code is only "sent" (read it with StandInServer.lastSmsCode) ----
        server.route("POST", "/sms/sendRegisterSmsCode", req -> {
            String phone = phone(req.arg("cellphone"));
            if (st.accountByPhone(phone) != null) {
                throw fail("该手机号已注册，请直接登录");
            }
            return sendCode(st, phone);
        });
        server.route("POST", "/sms/sendQuickLoginSmsCode", req -> {
            String phone = phone(req.arg("cellphone"));
            if (st.accountByPhone(phone) == null) {
                throw fail("该手机号尚未注册");
            }
            return sendCode(st, phone);
        });
        server.route("POST", "/sms/sendForgetPasswordSmsCode", req -> {
            String phone = phone(req.arg("cellphone"));
            if (st.accountByPhone(phone) == null) {
                throw fail("该手机号尚未注册");
            }
            return sendCode(st, phone);
        });
        server.route("POST", "/sms/sendBindSms", req -> sendCode(st, phone(req.arg("cellphone"))));

        // ---- register / log in: data = LoginByCellphoneBean / UpdateUserInfoBean ----
        // body {cellphone, pwd, verifyCode, nickName}
        server.route("POST", "/ums/account/regByCellphone", req -> {
            String phone = phone(req.arg("cellphone"));
            String pwd = req.arg("pwd");
            if (empty(pwd)) {
                throw fail("密码不能为空");
            }
            if (st.accountByPhone(phone) != null) {
                throw fail("该手机号已注册，请直接登录");
            }
            checkCode(st, phone, req.arg("verifyCode"));
            State.Account a = newAccount(st, phone, 0);
            a.pwd = pwd;
            a.nickName = empty(req.arg("nickName")) ? phone : req.arg("nickName");
            return new Reply("注册成功", loginJson(a, st.openSession(a)));
        });
        // body {cellphone, pwd}
        server.route("POST", "/ums/account/loginByCellphone", req -> {
            State.Account a = existing(st, phone(req.arg("cellphone")));
            if (a.pwd == null || !a.pwd.equals(req.arg("pwd"))) {
                throw fail("密码错误");
            }
            return new Reply("登录成功", loginJson(a, st.openSession(a)));
        });
        // body {cellphone, verifyCode}
        server.route("POST", "/ums/account/quickLogin", req -> {
            State.Account a = existing(st, phone(req.arg("cellphone")));
            checkCode(st, a.cellphone, req.arg("verifyCode"));
            return new Reply("登录成功", loginJson(a, st.openSession(a)));
        });

        // ---- passwords (PUT: sent unencrypted) ----
        // body {cellphone, verifyCode, pwd}; ends every session of the account
        server.route("PUT", "/ums/account/forgetPassword", req -> {
            State.Account a = existing(st, phone(req.arg("cellphone")));
            String pwd = req.arg("pwd");
            if (empty(pwd)) {
                throw fail("密码不能为空");
            }
            checkCode(st, a.cellphone, req.arg("verifyCode"));
            a.pwd = pwd;
            st.closeSessions(a.id);
            return new Reply("密码重置成功，请重新登录", null);
        });
        // body {pwd, newPwd}
        server.route("PUT", "/ums/account/modifyPassword", req -> {
            State.Account a = req.user();
            if (a.pwd == null || !a.pwd.equals(req.arg("pwd"))) {
                throw fail("原密码错误");
            }
            String newPwd = req.arg("newPwd");
            if (empty(newPwd)) {
                throw fail("新密码不能为空");
            }
            a.pwd = newPwd;
            return new Reply("密码修改成功", null);
        });

        // ---- WeChat: data = WeChatBindPhoneBean ----
        // body {openId, nickName, headimgurl, sex, country, province, city}
        server.route("POST", "/ums/account/loginByWeChat", req -> {
            String openId = req.arg("openId");
            if (empty(openId)) {
                throw fail("微信授权信息缺失");
            }
            State.Account a = st.accountByWechat(openId);
            if (a == null) {
                throw fail("您还没有绑定手机号");
            }
            return new Reply("登录成功", weChatJson(a, st.openSession(a), 0));
        });
        // body {tel, code, weChatopenid, nickName, avatarUrl, sex (WeChat: 1 男 2 女)}: binds the WeChat
        // account to the phone's account, or makes a new account for the phone; type 1 = new account
        server.route("POST", "/ums/account/translateByWeChat", req -> {
            String phone = phone(req.arg("tel"));
            String openId = req.arg("weChatopenid");
            if (empty(openId)) {
                throw fail("微信授权信息缺失");
            }
            State.Account boundWechat = st.accountByWechat(openId);
            if (boundWechat != null && !phone.equals(boundWechat.cellphone)) {
                throw fail("该微信已绑定其他手机号");
            }
            State.Account a = st.accountByPhone(phone);
            if (a != null && a.wechat != null && !a.wechat.equals(openId)) {
                throw fail("该手机号已绑定其他微信");
            }
            checkCode(st, phone, req.arg("code"));
            int type = 0;
            if (a == null) {
                a = newAccount(st, phone, 1);
                a.sex = "2".equals(req.arg("sex")) ? 1 : 0;
                type = 1;
            }
            a.wechat = openId;
            if (empty(a.nickName)) {
                a.nickName = empty(req.arg("nickName")) ? phone : req.arg("nickName");
            }
            if (empty(a.avatarUrl)) {
                a.avatarUrl = req.arg("avatarUrl");
            }
            return new Reply("绑定成功", weChatJson(a, st.openSession(a), type));
        });

        // ---- profile ----
        // data = GetUserDetailBean; phone, balance, wechat, qq and invite code only for oneself
        server.route("GET", "/ums/detail/{id}", req -> {
            State.Account a = st.accounts.get(req.param("id"));
            if (a == null) {
                throw fail("用户不存在");
            }
            State.Account viewer = req.viewer();
            return detailJson(st, a, viewer == null ? null : viewer.id);
        });
        // body: any of {nickname, avatarUrl, sex, sign}
        server.route("POST", "/ums/detail/{id}", req -> {
            State.Account a = req.user();
            if (!a.id.equals(req.param("id"))) {
                throw new ApiError(403, "无权修改他人资料");
            }
            JsonObject body = req.body();
            if (!body.has("nickname") && !body.has("avatarUrl") && !body.has("sex") && !body.has("sign")) {
                throw fail("没有要修改的内容");
            }
            if (body.has("nickname")) {
                String nickname = req.arg("nickname");
                if (empty(nickname) || nickname.trim().isEmpty()) {
                    throw fail("昵称不能为空");
                }
                a.nickName = nickname.trim();
            }
            if (body.has("sex")) {
                int sex = (int) req.num("sex", -1);
                if (sex != 0 && sex != 1) {
                    throw fail("性别不正确");
                }
                a.sex = sex;
            }
            if (body.has("avatarUrl")) {
                a.avatarUrl = req.arg("avatarUrl");
            }
            if (body.has("sign")) {
                a.sign = req.arg("sign");
            }
            return new Reply("修改成功", null);
        });

        // ---- main screen ----
        // query {type, version}, no headers; data = AdFilterBean
        server.route("GET", "/ums/account/getState", req -> st.adFilter.deepCopy());
        // query {type, version}; data = the download URL of a newer version, null when the client is current
        server.route("GET", "/ums/account/getVersion", req -> {
            String current = req.arg("version") == null ? "" : req.arg("version");
            boolean newer = st.latestVersion != null && compareVersions(st.latestVersion, current) > 0;
            return newer ? new Reply("发现新版本 " + st.latestVersion, st.latestVersionUrl) : null;
        });
        // body {tokens: push device token, userId, status, type}
        server.route("POST", "/ums/account/saveDeviceToken", req -> {
            State.Account a = req.user();
            if (!a.id.equals(req.arg("userId"))) {
                throw fail("用户信息不匹配");
            }
            if (empty(req.arg("tokens"))) {
                throw fail("设备标识不能为空");
            }
            a.deviceToken = req.arg("tokens");
            return new Reply("保存成功", null);
        });
        // data = UserAcountBalanceInfoBean
        server.route("GET", "/ums/account/userSeeMoney", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("money", req.user().balance);
            return data;
        });
        // data = LevelInfoBean {task:[{taskName, finishNum, total, waitFinishNum}], power:{...}}
        server.route("GET", "/ums/level/anGetMyLevel", req -> {
            State.Account a = req.user();
            ProfileApi.updateLevel(st, a);
            JsonArray tasks = new JsonArray();
            for (Map.Entry<String, Integer> e : st.taskTotals.entrySet()) {
                int total = e.getValue();
                Integer done = "login".equals(e.getKey()) ? Integer.valueOf(a.activeDays.size()) : a.taskDone.get(e.getKey());
                int finish = Math.min(done == null ? 0 : done, total);
                JsonObject task = new JsonObject();
                task.addProperty("taskName", e.getKey());
                task.addProperty("finishNum", finish);
                task.addProperty("total", total);
                task.addProperty("waitFinishNum", total - finish);
                tasks.add(task);
            }
            JsonObject data = new JsonObject();
            data.add("task", tasks);
            data.add("power", st.levelPowers.get(Math.max(1, Math.min(a.level, st.levelPowers.size())) - 1).deepCopy());
            return data;
        });
        // body {lat, lon}; data = [MyAttention.UserBean]: other users, most followed first
        server.route("POST", "/ums/account/getRecommend", req -> {
            State.Account viewer = req.viewer();
            String viewerId = viewer == null ? null : viewer.id;
            List<State.Account> others = new ArrayList<>();
            for (State.Account a : st.accounts.values()) {
                if (!a.id.equals(viewerId)) {
                    others.add(a);
                }
            }
            others.sort((x, y) -> st.followerCount(y.id) - st.followerCount(x.id));
            JsonArray list = new JsonArray();
            for (State.Account a : others.subList(0, Math.min(20, others.size()))) {
                list.add(userJson(st, a, viewerId));
            }
            return list;
        });
        // data = MerChantReViewBean; "您还未提交过商户认证" is what the app looks for
        server.route("GET", "/user/merchant/getMyMerchant", req -> {
            JsonObject merchant = st.merchants.get(req.user().id);
            if (merchant == null) {
                throw fail("您还未提交过商户认证");
            }
            return merchant.deepCopy();
        });
    }

    // ---- JSON shapes ----

    /** LoginByCellphoneBean / UpdateUserInfoBean. */
    static JsonObject loginJson(State.Account a, State.Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("avatarUrl", a.avatarUrl);
        o.addProperty("nickName", a.nickName);
        o.addProperty("token", s.token);
        o.addProperty("cellphone", a.cellphone);
        o.addProperty("email", a.email);
        o.addProperty("expireTime", s.expireTime);
        o.addProperty("regType", a.regType);
        o.addProperty("status", a.status);
        return o;
    }

    /** WeChatBindPhoneBean. */
    static JsonObject weChatJson(State.Account a, State.Session s, int type) {
        JsonObject o = loginJson(a, s);
        o.addProperty("type", type);
        o.addProperty("certificationStatus", a.certificationStatus);
        o.addProperty("wechatId", a.wechat);
        return o;
    }

    /** MyAttention.UserBean / NoticeBean.UserBean, as seen by viewerId (may be null). */
    public static JsonObject userJson(State st, State.Account a, String viewerId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("avatarUrl", a.avatarUrl);
        o.addProperty("nickName", a.nickName);
        o.addProperty("sign", a.sign);
        o.addProperty("sex", a.sex);
        o.addProperty("level", a.level);
        o.addProperty("certificationStatus", a.certificationStatus);
        o.addProperty("followNum", st.followsOf(a.id).size());
        o.addProperty("followMeNum", st.followerCount(a.id));
        o.addProperty("follow", st.isFollowing(viewerId, a.id));
        o.addProperty("followMe", viewerId != null && st.isFollowing(a.id, viewerId));
        return o;
    }

    /** GetUserDetailBean. */
    static JsonObject detailJson(State st, State.Account a, String viewerId) {
        ProfileApi.updateLevel(st, a);
        JsonObject o = userJson(st, a, viewerId);
        o.addProperty("integral", a.integral);
        o.addProperty("isAnonymous", a.isAnonymous);
        o.addProperty("isDistanceLimit", a.isDistanceLimit);
        o.addProperty("redEnvelopeNum", a.redEnvelopeNum);
        o.addProperty("regType", a.regType);
        o.addProperty("status", a.status);
        o.addProperty("nextArticleTime", a.nextArticleTime);
        if (a.id.equals(viewerId)) {
            o.addProperty("cellphone", a.cellphone);
            o.addProperty("balance", a.balance);
            o.addProperty("qq", a.qq);
            o.addProperty("wechat", a.wechat);
            o.addProperty("inviteCode", a.inviteCode);
        }
        return o;
    }

    // ---- helpers ----

    static ApiError fail(String msg) {
        return new ApiError(500, msg);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String phone(String phone) {
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        return phone.trim();
    }

    private static State.Account existing(State st, String phone) {
        State.Account a = st.accountByPhone(phone);
        if (a == null) {
            throw fail("该手机号尚未注册");
        }
        return a;
    }

    public static State.Account newAccount(State st, String phone, int regType) {
        State.Account a = new State.Account();
        a.id = st.newId();
        a.cellphone = phone;
        a.regType = regType;
        a.inviteCode = Long.toString(Long.parseLong(a.id) * 7919 % 2176782336L, 36).toUpperCase();
        st.accounts.put(a.id, a);
        return a;
    }

    private static Reply sendCode(State st, String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        st.smsCodes.put(phone, new State.SmsCode(code, System.currentTimeMillis()));
        return new Reply("验证码已发送", null);
    }

    /** Checks and uses up the last code sent to the phone. */
    private static void checkCode(State st, String phone, String code) {
        if (empty(code)) {
            throw fail("请输入验证码");
        }
        State.SmsCode sent = st.smsCodes.get(phone);
        if (sent == null || !sent.code.equals(code.trim())) {
            throw fail("验证码错误");
        }
        if (System.currentTimeMillis() - sent.sentAt > State.SMS_TTL) {
            throw fail("验证码已过期，请重新获取");
        }
        st.smsCodes.remove(phone);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = number(i < x.length ? x[i] : "0") - number(i < y.length ? y[i] : "0");
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String s) {
        String digits = s.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits.length() > 9 ? digits.substring(0, 9) : digits);
    }
}
