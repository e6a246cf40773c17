/*
 * Runs the square screens end to end against the test server from AppTestBase, covering anonymous
 * posts, blank comments, blocking and unfollowing, reports, following from a profile centre, and
 * ads under review. Each test seeds accounts and posts into server.state(), launches MainActivity
 * through AppHost and walks the UI with AppFlows and SquareFlows. It then asserts on toasts, the
 * activity on top and the server's stored state. Reads and writes of server.state() in the test
 * bodies are mostly wrapped in synchronized blocks on that object. Waits poll with runUntil or
 * waitFor rather than sleeping.
 */
package com.ixbevo.closerange.page.square;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.me.activity.LoginActivity;
import com.ixbevo.closerange.page.square.activity.AdContentDetailActivity;
import com.ixbevo.closerange.page.square.activity.NoticeDisplayActivity;
import com.ixbevo.closerange.page.square.activity.ReportUserActivity;
import com.ixbevo.closerange.page.square.activity.SortDetailActivity;
import com.ixbevo.closerange.page.square.activity.UserHome1Activity;
import com.ixbevo.closerange.page.square.activity.UserHomeCenterActivity;
import com.ixbevo.closerange.support.AppFlows;
import com.ixbevo.closerange.support.AppHost;
import com.ixbevo.closerange.support.AppTestBase;
import com.ixbevo.closerange.support.SquareFlows;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SquareRulesTest extends AppTestBase {

    /**
     * Every account made here has the same password, abc123, so any of them can log in the same
     * way; the caller picks the phone number and display name.
     */
    private State.Account user(String phone, String name) {
        return AppFlows.seedAccount(server, phone, "abc123", name);
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView, and
     * NullPointerException if no view under root has the id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void visitorOfAnAnonymousPostSeesNoAuthorPageAndIsSentToLoginToLike() {
        State.Account author = user("13800000002", "作者");
        JsonObject stored = SquareFlows.seedPost(server, author, "匿名的帖子");
        // The flag is set on the stored post while holding the state's monitor, so it cannot
        // interleave with other code locked on that state; it is set before launch, so the app
        // never sees the post without it.
        synchronized (server.state()) {
            stored.addProperty("anonymousType", 1);
        }
        // The app is launched with no login, so the viewer is a visitor.
        AppHost host = AppHost.launch(MainActivity.class);
        NoticeDisplayActivity post = SquareFlows.openPostFromFeed(host, "匿名的帖子");
        // On an anonymous post, the author icon must show the refusal toast and leave the post
        // screen on top.
        AppFlows.tap(host, R.id.square_noticeDisplay_icon_hiv);
        assertEquals("匿名用户，无法查看其主页", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof NoticeDisplayActivity);

        // A visitor's like must divert to LoginActivity, and the likeNum check shows that no like
        // reached the server.
        AppFlows.tap(host, R.id.square_noticeDisplay_collect_xtv);
        host.waitFor(LoginActivity.class);
        synchronized (server.state()) {
            assertEquals(0, stored.get("likeNum").getAsInt());
        }
    }

    @Test
    public void blankCommentIsRefusedWithTheServersMessage() {
        State.Account author = user("13800000002", "作者");
        SquareFlows.seedPost(server, author, "今天天气不错");
        AppHost host = SquareFlows.loginToSquare(server, user("13800000001", "小明"));
        SquareFlows.openPostFromFeed(host, "今天天气不错");
        AppFlows.tap(host, R.id.square_noticedisplay_comment_rl);
        SquareFlows.sendComment(host, "   ");
        // The comment is only three spaces; once the refusal toast appears, the input dialog must
        // still be open and no comment stored.
        host.runUntil(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(SquareFlows.dialog(host).isShowing());
        synchronized (server.state()) {
            assertTrue(server.state().comments.isEmpty());
        }
    }

    @Test
    public void followedUserIsBlockedThenUnfollowedFromTheirPage() {
        State.Account author = user("13800000002", "作者");
        SquareFlows.seedPost(server, author, "作者的帖子");
        State.Account me = user("13800000001", "小明");
        // The follow is written straight into state, so the author page opens already followed.
        synchronized (server.state()) {
            server.state().followsOf(me.id).add(author.id);
        }
        AppHost host = SquareFlows.loginToSquare(server, me);
        SquareFlows.openAuthorPage(host, "作者的帖子");

        AppFlows.tap(host, R.id.square_guanzhu_img);
        SquareFlows.dialog(host).findViewById(R.id.dialog_attention_function_shield_xtv).performClick();
        // The wait ends when the server's blacklist for the viewer holds the author, which means
        // the block request was accepted.
        host.runUntil(() -> SquareFlows.holds(server, () -> server.state().blacklistOf(me.id).contains(author.id)), 5000);
        AppFlows.tap(host, R.id.square_guanzhu_img);
        TextView attention = SquareFlows.dialog(host).findViewById(R.id.dialog_attention_function_attention_xtv);
        // After the block, the menu still offers the unfollow action, so blocking alone did not
        // end the follow as the app shows it.
        assertEquals("取消关注", attention.getText().toString());
        attention.performClick();
        host.runUntil(() -> "取消关注".equals(ShadowToast.getTextOfLatestToast()), 5000);
        synchronized (server.state()) {
            assertFalse(server.state().isFollowing(me.id, author.id));
        }
    }

    @Test
    public void reportWithoutAReasonIsNotStored() {
        State.Account author = user("13800000002", "作者");
        SquareFlows.seedPost(server, author, "作者的帖子");
        AppHost host = SquareFlows.loginToSquare(server, user("13800000001", "小明"));
        UserHome1Activity home = SquareFlows.openAuthorPage(host, "作者的帖子");
        RecyclerView posts = home.findViewById(R.id.square_userHome_xRv_notice);
        // On the author page, a post's menu is opened from the row's view_notice_bar_award view.
        SquareFlows.tapIn(host, SquareFlows.row(host, posts, "作者的帖子"), R.id.view_notice_bar_award);
        SquareFlows.dialog(host).findViewById(R.id.dialog_attention_function_report_xtv).performClick();
        host.waitFor(ReportUserActivity.class);
        AppFlows.type(host, R.id.square_report_user_content_xet, "发广告");
        AppFlows.tap(host, R.id.square_report_user_sumbit_xbtn);
        // The test waits for the complaint request to be logged, then settles for 300 so the
        // response is handled before the screen and the stored complaints are checked.
        host.runUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("/cms/complaint/add")), 5000);
        host.settle(300);
        assertTrue(host.top() instanceof ReportUserActivity);
        synchronized (server.state()) {
            assertTrue(server.state().complaints.isEmpty());
        }
    }

    @Test
    public void anotherUsersProfileCentreFollowsFromItsRowMenu() {
        State.Account author = user("13800000002", "作者");
        SquareFlows.seedPost(server, author, "招聘一名店员");
        State.Account me = user("13800000001", "小明");
        AppHost host = SquareFlows.loginToSquare(server, me);
        RecyclerView hot = host.top().findViewById(R.id.home_square_hotsort_xrv);
        host.runUntil(() -> SquareFlows.shows(hot, "闲置转让"), 5000);
        SquareFlows.row(host, hot, "闲置转让").performClick();
        SortDetailActivity detail = host.waitFor(SortDetailActivity.class);
        RecyclerView posts = detail.findViewById(R.id.square_sortdtail_xRv);
        host.runUntil(() -> SquareFlows.shows(posts, "招聘一名店员"), 5000);
        // The row's view_notice_iv_handIc opens the author's profile centre; since it belongs to
        // someone else, its edit button reads as a private-message action.
        SquareFlows.tapIn(host, SquareFlows.row(host, posts, "招聘一名店员"), R.id.view_notice_iv_handIc);

        UserHomeCenterActivity centre = host.waitFor(UserHomeCenterActivity.class);
        assertEquals("作者", text(centre.getWindow().getDecorView(), R.id.user_home_center_name_tv));
        assertEquals("私信", text(centre.getWindow().getDecorView(), R.id.user_home_center_edit));
        RecyclerView all = centre.findViewById(R.id.square_user_home_center_all_xrv);
        host.runUntil(() -> SquareFlows.shows(all, "招聘一名店员"), 5000);
        SquareFlows.tapIn(host, SquareFlows.row(host, all, "招聘一名店员"), R.id.view_notice_bar_award);
        SquareFlows.dialog(host).findViewById(R.id.dialog_attention_function_attention_xtv).performClick();
        host.runUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        synchronized (server.state()) {
            assertTrue(server.state().isFollowing(me.id, author.id));
        }
    }

    @Test
    public void adUnderReviewCannotBeLikedAndShowsItsState() {
        State.Account me = user("13800000001", "小明");
        JsonObject ad = SquareFlows.seedPost(server, me, "审核中的广告");
        // The post is marked as an ad and given isDel 2 under the state lock, before login loads
        // any list.
        synchronized (server.state()) {
            ad.addProperty("ad", true);
            ad.addProperty("isDel", 2);
        }
        AppHost host = SquareFlows.loginToSquare(server, me);
        UserHomeCenterActivity centre = SquareFlows.openOwnCentre(host, R.id.me_center_name_xtv);
        ((TabLayout) centre.findViewById(R.id.user_home_center_bar_tablayout)).getTabAt(3).select();
        host.settle(300);
        RecyclerView ads = centre.findViewById(R.id.square_user_home_center_ad_xrv);
        host.runUntil(() -> SquareFlows.shows(ads, "审核中的广告"), 5000);
        // Tapping view_notice_tv_Comment on this row attempts a like: the toast must report the
        // review and likeNum must stay 0.
        SquareFlows.tapIn(host, SquareFlows.row(host, ads, "审核中的广告"), R.id.view_notice_tv_Comment);
        assertEquals("广告审核中.....", ShadowToast.getTextOfLatestToast());
        synchronized (server.state()) {
            assertEquals(0, ad.get("likeNum").getAsInt());
        }

        // view_notice_tv_reward opens the ad's detail screen, which must show the in-review state
        // with the refusal section hidden.
        SquareFlows.tapIn(host, SquareFlows.row(host, ads, "审核中的广告"), R.id.view_notice_tv_reward);
        AdContentDetailActivity review = host.waitFor(AdContentDetailActivity.class);
        assertEquals("审核中", text(review.getWindow().getDecorView(), R.id.square_adcontentDetail_contentstate_xtv));
        assertEquals(View.GONE, review.findViewById(R.id.square_adcontentDetail_refuse_ll).getVisibility());
        // The detail screen's icon must lead back to the owner's own profile centre.
        AppFlows.tap(host, R.id.square_adcontentDetail_icon_hiv);
        UserHomeCenterActivity again = host.waitFor(UserHomeCenterActivity.class);
        assertEquals("小明", text(again.getWindow().getDecorView(), R.id.user_home_center_name_tv));
    }
}
