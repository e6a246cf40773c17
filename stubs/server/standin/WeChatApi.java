// Stand-in for WeChat's open platform hosts (not the real service): the OAuth code exchange and the user
// info that wxapi.WXEntryActivity asks for. Codes are what the WeChat app hands to an app after the user
// allows a SendAuth request (issueCode, called as the WeChat app would); answers are WeChat's plain JSON,
// errors as {"errcode":..,"errmsg":..}.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

import standin.StandInServer.Raw;

public class WeChatApi implements Areas.Area {

    /** How long an auth code may be exchanged, as WeChat's. */
    static final long CODE_TTL = 5L * 60 * 1000;
    static final long TOKEN_TTL_SECONDS = 7200;

    @Override
    public void register(StandInServer server) {
        final State st = server.state();

        // query {appid, secret, code, grant_type=authorization_code}
        server.route("GET", "/sns/oauth2/access_token", req -> {
            if (!"authorization_code".equals(req.arg("grant_type"))) {
                return error(40117, "invalid grant_type");
            }
            if (empty(req.arg("appid")) || empty(req.arg("secret"))) {
                return error(41002, "appid or secret missing");
            }
            JsonObject code = req.arg("code") == null ? null : st.wechatCodes.remove(req.arg("code"));
            if (code == null || System.currentTimeMillis() - code.get("issuedAt").getAsLong() > CODE_TTL) {
                return error(40163, "code been used or expired");
            }
            if (!code.get("appid").getAsString().equals(req.arg("appid"))) {
                return error(40029, "invalid code");
            }
            String openid = code.get("openid").getAsString();
            String token = UUID.randomUUID().toString().replace("-", "");
            st.wechatTokens.put(token, openid);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("expires_in", TOKEN_TTL_SECONDS);
            o.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            o.addProperty("openid", openid);
            o.addProperty("scope", "snsapi_userinfo");
            o.addProperty("unionid", st.wechatUsers.get(openid).get("unionid").getAsString());
            return json(o);
        });

        // query {access_token, openid}
        server.route("GET", "/sns/userinfo", req -> {
            String openid = req.arg("access_token") == null ? null : st.wechatTokens.get(req.arg("access_token"));
            if (openid == null || !openid.equals(req.arg("openid"))) {
                return error(40001, "invalid credential, access_token is invalid or not latest");
            }
            JsonObject o = st.wechatUsers.get(openid).deepCopy();
            o.add("privilege", new JsonArray());
            return json(o);
        });
    }

    /** A WeChat user (not yet known to the app's server); returns the openid. sex: 1 男, 2 女. */
    public static String newUser(State st, String nickname, int sex, String province, String city) {
        String openid = "o" + UUID.randomUUID().toString().replace("-", "").substring(0, 27);
        JsonObject u = new JsonObject();
        u.addProperty("openid", openid);
        u.addProperty("nickname", nickname);
        u.addProperty("sex", sex);
        u.addProperty("province", province);
        u.addProperty("city", city);
        u.addProperty("country", "中国");
        u.addProperty("headimgurl", "");
        u.addProperty("unionid", "u" + openid.substring(1));
        st.wechatUsers.put(openid, u);
        return openid;
    }

    /** The code the WeChat app hands to the app with appId after the user allowed its request. */
    public static String issueCode(State st, String appId, String openid) {
        String code = UUID.randomUUID().toString().replace("-", "").substring(0, 32);
        JsonObject c = new JsonObject();
        c.addProperty("appid", appId);
        c.addProperty("openid", openid);
        c.addProperty("issuedAt", System.currentTimeMillis());
        st.wechatCodes.put(code, c);
        return code;
    }

    private static Raw error(int errcode, String errmsg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", errcode);
        o.addProperty("errmsg", errmsg);
        return json(o);
    }

    private static Raw json(JsonObject o) {
        return new Raw("application/json; charset=utf-8", StandInServer.GSON.toJson(o).getBytes(Req.UTF8));
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
