/*
 * Runs each posting job end to end against the test server held by AppTestBase. Each test seeds an
 * account, launches MainActivity through AppHost, and opens the post-type dialog with PlaceFlows.
 * It then drives the screens by tapping and typing, and checks both the UI and what the server
 * recorded. AppHost's waitFor, runUntil and settle let the app run until the next screen or
 * condition shows up, so each step only starts once the one before it has landed. Most checks on a
 * published post read the last entry of server.state().posts, so they need the publish to be the
 * newest post added.
 */
package com.ixbevo.closerange.page.place;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.place.activity.AdEditContentActivity;
import com.ixbevo.closerange.page.place.activity.AdRangeActivity;
import com.ixbevo.closerange.page.place.activity.ChooseAndAddSortActivity;
import com.ixbevo.closerange.page.place.activity.HideAwardActivity;
import com.ixbevo.closerange.page.place.activity.MerchantCertificationActivity;
import com.ixbevo.closerange.page.place.activity.NearAddressActivity;
import com.ixbevo.closerange.page.place.activity.PlaceNoticeActivity;
import com.ixbevo.closerange.page.place.activity.PlaceNoticeTestActivity;
import com.ixbevo.closerange.page.place.activity.PutMoneyActivity;
import com.ixbevo.closerange.page.square.activity.UserHomeCenterActivity;
import com.ixbevo.closerange.support.AppFlows;
import com.ixbevo.closerange.support.AppHost;
import com.ixbevo.closerange.support.AppTestBase;
import com.ixbevo.closerange.support.PlaceFlows;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ContentApi;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class PlaceJobsTest extends AppTestBase {

    /**
     * Credentials of the seeded account; openPostTypeDialog and loginThroughUi are passed the same
     * pair, so the login only works if they match what seed registers.
     */
    private static final String PHONE = "13800000001";
    private static final String PWD = "abc123";

    /**
     * Registers the account and then sets its level on the returned object, after seedAccount has
     * run, so the level only counts if the server keeps this same Account instance.
     */
    private State.Account seed(int level) {
        State.Account a = AppFlows.seedAccount(server, PHONE, PWD, "小明");
        a.level = level;
        return a;
    }

    @Test
    public void normalPostWithCategoryReachesTheFeed() {
        // Level 2 is the only non-default level in this class, and this is the only test that
        // checks the per-day allowance text for a normal post.
        State.Account me = seed(2);
        AppHost host = AppHost.launch(MainActivity.class);
        Dialog dialog = PlaceFlows.openPostTypeDialog(host, PHONE, PWD);
        dialog.findViewById(R.id.place_dialog_center_normal_ll).performClick();
        PlaceNoticeActivity post = host.waitFor(PlaceNoticeActivity.class);
        // Waits for the allowance label before going on, because the label only shows once the app
        // has loaded the limit.
        host.runUntil(() -> PlaceFlows.findText(post, "普通发布每天可发布5次") != null, 5000);

        // The view under this id opens the category picker; the chosen category is later shown in
        // the same view.
        AppFlows.tap(host, R.id.place_notice_tv_expiryDate);
        ChooseAndAddSortActivity sorts = host.waitFor(ChooseAndAddSortActivity.class);
        PlaceFlows.tapRow(host, sorts.findViewById(R.id.place_addsort_content_xrv), "寻物招领");
        // The picker returns to the same PlaceNoticeActivity instance, so `post` still points at
        // the live screen.
        host.waitFor(PlaceNoticeActivity.class);
        assertEquals("寻物招领", ((TextView) post.findViewById(R.id.place_notice_tv_expiryDate)).getText().toString());

        AppFlows.type(host, R.id.place_notice_et_notice, "谁丢了一串钥匙？");
        // Tapping this toolbar item is what makes the stored anonymousType 1, as the later check
        // shows.
        AppFlows.tap(host, R.id.view_keyboardToolBar_incognito);
        ((TitleBar) post.findViewById(R.id.place_notice_titleBar)).getRightView().performClick();
        MainActivity main = host.waitFor(MainActivity.class);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        ((SmartRefreshLayout) main.findViewById(R.id.home_square_reView_notice)).autoRefresh();
        host.runUntil(() -> PlaceFlows.findText(main, "谁丢了一串钥匙？") != null, 5000);

        // The newest stored post is the one just published, since the account had none before.
        JsonObject stored = server.state().posts.get(server.state().posts.size() - 1);
        assertEquals(me.id, stored.get("userId").getAsString());
        assertEquals("谁丢了一串钥匙？", stored.get("content").getAsString());
        assertEquals(1, stored.get("anonymousType").getAsInt());
        assertNotNull(stored.get("kind").getAsString());
        // A normal post goes through the no-red-envelope endpoint; the check looks at the request
        // log, not only the stored post.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/cms/content/addByNoRedEnvelope")));
    }

    @Test
    public void newCategoryIsAddedAndComesBackToThePost() {
        seed(1);
        AppHost host = AppHost.launch(MainActivity.class);
        PlaceFlows.openPostTypeDialog(host, PHONE, PWD).findViewById(R.id.place_dialog_center_normal_ll).performClick();
        PlaceNoticeActivity post = host.waitFor(PlaceNoticeActivity.class);
        AppFlows.tap(host, R.id.place_notice_tv_expiryDate);
        ChooseAndAddSortActivity sorts = host.waitFor(ChooseAndAddSortActivity.class);
        // Waits for an existing category row, so the list has loaded before the add dialog is
        // opened from the title bar.
        host.runUntil(() -> PlaceFlows.findText(sorts, "生活服务") != null, 5000);
        ((TitleBar) sorts.findViewById(R.id.place_addsort_title_tb)).getRightView().performClick();
        // The dialog is shown asynchronously; the short settle lets it appear so getLatestDialog
        // returns it and not null.
        host.settle(100);
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.dialog_addsort_tv_message)).setText("宠物领养");
        add.findViewById(R.id.dialog_addsort_btn_confirm).performClick();
        // Tapping the new row only works if the picker shows the added category, so the list must
        // refresh after confirm.
        PlaceFlows.tapRow(host, sorts.findViewById(R.id.place_addsort_content_xrv), "宠物领养");
        host.waitFor(PlaceNoticeActivity.class);
        assertEquals("宠物领养", ((TextView) post.findViewById(R.id.place_notice_tv_expiryDate)).getText().toString());
        assertTrue(server.state().kinds.stream().anyMatch(k -> k.get("name").getAsString().equals("宠物领养")));
    }

    @Test
    public void nearbyPlaceIsChosenAndSentWithThePost() {
        seed(1);
        AppHost host = AppHost.launch(MainActivity.class);
        // giveFix must run before the post screen opens, so the nearby-place list has a location
        // to search around.
        PlaceFlows.giveFix(host);
        PlaceFlows.openPostTypeDialog(host, PHONE, PWD).findViewById(R.id.place_dialog_center_normal_ll).performClick();
        PlaceNoticeActivity post = host.waitFor(PlaceNoticeActivity.class);
        AppFlows.tap(host, R.id.place_notice_tv_location);
        NearAddressActivity near = host.waitFor(NearAddressActivity.class);
        PlaceFlows.tapRow(host, near.findViewById(R.id.near_address_rv), "金门公寓");
        // Selecting a row shows this view; the check runs before the title bar confirms the
        // choice.
        assertTrue(near.findViewById(R.id.place_nearaddress_rl).isShown());
        ((TitleBar) near.findViewById(R.id.near_address_tb)).getRightView().performClick();
        host.waitFor(PlaceNoticeActivity.class);
        assertEquals("金门公寓", ((TextView) post.findViewById(R.id.place_notice_tv_location)).getText().toString());

        AppFlows.type(host, R.id.place_notice_et_notice, "楼下新开了一家面馆");
        ((TitleBar) post.findViewById(R.id.place_notice_titleBar)).getRightView().performClick();
        host.waitFor(MainActivity.class);
        JsonObject stored = server.state().posts.get(server.state().posts.size() - 1);
        assertEquals("金门公寓", stored.get("poi").getAsString());
        assertEquals("黄浦区", stored.get("district").getAsString());
        // The stored latitude belongs to the picked place, which differs from the value stored in
        // paidRedEnvelopePostIsPublished, where no place is picked.
        assertEquals(31.2288, stored.get("lat").getAsDouble(), 1e-6);
        // The stored distanceType 2 and showPoi true are what a row pick sends; PlaceRulesTest
        // covers the fixed row that sends 0 and false.
        assertEquals(2, stored.get("distanceType").getAsInt());
        assertTrue(stored.get("showPoi").getAsBoolean());
    }

    @Test
    public void photosArePickedRemovedAndSentWithThePost() {
        seed(1);
        // Makes two photos available for pickPhotos to choose from later.
        PlaceFlows.addPhotos(2);
        AppHost host = AppHost.launch(MainActivity.class);
        PlaceFlows.openPostTypeDialog(host, PHONE, PWD).findViewById(R.id.place_dialog_center_normal_ll).performClick();
        PlaceNoticeActivity post = host.waitFor(PlaceNoticeActivity.class);
        NinePhotoLayout grid = post.findViewById(R.id.place_notice_ninePhoto);
        // The grid keeps its cells in a RecyclerView as child 0; cell 0 is tapped to start
        // picking.
        RecyclerView cells = (RecyclerView) grid.getChildAt(0);
        cells.getChildAt(0).performClick();
        PlaceFlows.pickPhotos(host, 2);
        host.waitFor(PlaceNoticeActivity.class);
        // After picking 2 photos the grid has three children; the wait is long because each photo
        // is uploaded before it shows.
        host.runUntil(() -> cells.getChildCount() == 3, 10000);
        // Removes the first photo, leaving two children, and the data list keeps one URL.
        cells.getChildAt(0).findViewById(R.id.item_ninePhoto_fl_deleteImg).performClick();
        host.runUntil(() -> cells.getChildCount() == 2, 5000);
        String kept = grid.getData().get(0);
        // The kept entry is a server URL under dx-file/, so the grid holds the uploaded address
        // rather than a local path.
        assertTrue(kept, kept.startsWith(server.baseUrl() + "dx-file/"));

        AppFlows.type(host, R.id.place_notice_et_notice, "今天的晚霞真好看");
        ((TitleBar) post.findViewById(R.id.place_notice_titleBar)).getRightView().performClick();
        host.waitFor(MainActivity.class);
        JsonObject stored = server.state().posts.get(server.state().posts.size() - 1);
        assertEquals(1, stored.getAsJsonArray("pics").size());
        assertEquals(kept, stored.getAsJsonArray("pics").get(0).getAsString());
        // The server files map is keyed by the URL with the base URL cut off.
        assertTrue(server.state().files.containsKey(kept.substring(server.baseUrl().length())));
    }

    @Test
    @Config(shadows = PlaceFlows.WeChatPays.class, instrumentedPackages = "com.cuieney.sdk.rxpay")
    public void certifiedMerchantPlacesAnAdThroughRangeAwardAndMoney() {
        State.Account me = seed(1);
        // Making the account a merchant with status 1 is what sends the ad button to the post
        // screen instead of the certification form used in
        // uncertifiedUserSendsMerchantCertification.
        PlaceFlows.merchant(server, me, 1);
        // A static field, set before launch, so the pay shadow can reach this test's server.
        PlaceFlows.WeChatPays.server = server;
        AppHost host = AppHost.launch(MainActivity.class);
        PlaceFlows.giveFix(host);
        PlaceFlows.openPostTypeDialog(host, PHONE, PWD).findViewById(R.id.place_dialog_center_ad_ll).performClick();
        PlaceNoticeActivity post = host.waitFor(PlaceNoticeActivity.class);
        TitleBar bar = post.findViewById(R.id.place_notice_titleBar);
        // For an ad, the title bar button leads to the next step instead of publishing.
        assertEquals("下一步", bar.getRightView().getText().toString());
        AppFlows.tap(host, R.id.place_notice_tv_location);
        NearAddressActivity near = host.waitFor(NearAddressActivity.class);
        PlaceFlows.tapRow(host, near.findViewById(R.id.near_address_rv), "大沽路小区");
        ((TitleBar) near.findViewById(R.id.near_address_tb)).getRightView().performClick();
        host.waitFor(PlaceNoticeActivity.class);
        AppFlows.type(host, R.id.place_notice_et_notice, "本店开业，全场八折");
        bar.getRightView().performClick();
        AdRangeActivity range = host.waitFor(AdRangeActivity.class);
        // The range screen starts at the district of the chosen place.
        assertEquals("黄浦区", ((TextView) range.findViewById(R.id.place_adRange_tv_range)).getText().toString());
        AppFlows.tap(host, R.id.place_adRange_btn_next);
        HideAwardActivity award = host.waitFor(HideAwardActivity.class);
        assertEquals("本店开业，全场八折", ((TextView) award.findViewById(R.id.place_hideAward_tv_notice)).getText().toString());
        ((TitleBar) award.findViewById(R.id.place_hideAward_titleBar)).getRightView().performClick();
        host.waitFor(PutMoneyActivity.class);
        AppFlows.type(host, R.id.place_putMoney_et_money, "10");
        // A count of 0 is refused with the lowest-amount-per-award message, formatted with 1.
        AppFlows.type(host, R.id.place_putMoney_et_size, "0");
        AppFlows.tap(host, R.id.place_putMoney_btn_release);
        assertEquals(String.format(host.top().getString(R.string.toast_oneAwardLow), "1"), ShadowToast.getTextOfLatestToast());
        // With 10 spread over 5 awards each gets 2, which passes, and the post is published with
        // money 10 and count 5.
        AppFlows.type(host, R.id.place_putMoney_et_size, "5");
        AppFlows.type(host, R.id.place_putMoney_et_blessing, "恭喜发财");
        AppFlows.tap(host, R.id.place_putMoney_btn_release);
        host.waitFor(MainActivity.class);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        JsonObject stored = server.state().posts.get(server.state().posts.size() - 1);
        assertEquals("本店开业，全场八折", stored.get("content").getAsString());
        assertTrue(stored.get("ad").getAsBoolean());
        assertEquals("大沽路小区", stored.get("poi").getAsString());
        // The range label is stored as regionAddress, separately from the poi.
        assertEquals("黄浦区", stored.get("regionAddress").getAsString());
        assertEquals(10.0, stored.get("redEnvelopeMoney").getAsDouble(), 0);
        assertEquals(5, stored.get("redEnvelopeNum").getAsInt());
        assertEquals("恭喜发财", stored.get("redEnvelopeRemark").getAsString());
    }

    @Test
    @Config(shadows = PlaceFlows.WeChatPays.class, instrumentedPackages = "com.cuieney.sdk.rxpay")
    public void paidRedEnvelopePostIsPublished() {
        seed(1);
        PlaceFlows.WeChatPays.server = server;
        AppHost host = AppHost.launch(MainActivity.class);
        PlaceFlows.giveFix(host);
        PlaceFlows.openPostTypeDialog(host, PHONE, PWD).findViewById(R.id.place_dialog_center_hongbao_ll).performClick();
        PlaceNoticeTestActivity red = host.waitFor(PlaceNoticeTestActivity.class);
        // The red-envelope screen loads its own per-day allowance text before the form is used.
        host.runUntil(() -> PlaceFlows.findText(red, "红包发布每天可发布1次") != null, 5000);
        AppFlows.tap(host, R.id.place_red_enevlope_changesort_xtv);
        PlaceFlows.tapRow(host, host.waitFor(ChooseAndAddSortActivity.class).findViewById(R.id.place_addsort_content_xrv), "同城活动");
        host.waitFor(PlaceNoticeTestActivity.class);
        AppFlows.type(host, R.id.place_notice_et_notice, "周末江边夜跑，来的有红包");
        // After this tap the money field is read per envelope: 4 envelopes at 2.5 make the 10.0
        // shown and stored as redEnvelopeMoney.
        AppFlows.tap(host, R.id.place_gradRedEnevlope_type);
        AppFlows.type(host, R.id.place_notice_releasered_number, "4");
        // A lone "." is not a number, so the field shows the no-money text instead of failing.
        AppFlows.type(host, R.id.place_notice_releasered_money, ".");
        assertEquals(red.getString(R.string.placeAward_nullMoney), ((TextView) red.findViewById(R.id.place_red_enevlope_average_xtv)).getText().toString());
        AppFlows.type(host, R.id.place_notice_releasered_money, "2.5");
        assertEquals("10.0", ((TextView) red.findViewById(R.id.place_red_enevlope_average_xtv)).getText().toString());
        AppFlows.tap(host, R.id.place_red_enevlope_sumbit_xbtn);
        // This flow reports success by toast while staying in place, so the test waits for the
        // toast rather than for a screen change.
        host.runUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()), 5000);

        JsonObject stored = server.state().posts.get(server.state().posts.size() - 1);
        assertEquals("周末江边夜跑，来的有红包", stored.get("content").getAsString());
        assertEquals(10.0, stored.get("redEnvelopeMoney").getAsDouble(), 0);
        assertEquals(4, stored.get("redEnvelopeNum").getAsInt());
        assertEquals(1, stored.get("redEnvelopeType").getAsInt());
        // The stored post holds a kind reference; noticeJson builds the view of the post, which
        // resolves the category name.
        assertEquals("同城活动", ContentApi.noticeJson(server.state(), stored, null, 0, 0).getAsJsonObject("kinds").get("name").getAsString());
        // No place is picked here, so this latitude comes from the fix that giveFix supplied.
        assertEquals(31.2304, stored.get("lat").getAsDouble(), 1e-6);
    }

    @Test
    public void rejectedAdIsEditedFromTheProfile() {
        State.Account me = seed(1);
        // Seeds a post with status 3 and two pictures; the checks read this same object
        // afterwards, so the server must update that instance in place.
        JsonObject ad = PlaceFlows.seedPost(server, me, "旧的广告内容", 3, "a.png", "b.png");
        AppHost host = AppHost.launch(MainActivity.class);
        AppFlows.loginThroughUi(host, PHONE, PWD);
        AppFlows.tap(host, R.id.me_center_icon_hiv);
        UserHomeCenterActivity profile = host.waitFor(UserHomeCenterActivity.class);
        RecyclerView rows = profile.findViewById(R.id.square_user_home_center_all_xrv);
        host.runUntil(() -> PlaceFlows.findText(rows, "旧的广告内容") != null, 5000);
        // The row's award view opens a dialog whose edit entry leads to AdEditContentActivity.
        PlaceFlows.rowOf(rows, "旧的广告内容").findViewById(R.id.view_notice_bar_award).performClick();
        host.settle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_edit_content).performClick();
        AdEditContentActivity edit = host.waitFor(AdEditContentActivity.class);
        AppFlows.type(host, R.id.place_adedit_et_notice, "新的广告内容：全场八折");
        // findViewById returns the first delete button, so a.png is removed and b.png is kept.
        edit.findViewById(R.id.place_adedit_ninePhoto).findViewById(R.id.item_ninePhoto_fl_deleteImg).performClick();
        ((TitleBar) edit.findViewById(R.id.place_adedit_titleBar)).getRightView().performClick();
        host.waitFor(UserHomeCenterActivity.class);

        assertEquals("新的广告内容：全场八折", ad.get("content").getAsString());
        assertEquals(1, ad.getAsJsonArray("pics").size());
        assertTrue(ad.getAsJsonArray("pics").get(0).getAsString().endsWith("b.png"));
        // After the edit the seeded post's isDel changes from its seeded state to 2.
        assertEquals(2, ad.get("isDel").getAsInt());
    }

    @Test
    public void uncertifiedUserSendsMerchantCertification() {
        State.Account me = seed(1);
        // Three photos are made available, one for each certification image.
        PlaceFlows.addPhotos(3);
        AppHost host = AppHost.launch(MainActivity.class);
        PlaceFlows.openPostTypeDialog(host, PHONE, PWD).findViewById(R.id.place_dialog_center_ad_ll).performClick();
        MerchantCertificationActivity form = host.waitFor(MerchantCertificationActivity.class);
        TextView submit = form.findViewById(R.id.business_sumbit);
        // The submit button shows the publish text only after the merchant state has loaded, and
        // no merchant record exists yet.
        host.runUntil(() -> "发布".equals(submit.getText().toString()), 5000);
        for (int id : new int[]{R.id.business_license_photo, R.id.business_license_Legal_idcard_font, R.id.business_license_legal_id_card_forward}) {
            // The file count is taken before each pick, so the wait below ends once this image's
            // upload has arrived.
            int stored = server.state().files.size();
            AppFlows.tap(host, id);
            PlaceFlows.pickPhotos(host, 1);
            host.waitFor(MerchantCertificationActivity.class);
            host.runUntil(() -> server.state().files.size() > stored, 5000);
            // The short settle lets the form take in the returned URL before the next slot is
            // tapped.
            host.settle(200);
        }
        AppFlows.type(host, R.id.business_license_name_xet, "上海小明餐饮有限公司");
        AppFlows.type(host, R.id.business_legal_name_xet, "王小明");
        AppFlows.type(host, R.id.business_legal_idcards_xet, "310101199003071234");
        AppFlows.type(host, R.id.business_legal_phone_xtv, "13800000001");
        AppFlows.tap(host, R.id.business_sumbit);
        // After submit the button switches to the under-review text, matching status 0 on the
        // server.
        host.runUntil(() -> submit.getText().toString().startsWith("资料审核中"), 5000);

        JsonObject merchant = server.state().merchants.get(me.id);
        assertEquals(0, merchant.get("status").getAsInt());
        assertEquals("上海小明餐饮有限公司", merchant.get("name").getAsString());
        assertEquals("310101199003071234", merchant.get("userNo").getAsString());
        for (String key : new String[]{"img", "positiveImg", "backImg"}) {
            assertTrue(merchant.get(key).getAsString().startsWith(server.baseUrl()));
        }
        // The filter on keys ending in "mg" covers the three image keys, and three distinct values
        // mean each slot got its own upload.
        assertEquals(3, merchant.entrySet().stream().filter(e -> e.getKey().endsWith("mg")).map(e -> e.getValue().getAsString()).distinct().count());
    }
}
