/*
 * Robolectric tests that drive the wallet screens through the real UI against the test's server,
 * whose state is seeded and inspected directly. Each test logs in as the seeded user through
 * MainActivity and reaches a wallet screen from the Me tab with openFromMeTab. It then taps and
 * types through AppFlows and waits for each next activity with AppHost. Results are checked two
 * ways: text read from views with the text helpers, and records in server.state() or paths in
 * server.requests(). Writes to server state are made while holding the lock on server.state(), and
 * bills waits for the bill list to load before any row is read.
 */
package com.ixbevo.closerange.page.purse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.home.activity.OverDisplayActivity;
import com.ixbevo.closerange.page.purse.activity.BankCardAddActivity;
import com.ixbevo.closerange.page.purse.activity.MyBankCardActivity;
import com.ixbevo.closerange.page.purse.activity.MyPurseActivity;
import com.ixbevo.closerange.page.purse.activity.SelBankActivity;
import com.ixbevo.closerange.page.purse.activity.WithdrawalActivity;
import com.ixbevo.closerange.support.AppFlows;
import com.ixbevo.closerange.support.AppHost;
import com.ixbevo.closerange.support.AppTestBase;
import com.ixbevo.closerange.support.MoneyFlows;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet: balance and bills, bank cards, withdrawal. */
public class WalletJobsTest extends AppTestBase {

    /**
     * The user every test logs in as; its balance field is read after a flow to see what the
     * server debited.
     */
    private State.Account me;
    /**
     * Counterpart on the seeded bills, so bill rows show this account's nickname.
     */
    private State.Account friend;

    @Before
    public void seedUsers() {
        // Both accounts share the password that openFromMeTab logs in with; only me ever logs in.
        me = AppFlows.seedAccount(server, "13800000002", "abc123", "我");
        friend = AppFlows.seedAccount(server, "13800000001", "abc123", "朋友");
        synchronized (server.state()) {
            // Every test starts from a balance of 20, which the first test shows as "20.0" and the
            // last expects unchanged; the withdrawal test overrides it.
            me.balance = 20;
        }
    }

    /**
     * Launches MainActivity, logs in through the login UI and settles 300 ms before tapping
     * control, then blocks until screen is on top. In these tests me_center_amount_ll leads to
     * MyPurseActivity and me_center_invitecode_ll to WithdrawalActivity.
     */
    private AppHost openFromMeTab(int control, Class<? extends Activity> screen) {
        AppHost host = AppHost.launch(MainActivity.class);
        AppFlows.loginThroughUi(host, me.cellphone, "abc123");
        host.settle(300);
        AppFlows.tap(host, control);
        host.waitFor(screen);
        return host;
    }

    /**
     * Reads a view's text as a String; the id must name a TextView under root, otherwise the
     * lookup or the cast throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole window through the decor view, so ids anywhere on the screen are found.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Polls the adapter's data list, not the attached children, until it holds exactly rows items
     * (5 s limit), then settles 100 ms so rows are laid out before getChildAt is used. Counting
     * data matters after paging: 25 items can be loaded while fewer rows are attached as children.
     */
    private static RecyclerView bills(AppHost host, int rows) {
        RecyclerView list = host.top().findViewById(R.id.purse_my_rv_bill);
        host.runUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == rows, 5000);
        host.settle(100);
        return list;
    }

    @Test
    public void walletShowsTheBalanceAndTheBillsPagedAndFiltered() {
        // Rounded down to a whole minute so bill times, whole minutes before now, format to the
        // exact minute string asserted below.
        long now = System.currentTimeMillis() / 60000 * 60000;
        synchronized (server.state()) {
            // Bill i is i+1 yuan, created 25-i minutes ago, with transactionType i%2 and type 1
            // when i is a multiple of 3. The newest, i=24, is 25 yuan with transactionType 0 and
            // type 1, which the first row must show as 红包支出 and -25.00.
            for (int i = 0; i < 25; i++) {
                State.Bill b = new State.Bill();
                b.userId = me.id;
                b.otherUserId = friend.id;
                b.transactionType = i % 2;
                b.type = i % 3 == 0 ? 1 : 0;
                b.money = i + 1;
                b.createTime = now - (25 - i) * 60000L;
                server.state().bills.add(b);
            }
        }
        AppHost host = openFromMeTab(R.id.me_center_amount_ll, MyPurseActivity.class);
        // The first page holds 20 of the 25 bills.
        RecyclerView list = bills(host, 20);
        // The balance of 20 set in seedUsers appears in Double.toString form.
        assertEquals("20.0", text(host.top(), R.id.purse_my_tv_allMoney));
        View newest = list.getChildAt(0);
        assertEquals("朋友", text(newest, R.id.item_my_purse_name));
        assertEquals("红包支出", text(newest, R.id.item_my_purse_pay_type));
        assertEquals("-25.00", text(newest, R.id.item_my_purse_money_num));
        // The newest bill was created at now - 60000, one minute before the rounded now.
        assertEquals(new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(now - 60000)), text(newest, R.id.item_my_purse_time));

        // Scrolling far past the end loads more; the remaining 5 bills arrive and the request log
        // must show page=2 for the bill list path.
        list.scrollBy(0, 100000);
        bills(host, 25);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/pay/financial-log/list") && "2".equals(r.query.get("page"))));

        AppFlows.tap(host, R.id.purse_my_tv_listType);
        // Robolectric's shadow application exposes the latest PopupWindow, so the popup's income
        // entry can be clicked directly.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_shouru).performClick();
        // 16 is the number of seeded bills with type 0 (25 minus the nine with i divisible by 3);
        // the first row then is i=23, 24 yuan with transactionType 1, shown as +24.00.
        bills(host, 16);
        assertEquals("我的收入", text(host.top(), R.id.purse_my_tv_listType));
        assertEquals("打赏收入", text(list.getChildAt(0), R.id.item_my_purse_pay_type));
        assertEquals("+24.00", text(list.getChildAt(0), R.id.item_my_purse_money_num));
    }

    @Test
    public void bankCardIsCheckedAddedListedAndDeleted() {
        // Starts on the withdrawal screen and goes through its bank card row to the card list,
        // then to the add form.
        AppHost host = openFromMeTab(R.id.me_center_invitecode_ll, WithdrawalActivity.class);
        AppFlows.tap(host, R.id.purse_withdrawal_ll_bankCard);
        host.waitFor(MyBankCardActivity.class);
        AppFlows.tap(host, R.id.purse_myBankCard_ll_newCard);
        host.waitFor(BankCardAddActivity.class);
        AppFlows.type(host, R.id.purse_bankCardAdd_et_name, "张三");
        // A 17-character ID number, entered first so the confirm button reports the ID check.
        AppFlows.type(host, R.id.purse_bankCardAdd_et_ID, "11010519491231002");
        AppFlows.type(host, R.id.purse_bankCardAdd_et_cardNum, "6222021234");
        AppFlows.type(host, R.id.purse_bankCardAdd_et_phone, "13800000002");
        AppFlows.tap(host, R.id.purse_bankCardAdd_tv_bankInfo);
        host.waitFor(SelBankActivity.class);
        RecyclerView banks = host.top().findViewById(R.id.purse_selBank_rv_bankLsit);
        // The bank list fills asynchronously; the first row picks 中国银行, after which the confirm
        // button is enabled.
        host.runUntil(() -> banks.getChildCount() > 0, 5000);
        banks.getChildAt(0).performClick();
        host.waitFor(BankCardAddActivity.class);
        assertEquals("中国银行", text(host.top(), R.id.purse_bankCardAdd_tv_bankInfo));
        assertTrue(host.top().findViewById(R.id.purse_bankCardAdd_btn_confirm).isEnabled());

        // Checks run in order: the 17-character ID fails first; once an 18-character ID ending in
        // X is entered, the 10-digit card number fails next, and no card has reached the server
        // yet.
        AppFlows.tap(host, R.id.purse_bankCardAdd_btn_confirm);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        AppFlows.type(host, R.id.purse_bankCardAdd_et_ID, "11010519491231002X");
        AppFlows.tap(host, R.id.purse_bankCardAdd_btn_confirm);
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().bankCards.isEmpty());

        // A 19-digit card number passes; the card is stored for me with the typed name and ID, and
        // the form returns to the card list.
        AppFlows.type(host, R.id.purse_bankCardAdd_et_cardNum, "6222021234567890123");
        AppFlows.tap(host, R.id.purse_bankCardAdd_btn_confirm);
        host.waitFor(MyBankCardActivity.class);
        RecyclerView cards = host.top().findViewById(R.id.purse_myBankCard_rv_cardList);
        host.runUntil(() -> cards.getChildCount() == 1, 5000);
        State.BankCard card = server.state().bankCards.get(0);
        assertEquals(me.id, card.userId);
        assertEquals("张三", card.name);
        assertEquals("11010519491231002X", card.userIdCard);
        assertEquals("6222021234567890123", card.cardNo);
        // The row shows the last four digits of the card number, 0123, in brackets.
        assertEquals("（0123)", text(cards.getChildAt(0), R.id.view_bankCardInfo_tv_bankName));

        ((TitleBar) host.top().findViewById(R.id.purse_myBankCard_titleBar)).getRightView().performClick();
        host.settle(100);
        // The deletion is checked three ways: the adapter empties, a success toast shows and the
        // server's card list is empty again.
        cards.getChildAt(0).findViewById(R.id.view_bankCardInfo_itl_delete).performClick();
        host.runUntil(() -> cards.getAdapter().getItemCount() == 0, 5000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().bankCards.isEmpty());
    }

    @Test
    public void withdrawalIsCheckedAgainstTheBalanceAndShowsInBalanceAndBills() {
        // With an openid on the account the withdrawal is submitted; the last test shows that
        // without one no withdrawal request is sent.
        synchronized (server.state()) {
            me.wechat = "o-wx-openid-me";
            me.balance = 37.66;
        }
        AppHost host = openFromMeTab(R.id.me_center_amount_ll, MyPurseActivity.class);
        // Waits for the empty bill list to finish loading before acting on the screen.
        bills(host, 0);
        AppFlows.tap(host, R.id.purse_my_tv_withdraw);
        WithdrawalActivity withdrawal = host.waitFor(WithdrawalActivity.class);
        assertEquals("37.66", text(withdrawal, R.id.purse_withdrawal_tv_balance));
        // The withdraw-all control copies the whole balance into the amount field.
        AppFlows.tap(host, R.id.purse_withdrawal_tv_allWithdrawal);
        assertEquals("37.66", text(withdrawal, R.id.purse_withdrawal_et_withdrawalAmount));
        // 40 exceeds 37.66, so the excess notice appears and submit is refused with a toast.
        AppFlows.type(host, R.id.purse_withdrawal_et_withdrawalAmount, "40");
        assertEquals(View.VISIBLE, withdrawal.findViewById(R.id.purse_withdrawal_tv_excess).getVisibility());
        AppFlows.tap(host, R.id.purse_withdrawal_btn_submit);
        assertEquals("可提余额不足", ShadowToast.getTextOfLatestToast());
        // A lone dot brings back the balance row; submitting it yields the
        // must-be-greater-than-zero toast, which is polled for rather than read at once.
        AppFlows.type(host, R.id.purse_withdrawal_et_withdrawalAmount, ".");
        assertEquals(View.VISIBLE, withdrawal.findViewById(R.id.purse_withdrawal_ll_balance).getVisibility());
        AppFlows.tap(host, R.id.purse_withdrawal_btn_submit);
        host.runUntil(() -> "提现金额必须大于0".equals(ShadowToast.getTextOfLatestToast()), 5000);

        // 5.5 is accepted, OverDisplayActivity shows the submitted toast, and its button returns
        // to the wallet.
        AppFlows.type(host, R.id.purse_withdrawal_et_withdrawalAmount, "5.5");
        AppFlows.tap(host, R.id.purse_withdrawal_btn_submit);
        host.waitFor(OverDisplayActivity.class);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        AppFlows.tap(host, R.id.home_overDisplay_btn_over);
        host.waitFor(MyPurseActivity.class);

        // 37.66 - 5.5 = 32.16, compared with a tolerance because the double subtraction need not
        // be exact.
        assertEquals(32.16, me.balance, 1e-9);
        State.Withdrawal w = server.state().withdrawals.get(0);
        assertEquals(5.5, w.money, 0);
        // The withdrawal record carries the openid set at the start of the test.
        assertEquals("o-wx-openid-me", w.openid);
        RecyclerView list = host.top().findViewById(R.id.purse_my_rv_bill);
        // The bill list is refreshed by pulling down its refresh view; the single bill is the
        // withdrawal, shown as 提现支出 and -5.50.
        MoneyFlows.pullDown(host, host.top().findViewById(R.id.purse_my_reView_me));
        bills(host, 1);
        assertEquals("提现支出", text(list.getChildAt(0), R.id.item_my_purse_pay_type));
        assertEquals("-5.50", text(list.getChildAt(0), R.id.item_my_purse_money_num));
        // Back on MainActivity, the Me tab's balance text reaches 32.16 asynchronously, so it is
        // polled.
        host.back();
        MainActivity main = host.waitFor(MainActivity.class);
        host.runUntil(() -> "32.16".equals(text(main, R.id.me_center_amount_xtv)), 5000);
    }

    @Test
    public void withdrawalWithoutWechatGoesToTheWechatLogin() {
        // No openid is set on the account here, so submitting 5 leads to the WeChat login, which
        // reports that WeChat is not installed; no withdrawal request is logged and the balance
        // stays 20.
        AppHost host = openFromMeTab(R.id.me_center_invitecode_ll, WithdrawalActivity.class);
        AppFlows.type(host, R.id.purse_withdrawal_et_withdrawalAmount, "5");
        AppFlows.tap(host, R.id.purse_withdrawal_btn_submit);
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().stream().anyMatch(r -> r.path.equals("/pay/withdraw/addWithdraw")));
        assertEquals(20, me.balance, 0);
    }
}
