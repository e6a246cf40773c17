/*
 * Robolectric tests for the square features: a post's page with comments, replies, likes and
 * sharing; category lists; another user's page; one's own profile centre; and deleting, reporting
 * and photo preview. Posts, comments and complaints live in the server's state as Gson
 * JsonObjects, and the objects returned by SquareFlows.seedPost and seedComment are read later,
 * under the lock on server.state(), to see what the client changed. Each test seeds accounts with
 * user, logs in and opens the square with SquareFlows.loginToSquare, then navigates by tapping
 * rows found by their text. Server-side effects are awaited with runUntil before they are
 * asserted.
 */
package com.ixbevo.closerange.page.square;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.me.activity.UserVitaeActivity;
import com.ixbevo.closerange.page.message.activity.ChatActivity;
import com.ixbevo.closerange.page.message.activity.MyFansActivity;
import com.ixbevo.closerange.page.message.activity.RedEnvelopeActivity;
import com.ixbevo.closerange.page.square.activity.AdContentDetailActivity;
import com.ixbevo.closerange.page.square.activity.ImgPreviewActivity;
import com.ixbevo.closerange.page.square.activity.MoreReviewsActivity;
import com.ixbevo.closerange.page.square.activity.MoreSortActivity;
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

import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SquareJobsTest extends AppTestBase {

    /**
     * Every seeded account shares one password, so any of them can log in.
     */
    private State.Account user(String phone, String name) {
        return AppFlows.seedAccount(server, phone, "abc123", name);
    }

    /**
     * Reads a TextView's text under root; a missing id or a view that is not a TextView throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void postPageShowsThePostTakesCommentsRepliesAndLikes() {
        State.Account author = user("13800000002", "作者");
        // The assertions below read commentsNum and likeNum from stored, so they see the counts
        // the server keeps on this object.
        JsonObject stored = SquareFlows.seedPost(server, author, "今天天气不错");
        AppHost host = SquareFlows.loginToSquare(server, user("13800000001", "小明"));
        NoticeDisplayActivity post = SquareFlows.openPostFromFeed(host, "今天天气不错");
        assertEquals("作者", text(post.getWindow().getDecorView(), R.id.square_noticeDisplay_name_xtv));

        // The comment bar opens the input; this first comment is top-level.
        AppFlows.tap(host, R.id.square_noticedisplay_comment_rl);
        SquareFlows.sendComment(host, "第一条评论");
        RecyclerView comments = post.findViewById(R.id.square_noticeDisplay_rv_comment);
        host.runUntil(() -> SquareFlows.shows(comments, "第一条评论"), 5000);
        // Tapping the reply control inside the comment's row makes the next comment a reply to it.
        SquareFlows.tapIn(host, SquareFlows.row(host, comments, "第一条评论"), R.id.item_review_xtv);
        SquareFlows.sendComment(host, "谢谢");
        host.runUntil(() -> SquareFlows.shows(comments, "谢谢"), 5000);
        // A top-level comment stores commentId "0" and a reply stores its parent's id; both count
        // toward commentsNum, giving 2.
        synchronized (server.state()) {
            JsonObject top = server.state().comments.get(0);
            JsonObject reply = server.state().comments.get(1);
            assertEquals("0", top.get("commentId").getAsString());
            assertEquals(top.get("id"), reply.get("commentId"));
            assertEquals(2, stored.get("commentsNum").getAsInt());
        }

        // The like control toggles: one tap shows 1, a second shows 0, and the stored likeNum ends
        // at 0.
        AppFlows.tap(host, R.id.square_noticeDisplay_collect_xtv);
        host.runUntil(() -> text(post.getWindow().getDecorView(), R.id.square_noticeDisplay_collect_xtv).equals("1"), 5000);
        AppFlows.tap(host, R.id.square_noticeDisplay_collect_xtv);
        host.runUntil(() -> text(post.getWindow().getDecorView(), R.id.square_noticeDisplay_collect_xtv).equals("0"), 5000);
        synchronized (server.state()) {
            assertEquals(0, stored.get("likeNum").getAsInt());
        }

        // The share dialog previews the post text; choosing WeChat without the app installed only
        // shows a toast.
        AppFlows.tap(host, R.id.square_noticeDisplay_share_xtv);
        Dialog share = SquareFlows.dialog(host);
        assertEquals("今天天气不错", text(share.getWindow().getDecorView(), R.id.view_notice_tv_notice));
        SquareFlows.row(host, share.findViewById(R.id.dialog_share_type_xrv), "微信").performClick();
        host.settle(200);
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentsLoadMoreKeepsTheEarlierPage() {
        State.Account author = user("13800000002", "作者");
        JsonObject stored = SquareFlows.seedPost(server, author, "很多评论的帖子");
        // 23 comments are seeded so the first page holds 20 and loading more adds the last 3.
        for (int i = 1; i <= 23; i++) {
            SquareFlows.seedComment(server, stored, null, author, "评论" + i + "号");
        }
        AppHost host = SquareFlows.loginToSquare(server, user("13800000001", "小明"));
        NoticeDisplayActivity post = SquareFlows.openPostFromFeed(host, "很多评论的帖子");
        RecyclerView comments = post.findViewById(R.id.square_noticeDisplay_rv_comment);
        host.runUntil(() -> comments.getAdapter().getItemCount() == 20, 5000);
        // The row lookup serves as the check that 评论4号 is on the first page.
        SquareFlows.row(host, comments, "评论4号");
        // Scrolling the refresh view to the end loads more; the count reaches 23 and both ends of
        // the seeded range are found, so the first page was kept, not replaced.
        SquareFlows.scrollToEnd(host, post.findViewById(R.id.square_noticeDisplay_reView_comment));
        host.runUntil(() -> comments.getAdapter().getItemCount() == 23, 5000);
        SquareFlows.row(host, comments, "评论1号");
        SquareFlows.row(host, comments, "评论23号");
    }

    @Test
    public void allRepliesOfACommentPageAndTakeAReply() {
        State.Account author = user("13800000002", "作者");
        JsonObject stored = SquareFlows.seedPost(server, author, "有回复的帖子");
        // One top-level comment with 21 replies; the post page offers a link to view more replies.
        JsonObject top = SquareFlows.seedComment(server, stored, null, author, "楼主的评论");
        for (int i = 1; i <= 21; i++) {
            SquareFlows.seedComment(server, stored, top, author, "回复" + i + "号");
        }
        AppHost host = SquareFlows.loginToSquare(server, user("13800000001", "小明"));
        NoticeDisplayActivity post = SquareFlows.openPostFromFeed(host, "有回复的帖子");
        RecyclerView comments = post.findViewById(R.id.square_noticeDisplay_rv_comment);
        host.runUntil(() -> SquareFlows.shows(comments, "查看更多回复"), 5000);
        SquareFlows.row(host, comments, "查看更多回复").performClick();
        // The replies page is headed by the top comment and pages its replies 20 at a time, so
        // scrolling to the end brings the count to 21.
        MoreReviewsActivity more = host.waitFor(MoreReviewsActivity.class);
        assertEquals("楼主的评论", text(more.getWindow().getDecorView(), R.id.me_review_content_xtv));
        RecyclerView replies = more.findViewById(R.id.review_content_xtv);
        host.runUntil(() -> replies.getAdapter().getItemCount() == 20, 5000);
        SquareFlows.scrollToEnd(host, more.findViewById(R.id.me_reView_comment));
        host.runUntil(() -> replies.getAdapter().getItemCount() == 21, 5000);
        SquareFlows.row(host, replies, "回复1号");

        // A reply sent from this page attaches to the top comment and records its author as
        // replyUserId.
        AppFlows.tap(host, R.id.more_review_ll);
        SquareFlows.sendComment(host, "我也来回复");
        host.runUntil(() -> SquareFlows.shows(replies, "我也来回复"), 5000);
        synchronized (server.state()) {
            JsonObject mine = server.state().comments.get(server.state().comments.size() - 1);
            assertEquals(top.get("id"), mine.get("commentId"));
            assertEquals(author.id, mine.get("replyUserId").getAsString());
        }
    }

    @Test
    public void categoriesListTheirPostsAndTheRowsAct() {
        State.Account author = user("13800000002", "作者");
        JsonObject other = SquareFlows.seedPost(server, author, "别的分类的帖子");
        JsonObject mine = SquareFlows.seedPost(server, author, "招聘一名店员");
        synchronized (server.state()) {
            // Moves this post to the third kind; the other post keeps its seeded kind, so only
            // this one appears in that category.
            mine.addProperty("kind", server.state().kinds.get(2).get("id").getAsString());
        }
        State.Account me = user("13800000001", "小明");
        AppHost host = SquareFlows.loginToSquare(server, me);
        AppFlows.tap(host, R.id.home_square_moresort_xtv);
        MoreSortActivity sorts = host.waitFor(MoreSortActivity.class);
        RecyclerView kinds = sorts.findViewById(R.id.square_moreSort_content_xrv);
        host.runUntil(() -> SquareFlows.shows(kinds, "招聘求职"), 5000);
        // The category screen lists six kinds.
        assertEquals(6, kinds.getAdapter().getItemCount());
        SquareFlows.row(host, kinds, "招聘求职").performClick();

        SortDetailActivity detail = host.waitFor(SortDetailActivity.class);
        RecyclerView posts = detail.findViewById(R.id.square_sortdtail_xRv);
        host.runUntil(() -> SquareFlows.shows(posts, "招聘一名店员"), 5000);
        host.settle(300);
        // The category holds only the reassigned post.
        assertEquals(1, posts.getAdapter().getItemCount());
        // The view_notice_tv_Comment control in a row answers 收藏成功 and raises the stored likeNum
        // to 1.
        SquareFlows.tapIn(host, SquareFlows.row(host, posts, "招聘一名店员"), R.id.view_notice_tv_Comment);
        host.runUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        synchronized (server.state()) {
            assertEquals(1, mine.get("likeNum").getAsInt());
        }
        // The view_notice_bar_award control opens a dialog whose follow entry makes me follow the
        // author.
        SquareFlows.tapIn(host, SquareFlows.row(host, posts, "招聘一名店员"), R.id.view_notice_bar_award);
        SquareFlows.dialog(host).findViewById(R.id.dialog_attention_function_attention_xtv).performClick();
        host.runUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(SquareFlows.holds(server, () -> server.state().isFollowing(me.id, author.id)));

        // Tapping the row opens the post whose id matches the stored one; its avatar then opens
        // the author's page.
        SquareFlows.row(host, posts, "招聘一名店员").performClick();
        NoticeDisplayActivity post = host.waitFor(NoticeDisplayActivity.class);
        host.runUntil(() -> post.getNoticeInfo() != null, 5000);
        assertEquals(mine.get("id").getAsString(), post.getNoticeInfo().getId());
        AppFlows.tap(host, R.id.square_noticeDisplay_icon_hiv);
        UserHome1Activity home = host.waitFor(UserHome1Activity.class);
        assertEquals("作者", text(home.getWindow().getDecorView(), R.id.square_userHome_name_tv));
    }

    @Test
    public void anotherUsersPageFollowsLikesAndOpensChatAndRedEnvelopes() {
        State.Account author = user("13800000002", "作者");
        JsonObject stored = SquareFlows.seedPost(server, author, "作者的帖子");
        State.Account me = user("13800000001", "小明");
        AppHost host = SquareFlows.loginToSquare(server, me);
        // openAuthorPage reaches the author's page from the post with this text.
        UserHome1Activity home = SquareFlows.openAuthorPage(host, "作者的帖子");
        RecyclerView posts = home.findViewById(R.id.square_userHome_xRv_notice);

        // The follow image on the page makes me follow the author.
        AppFlows.tap(host, R.id.square_guanzhu_img);
        host.runUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(SquareFlows.holds(server, () -> server.state().isFollowing(me.id, author.id)));
        // Liking a row on this page sets the row's count to 1 and the stored likeNum to 1.
        SquareFlows.tapIn(host, SquareFlows.row(host, posts, "作者的帖子"), R.id.view_notice_tv_Comment);
        host.runUntil(() -> text(SquareFlows.row(host, posts, "作者的帖子"), R.id.view_notice_tv_Comment).equals("1"), 5000);
        synchronized (server.state()) {
            assertEquals(1, stored.get("likeNum").getAsInt());
        }
        // Counts requests for the author's content list, so the pull-down can be shown to reload
        // exactly once.
        Supplier<Long> listCalls = () -> server.requests().stream().filter(r -> r.path.equals("/cms/content/list/" + author.id)).count();
        long before = listCalls.get();
        SquareFlows.pullDown(host, home.findViewById(R.id.square_userHome_reView_notice));
        host.runUntil(() -> listCalls.get() > before, 5000);
        // The extra 500 ms gives a second reload time to appear before the count is checked.
        host.settle(500);
        assertEquals("a pull reloads the list once", before + 1, (long) listCalls.get());

        // The edit control here opens ChatActivity with the author's id in the jumpDataUserId
        // extra.
        AppFlows.tap(host, R.id.square_userHome_edit);
        ChatActivity chat = host.waitFor(ChatActivity.class);
        assertEquals(author.id, chat.getIntent().getStringExtra("jumpDataUserId"));
        host.back();
        host.waitFor(UserHome1Activity.class);
        // onRightClick is called directly with the title bar and opens RedEnvelopeActivity.
        home.onRightClick(home.findViewById(R.id.square_userHome_titleBar));
        host.waitFor(RedEnvelopeActivity.class);
    }

    @Test
    public void ownProfileCentreShowsItsFourTabsCountsAndAdReviewState() {
        State.Account me = user("13800000001", "小明");
        State.Account fan = user("13800000002", "粉丝");
        synchronized (server.state()) {
            // Adding me to the fan's follows gives me one fan, shown as 粉丝, a tab and 1.
            server.state().followsOf(fan.id).add(me.id);
        }
        SquareFlows.seedPost(server, me, "普通的帖子");
        JsonObject red = SquareFlows.seedPost(server, me, "有红包的帖子");
        JsonObject ad = SquareFlows.seedPost(server, me, "被拒的广告");
        synchronized (server.state()) {
            // Marks one post as having a red envelope and another as an ad with isDel 3 and a
            // reason; the All tab still lists all three posts.
            red.addProperty("isHaveRedEnvelope", 1);
            ad.addProperty("ad", true);
            ad.addProperty("isDel", 3);
            ad.addProperty("reason", "含有联系方式");
        }
        AppHost host = SquareFlows.loginToSquare(server, me);
        UserHomeCenterActivity centre = SquareFlows.openOwnCentre(host, R.id.me_center_page_xtv);
        assertEquals("粉丝\t1", text(centre.getWindow().getDecorView(), R.id.user_home_center_fans_numb));
        RecyclerView all = centre.findViewById(R.id.square_user_home_center_all_xrv);
        host.runUntil(() -> all.getAdapter().getItemCount() == 3, 5000);

        com.google.android.material.tabs.TabLayout tabs = centre.findViewById(R.id.user_home_center_bar_tablayout);
        // Tab index 3 is the ad tab, which lists only the ad post.
        tabs.getTabAt(3).select();
        host.settle(300);
        RecyclerView ads = centre.findViewById(R.id.square_user_home_center_ad_xrv);
        host.runUntil(() -> SquareFlows.shows(ads, "被拒的广告"), 5000);
        assertEquals(1, ads.getAdapter().getItemCount());
        SquareFlows.row(host, ads, "被拒的广告").performClick();
        // The ad detail shows isDel 3 as 审核不通过 together with the stored reason.
        AdContentDetailActivity review = host.waitFor(AdContentDetailActivity.class);
        assertEquals("审核不通过", text(review.getWindow().getDecorView(), R.id.square_adcontentDetail_contentstate_xtv));
        assertEquals("含有联系方式", text(review.getWindow().getDecorView(), R.id.square_adcontentDetail_refuse));
        host.back();

        host.waitFor(UserHomeCenterActivity.class);
        // The fans count opens MyFansActivity; back on the centre, the edit button reads 编辑 and
        // opens UserVitaeActivity.
        AppFlows.tap(host, R.id.user_home_center_fans_numb);
        host.waitFor(MyFansActivity.class);
        host.back();
        host.waitFor(UserHomeCenterActivity.class);
        assertEquals("编辑", text(centre.getWindow().getDecorView(), R.id.user_home_center_edit));
        AppFlows.tap(host, R.id.user_home_center_edit);
        host.waitFor(UserVitaeActivity.class);
    }

    @Test
    public void ownPostIsDeletedFromTheProfileTabs() {
        State.Account me = user("13800000001", "小明");
        JsonObject stored = SquareFlows.seedPost(server, me, "要删除的帖子");
        AppHost host = SquareFlows.loginToSquare(server, me);
        // This test enters the centre through the avatar, the others through me_center_page_xtv.
        UserHomeCenterActivity centre = SquareFlows.openOwnCentre(host, R.id.me_center_icon_hiv);
        RecyclerView all = centre.findViewById(R.id.square_user_home_center_all_xrv);
        host.runUntil(() -> SquareFlows.shows(all, "要删除的帖子"), 5000);
        // On one's own post the row menu offers delete; deleting removes the row, sets the stored
        // isDel to 1 and shows a toast.
        SquareFlows.tapIn(host, SquareFlows.row(host, all, "要删除的帖子"), R.id.view_notice_bar_award);
        SquareFlows.dialog(host).findViewById(R.id.view_del_content).performClick();
        host.runUntil(() -> !SquareFlows.shows(all, "要删除的帖子"), 5000);
        synchronized (server.state()) {
            assertEquals(1, stored.get("isDel").getAsInt());
        }
        assertEquals("文章删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportAUserFromTheirPostMenu() {
        State.Account author = user("13800000002", "作者");
        SquareFlows.seedPost(server, author, "作者的帖子");
        State.Account me = user("13800000001", "小明");
        AppHost host = SquareFlows.loginToSquare(server, me);
        UserHome1Activity home = SquareFlows.openAuthorPage(host, "作者的帖子");
        RecyclerView posts = home.findViewById(R.id.square_userHome_xRv_notice);
        // On another user's post the same row control opens a menu with a report entry.
        SquareFlows.tapIn(host, SquareFlows.row(host, posts, "作者的帖子"), R.id.view_notice_bar_award);
        SquareFlows.dialog(host).findViewById(R.id.dialog_attention_function_report_xtv).performClick();

        ReportUserActivity report = host.waitFor(ReportUserActivity.class);
        RecyclerView reasons = report.findViewById(R.id.square_report_user_tab_xrv);
        // Two reasons are selected; the complaint stores them as the JSON array [1,2] together
        // with the author's id and the typed content.
        SquareFlows.row(host, reasons, "骚扰").performClick();
        SquareFlows.row(host, reasons, "诈骗").performClick();
        AppFlows.type(host, R.id.square_report_user_content_xet, "发广告骗钱");
        AppFlows.tap(host, R.id.square_report_user_sumbit_xbtn);
        host.waitFor(UserHome1Activity.class);
        synchronized (server.state()) {
            JsonObject stored = server.state().complaints.get(0);
            assertEquals(author.id, stored.get("toUserId").getAsString());
            assertEquals("[1,2]", stored.get("categories").toString());
            assertEquals("发广告骗钱", stored.get("content").getAsString());
        }
    }

    @Test
    public void photosOfARowAndOfAPostOpenThePreview() {
        State.Account me = user("13800000001", "小明");
        // The two photo URLs point at the server's file path, built from its base URL.
        SquareFlows.seedPost(server, me, "有图的帖子", server.baseUrl() + "dfs/file/a.png", server.baseUrl() + "dfs/file/b.png");
        AppHost host = SquareFlows.loginToSquare(server, me);
        UserHomeCenterActivity centre = SquareFlows.openOwnCentre(host, R.id.me_center_page_xtv);
        RecyclerView all = centre.findViewById(R.id.square_user_home_center_all_xrv);
        host.runUntil(() -> SquareFlows.shows(all, "有图的帖子"), 5000);
        View row = SquareFlows.row(host, all, "有图的帖子");
        // The first photo in the row's photo grid opens the preview at 1/2; tapping the previewed
        // photo closes it and returns to the centre.
        SquareFlows.list(row.findViewById(R.id.view_notice_ninePhotoView)).getChildAt(0).performClick();
        ImgPreviewActivity preview = host.waitFor(ImgPreviewActivity.class);
        assertEquals("1/2", text(preview.getWindow().getDecorView(), R.id.square_photoPreciew_xtv_pageNum));
        preview.findViewById(R.id.squareVp_imgPreview_iv_photo).performClick();

        host.waitFor(UserHomeCenterActivity.class);
        // From the post page itself, the second of its two photos opens the preview at 2/2.
        SquareFlows.row(host, all, "有图的帖子").performClick();
        NoticeDisplayActivity post = host.waitFor(NoticeDisplayActivity.class);
        RecyclerView photos = SquareFlows.list(post.findViewById(R.id.view_notice_ninePhotoView));
        host.runUntil(() -> photos.getChildCount() == 2, 5000);
        photos.getChildAt(1).performClick();
        ImgPreviewActivity second = host.waitFor(ImgPreviewActivity.class);
        assertEquals("2/2", text(second.getWindow().getDecorView(), R.id.square_photoPreciew_xtv_pageNum));
    }
}
