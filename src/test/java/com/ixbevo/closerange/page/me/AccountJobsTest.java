/*
 * Robolectric end-to-end tests for the account screens: registration with profile setup, password
 * and SMS login, password reset and change, logout, the phone-binding screens, WeChat login
 * without a phone, and the QQ and Weibo buttons. Each test seeds accounts in the test server's
 * state and drives the real activities through `AppHost` with the `tap` and `type` helpers. Where
 * a step is asynchronous, the test waits with `runUntil` or `waitFor`. It then checks both sides:
 * the server's account, session and request log, and the app's `LoginSp` flags and visible text.
 */
package com.ixbevo.closerange.page.me;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.WeChatInfo;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.me.activity.AccountSecurityActivity;
import com.ixbevo.closerange.page.me.activity.AddPersonInfoActivity;
import com.ixbevo.closerange.page.me.activity.BindingPhoneActivity;
import com.ixbevo.closerange.page.me.activity.BindingPhoneLegalizeActivity;
import com.ixbevo.closerange.page.me.activity.BindingPhoneUpActivity;
import com.ixbevo.closerange.page.me.activity.ChatorQQBindPhoneActivity;
import com.ixbevo.closerange.page.me.activity.LoginActivity;
import com.ixbevo.closerange.page.me.activity.LoginPassageActivity;
import com.ixbevo.closerange.page.me.activity.PasswordForgetActivity;
import com.ixbevo.closerange.page.me.activity.PasswordResetActivity;
import com.ixbevo.closerange.page.me.activity.PasswordResetLegalizeActivity;
import com.ixbevo.closerange.page.me.activity.RegisterActivity;
import com.ixbevo.closerange.page.me.activity.WebServiceActivity;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.support.AccountFlows;
import com.ixbevo.closerange.support.AppHost;
import com.ixbevo.closerange.support.AppTestBase;
import com.ixbevo.closerange.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.State;

import static com.ixbevo.closerange.support.AppFlows.loginThroughUi;
import static com.ixbevo.closerange.support.AppFlows.seedAccount;
import static com.ixbevo.closerange.support.AppFlows.tap;
import static com.ixbevo.closerange.support.AppFlows.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AccountJobsTest extends AppTestBase {

    /**
     * Every test in this class registers or logs in with this phone, so `account(PHONE)` finds the
     * account the flow produced.
     */
    private static final String PHONE = "13800000001";

    /**
     * Matches the exact path against every request the server has logged, so it proves an endpoint
     * was hit at least once, not how often.
     */
    private boolean called(String path) {
        return server.requests().stream().anyMatch(r -> r.path.equals(path));
    }

    private State.Account account(String phone) {
        // The lookup runs while holding the server state object's monitor, so it sees a consistent
        // account map.
        synchronized (server.state()) {
            return server.state().accountByPhone(phone);
        }
    }

    /**
     * Holds only the newest toast, so each check must follow the action whose toast it expects.
     */
    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // A1
    @Test
    public void registerWithSmsCodeThenSetUpProfile() throws Exception {
        // The gallery photo is set up before launch so that `pickFirstPhoto` has an image to
        // choose when the avatar picker opens.
        AccountFlows.galleryPhoto();
        AppHost host = AppHost.launch(MainActivity.class);
        AccountFlows.openLogin(host);
        tap(host, R.id.me_login_tv_Register);
        host.waitFor(RegisterActivity.class);
        type(host, R.id.me_register_et_phone, PHONE);
        // `requestCode` taps the countdown button and returns the code the server issued for this
        // phone, so the test can type it back as a user would.
        String code = AccountFlows.requestCode(host, server, R.id.me_register_btn_countDown, PHONE);
        host.runUntil(() -> "验证码已发送".equals(toast()), 5000);
        type(host, R.id.me_register_et_code, code);
        type(host, R.id.me_register_et_psd, "abc123");
        // This opens the service agreement page; going back returns to the form before the
        // agreement box is ticked.
        tap(host, R.id.tv_ok);
        host.waitFor(WebServiceActivity.class);
        host.back();
        host.waitFor(RegisterActivity.class);
        // Registration is tapped only after the agreement checkbox is ticked.
        tap(host, R.id.cb);
        tap(host, R.id.me_register_btn_register);

        host.waitFor(AddPersonInfoActivity.class);
        tap(host, R.id.me_addpersoninfo_icon);
        AccountFlows.pickFirstPhoto(host);
        // Waits until exactly one uploaded file is stored, so the avatar URL exists before the
        // profile is submitted.
        host.runUntil(() -> server.state().files.size() == 1, 5000);
        type(host, R.id.me_addpersoninfo_name, "小红");
        tap(host, R.id.me_addpersoninfo_choice_nv);
        tap(host, R.id.me_addpersoninfo_sumbit);
        // Both conditions must hold: the main screen is on top and the Me tab already shows the
        // new nickname.
        host.runUntil(() -> host.top() instanceof MainActivity && "小红".equals(AccountFlows.text(host, R.id.me_center_name_xtv)), 5000);

        State.Account a = account(PHONE);
        assertEquals("abc123", a.pwd);
        assertEquals("小红", a.nickName);
        // The test expects sex 1 after tapping the `choice_nv` option.
        assertEquals(1, a.sex);
        // The upload stored exactly one file, so the first key is the avatar's, and the account
        // URL must end in `/dfs/file/<that key>`.
        String file = server.state().files.keySet().iterator().next();
        assertTrue(a.avatarUrl, a.avatarUrl.endsWith("/dfs/file/" + file));
        assertTrue(LoginSp.getInstance().isLogin(host.top()));
        // The avatar URL cached on the device must match the one the server stored.
        assertEquals(a.avatarUrl, LoginSp.getInstance().getSpUserAvatarurl(host.top()));
    }

    // A2
    @Test
    public void passwordLoginShowsTheUserOnTheMeTab() {
        State.Account a = seedAccount(server, PHONE, "abc123", "小明");
        // The balance and one follower are seeded before login so the Me tab has non-zero values
        // to show.
        a.balance = 12.5;
        State.Account fan = seedAccount(server, "13800000002", "abc123", "粉丝");
        // The second account follows the first, so the Me tab should show 1 fan and 0 followed
        // accounts.
        server.state().followsOf(fan.id).add(a.id);
        AppHost host = AppHost.launch(MainActivity.class);
        loginThroughUi(host, PHONE, "abc123");
        // The balance is the last value awaited; once it shows "12.5" the profile request has come
        // back.
        host.runUntil(() -> "12.5".equals(AccountFlows.text(host, R.id.me_center_amount_xtv)), 5000);

        assertEquals("小明", AccountFlows.text(host, R.id.me_center_name_xtv));
        assertEquals("1", AccountFlows.text(host, R.id.me_center_fans_number));
        assertEquals("0", AccountFlows.text(host, R.id.me_center_attention_number));
        assertEquals(a.inviteCode, AccountFlows.text(host, R.id.me_center_invite_tv));
        String token = LoginSp.getInstance().getSpToken(host.top());
        // The token saved on the device must be a server session owned by the logged-in account.
        assertEquals(a.id, server.state().sessions.get(token).userId);
        assertTrue(called("/ums/detail/" + a.id));
        host.runUntil(() -> MyApplication.getInstance().getWebSocketServiece() != null, 5000);
        // After login the app opens the socket endpoint `/sk` and passes the same session token as
        // the `token` query value.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/sk") && token.equals(r.query.get("token"))));
    }

    @Test
    public void loginAfterBackOnTheMainScreenAndAStartFromTheLauncherShowsTheUser() {
        seedAccount(server, PHONE, "abc123", "小明");
        AppHost host = AppHost.launch(MainActivity.class);
        host.back();
        host.settle(200);
        assertNull(host.top());
        host.startFromLauncher();
        loginThroughUi(host, PHONE, "abc123");
        host.runUntil(() -> "小明".equals(AccountFlows.text(host, R.id.me_center_name_xtv)), 5000);
    }

    // A3
    @Test
    public void smsLoginLogsIn() {
        State.Account a = seedAccount(server, PHONE, "abc123", "小明");
        AppHost host = AppHost.launch(MainActivity.class);
        AccountFlows.openLogin(host);
        tap(host, R.id.me_login_tv_loginPassage);
        host.waitFor(LoginPassageActivity.class);
        type(host, R.id.me_loginPassage_et_phone, PHONE);
        String code = AccountFlows.requestCode(host, server, R.id.me_loginPassage_btn_countDown, PHONE);
        type(host, R.id.me_loginPassage_et_code, code);
        tap(host, R.id.me_loginPassage_btn_login);
        host.waitFor(MainActivity.class);
        host.runUntil(() -> MyApplication.getInstance().getWebSocketServiece() != null, 5000);

        assertEquals("小明", AccountFlows.text(host, R.id.me_center_name_xtv));
        assertEquals(a.inviteCode, AccountFlows.text(host, R.id.me_center_invite_tv));
        assertTrue(LoginSp.getInstance().isLogin(host.top()));
        // After a successful SMS login the server no longer holds a code for this phone.
        assertNull("the code is used up", server.lastSmsCode(PHONE));
    }

    // A4
    @Test
    public void forgottenPasswordIsReplaced() {
        State.Account a = seedAccount(server, PHONE, "abc123", "小明");
        AppHost host = AppHost.launch(MainActivity.class);
        AccountFlows.openLogin(host);
        tap(host, R.id.me_login_tv_psdForget);
        host.waitFor(PasswordForgetActivity.class);
        type(host, R.id.me_forgetPassword_et_phone, PHONE);
        String code = AccountFlows.requestCode(host, server, R.id.me_forgetPassword_btn_countDown, PHONE);
        type(host, R.id.me_forgetPassword_et_code, code);
        tap(host, R.id.me_forgetPassword_btn_login);
        host.waitFor(PasswordResetActivity.class);
        type(host, R.id.me_passwordReset_et_psd, "new456");
        type(host, R.id.me_passwordReset_et_psd2, "new456");
        tap(host, R.id.me_passwordReset_btn_confirm);
        // After a reset the app goes back to the login screen instead of logging in.
        host.waitFor(LoginActivity.class);

        assertEquals("new456", a.pwd);
        assertEquals("密码重置成功，请重新登录", toast());
        type(host, R.id.me_login_et_userId, PHONE);
        type(host, R.id.me_login_et_psd, "abc123");
        tap(host, R.id.me_login_btn_login);
        // The old password is refused with a toast, and then the new one logs in, which proves the
        // reset replaced the password.
        host.runUntil(() -> "密码错误".equals(toast()), 5000);
        type(host, R.id.me_login_et_psd, "new456");
        tap(host, R.id.me_login_btn_login);
        host.runUntil(() -> LoginSp.getInstance().isLogin(host.top()), 5000);
    }

    // A5
    @Test
    public void passwordChangedBySmsWhileLoggedIn() {
        State.Account a = seedAccount(server, PHONE, "abc123", "小明");
        AppHost host = AppHost.launch(MainActivity.class);
        loginThroughUi(host, PHONE, "abc123");
        AccountFlows.openSettings(host);
        tap(host, R.id.me_setting_bar_accountSecurity);
        host.waitFor(AccountSecurityActivity.class);
        tap(host, R.id.me_accountSecurity_changePsd);
        host.waitFor(PasswordResetLegalizeActivity.class);
        // This screen shows the phone already bound to the account, so no phone is typed in this
        // flow.
        assertEquals("当前绑定手机号：" + PHONE, AccountFlows.text(host, R.id.view_bindingLegaLize_tv_phone));
        String code = AccountFlows.requestCode(host, server, R.id.view_bindingLegaLize_btn_sendCode, PHONE);
        type(host, R.id.view_bindingLegaLize_et_proveCode, code);
        tap(host, R.id.view_bindingLegaLize_btn_nextStep);
        host.waitFor(PasswordResetActivity.class);
        type(host, R.id.me_passwordReset_et_psd, "new456");
        type(host, R.id.me_passwordReset_et_psd2, "new456");
        tap(host, R.id.me_passwordReset_btn_confirm);
        host.waitFor(LoginActivity.class);

        assertEquals("new456", a.pwd);
        // Changing the password ends every server session and clears the local login flag.
        assertTrue(server.state().sessions.isEmpty());
        assertFalse(LoginSp.getInstance().isLogin(host.top()));
    }

    // A6
    @Test
    public void logoutClearsTheSession() {
        seedAccount(server, PHONE, "abc123", "小明");
        AppHost host = AppHost.launch(MainActivity.class);
        loginThroughUi(host, PHONE, "abc123");
        // The socket service is awaited first so the test can check that logout tears it down.
        host.runUntil(() -> MyApplication.getInstance().getWebSocketServiece() != null, 5000);
        AccountFlows.openSettings(host);
        tap(host, R.id.me_setting_bar_exitApp);
        host.waitFor(MainActivity.class);

        assertFalse(LoginSp.getInstance().isLogin(host.top()));
        // After logout the socket service is gone and the Me tab falls back to its empty,
        // not-logged-in view.
        assertNull(MyApplication.getInstance().getWebSocketServiece());
        assertEquals("点击登录", AccountFlows.text(host, R.id.me_center_name_xtv));
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.me_center_view_empty).getVisibility());
        // Tapping the avatar while logged out must open the login screen.
        tap(host, R.id.me_center_icon_hiv);
        host.waitFor(LoginActivity.class);
    }

    // A7: the code shows the bound phone and walks the three screens; it sends nothing to the server.
    @Test
    public void bindingPhoneScreensShowTheBoundPhone() {
        seedAccount(server, PHONE, "abc123", "小明");
        AppHost host = AppHost.launch(MainActivity.class);
        loginThroughUi(host, PHONE, "abc123");
        AccountFlows.openSettings(host);
        tap(host, R.id.me_setting_bar_accountSecurity);
        tap(host, R.id.me_accountSecurity_bar_bindingPhone);
        host.waitFor(BindingPhoneActivity.class);
        assertEquals("当前绑定手机号：" + PHONE, AccountFlows.text(host, R.id.me_bindingPhone_tv_phone));
        tap(host, R.id.me_bindingPhone_tv_upPhone);
        host.waitFor(BindingPhoneLegalizeActivity.class);
        assertEquals("当前绑定手机号：" + PHONE, AccountFlows.text(host, R.id.view_bindingLegaLize_tv_phone));
        // A fixed code is typed because no code is requested in this flow.
        type(host, R.id.view_bindingLegaLize_et_proveCode, "123456");
        tap(host, R.id.view_bindingLegaLize_btn_nextStep);
        host.waitFor(BindingPhoneUpActivity.class);
        type(host, R.id.me_bindingPhoneUp_et_phone, "13900000009");
        type(host, R.id.me_bindingPhoneUp_et_proveCode, "123456");
        tap(host, R.id.me_bindingPhoneUp_btn_confirm);
        host.waitFor(BindingPhoneActivity.class);

        assertTrue(server.requests().stream().noneMatch(r -> r.body.contains("13900000009")));
        // The account is still found under the original phone after the flow.
        assertNotNull(account(PHONE));
    }

    // A8: only the WeChat login starts this screen, when the server says the WeChat account has no phone.
    @Test
    public void weChatAccountWithoutPhoneBindsOne() {
        AppHost host = AppHost.launch(MainActivity.class);
        LoginActivity login = AccountFlows.openLogin(host);
        WeChatInfo info = new WeChatInfo();
        // The WeChat profile is filled in through reflection and put on the entry screen, and then
        // the presenter's WeChat login is called directly.
        ReflectionHelpers.setField(info, "openid", "wx-openid-1");
        ReflectionHelpers.setField(info, "nickname", "微信用户");
        ReflectionHelpers.setField(info, "sex", 2);
        login.startActivity(new Intent(login, WXEntryActivity.class));
        WXEntryActivity entry = host.waitFor(WXEntryActivity.class);
        ReflectionHelpers.setField(entry, "mWeChatInfo", info);
        entry.mPresenter.LoginByWeChat();
        // No account holds this openid, so the login goes on to the screen that asks for a phone.
        host.waitFor(ChatorQQBindPhoneActivity.class);
        type(host, R.id.chat_bindingPhoneUp_et_phone, PHONE);
        String code = AccountFlows.requestCode(host, server, R.id.chat_bindingPhoneUp_btn_sendCode, PHONE);
        type(host, R.id.chat_bindingPhoneUp_et_proveCode, code);
        tap(host, R.id.chat_bindingPhoneUp_btn_confirm);
        host.waitFor(MainActivity.class);

        State.Account a = account(PHONE);
        assertEquals("wx-openid-1", a.wechat);
        assertEquals("微信用户", a.nickName);
        // The profile's sex of 2 is expected to be stored as 1 on the new account.
        assertEquals(1, a.sex);
        assertTrue(LoginSp.getInstance().isLogin(host.top()));
        // The main screen may not open on the Me tab, so the tab is selected before its name is
        // read.
        tap(host, R.id.menu_home_me);
        assertEquals("微信用户", AccountFlows.text(host, R.id.me_center_name_xtv));
    }

    @Test
    public void qqAndWeiboLoginAreNotOpenYet() {
        AppHost host = AppHost.launch(MainActivity.class);
        AccountFlows.openLogin(host);
        tap(host, R.id.me_login_iv_qqLogin);
        assertEquals("功能暂未开通", toast());
        // Clearing the toast means the Weibo check needs a new toast; otherwise the leftover QQ
        // toast with the same text would pass it.
        ShadowToast.reset();
        tap(host, R.id.me_login_iv_weiboLogin);
        assertEquals("功能暂未开通", toast());
        // Neither button leaves the login screen.
        assertTrue(host.top() instanceof LoginActivity);
    }
}
