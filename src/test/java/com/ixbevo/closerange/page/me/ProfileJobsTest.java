/*
 * Drives the signed-in user's profile editing through the real screens against the test server,
 * then checks both the server's account record and what the app shows afterwards. loggedIn starts
 * MainActivity and logs in through the UI, so each test seeds its account on the server before
 * calling it. The first test edits name, sex, introduction and avatar from the vitae screen, then
 * goes back to the main and profile screens to confirm the new values. The second saves an
 * introduction equal to the stored one and expects a local refusal with no request sent.
 */
package com.ixbevo.closerange.page.me;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.me.activity.UpBriefIntroductionActivity;
import com.ixbevo.closerange.page.me.activity.UpNameActivity;
import com.ixbevo.closerange.page.me.activity.UserVitaeActivity;
import com.ixbevo.closerange.page.square.activity.UserHomeCenterActivity;
import com.ixbevo.closerange.support.AppFlows;
import com.ixbevo.closerange.support.AppHost;
import com.ixbevo.closerange.support.AppTestBase;
import com.ixbevo.closerange.support.MeFlows;
import com.xuanluo.lkaleidoscope.ui.LKaleidoGridShowActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileJobsTest extends AppTestBase {

    /**
     * Logs in with the seeded account's cellphone and pwd, so the account has to exist on the
     * server before this runs.
     */
    private AppHost loggedIn(State.Account me) {
        AppHost host = AppHost.launch(MainActivity.class);
        AppFlows.loginThroughUi(host, me.cellphone, me.pwd);
        return host;
    }

    @Test
    public void ownProfileEditsAreStoredAndShownAgain() throws Exception {
        State.Account me = AppFlows.seedAccount(server, "13800000011", "abc123", "小明");
        AppHost host = loggedIn(me);
        MeFlows.takePhoto("me");
        AppFlows.tap(host, R.id.me_center_name_xtv);
        host.waitFor(UserHomeCenterActivity.class);
        AppFlows.tap(host, R.id.user_home_center_edit);
        // This instance is kept and read again after each sub-screen closes, so the bar assertions
        // show that the original vitae screen refreshed itself in place.
        UserVitaeActivity vitae = host.waitFor(UserVitaeActivity.class);

        AppFlows.tap(host, R.id.me_userVitae_bar_name);
        host.waitFor(UpNameActivity.class);
        AppFlows.type(host, R.id.me_upName_et_Name, "大明");
        MeFlows.tapTitleRight(host, R.id.me_upName_titleBar);
        host.waitFor(UserVitaeActivity.class);
        assertEquals("大明", MeFlows.barText(vitae, R.id.me_userVitae_bar_name));

        AppFlows.tap(host, R.id.me_userVitae_bar_sex);
        // The sex bar opens a dialog rather than an activity, so the menu is found as the most
        // recent dialog.
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView sexes = menu.findViewById(R.id.dialog_menu_rv_menuList);
        // Row 1 is the second menu entry; the account's sex must become 1 on the server, and the
        // bar later has to read 女.
        MeFlows.row(host, sexes, 1).performClick();
        host.runUntil(() -> me.sex == 1, 5000);

        AppFlows.tap(host, R.id.me_userVitae_bar_BriefIntroduction);
        host.waitFor(UpBriefIntroductionActivity.class);
        AppFlows.type(host, R.id.me_upBriefintroduction_et_briefintroduction, "住在河边");
        MeFlows.tapTitleRight(host, R.id.me_upBriefintroduction_titleBar);
        host.waitFor(UserVitaeActivity.class);

        AppFlows.tap(host, R.id.me_userVitae_bar_hand);
        host.waitFor(LKaleidoGridShowActivity.class);
        MeFlows.pickNewestPhoto(host);
        // Waits up to 5000 ms for the upload to set avatarUrl on the server account, because it
        // completes after the picker returns.
        host.runUntil(() -> me.avatarUrl != null, 5000);

        assertEquals("大明", me.nickName);
        assertEquals("住在河边", me.sign);
        // The stored file name is whatever follows the last slash, so a URL ending in /a.jpg looks
        // up "a.jpg" in the server's files.
        String file = me.avatarUrl.substring(me.avatarUrl.lastIndexOf('/') + 1);
        assertTrue(server.state().files.get(file).bytes.length > 0);
        assertEquals("女", MeFlows.barText(vitae, R.id.me_userVitae_bar_sex));
        assertEquals("住在河边", MeFlows.barText(vitae, R.id.me_userVitae_bar_BriefIntroduction));

        // Two backs close the vitae screen and the user home page, so the main screen's name view
        // must already carry the new name.
        host.back();
        host.back();
        MainActivity main = host.waitFor(MainActivity.class);
        assertEquals("大明", ((TextView) main.findViewById(R.id.me_center_name_xtv)).getText().toString());
        AppFlows.tap(host, R.id.me_center_name_xtv);
        UserHomeCenterActivity profile = host.waitFor(UserHomeCenterActivity.class);
        assertEquals("大明", ((TextView) profile.findViewById(R.id.user_home_center_name_tv)).getText().toString());
        assertEquals("个性签名:住在河边", ((TextView) profile.findViewById(R.id.user_home_center_sign)).getText().toString());
        ImageView sex = profile.findViewById(R.id.user_home_center_sex_xiv);
        assertEquals(R.drawable.gerenzhuye_nv, shadowOf(sex.getDrawable()).getCreatedFromResId());
        // The avatar is checked through the user bean passed in the launch intent, not through the
        // image view.
        NoticeBean.UserBean shown = (NoticeBean.UserBean) profile.getIntent().getSerializableExtra(UserHomeCenterActivity.JUMP_DATA_USER_ID);
        assertEquals(me.avatarUrl, shown.getAvatarUrl());
    }

    @Test
    public void anUnchangedSignatureIsNotSent() {
        State.Account me = AppFlows.seedAccount(server, "13800000012", "abc123", "小明");
        // The account already holds this introduction, so opening the edit screen and saving
        // without typing submits an unchanged value.
        me.sign = "住在河边";
        AppHost host = loggedIn(me);
        AppFlows.tap(host, R.id.me_center_name_xtv);
        host.waitFor(UserHomeCenterActivity.class);
        AppFlows.tap(host, R.id.user_home_center_edit);
        host.waitFor(UserVitaeActivity.class);
        AppFlows.tap(host, R.id.me_userVitae_bar_BriefIntroduction);
        host.waitFor(UpBriefIntroductionActivity.class);
        MeFlows.tapTitleRight(host, R.id.me_upBriefintroduction_titleBar);
        // The refusal is local: a toast appears, the edit screen stays on top, and no POST to any
        // /ums/detail/ path is made.
        assertEquals("请输入新的简介", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof UpBriefIntroductionActivity);
        assertFalse(server.requests().stream().anyMatch(r -> r.method.equals("POST") && r.path.startsWith("/ums/detail/")));
    }
}
