/*
 * Robolectric tests for the certification pages reached from the Me tab: real-name certification
 * and organisation certification with an uploaded proof image. `certificationPage` logs in through
 * the UI with the seeded account's own phone and password and opens the certification screen. Each
 * test then takes a branch and checks the form state, the upload, and what the server stored in
 * `certifications` or `organizeAuths`.
 */
package com.ixbevo.closerange.page.me;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.me.activity.IdLegalizeActivity;
import com.ixbevo.closerange.page.me.activity.OfficialCertificationActivity;
import com.ixbevo.closerange.page.me.activity.OrganizationCertificationActivity;
import com.ixbevo.closerange.support.AppFlows;
import com.ixbevo.closerange.support.AppHost;
import com.ixbevo.closerange.support.AppTestBase;
import com.ixbevo.closerange.support.MeFlows;
import com.xuanluo.lkaleidoscope.ui.LKaleidoGridShowActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CertificationJobsTest extends AppTestBase {

    /**
     * The account must already be seeded, because the login uses its stored `cellphone` and `pwd`.
     */
    private AppHost certificationPage(State.Account me) {
        AppHost host = AppHost.launch(MainActivity.class);
        AppFlows.loginThroughUi(host, me.cellphone, me.pwd);
        AppFlows.tap(host, R.id.me_center_certification);
        host.waitFor(OfficialCertificationActivity.class);
        return host;
    }

    @Test
    public void certifiedUserSeesTheStoredLockedRealName() {
        State.Account me = AppFlows.seedAccount(server, "13800000021", "abc123", "小红");
        JsonObject cert = new JsonObject();
        cert.addProperty("name", "王小红");
        cert.addProperty("idCard", "110101199003071234");
        // The stored certification is written while holding the state object's lock, before the
        // app opens the page and reads it.
        synchronized (server.state()) {
            server.state().certifications.put(me.id, cert);
        }
        AppHost host = certificationPage(me);
        AppFlows.tap(host, R.id.certification_realname_ll);
        IdLegalizeActivity page = host.waitFor(IdLegalizeActivity.class);
        EditText name = page.findViewById(R.id.me_idLegalize_et_name);
        // The fields fill in only after the server replies, so the name is polled; the ID number
        // is read once the name has arrived.
        host.runUntil(() -> name.getText().toString().equals("王小红"), 5000);
        EditText idCard = page.findViewById(R.id.me_idLegalize_et_IDCard);
        assertEquals("110101199003071234", idCard.getText().toString());
        // Both fields are disabled and the submit button is hidden, so a certified user cannot
        // edit the stored identity.
        assertFalse(name.isEnabled() || idCard.isEnabled());
        assertFalse(page.findViewById(R.id.me_idLegalize_btn_submit).isShown());
    }

    @Test
    public void organisationCertificationUploadsTheProofAndIsStored() throws Exception {
        State.Account me = AppFlows.seedAccount(server, "13800000022", "abc123", "小刚");
        AppHost host = certificationPage(me);
        // The photo is prepared before the picker opens so that `pickNewestPhoto` has an image to
        // choose.
        MeFlows.takePhoto("proof");
        AppFlows.tap(host, R.id.certification_organ_rl);
        host.waitFor(OrganizationCertificationActivity.class);
        AppFlows.type(host, R.id.organization_certification_name_cet, "河边志愿者协会");
        AppFlows.type(host, R.id.organization_certification_phone_cet, "13900000001");
        AppFlows.tap(host, R.id.organization_certification_prove_ll);
        host.waitFor(LKaleidoGridShowActivity.class);
        MeFlows.pickNewestPhoto(host);
        host.waitFor(OrganizationCertificationActivity.class);
        // the proof reaches the OSS bucket and the page shows it from there
        host.runUntil(() -> server.requests().stream().anyMatch(r -> r.method.equals("GET") && r.path.startsWith("/dx-file/")), 5000);
        // The first PUT is the upload; dropping its leading slash gives the key the server stores
        // the file under.
        String stored = server.requests().stream().filter(r -> r.method.equals("PUT")).findFirst().get().path.substring(1);
        assertTrue(server.state().files.get(stored).bytes.length > 0);

        AppFlows.tap(host, R.id.organization_certification_sumbit_xbt);
        host.waitFor(OfficialCertificationActivity.class);
        assertEquals("资料已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject auth = server.state().organizeAuths.get(me.id);
        assertEquals("河边志愿者协会", auth.get("name").getAsString());
        assertEquals("13900000001", auth.get("tel").getAsString());
        // The stored image URL is the server base URL followed by the same key.
        assertEquals(server.baseUrl() + stored, auth.get("img").getAsString());
    }

    @Test
    public void uncertifiedUserGetsAnOpenFormAndNoProofMeansNoSubmit() {
        State.Account me = AppFlows.seedAccount(server, "13800000023", "abc123", "小亮");
        AppHost host = certificationPage(me);
        AppFlows.tap(host, R.id.certification_realname_ll);
        IdLegalizeActivity page = host.waitFor(IdLegalizeActivity.class);
        // With no stored certification the form stays open; the test waits for the page's request
        // and a short settle before reading its state.
        host.runUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("/ums/user-certification/add")), 5000);
        host.settle(200);
        assertTrue(page.findViewById(R.id.me_idLegalize_et_name).isEnabled());
        assertTrue(page.findViewById(R.id.me_idLegalize_btn_submit).isShown());
        // Returns to the certification screen so the organisation branch can be opened.
        host.back();

        AppFlows.tap(host, R.id.certification_organ_rl);
        host.waitFor(OrganizationCertificationActivity.class);
        AppFlows.type(host, R.id.organization_certification_name_cet, "河边志愿者协会");
        AppFlows.type(host, R.id.organization_certification_phone_cet, "13900000001");
        // Name and phone are filled but no proof image is picked, so submit is refused and nothing
        // is stored.
        AppFlows.tap(host, R.id.organization_certification_sumbit_xbt);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().organizeAuths.isEmpty());
    }
}
