/*
 * Robolectric tests that the account forms reject bad input before, or instead of, changing the
 * server. Each test drives the real screens with `tap` and `type` and checks the latest toast
 * after each refused step. It counts requests by path to show that a local check stopped the
 * request. The final asserts show that no account was created, no login was recorded and no
 * password was changed.
 */
package com.ixbevo.closerange.page.me;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.me.activity.AddPersonInfoActivity;
import com.ixbevo.closerange.page.me.activity.LoginPassageActivity;
import com.ixbevo.closerange.page.me.activity.PasswordForgetActivity;
import com.ixbevo.closerange.page.me.activity.PasswordResetActivity;
import com.ixbevo.closerange.page.me.activity.RegisterActivity;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.support.AccountFlows;
import com.ixbevo.closerange.support.AppHost;
import com.ixbevo.closerange.support.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.State;

import static com.ixbevo.closerange.support.AppFlows.seedAccount;
import static com.ixbevo.closerange.support.AppFlows.tap;
import static com.ixbevo.closerange.support.AppFlows.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AccountRulesTest extends AppTestBase {

    private static final String PHONE = "13800000001";

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Used for toasts that come back from a server reply, which can arrive after the tap returns.
     */
    private void waitToast(AppHost host, String text) {
        host.runUntil(() -> text.equals(toast()), 5000);
    }

    /**
     * Counts logged requests with exactly this path, so a zero proves local validation stopped the
     * call.
     */
    private long calls(String path) {
        return server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void registerRefusesBadInputAndWrongCode() {
        seedAccount(server, "13800000009", "abc123", "老用户");
        AppHost host = AppHost.launch(MainActivity.class);
        AccountFlows.openLogin(host);
        tap(host, R.id.me_login_tv_Register);
        host.waitFor(RegisterActivity.class);
        // With the phone field empty, the first refusal is the missing-phone toast.
        tap(host, R.id.me_register_btn_countDown);
        assertEquals("请输入手机号", toast());
        // A seven-digit number is refused locally, and the count below proves no SMS request went
        // out.
        type(host, R.id.me_register_et_phone, "1380000");
        tap(host, R.id.me_register_btn_countDown);
        assertEquals("请输入正确的手机号", toast());
        assertEquals(0, calls("/sms/sendRegisterSmsCode"));
        // This phone was seeded above, so the server refuses to send a code for it.
        type(host, R.id.me_register_et_phone, "13800000009");
        tap(host, R.id.me_register_btn_countDown);
        waitToast(host, "该手机号已注册，请直接登录");

        type(host, R.id.me_register_et_phone, PHONE);
        String code = AccountFlows.requestCode(host, server, R.id.me_register_btn_countDown, PHONE);
        // Picks a code that always differs from the issued one: "111111" if the server sent
        // "000000", otherwise "000000".
        type(host, R.id.me_register_et_code, code.equals("000000") ? "111111" : "000000");
        // "abc" is shorter than the 6-to-16 rule, so it fails before the agreement or the code are
        // checked.
        type(host, R.id.me_register_et_psd, "abc");
        tap(host, R.id.me_register_btn_register);
        assertEquals("请输入6到16位字母或数字密码", toast());
        type(host, R.id.me_register_et_psd, "abc123");
        tap(host, R.id.me_register_btn_register);
        assertEquals("请勾选用户服务协议", toast());
        tap(host, R.id.cb);
        // With all local checks passed, only the server's code check is left, and it rejects the
        // wrong code.
        tap(host, R.id.me_register_btn_register);
        waitToast(host, "验证码错误");

        // None of the refused attempts created an account.
        assertNull(server.state().accountByPhone(PHONE));
        assertTrue(host.top() instanceof RegisterActivity);
    }

    @Test
    public void profileNeedsAnAvatarAndTakesTheTappedSex() throws Exception {
        AccountFlows.galleryPhoto();
        AppHost host = AppHost.launch(MainActivity.class);
        AccountFlows.openLogin(host);
        tap(host, R.id.me_login_tv_Register);
        host.waitFor(RegisterActivity.class);
        type(host, R.id.me_register_et_phone, PHONE);
        type(host, R.id.me_register_et_code, AccountFlows.requestCode(host, server, R.id.me_register_btn_countDown, PHONE));
        type(host, R.id.me_register_et_psd, "abc123");
        tap(host, R.id.cb);
        tap(host, R.id.me_register_btn_register);
        host.waitFor(AddPersonInfoActivity.class);

        type(host, R.id.me_addpersoninfo_name, "阿强");
        // The `choice_nan` option is tapped; the account should end up with sex 0.
        tap(host, R.id.me_addpersoninfo_choice_nan);
        // Submitting with a name and a sex but no avatar is refused, and the screen stays open.
        tap(host, R.id.me_addpersoninfo_sumbit);
        assertEquals("请选择头像", toast());
        assertTrue(host.top() instanceof AddPersonInfoActivity);

        tap(host, R.id.me_addpersoninfo_icon);
        AccountFlows.pickFirstPhoto(host);
        // The avatar upload must reach the server before the second submit.
        host.runUntil(() -> server.state().files.size() == 1, 5000);
        tap(host, R.id.me_addpersoninfo_sumbit);
        host.waitFor(MainActivity.class);
        State.Account a = server.state().accountByPhone(PHONE);
        assertEquals("阿强", a.nickName);
        assertEquals(0, a.sex);
    }

    @Test
    public void smsLoginRefusesBadPhoneAndWrongCode() {
        seedAccount(server, PHONE, "abc123", "小明");
        AppHost host = AppHost.launch(MainActivity.class);
        AccountFlows.openLogin(host);
        tap(host, R.id.me_login_tv_loginPassage);
        host.waitFor(LoginPassageActivity.class);
        // Ten digits starting with 2 fail the local phone check, so no quick-login code is
        // requested.
        type(host, R.id.me_loginPassage_et_phone, "2380000000");
        tap(host, R.id.me_loginPassage_btn_countDown);
        assertEquals("请输入正确的手机号", toast());
        assertEquals(0, calls("/sms/sendQuickLoginSmsCode"));

        type(host, R.id.me_loginPassage_et_phone, PHONE);
        String code = AccountFlows.requestCode(host, server, R.id.me_loginPassage_btn_countDown, PHONE);
        type(host, R.id.me_loginPassage_et_code, code.equals("000000") ? "111111" : "000000");
        tap(host, R.id.me_loginPassage_btn_login);
        // Waits for exactly one quick-login call, then lets the reply settle before checking that
        // the app stayed logged out on this screen.
        host.runUntil(() -> calls("/ums/account/quickLogin") == 1, 5000);
        host.settle(300);
        assertTrue(host.top() instanceof LoginPassageActivity);
        assertFalse(LoginSp.getInstance().isLogin(host.top()));
    }

    @Test
    public void passwordResetChecksBothEntriesAndTheCode() {
        State.Account a = seedAccount(server, PHONE, "abc123", "小明");
        AppHost host = AppHost.launch(MainActivity.class);
        AccountFlows.openLogin(host);
        tap(host, R.id.me_login_tv_psdForget);
        host.waitFor(PasswordForgetActivity.class);
        // The next-step button checks the phone format before anything else.
        type(host, R.id.me_forgetPassword_et_phone, "1380000");
        tap(host, R.id.me_forgetPassword_btn_login);
        assertEquals("请输入正确的手机号", toast());
        type(host, R.id.me_forgetPassword_et_phone, PHONE);
        String code = AccountFlows.requestCode(host, server, R.id.me_forgetPassword_btn_countDown, PHONE);
        // The wrong code is not rejected on this screen; the reset page still opens, so the code
        // is checked only when the reset is sent.
        type(host, R.id.me_forgetPassword_et_code, code.equals("000000") ? "111111" : "000000");
        tap(host, R.id.me_forgetPassword_btn_login);
        host.waitFor(PasswordResetActivity.class);
        // The space makes "new 456" fail the letters-or-digits rule even though its length is
        // allowed.
        type(host, R.id.me_passwordReset_et_psd, "new 456");
        type(host, R.id.me_passwordReset_et_psd2, "new 456");
        tap(host, R.id.me_passwordReset_btn_confirm);
        assertEquals("请输入6到16位字母或数字密码", toast());
        // Only the first field is corrected, so the entries differ ("new456" and "new 456") and
        // the mismatch toast shows.
        type(host, R.id.me_passwordReset_et_psd, "new456");
        tap(host, R.id.me_passwordReset_btn_confirm);
        assertEquals("两次输入的密码不一致", toast());
        // Neither refusal reached the server.
        assertEquals(0, calls("/ums/account/forgetPassword"));

        type(host, R.id.me_passwordReset_et_psd2, "new456");
        tap(host, R.id.me_passwordReset_btn_confirm);
        // Once both entries match, exactly one reset call is sent; with the wrong code the
        // password stays "abc123" and the page stays open.
        host.runUntil(() -> calls("/ums/account/forgetPassword") == 1, 5000);
        host.settle(300);
        assertEquals("abc123", a.pwd);
        assertTrue(host.top() instanceof PasswordResetActivity);
    }
}
