package com.ixbevo.closerange.page.place;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;

import com.google.gson.JsonObject;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.place.activity.ChooseAndAddSortActivity;
import com.ixbevo.closerange.page.place.activity.NearAddressActivity;
import com.ixbevo.closerange.page.place.activity.PlaceNoticeActivity;
import com.ixbevo.closerange.page.place.adapter.NearAddressAdapter;
import com.ixbevo.closerange.support.AppFlows;
import com.ixbevo.closerange.support.AppHost;
import com.ixbevo.closerange.support.AppTestBase;
import com.ixbevo.closerange.support.PlaceFlows;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class PlaceJobsTest extends AppTestBase {

    private static final String PHONE = "13800000001";
    private static final String PWD = "abc123";

    private State.Account seed(int level) {
        State.Account a = AppFlows.seedAccount(server, PHONE, PWD, "小明");
        a.level = level;
        return a;
    }

    @Test
    public void normalPostWithCategoryReachesTheFeed() {
        State.Account me = seed(2);
        AppHost host = AppHost.launch(MainActivity.class);
        Dialog dialog = PlaceFlows.openPostTypeDialog(host, PHONE, PWD);
        dialog.findViewById(R.id.place_dialog_center_normal_ll).performClick();
        PlaceNoticeActivity post = host.waitFor(PlaceNoticeActivity.class);
        host.runUntil(() -> PlaceFlows.findText(post, "普通发布每天可发布5次") != null, 5000);

        AppFlows.tap(host, R.id.place_notice_tv_expiryDate);
        ChooseAndAddSortActivity sorts = host.waitFor(ChooseAndAddSortActivity.class);
        PlaceFlows.tapRow(host, sorts.findViewById(R.id.place_addsort_content_xrv), "寻物招领");
        host.waitFor(PlaceNoticeActivity.class);
        assertEquals("寻物招领", ((TextView) post.findViewById(R.id.place_notice_tv_expiryDate)).getText().toString());

        AppFlows.type(host, R.id.place_notice_et_notice, "谁丢了一串钥匙？");
        AppFlows.tap(host, R.id.view_keyboardToolBar_incognito);
        ((TitleBar) post.findViewById(R.id.place_notice_titleBar)).getRightView().performClick();
        MainActivity main = host.waitFor(MainActivity.class);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        ((SmartRefreshLayout) main.findViewById(R.id.home_square_reView_notice)).autoRefresh();
        host.runUntil(() -> PlaceFlows.findText(main, "谁丢了一串钥匙？") != null, 5000);

        JsonObject stored = server.state().posts.get(server.state().posts.size() - 1);
        assertEquals(me.id, stored.get("userId").getAsString());
        assertEquals("谁丢了一串钥匙？", stored.get("content").getAsString());
        assertEquals(1, stored.get("anonymousType").getAsInt());
        assertNotNull(stored.get("kind").getAsString());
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
        host.runUntil(() -> PlaceFlows.findText(sorts, "生活服务") != null, 5000);
        ((TitleBar) sorts.findViewById(R.id.place_addsort_title_tb)).getRightView().performClick();
        host.settle(100);
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.dialog_addsort_tv_message)).setText("宠物领养");
        add.findViewById(R.id.dialog_addsort_btn_confirm).performClick();
        PlaceFlows.tapRow(host, sorts.findViewById(R.id.place_addsort_content_xrv), "宠物领养");
        host.waitFor(PlaceNoticeActivity.class);
        assertEquals("宠物领养", ((TextView) post.findViewById(R.id.place_notice_tv_expiryDate)).getText().toString());
        assertTrue(server.state().kinds.stream().anyMatch(k -> k.get("name").getAsString().equals("宠物领养")));
    }

    @Test
    public void nearbyPlaceIsChosenAndSentWithThePost() {
        seed(1);
        AppHost host = AppHost.launch(MainActivity.class);
        PlaceFlows.giveFix(host);
        PlaceFlows.openPostTypeDialog(host, PHONE, PWD).findViewById(R.id.place_dialog_center_normal_ll).performClick();
        PlaceNoticeActivity post = host.waitFor(PlaceNoticeActivity.class);
        AppFlows.tap(host, R.id.place_notice_tv_location);
        NearAddressActivity near = host.waitFor(NearAddressActivity.class);
        RecyclerView rows = near.findViewById(R.id.near_address_rv);
        PlaceFlows.tapRow(host, rows, "金门公寓");
        List<String> titles = new ArrayList<>();
        for (PoiItem item : ((NearAddressAdapter) rows.getAdapter()).getData()) {
            titles.add(item.getTitle());
        }
        assertEquals(Arrays.asList("福州大楼", "金门公寓", "来福士广场办公楼", "大沽路小区"), titles.subList(titles.size() - 4, titles.size()));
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
        assertEquals(31.2288, stored.get("lat").getAsDouble(), 1e-6);
        assertEquals(2, stored.get("distanceType").getAsInt());
        assertTrue(stored.get("showPoi").getAsBoolean());
    }
}
