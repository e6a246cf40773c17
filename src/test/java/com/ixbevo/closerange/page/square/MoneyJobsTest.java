/*
 * Robolectric tests for money paid by a reader to a post's author: tips from a post, red envelopes
 * inside posts, and red envelopes sent from the author's page. Each test seeds the author and the
 * reader, logs in as the reader through the UI, and checks orders, bills, grabs and balances in
 * the server's state. Tests that add the MoneyFlows.PaidRxPay shadow, with the rxpay package
 * instrumented, see payment complete and the client then query the order; without it the order is
 * created but stays unpaid and no query is made. openTip must run before submitTip, which taps the
 * submit button on the tip screen it opened.
 */
package com.ixbevo.closerange.page.square;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.message.activity.RedEnvelopeActivity;
import com.ixbevo.closerange.page.square.activity.NoticeDisplayActivity;
import com.ixbevo.closerange.page.square.activity.RedEnvelopeDtailInfoActivity;
import com.ixbevo.closerange.page.square.activity.RedEnvrlopeNoticeActivity;
import com.ixbevo.closerange.page.square.activity.Reward1ctivity;
import com.ixbevo.closerange.page.square.activity.UserHome1Activity;
import com.ixbevo.closerange.support.AppFlows;
import com.ixbevo.closerange.support.AppHost;
import com.ixbevo.closerange.support.AppTestBase;
import com.ixbevo.closerange.support.MoneyFlows;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Tips, red envelopes on posts and red envelopes to a user. */
public class MoneyJobsTest extends AppTestBase {

    /**
     * Owner of every seeded post; its balance shows what paid orders credited.
     */
    private State.Account author;
    /**
     * The only user who logs in: payer of every order and the one who grabs envelopes.
     */
    private State.Account reader;

    @Before
    public void seedUsers() {
        author = AppFlows.seedAccount(server, "13800000001", "abc123", "发帖人");
        reader = AppFlows.seedAccount(server, "13800000002", "abc123", "读者");
        // Static hand-off: Robolectric, not the test, creates the shadow, so it reaches this
        // test's server through this field, set again before each test.
        MoneyFlows.PaidRxPay.server = server;
    }

    /**
     * Leaves MainActivity on top after login; callers then open posts from the feed.
     */
    private AppHost loginAsReader() {
        AppHost host = AppHost.launch(MainActivity.class);
        AppFlows.loginThroughUi(host, reader.cellphone, "abc123");
        return host;
    }

    private static String text(AppHost host, int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    /** From the feed's first post, "打赏", the given amount (null: the random one) and a message. */
    private Reward1ctivity openTip(AppHost host, String money) {
        // Opens the first post and waits until its data has loaded before tapping the tip button;
        // the tip screen must then name the author.
        MoneyFlows.tapPost(host, 0, 0);
        NoticeDisplayActivity post = host.waitFor(NoticeDisplayActivity.class);
        host.runUntil(() -> post.getNoticeInfo() != null, 5000);
        AppFlows.tap(host, R.id.square_noticeDisplay_reward_xtv);
        Reward1ctivity reward = host.waitFor(Reward1ctivity.class);
        assertEquals("发帖人", text(host, R.id.square_reward_name_iv));
        if (money == null) {
            AppFlows.tap(host, R.id.square_reward_replace_xtv);
        } else {
            AppFlows.tap(host, R.id.square_reward_change_tv);
            AppFlows.type(host, R.id.square_reward_cashcount_et, money);
        }
        AppFlows.type(host, R.id.square_reward_detail_et, "写得好");
        return reward;
    }

    /**
     * Waits until the server holds an order, then settles 300 ms so the client can act on the
     * response before assertions run.
     */
    private void submitTip(AppHost host) {
        AppFlows.tap(host, R.id.square_reward_sumbit_btn);
        host.runUntil(() -> !server.state().orders.isEmpty(), 5000);
        host.settle(300);
    }

    @Test
    public void tipFromThePostPageOrdersItAndCreditsNothingWhileUnpaid() {
        MoneyFlows.seedPost(server, author, "今天天气不错");
        AppHost host = loginAsReader();
        Reward1ctivity reward = openTip(host, "6.66");
        // The pay-type dialog lists two methods; picking the second switches the label to WeChat.
        AppFlows.tap(host, R.id.square_reward_change_paytype_tv);
        RecyclerView payTypes = ShadowDialog.getLatestDialog().findViewById(R.id.reward_dialog_paytype_recyler);
        host.runUntil(() -> payTypes.getChildCount() == 2, 5000);
        payTypes.getChildAt(1).performClick();
        host.settle(100);
        assertEquals("使用《微信》付款", text(host, R.id.square_reward_pay_type_tv));
        submitTip(host);

        State.Order order = server.state().orders.get(0);
        assertEquals(6.66, order.money, 0);
        assertEquals(author.id, order.toUserId);
        assertEquals(reader.id, order.payerId);
        assertEquals("写得好", order.content);
        // The WeChat choice is stored as payWay "0"; the default choice in the paid test stores
        // "1".
        assertEquals("0", order.payWay);
        // Without the payment shadow the order stays unpaid: no credit, no bills, the tip screen
        // still on top and the order-query path never requested.
        assertFalse(order.paid);
        assertEquals(0, author.balance, 0);
        assertTrue(server.state().bills.isEmpty());
        assertSame(reward, host.top());
        assertFalse(server.requests().stream().anyMatch(r -> r.path.equals("/pay/order/query")));
    }

    @Test
    @Config(shadows = MoneyFlows.PaidRxPay.class, instrumentedPackages = "com.cuieney.sdk.rxpay")
    public void paidTipIsQueriedAndCreditsTheAuthor() {
        MoneyFlows.seedPost(server, author, "今天天气不错");
        AppHost host = loginAsReader();
        // null takes the random amount, so the assertions below compare against order.money
        // instead of a literal.
        openTip(host, null);
        submitTip(host);
        // Successful payment returns to the post page with a success toast.
        host.waitFor(NoticeDisplayActivity.class);

        State.Order order = server.state().orders.get(0);
        assertEquals("1", order.payWay);
        assertTrue(order.paid);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(order.money, author.balance, 0);
        // A paid tip writes two bills: index 0 belongs to the reader, index 1 is the author's,
        // with transactionType 1, type 0 and the tip amount.
        assertEquals(2, server.state().bills.size());
        State.Bill income = server.state().bills.get(1);
        assertEquals(author.id, income.userId);
        assertEquals(1, income.transactionType);
        assertEquals(0, income.type);
        assertEquals(order.money, income.money, 0);
        assertEquals(reader.id, server.state().bills.get(0).userId);
    }

    @Test
    public void grabbingTheEnvelopeCreditsAShareAndShowsWhoGotWhat() {
        // One post whose envelope holds 5 yuan in 3 shares, as the detail summary asserted below
        // confirms.
        State.RedEnvelope envelope = MoneyFlows.seedRedEnvelopePost(server, author, 5, 3);
        AppHost host = loginAsReader();
        MoneyFlows.tapPost(host, 0, 0);
        host.waitFor(NoticeDisplayActivity.class);
        // Left while it rings, the post opens no envelope later.
        host.runUntil(() -> host.top().findViewById(R.id.square_noticedisplay_progress_rl).isShown(), 5000);
        host.back();
        // 6000 ms is longer than the 5 s ring, so any delayed envelope screen would have opened by
        // now.
        host.settle(6000);
        assertTrue(host.top() instanceof MainActivity);
        MoneyFlows.tapPost(host, 0, 0);
        host.waitFor(NoticeDisplayActivity.class);
        // Within range the post rings for 5 s, then the envelope opens.
        host.waitFor(RedEnvrlopeNoticeActivity.class);
        assertEquals("发帖人的红包", text(host, R.id.red_envrlope_tv_redid));
        // Opening the envelope grabs a share and shows the claims list with one row.
        AppFlows.tap(host, R.id.red_envrlope_btn);
        host.waitFor(RedEnvelopeDtailInfoActivity.class);
        RecyclerView claims = host.top().findViewById(R.id.square_redEnvelopeDetail_showInfo_recycle);
        host.runUntil(() -> claims.getChildCount() == 1, 5000);

        assertEquals(1, envelope.grabs.size());
        State.Grab grab = envelope.grabs.get(0);
        assertEquals(reader.id, grab.userId);
        // The share is random, so it is only bounded: more than 0 and at most the 5-yuan total,
        // and the reader is credited exactly that amount.
        assertTrue(grab.money > 0 && grab.money <= 5);
        assertEquals(grab.money, reader.balance, 0);
        // The reader's bill for the grab has transactionType 0.
        assertEquals(0, server.state().bills.get(0).transactionType);
        assertEquals("来自发帖人的红包", text(host, R.id.square_redEnvelopeDetail_title_tv));
        // The detail shows the share with two decimals, while the claim row at the end uses
        // Double.toString plus 元, so the two can differ, as for 1.5 against 1.50.
        assertEquals(String.format("%.2f", grab.money), text(host, R.id.red_dtailinfo_tv));
        assertEquals("已领取1/3个,共计" + String.format("%.2f", grab.money) + "元/5.0元",
                text(host, R.id.square_redEnvelopeDetail_redTotal_tv));
        assertEquals("读者", ((TextView) claims.getChildAt(0).findViewById(R.id.item_red_envelopeDetail_userName_tv)).getText().toString());
        assertEquals(grab.money + "元", ((TextView) claims.getChildAt(0).findViewById(R.id.item_red_envelopDetail_userMoneny_tv)).getText().toString());
    }

    @Test
    public void postShowsWhetherTheReaderGrabbedItAllIsGoneOrTheDailyLimitIsReached() {
        // other empties the 1-yuan single-share envelope and the reader holds 1.23 of another;
        // grabNum 1 on the first level-power entry makes the reader's one existing grab reach the
        // daily limit that the third post reports.
        State.Account other = AppFlows.seedAccount(server, "13800000003", "abc123", "别人");
        MoneyFlows.seedRedEnvelopePost(server, author, 3, 2);
        State.RedEnvelope gone = MoneyFlows.seedRedEnvelopePost(server, author, 1, 1);
        State.RedEnvelope grabbed = MoneyFlows.seedRedEnvelopePost(server, author, 2, 2);
        synchronized (server.state()) {
            MoneyFlows.grab(gone, other, 1);
            MoneyFlows.grab(grabbed, reader, 1.23);
            server.state().levelPowers.get(0).addProperty("grabNum", 1);
        }
        AppHost host = loginAsReader();

        // Feed index 0 is the envelope the reader grabbed, so the feed lists the last seeded post
        // first; its detail shows the reader's 1.23 share.
        MoneyFlows.tapPost(host, 0, 0);
        host.waitFor(NoticeDisplayActivity.class);
        host.runUntil(() -> "查看详情".equals(text(host, R.id.square_noticedisplay_notice_xtv1)), 5000);
        assertEquals("已抢", text(host, R.id.square_noticedisplay_notice_xtv));
        AppFlows.tap(host, R.id.square_noticedisplay_progress_rl);
        host.waitFor(RedEnvelopeDtailInfoActivity.class);
        assertEquals("1.23", text(host, R.id.red_dtailinfo_tv));
        // Two backs: the detail screen, then the post page, returning to the feed.
        host.back();
        host.back();

        // Index 1 is the envelope other emptied; it shows 已抢完 yet still opens the detail.
        MoneyFlows.tapPost(host, 1, 0);
        host.waitFor(NoticeDisplayActivity.class);
        host.runUntil(() -> "已抢完".equals(text(host, R.id.square_noticedisplay_notice_xtv1)), 5000);
        AppFlows.tap(host, R.id.square_noticedisplay_progress_rl);
        host.waitFor(RedEnvelopeDtailInfoActivity.class);
        host.back();
        host.back();

        // Index 2 is the untouched 3-yuan envelope; the wait is for the third
        // androidGetRedEnvelope request, one per post opened, so the limit state has arrived
        // before the tap.
        MoneyFlows.tapPost(host, 2, 0);
        host.waitFor(NoticeDisplayActivity.class);
        host.runUntil(() -> server.requests().stream().filter(r -> r.path.endsWith("androidGetRedEnvelope")).count() == 3, 5000);
        host.settle(300);
        AppFlows.tap(host, R.id.square_noticedisplay_progress_rl);
        assertEquals("今日抢红包已达上限", ShadowToast.getTextOfLatestToast());
    }

    /** From the feed, the author's avatar, then "发红包" on his page. */
    private AppHost openRedEnvelopeToAuthor() {
        // Seeds a plain post so the author appears in the feed, then taps the avatar view inside
        // row 0 instead of the row itself.
        MoneyFlows.seedPost(server, author, "今天天气不错");
        AppHost host = loginAsReader();
        MoneyFlows.tapPost(host, 0, R.id.view_notice_iv_handIc);
        UserHome1Activity home = host.waitFor(UserHome1Activity.class);
        com.hjq.bar.TitleBar bar = home.findViewById(R.id.square_userHome_titleBar);
        // The title bar's right view on the author's page opens RedEnvelopeActivity.
        bar.getRightView().performClick();
        host.waitFor(RedEnvelopeActivity.class);
        return host;
    }

    @Test
    public void redEnvelopeToAUserNeedsAnAmountAndStaysUnpaid() {
        AppHost host = openRedEnvelopeToAuthor();
        // With the amount empty, sending is refused with a toast and no order is created.
        AppFlows.tap(host, R.id.message_redEnvelope_btn_send);
        assertEquals("红包总金额不能低于0元", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().orders.isEmpty());
        // 0.001 is refused too, but that toast arrives later, so it is polled.
        AppFlows.type(host, R.id.message_redEnvelope_et_money, "0.001");
        AppFlows.tap(host, R.id.message_redEnvelope_btn_send);
        host.runUntil(() -> "金额必须大于0".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(server.state().orders.isEmpty());

        // 8.8 with remarks creates an order to the author that stays unpaid without the payment
        // shadow, and the screen stays open.
        AppFlows.type(host, R.id.message_redEnvelope_et_money, "8.8");
        AppFlows.type(host, R.id.message_redEnvelope_et_remarks, "恭喜发财");
        AppFlows.tap(host, R.id.message_redEnvelope_btn_send);
        host.runUntil(() -> !server.state().orders.isEmpty(), 5000);
        host.settle(300);

        State.Order order = server.state().orders.get(0);
        assertEquals(8.8, order.money, 0);
        assertEquals(author.id, order.toUserId);
        assertEquals("恭喜发财", order.content);
        assertFalse(order.paid);
        assertEquals(0, author.balance, 0);
        assertTrue(host.top() instanceof RedEnvelopeActivity);
    }

    @Test
    @Config(shadows = MoneyFlows.PaidRxPay.class, instrumentedPackages = "com.cuieney.sdk.rxpay")
    public void paidRedEnvelopeToAUserIsQueriedAndCredited() {
        // With the shadow the payment completes, the screen returns to the author's page, the
        // order is queried and the author is credited 8.8.
        AppHost host = openRedEnvelopeToAuthor();
        AppFlows.type(host, R.id.message_redEnvelope_et_money, "8.8");
        AppFlows.tap(host, R.id.message_redEnvelope_btn_send);
        host.waitFor(UserHome1Activity.class);

        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().orders.get(0).paid);
        assertEquals(8.8, author.balance, 0);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/pay/order/query")));
    }
}
