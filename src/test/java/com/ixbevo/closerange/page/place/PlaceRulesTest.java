/*
 * Checks the checks that guard each posting job, with the same AppHost and PlaceFlows driving used
 * for the full jobs. Each test pushes invalid or limited input through a screen, then asserts the
 * toast or screen that answers it and that the server state did not move further than it should.
 * Server-side limits are set up by seeding state (same-day posts, merchant status) before the
 * screen is opened.
 */
package com.ixbevo.closerange.page.place;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.home.activity.OverDisplayActivity;
import com.ixbevo.closerange.page.place.activity.AdEditContentActivity;
import com.ixbevo.closerange.page.place.activity.AdRangeActivity;
import com.ixbevo.closerange.page.place.activity.MerchantCertificationActivity;
import com.ixbevo.closerange.page.place.activity.NearAddressActivity;
import com.ixbevo.closerange.page.place.activity.PlaceNoticeActivity;
import com.ixbevo.closerange.page.place.activity.PlaceNoticeTestActivity;
import com.ixbevo.closerange.page.square.activity.UserHomeCenterActivity;
import com.ixbevo.closerange.support.AppFlows;
import com.ixbevo.closerange.support.AppHost;
import com.ixbevo.closerange.support.AppTestBase;
import com.ixbevo.closerange.support.PlaceFlows;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the posting jobs rest on: the code's own checks and messages, the server's limits. */
public class PlaceRulesTest extends AppTestBase {

    /**
     * This class uses its own seeded account pair; openPostTypeDialog and loginThroughUi are
     * passed the same values.
     */
    private static final String PHONE = "13800000002";
    private static final String PWD = "abc123";

    private State.Account seed() {
        return AppFlows.seedAccount(server, PHONE, PWD, "小红");
    }

    /**
     * Taps the right view of the given title bar on whichever activity is on top, then lets 300 ms
     * pass so the resulting toast or screen change is in place before the caller asserts.
     */
    private static void submit(AppHost host, int titleBar) {
        ((TitleBar) host.top().findViewById(titleBar)).getRightView().performClick();
        host.settle(300);
    }

    @Test
    public void normalPostChecksItsTextAndTodaysLimit() {
        State.Account me = seed();
        // Seeds three posts stamped with the current time, so they count toward today's limit.
        for (int i = 0; i < 3; i++) {
            PlaceFlows.seedPost(server, me, "今天的第" + i + "条", 0).addProperty("createTime", System.currentTimeMillis());
        }
        AppHost host = AppHost.launch(MainActivity.class);
        PlaceFlows.openPostTypeDialog(host, PHONE, PWD).findViewById(R.id.place_dialog_center_normal_ll).performClick();
        PlaceNoticeActivity post = host.waitFor(PlaceNoticeActivity.class);
        submit(host, R.id.place_notice_titleBar);
        // Empty text is refused first.
        assertEquals("请输入通告内容", ShadowToast.getTextOfLatestToast());
        AppFlows.type(host, R.id.place_notice_et_notice, "早安");
        submit(host, R.id.place_notice_titleBar);
        // Two characters are one short of the three-character minimum.
        assertEquals("通告内容至少3个字", ShadowToast.getTextOfLatestToast());
        // Only after the text checks does the test wait for the remaining-count label, which reads
        // 0 once the seeded posts are counted.
        host.runUntil(() -> PlaceFlows.findText(post, "今日还可发布0次") != null, 5000);
        AppFlows.type(host, R.id.place_notice_et_notice, "早安，上海");
        submit(host, R.id.place_notice_titleBar);
        assertEquals("今日发布次数已用完", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the server with just the three seeded posts.
        assertEquals(3, server.state().posts.size());
    }

    @Test
    public void fixedRowOfThePlaceListHidesTheDistance() {
        seed();
        AppHost host = AppHost.launch(MainActivity.class);
        PlaceFlows.giveFix(host);
        PlaceFlows.openPostTypeDialog(host, PHONE, PWD).findViewById(R.id.place_dialog_center_normal_ll).performClick();
        host.waitFor(PlaceNoticeActivity.class);
        AppFlows.tap(host, R.id.place_notice_tv_location);
        NearAddressActivity near = host.waitFor(NearAddressActivity.class);
        PlaceFlows.tapRow(host, near.findViewById(R.id.near_address_rv), "金门公寓");
        // The second tap replaces the first pick; the stored poi is the text of neither tapped
        // row.
        PlaceFlows.tapRow(host, near.findViewById(R.id.near_address_rv), "不显示距离");
        submit(host, R.id.near_address_tb);
        host.waitFor(PlaceNoticeActivity.class);
        AppFlows.type(host, R.id.place_notice_et_notice, "附近有人打羽毛球吗");
        submit(host, R.id.place_notice_titleBar);
        host.waitFor(MainActivity.class);
        // The seeded account has no other posts, so index 0 is the new one.
        JsonObject stored = server.state().posts.get(0);
        assertEquals("上海博物馆", stored.get("poi").getAsString());
        assertEquals(0, stored.get("distanceType").getAsInt());
        assertFalse(stored.get("showPoi").getAsBoolean());
    }

    @Test
    public void adNeedsALocationAndAWideRangeGoesToTheContactPage() {
        State.Account me = seed();
        PlaceFlows.merchant(server, me, 1);
        AppHost host = AppHost.launch(MainActivity.class);
        PlaceFlows.openPostTypeDialog(host, PHONE, PWD).findViewById(R.id.place_dialog_center_ad_ll).performClick();
        host.waitFor(PlaceNoticeActivity.class);
        AppFlows.type(host, R.id.place_notice_et_notice, "本店开业，全场八折");
        // No giveFix has run yet, so submitting an ad is refused for lack of a location.
        submit(host, R.id.place_notice_titleBar);
        assertEquals("未获取到位置信息，请开启定位", ShadowToast.getTextOfLatestToast());
        host.back();

        // giveFix is applied before the post screen is reopened, so the second attempt has a
        // location.
        PlaceFlows.giveFix(host);
        PlaceFlows.openPostTypeDialog(host, PHONE, PWD).findViewById(R.id.place_dialog_center_ad_ll).performClick();
        host.waitFor(PlaceNoticeActivity.class);
        AppFlows.type(host, R.id.place_notice_et_notice, "本店开业，全场八折");
        submit(host, R.id.place_notice_titleBar);
        AdRangeActivity range = host.waitFor(AdRangeActivity.class);
        ((SeekBar) range.findViewById(R.id.place_adRange_seekBar)).setProgress(4);
        assertEquals("全国", ((TextView) range.findViewById(R.id.place_adRange_tv_range)).getText().toString());
        AppFlows.tap(host, R.id.place_adRange_btn_next);
        // Too wide a range goes to a contact screen instead of the award step.
        OverDisplayActivity contact = host.waitFor(OverDisplayActivity.class);
        assertTrue(PlaceFlows.findText(contact, "您选择的区域范围过大") != null);
        AppFlows.tap(host, R.id.home_overDisplay_btn_over);
        // The contact button starts an activity with a tel: URI; Robolectric records it without
        // running it.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:000-00000000", dial.getDataString());
        // Nothing was ordered on this path.
        assertTrue(server.state().postOrders.isEmpty());
    }

    @Test
    public void redEnvelopeNeedsOneYuanAndStaysUnpublishedUntilPaid() {
        seed();
        AppHost host = AppHost.launch(MainActivity.class);
        PlaceFlows.giveFix(host);
        PlaceFlows.openPostTypeDialog(host, PHONE, PWD).findViewById(R.id.place_dialog_center_hongbao_ll).performClick();
        host.waitFor(PlaceNoticeTestActivity.class);
        AppFlows.type(host, R.id.place_notice_et_notice, "谁来帮我取个快递");
        // The type toggle is not tapped here, so the money field is the total: 0.5 is below the 1
        // yuan floor.
        AppFlows.type(host, R.id.place_notice_releasered_number, "2");
        AppFlows.type(host, R.id.place_notice_releasered_money, "0.5");
        AppFlows.tap(host, R.id.place_red_enevlope_sumbit_xbtn);
        assertEquals("红包总金额不能低于1元", ShadowToast.getTextOfLatestToast());
        // A total of 6 passes and an order for 6.0 is created.
        AppFlows.type(host, R.id.place_notice_releasered_money, "6");
        AppFlows.tap(host, R.id.place_red_enevlope_sumbit_xbtn);
        host.runUntil(() -> !server.state().postOrders.isEmpty(), 5000);
        host.settle(500);
        // This class has no pay shadow in @Config, unlike the paid flow in PlaceJobsTest; the
        // order stays unpaid, no post is stored and no order query is sent.
        assertFalse(server.state().postOrders.get(0).paid);
        assertEquals(6.0, server.state().postOrders.get(0).money, 0);
        assertTrue(server.state().posts.isEmpty());
        assertFalse(server.requests().stream().anyMatch(r -> r.path.equals("/pay/order/query")));
        assertTrue(host.top() instanceof PlaceNoticeTestActivity);
    }

    @Test
    public void merchantReviewStateDecidesTheForm() {
        State.Account me = seed();
        // Status 0 makes the form read-only, with the under-review text on the button.
        PlaceFlows.merchant(server, me, 0);
        AppHost host = AppHost.launch(MainActivity.class);
        PlaceFlows.openPostTypeDialog(host, PHONE, PWD).findViewById(R.id.place_dialog_center_ad_ll).performClick();
        MerchantCertificationActivity form = host.waitFor(MerchantCertificationActivity.class);
        host.runUntil(() -> ((TextView) form.findViewById(R.id.business_sumbit)).getText().toString().startsWith("资料审核中"), 5000);
        assertFalse(form.findViewById(R.id.business_legal_name_xet).isEnabled());
        host.back();

        // With status 2 the form is filled with the stored data and offers resubmission.
        PlaceFlows.merchant(server, me, 2);
        PlaceFlows.openPostTypeDialog(host, PHONE, PWD).findViewById(R.id.place_dialog_center_ad_ll).performClick();
        MerchantCertificationActivity again = host.waitFor(MerchantCertificationActivity.class);
        host.runUntil(() -> "重新提交资料".equals(((TextView) again.findViewById(R.id.business_sumbit)).getText().toString()), 5000);
        assertEquals("王小明", ((TextView) again.findViewById(R.id.business_legal_name_xet)).getText().toString());
        // A 14-digit ID is refused before anything else on the form is checked.
        AppFlows.type(host, R.id.business_legal_idcards_xet, "31010119900307");
        AppFlows.tap(host, R.id.business_sumbit);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        AppFlows.type(host, R.id.business_legal_idcards_xet, "310101199003071234");
        AppFlows.tap(host, R.id.business_sumbit);
        // With a valid ID the next check fails on the missing license photo, since none was
        // uploaded in this run.
        assertEquals("请上传商户营业执照照片", ShadowToast.getTextOfLatestToast());
        // The refused resubmits leave the merchant status as it was.
        assertEquals(2, server.state().merchants.get(me.id).get("status").getAsInt());
    }

    @Test
    public void editingAnAdNeedsText() {
        State.Account me = seed();
        JsonObject ad = PlaceFlows.seedPost(server, me, "旧的广告内容", 3);
        AppHost host = AppHost.launch(MainActivity.class);
        AppFlows.loginThroughUi(host, PHONE, PWD);
        AppFlows.tap(host, R.id.me_center_icon_hiv);
        UserHomeCenterActivity profile = host.waitFor(UserHomeCenterActivity.class);
        host.runUntil(() -> PlaceFlows.findText(profile, "旧的广告内容") != null, 5000);
        PlaceFlows.rowOf(profile.findViewById(R.id.square_user_home_center_all_xrv), "旧的广告内容").findViewById(R.id.view_notice_bar_award).performClick();
        host.settle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_edit_content).performClick();
        host.waitFor(AdEditContentActivity.class);
        // The empty text is caught by the screen itself, so its toast is there right after submit.
        AppFlows.type(host, R.id.place_adedit_et_notice, "");
        submit(host, R.id.place_adedit_titleBar);
        assertEquals("文章的内容不能为空", ShadowToast.getTextOfLatestToast());
        // Text of spaces gets past that check and is refused with a different message, which the
        // test has to wait for.
        AppFlows.type(host, R.id.place_adedit_et_notice, "   ");
        submit(host, R.id.place_adedit_titleBar);
        host.runUntil(() -> "内容不能为空".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(host.top() instanceof AdEditContentActivity);
        // Neither refusal changes the seeded post.
        assertEquals("旧的广告内容", ad.get("content").getAsString());
    }
}
