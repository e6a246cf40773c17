/*
 * Uploads photos picked from the gallery as an avatar, a merchant's licence and a post's photo
 * grid, and checks the bytes the server stored and that the app then fetched the file back. Each
 * test stages a gallery photo with ServicesFlows.galleryPhoto before loggedIn logs in and sets the
 * account field. One test stages a larger photo and checks that the refused upload leaves no file
 * and no merchant stored and that submitting is blocked.
 */
package com.ixbevo.closerange.services;

import android.widget.ImageView;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.me.activity.UserVitaeActivity;
import com.ixbevo.closerange.page.place.activity.MerchantCertificationActivity;
import com.ixbevo.closerange.page.place.activity.PlaceNoticeActivity;
import com.ixbevo.closerange.page.square.activity.UserHomeCenterActivity;
import com.ixbevo.closerange.support.AppFlows;
import com.ixbevo.closerange.support.AppHost;
import com.ixbevo.closerange.support.AppTestBase;
import com.ixbevo.closerange.support.ServicesFlows;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import androidx.recyclerview.widget.RecyclerView;

import standin.State;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadsTest extends AppTestBase {

    /**
     * Set by loggedIn; the avatar test polls its avatarUrl, so loggedIn must run before the field
     * is read.
     */
    private State.Account account;

    private AppHost loggedIn() {
        account = AppFlows.seedAccount(server, "13800000003", "abc123", "小图");
        AppHost host = AppHost.launch(MainActivity.class);
        AppFlows.loginThroughUi(host, "13800000003", "abc123");
        return host;
    }

    private boolean fetched(String url) {
        String path = url.substring(url.indexOf('/', "http://".length()));
        return server.requests().stream().anyMatch(r -> r.method.equals("GET") && r.path.equals(path));
    }

    @Test
    public void newAvatarIsPutToTheUploadUrlAndShownFromItsAccessUrl() throws Exception {
        ServicesFlows.galleryPhoto(64);
        AppHost host = loggedIn();
        host.top().findViewById(R.id.me_center_icon_hiv).performClick();
        host.waitFor(UserHomeCenterActivity.class);
        AppFlows.tap(host, R.id.user_home_center_edit);
        host.waitFor(UserVitaeActivity.class);
        AppFlows.tap(host, R.id.me_userVitae_bar_hand);
        ServicesFlows.pickFirstPhoto(host);
        host.runUntil(() -> account.avatarUrl != null, 5000);

        // Files are stored under the last path segment of the access URL.
        String name = account.avatarUrl.substring(account.avatarUrl.lastIndexOf('/') + 1);
        byte[] stored = server.state().files.get(name).bytes;
        assertTrue(stored.length > 0 && stored[0] == (byte) 0xFF && stored[1] == (byte) 0xD8); // the app's JPEG
        host.runUntil(() -> fetched(account.avatarUrl), 5000);
    }

    @Test
    public void merchantPhotoIsUploadedAsMultipartWithItsBytesIntact() throws Exception {
        byte[] photo = ServicesFlows.galleryPhoto(64);
        AppHost host = loggedIn();
        host.top().findViewById(R.id.menu_home_square).performClick();
        host.settle(100);
        AppFlows.tap(host, R.id.square_title_add_xiv);
        ServicesFlows.tapInDialog(host, R.id.place_dialog_center_ad_ll);
        MerchantCertificationActivity screen = host.waitFor(MerchantCertificationActivity.class);
        AppFlows.tap(host, R.id.business_license_photo);
        ServicesFlows.pickFirstPhoto(host);
        // The getter becomes non-null once the upload has answered with a URL.
        host.runUntil(() -> screen.getBusinessLicensePhoto() != null, 5000);

        String url = screen.getBusinessLicensePhoto();
        State.StoredFile stored = server.state().files.get(url.substring(url.lastIndexOf('/') + 1));
        // Every byte must match the staged photo, whereas the avatar test checks only the JPEG
        // header.
        assertArrayEquals(photo, stored.bytes);
        host.runUntil(() -> fetched(url), 5000);
    }

    @Test
    public void refusedUploadLeavesThePhotoMissing() throws Exception {
        ServicesFlows.galleryPhoto(800); // over the server's 2 MB limit
        AppHost host = loggedIn();
        host.top().findViewById(R.id.menu_home_square).performClick();
        host.settle(100);
        AppFlows.tap(host, R.id.square_title_add_xiv);
        ServicesFlows.tapInDialog(host, R.id.place_dialog_center_ad_ll);
        MerchantCertificationActivity screen = host.waitFor(MerchantCertificationActivity.class);
        AppFlows.tap(host, R.id.business_license_photo);
        ServicesFlows.pickFirstPhoto(host);
        // The test waits for the upload request to reach the server, then settles so the refusal
        // is handled before the form is filled.
        host.runUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("/dfs/upload-log/getUploadFile")), 5000);
        host.settle(300);

        // The other fields are filled first, so the toast asserted next points at the missing
        // licence photo rather than an empty field.
        AppFlows.type(host, R.id.business_license_name_xet, "老王车行");
        AppFlows.type(host, R.id.business_legal_name_xet, "王五");
        AppFlows.type(host, R.id.business_legal_idcards_xet, "110105194912310021");
        AppFlows.type(host, R.id.business_legal_phone_xtv, "13800000003");
        AppFlows.tap(host, R.id.business_sumbit);
        assertEquals("请上传商户营业执照照片", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().files.isEmpty() && server.state().merchants.isEmpty());
    }

    @Test
    public void postPhotoGoesToTheOssBucketAndShowsInTheGrid() throws Exception {
        byte[] photo = ServicesFlows.galleryPhoto(64);
        AppHost host = loggedIn();
        host.top().findViewById(R.id.menu_home_square).performClick();
        host.settle(100);
        AppFlows.tap(host, R.id.square_title_add_xiv);
        ServicesFlows.tapInDialog(host, R.id.place_dialog_center_normal_ll);
        PlaceNoticeActivity screen = host.waitFor(PlaceNoticeActivity.class);
        NinePhotoLayout grid = screen.findViewById(R.id.place_notice_ninePhoto);
        RecyclerView tiles = ServicesFlows.find(grid, RecyclerView.class);
        host.runUntil(() -> tiles.getChildCount() > 0, 5000);
        // The last tile of the grid's inner list is clicked to start picking a photo.
        tiles.getChildAt(tiles.getChildCount() - 1).performClick();
        host.settle(100);
        ServicesFlows.pickFirstPhoto(host);
        // This wait allows 10000, twice the others, for the grid to get its first URL.
        host.runUntil(() -> !grid.getData().isEmpty(), 10000);

        String url = grid.getData().get(0);
        String key = url.substring(url.indexOf("dx-file/"));
        assertArrayEquals(photo, server.state().files.get(key).bytes);
        host.runUntil(() -> fetched(url), 5000);
    }
}
