// Stand-in for the app's backend (not the real service): the whole server state, in memory, one per
// server instance. Handlers run one at a time (StandInServer locks this object), so plain maps do.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class State {

    public static final long SESSION_TTL = 7L * 24 * 3600 * 1000;
    public static final long CRYPTO_KEY_TTL = 2L * 3600 * 1000;
    public static final long SMS_TTL = 5L * 60 * 1000;

    /** A registered user. sex: 0 男 / 1 女; regType: 0 手机号注册, 1 微信注册; status: 0 正常. */
    public static class Account {
        public String id;
        public String cellphone;
        public String pwd;
        public String nickName;
        public String avatarUrl;
        public int sex;
        public String sign;
        public String email;
        public int regType;
        public int status;
        public String wechat;
        public String qq;
        public String inviteCode;
        public double balance;
        public long integral;
        public int level = 1;
        public int certificationStatus;
        public int isAnonymous;
        public int isDistanceLimit;
        public int redEnvelopeNum;
        public String nextArticleTime;
        public String deviceToken;
        /** Days (yyyy-MM-dd) on which the user was active: the "login" task. */
        public final Set<String> activeDays = new LinkedHashSet<>();
        /** Task name -> times done (generalRelease, share, comment, invite, redEnvelope). */
        public final Map<String, Integer> taskDone = new HashMap<>();
    }

    public static class Session {
        public final String token;
        public final String userId;
        public final long expireTime;

        Session(String token, String userId, long expireTime) {
            this.token = token;
            this.userId = userId;
            this.expireTime = expireTime;
        }
    }

    public static class SmsCode {
        public final String code;
        public final long sentAt;

        SmsCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    public static class CryptoKey {
        public final String key;
        public final long expireTime;

        CryptoKey(String key, long expireTime) {
            this.key = key;
            this.expireTime = expireTime;
        }
    }

    public static class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        public StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final KeyPair rsa;
    /** uuid header -> AES key the client registered through /crypto/setKey. */
    public final Map<String, CryptoKey> cryptoKeys = new HashMap<>();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    /** phone -> last code sent (any purpose). */
    public final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** userId -> ids of the users they follow. */
    public final Map<String, Set<String>> follows = new HashMap<>();
    /** userId -> ids of the posts they collected (liked). */
    public final Map<String, Set<String>> collections = new HashMap<>();
    /** Content kinds: {id, name, img}. */
    public final List<JsonObject> kinds = new ArrayList<>();
    /**
     * Posts as stored, newest last: the viewer-independent NoticeBean fields (id, userId, content,
     * pics, kind, addTime, address, city, poi, showPoi, anonymousType, distanceType, likeNum,
     * commentsNum, viewsNum, shareNum, ad, isDel, isHaveRedEnvelope, reason) plus lat, lon (numbers)
     * and createTime (epoch ms). ContentApi.noticeJson adds user, kinds, collection, offsetDistance.
     */
    public final List<JsonObject> posts = new ArrayList<>();
    /** Chat messages with the MessageResponse fields; id, toUserId and signedStatus (0 = not yet received) always set. */
    public final List<JsonObject> messages = new ArrayList<>();
    /** userId -> merchant record (MerChantReViewBean fields, status 0 待审核 / 1 通过 / 2 未通过). */
    public final Map<String, JsonObject> merchants = new HashMap<>();
    public final Map<String, StoredFile> files = new HashMap<>();
    /** Names handed out by /dfs/upload-log/getUploadInfo and not yet PUT. */
    public final Set<String> pendingUploads = new HashSet<>();
    /** Release settings of GET /ums/account/getState (AdFilterBean). */
    public final JsonObject adFilter = new JsonObject();
    /** Newest published app version; null = none newer than any client. */
    public String latestVersion;
    public String latestVersionUrl;
    /** Level privileges, index 0 = level 1 (LevelPowerbean fields; > 100 = 不限). */
    public final List<JsonObject> levelPowers = new ArrayList<>();
    /** Task name -> times needed (LevelInfoBean.TaskBean.total); "login" counts days. */
    public final Map<String, Integer> taskTotals = new LinkedHashMap<>();

    // ---- pay area (PayApi): orders, red envelopes, bills, bank cards, withdrawals ----

    /** A payment order made by /pay/reward/add; paid only when the payment side says so (PayApi.markPaid). */
    public static class Order {
        public String outTradeNo;
        public String prepayId;
        public String sign;
        public String payerId;
        public String toUserId;
        public double money;
        public String content;
        /** Pay type as sent: "1" Alipay, "0" WeChat, null when the screen sends none. */
        public String payWay;
        public boolean paid;
        public long createTime;
    }

    /** A red envelope on a post: money shared out in num shares, grabbed one share per user. */
    public static class RedEnvelope {
        public String id;
        public String postId;
        public String userId;
        public double money;
        public int num;
        public String type = "0";
        public final List<Grab> grabs = new ArrayList<>();
    }

    public static class Grab {
        public String userId;
        public double money;
        public long createTime;
    }

    /** One line of a user's bills. transactionType 0 红包 / 1 打赏 / 3 提现; type 0 income / 1 expense. */
    public static class Bill {
        public String userId;
        /** Whose name and avatar the line shows. */
        public String otherUserId;
        public int transactionType;
        public int type;
        public double money;
        public long createTime;
    }

    public static class BankCard {
        public String id;
        public String userId;
        public String cardNo;
        public String name;
        public String phone;
        public String userIdCard;
        public String bankName;
        public String cardBin;
    }

    public static class Withdrawal {
        public String id;
        public String userId;
        public String openid;
        public double money;
        public int type;
        public long createTime;
    }

    public final List<Order> orders = new ArrayList<>();
    public final Map<String, RedEnvelope> redEnvelopes = new LinkedHashMap<>();
    /** Oldest first. */
    public final List<Bill> bills = new ArrayList<>();
    public final List<BankCard> bankCards = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();

    // ---- services: WeChat's token and user-info hosts (WeChatApi) ----
    /** WeChat users by openid: {openid, nickname, sex (1 男 / 2 女), province, city, country, headimgurl, unionid}. */
    public final Map<String, JsonObject> wechatUsers = new LinkedHashMap<>();
    /** Auth codes WeChat handed to an app: code -> {appid, openid, issuedAt}. */
    public final Map<String, JsonObject> wechatCodes = new HashMap<>();
    /** access_token -> openid. */
    public final Map<String, String> wechatTokens = new HashMap<>();

    // ---- place area (PlaceApi): orders of paid posts ----

    /** The order of a paid post; the post joins State.posts when the payment side reports it paid. */
    public static class PostOrder {
        public String outTradeNo;
        public String prepayId;
        public String userId;
        public double money;
        public JsonObject post;
        public boolean paid;
    }

    public final List<PostOrder> postOrders = new ArrayList<>();

    // ---- square ----
    /**
     * Comments as stored: id, contentId (the post), commentId ("0" = on the post, else the comment
     * replied under), userId, replyUserId, content, picUrl, type (1 = anonymous), createDate.
     */
    public final List<JsonObject> comments = new ArrayList<>();
    /** Complaints and reports of users: id, userId, beUserId = toUserId (the user), categories [0..7], content, type, createTime. */
    public final List<JsonObject> complaints = new ArrayList<>();

    // ---- main screen ----
    /** userId -> who may send them private messages: 0 所有人, 1 我关注的, 2 关注我的, 3 互相关注. */
    public final Map<String, Integer> messageAuth = new HashMap<>();

    // ---- messages area (MessageApi): official notices (chat settings use the profile area's
    // blacklists and shields, complaints and comments the square's lists) ----
    /** Official notices, newest last: {title, content, createTime (yyyy-MM-dd HH:mm:ss)}. */
    public final List<JsonObject> notices = new ArrayList<>();

    private long lastId = 10000;

    // ---- profile area: certifications, blacklist, shield list, usual location ----
    /** userId -> real-name certification {name, idCard} (entered by the service's staff). */
    public final Map<String, JsonObject> certifications = new HashMap<>();
    /** userId -> organisation certification {name, tel, img, lat, lon, status 0 待审核 / 1 通过 / 2 未通过}. */
    public final Map<String, JsonObject> organizeAuths = new HashMap<>();
    /** userId -> ids of the users they put in the blacklist ("小黑屋", POST /ums/blacklist/add), oldest first; their posts are hidden from them. */
    public final Map<String, Set<String>> blacklists = new HashMap<>();
    /** userId -> ids of the users they shield (type 0: hide my posts from them), oldest first. */
    public final Map<String, Set<String>> shields = new HashMap<>();
    /** userId -> usual location (QueryEverLocationBean: province, city, district, street, poi, address, lat, lon). */
    public final Map<String, JsonObject> usualLocations = new HashMap<>();

    public State() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            rsa = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        String[] kindNames = {"闲置转让", "寻物招领", "招聘求职", "房屋租售", "同城活动", "生活服务"};
        for (String name : kindNames) {
            JsonObject kind = new JsonObject();
            kind.addProperty("id", newId());
            kind.addProperty("name", name);
            kinds.add(kind);
        }
        adFilter.addProperty("APPMeiRenGuangGaoShiJiJinE", "0.5");
        adFilter.addProperty("APPMeiRenGuangGaoJinE", "1");
        adFilter.addProperty("HongBaoFuGaiFanWei", "3000");
        adFilter.addProperty("HongBaoZuiXiaoGeShu", "5");
        JsonArray conditions = new JsonArray();
        conditions.add(condition("性别", "sex", new String[][]{{"不限", "-1"}, {"男", "0"}, {"女", "1"}}));
        conditions.add(condition("等级", "level", new String[][]{{"不限", "-1"}, {"LV1-LV3", "1-3"}, {"LV4-LV6", "4-6"}, {"LV7-LV8", "7-8"}}));
        adFilter.add("GuangGaoLingQuTiaoJian", conditions);
        int[][] powers = {
                // generalRelease, redGeneralRelease, anonymRelease, anonymComment, riddleDistance, diyBackdrop, grabNum
                {3, 1, 0, 0, 1000, 0, 5}, {5, 2, 1, 1, 2000, 0, 10}, {8, 3, 2, 3, 3000, 0, 15},
                {10, 5, 3, 5, 5000, 1, 20}, {15, 8, 5, 10, 8000, 1, 30}, {20, 10, 8, 20, 10000, 1, 50},
                {30, 20, 10, 50, 20000, 1, 80}, {999, 999, 999, 999, 50000, 1, 999}};
        for (int[] p : powers) {
            JsonObject row = new JsonObject();
            row.addProperty("generalRelease", p[0]);
            row.addProperty("redGeneralRelease", p[1]);
            row.addProperty("anonymRelease", p[2]);
            row.addProperty("anonymComment", p[3]);
            row.addProperty("riddleDistance", p[4]);
            row.addProperty("diyBackdrop", p[5]);
            row.addProperty("grabNum", p[6]);
            levelPowers.add(row);
        }
        taskTotals.put("login", 7);
        taskTotals.put("generalRelease", 10);
        taskTotals.put("share", 10);
        taskTotals.put("comment", 20);
        taskTotals.put("invite", 5);
        taskTotals.put("redEnvelope", 5);
    }

    private static JsonObject condition(String title, String titleValue, String[][] options) {
        JsonObject condition = new JsonObject();
        condition.addProperty("title", title);
        condition.addProperty("titleValue", titleValue);
        JsonArray filter = new JsonArray();
        for (int i = 0; i < options.length; i++) {
            JsonObject option = new JsonObject();
            option.addProperty("filterName", options[i][0]);
            option.addProperty("filterValue", options[i][1]);
            option.addProperty("select", i == 0);
            filter.add(option);
        }
        condition.add("filter", filter);
        return condition;
    }

    public String newId() {
        return String.valueOf(++lastId);
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public Account accountByPhone(String phone) {
        for (Account a : accounts.values()) {
            if (phone != null && phone.equals(a.cellphone)) {
                return a;
            }
        }
        return null;
    }

    public Account accountByWechat(String openid) {
        for (Account a : accounts.values()) {
            if (openid != null && openid.equals(a.wechat)) {
                return a;
            }
        }
        return null;
    }

    /** The account behind a tokens header, or null when the token is unknown or expired. */
    public Account accountByToken(String token) {
        Session session = token == null ? null : sessions.get(token);
        if (session == null || session.expireTime < System.currentTimeMillis()) {
            return null;
        }
        return accounts.get(session.userId);
    }

    public Session openSession(Account account) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        Session session = new Session(token, account.id, System.currentTimeMillis() + SESSION_TTL);
        sessions.put(token, session);
        account.activeDays.add(today());
        return session;
    }

    public void closeSessions(String userId) {
        sessions.values().removeIf(s -> s.userId.equals(userId));
    }

    public Set<String> followsOf(String userId) {
        Set<String> set = follows.get(userId);
        if (set == null) {
            set = new LinkedHashSet<>();
            follows.put(userId, set);
        }
        return set;
    }

    public int followerCount(String userId) {
        int n = 0;
        for (Set<String> set : follows.values()) {
            if (set.contains(userId)) {
                n++;
            }
        }
        return n;
    }

    public boolean isFollowing(String userId, String otherId) {
        Set<String> set = userId == null ? null : follows.get(userId);
        return set != null && set.contains(otherId);
    }

    public Set<String> blacklistOf(String userId) {
        return blacklists.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }
}
