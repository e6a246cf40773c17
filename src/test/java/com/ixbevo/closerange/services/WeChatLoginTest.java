/*
 * Drives WeChat login end to end: each test opens the login page from the main screen's Me tab,
 * taps the WeChat button, then hands the app a WeChat authorization answer through
 * ServicesFlows.weChatAnswersAuth and checks where the app ends up. Codes and WeChat users are
 * created on the server's state before the tap, so they already exist when the app exchanges a
 * code. The four cases are a WeChat identity tied to an account, one tied to none, a code the
 * server never issued, and a cancel.
 */
package com.ixbevo.closerange.services;

import android.widget.TextView;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.me.activity.ChatorQQBindPhoneActivity;
import com.ixbevo.closerange.page.me.activity.LoginActivity;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.support.AppFlows;
import com.ixbevo.closerange.support.AppHost;
import com.ixbevo.closerange.support.AppTestBase;
import com.ixbevo.closerange.support.ServicesFlows;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.State;
import standin.WeChatApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WeChatLoginTest extends AppTestBase {

    /**
     * Returns with LoginActivity on top and the WeChat button already tapped, so every test starts
     * right after the app has tried to hand off to WeChat.
     */
    private AppHost openLoginAndTapWeChat() {
        AppHost host = AppHost.launch(MainActivity.class);
        host.top().findViewById(R.id.menu_home_me).performClick();
        // Gives the Me tab time to lay out before its avatar, which leads to the login page, is
        // tapped.
        host.settle(200);
        host.top().findViewById(R.id.me_center_icon_hiv).performClick();
        host.waitFor(LoginActivity.class);
        AppFlows.tap(host, R.id.me_login_iv_weixinLogin);
        return host;
    }

    @Test
    public void weChatAuthLogsInTheBoundAccount() {
        State.Account account = AppFlows.seedAccount(server, "13800000002", "abc123", "阿青");
        String code;
        // Same lock AppFlows.seedAccount takes, so the account's WeChat link and its code are
        // written to the server's state together.
        synchronized (server.state()) {
            // newUser returns the WeChat user's id; storing it on the seeded account is what makes
            // this WeChat user "bound".
            account.wechat = WeChatApi.newUser(server.state(), "青青", 2, "Beijing", "Beijing");
            code = WeChatApi.issueCode(server.state(), ServicesFlows.WX_APP_ID, account.wechat);
        }
        AppHost host = openLoginAndTapWeChat();
        // No WeChat app on this device: the code's own message.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        // An ERR_OK answer carrying the issued code, which the app must exchange with the server
        // to find the bound account.
        ServicesFlows.weChatAnswersAuth(host, BaseResp.ErrCode.ERR_OK, code);
        host.runUntil(() -> LoginSp.getInstance().isLogin(host.top()), 5000);
        MainActivity main = host.waitFor(MainActivity.class);
        assertEquals(account.id, LoginSp.getInstance().getSpUserId(main));
        // The stored token must be a live session on the server, not merely a saved string.
        assertTrue(server.state().sessions.containsKey(LoginSp.getInstance().getSpToken(main)));
        main.findViewById(R.id.menu_home_me).performClick();
        host.settle(200);
        // Expects the account's nickname, not the WeChat nickname 青青, proving the bound account's
        // profile is shown.
        assertEquals("阿青", ((TextView) main.findViewById(R.id.me_center_name_xtv)).getText().toString());
    }

    @Test
    public void weChatUserWithoutPhoneIsSentToBindOne() {
        String code;
        synchronized (server.state()) {
            // This WeChat user is tied to no account, so the app has no phone number to log in
            // with.
            String openid = WeChatApi.newUser(server.state(), "小白", 1, "Guangdong", "Shenzhen");
            code = WeChatApi.issueCode(server.state(), ServicesFlows.WX_APP_ID, openid);
        }
        AppHost host = openLoginAndTapWeChat();
        ServicesFlows.weChatAnswersAuth(host, BaseResp.ErrCode.ERR_OK, code);
        // Passes only if the bind screen shows; waitFor fails after 15 s otherwise.
        host.waitFor(ChatorQQBindPhoneActivity.class);
    }

    @Test
    public void aCodeWeChatRefusesEndsTheLoginWithAMessage() {
        AppHost host = openLoginAndTapWeChat();
        // This code was never issued in this test, so the exchange has nothing to match.
        ServicesFlows.weChatAnswersAuth(host, BaseResp.ErrCode.ERR_OK, "used-up-code");
        host.runUntil(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()), 5000);
        host.waitFor(LoginActivity.class);
        // After the failed exchange the app must stop before asking for the WeChat profile.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("/sns/userinfo")));
    }

    @Test
    public void cancelInWeChatReturnsToTheLoginPage() {
        AppHost host = openLoginAndTapWeChat();
        // A cancelled answer carries no code.
        ServicesFlows.weChatAnswersAuth(host, BaseResp.ErrCode.ERR_USER_CANCEL, null);
        host.waitFor(LoginActivity.class);
        assertFalse(LoginSp.getInstance().isLogin(host.top()));
        // No /sns/ path at all, so not even the code exchange was attempted.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.startsWith("/sns/")));
    }
}
