/*
 * Shows the "me" tab: the user's avatar, name, level badge, balance, follow and fan counts,
 * invitation code, level task list and merchant-certification state, and sends taps to other
 * screens. Data comes two ways: setUserInfo reads values already stored in LoginSp, while
 * MePresenter1 fetches server data and hands it back through the iMeView1 callbacks such as
 * loadMyLevelInfo, getUserAccountBalance and loadMechantReView. initView wires listeners and the
 * task adapter before initData runs the first load; pull-to-refresh and app-wide notices from
 * ListenerManager repeat that load. Merchant review state is kept in the shared Constant holder,
 * written by the review callbacks and read by onClick to choose where the certification row leads.
 */
package com.ixbevo.closerange.page.home.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.LevelInfoBean;
import com.ixbevo.closerange.bean.MerChantReViewBean;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.bean.UserAcountBalanceInfoBean;
import com.ixbevo.closerange.constants.Constant;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.home.adapter.MeTaskAdapter;
import com.ixbevo.closerange.page.home.iview.iMeView1;
import com.ixbevo.closerange.page.home.presenter.MePresenter1;
import com.ixbevo.closerange.page.me.activity.AddPersonInfoActivity;
import com.ixbevo.closerange.page.me.activity.LoginActivity;
import com.ixbevo.closerange.page.me.activity.Map1Activity;
import com.ixbevo.closerange.page.me.activity.MyLevelActivity;
import com.ixbevo.closerange.page.me.activity.SettingActivity;
import com.ixbevo.closerange.page.message.activity.MyAttentionActivity;
import com.ixbevo.closerange.page.place.activity.AdPlaceFilterActivity;
import com.ixbevo.closerange.page.place.activity.MerchantCertificationActivity;
import com.ixbevo.closerange.page.place.activity.PlaceNoticeActivity;
import com.ixbevo.closerange.page.place.activity.PlaceNoticeTestActivity;
import com.ixbevo.closerange.page.purse.activity.MyPurseActivity;
import com.ixbevo.closerange.page.purse.activity.WithdrawalActivity;
import com.ixbevo.closerange.page.square.activity.UserHomeCenterActivity;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.MyUtils;
import com.ixbevo.closerange.utils.QQShareUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.utils.WxShareUtils;
import com.ixbevo.closerange.widget.dialog.PlaceChangeDialog;
import com.ixbevo.closerange.widget.dialog.ShareDialog;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.ixbevo.closerange.widget.notifyallpages.IListener;
import com.ixbevo.closerange.widget.notifyallpages.ListenerManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

//我的页面
public class MeFragment1 extends MvpLazyFragment<iMeView1, MePresenter1> implements iMeView1, View.OnClickListener, OnRefreshLoadMoreListener, IListener, BaseQuickAdapter.OnItemClickListener {

    //广告
    public static final int PLACE_AD = 1;

    //红包
    public static final int PLACE_AWARD = 2;

    //普通
    public static final int PLACE_NORMAL = 0;

    //0 普通 1 广告 2 红包
    public static final String JUMP_DATA_PLACE_TYPE = "jumpDataPlaceType";


    /**
     * Like most bound views here, its clicks go to onClick, which first checks login.
     */
    @BindView(R.id.me_content_share_xtv)
    XTextView mMeContentShareXtv;

    @BindView(R.id.me_header_ll)
    LinearLayout mMeHeaderLl;

    @BindView(R.id.me_userIcon_iv)
    HandImageView mMeUserIconIv;


    @BindView(R.id.me_user_level_iv)
    XImageView mMeUserLevelIv;

    @BindView(R.id.me_user_name_tv)
    XTextView mMeUserNameTv;

    @BindView(R.id.me_money_amount_tv)
    TextView mMeMoneyAmountTv;

    @BindView(R.id.me_cash_out_tv)
    XTextView mMeCashOutTv;

    @BindView(R.id.me_content_ll)
    LinearLayout mMeContentLl;

    @BindView(R.id.me_location_xtv)
    XTextView mMeLocationXtv;

    @BindView(R.id.me_invite_xtv)
    XTextView mMeInviteXtv;

    @BindView(R.id.me_share_xtv)
    XTextView mMeShareXtv;

    @BindView(R.id.me_post_content_xtv)
    XTextView mMePostContentXtv;

    @BindView(R.id.me_post_comment_xtv)
    XTextView mMePostCommentXtv;

    @BindView(R.id.me_read_xtv)
    XTextView mMeReadXtv;

    @BindView(R.id.me_invite_friend_xtv)
    XTextView mMeInviteFriendXtv;

    @BindView(R.id.me_message_xtv)
    XTextView mMeMessageXtv;

    @BindView(R.id.me_main_view)
    CoordinatorLayout mMeMainView;

    @BindView(R.id.me_appbarlayout)
    AppBarLayout mMeAppbarlayout;


    @BindView(R.id.me_task_xrv)
    XRecyclerView mMeTaskXrv;

    /**
     * The follow and fan rows open MyAttentionActivity with type 0 and 1, and their counts come
     * from LoginSp in setUserInfo.
     */
    @BindView(R.id.me_attention)
    LinearLayout meAttention;
    @BindView(R.id.me_attention_number)
    TextView meAttentionNumber;
    @BindView(R.id.me_fan)
    LinearLayout meFan;
    @BindView(R.id.me_fans_number)
    TextView meFansNumber;
    @BindView(R.id.me_invited_code)
    XTextView meInvitedCode;
    /**
     * Tapping this row opens a screen chosen by Constant.getBussinessState(); the state label
     * inside it is mMeBusinessVertifyStateXtv.
     */
    @BindView(R.id.me_business_vertify_ll)
    LinearLayout mMeBusinessVertifyLl;


    @BindView(R.id.me_cashOut_ll)
    LinearLayout mMeCashOutLl;

    @BindView(R.id.me_business_vertify_state_xtv)
    XTextView mMeBusinessVertifyStateXtv;

    /**
     * Created in initView, so callbacks that use it before then find it null; loadMyLevelInfo and
     * notifyAllActivity check for that.
     */
    private MeTaskAdapter mMeTaskAdapter;

    public int adstate = 0;

    /**
     * Replaced by a fresh instance on every QQ share in showShareDialog.
     */
    private Tencent mTencent;

    @Override
    protected MePresenter1 createPresent() {
        // The fragment passes itself as both arguments; as an iMeView1 it receives the presenter's
        // results.
        return new MePresenter1(this,this);
    }

    public static MeFragment1 newInstance() {
        return new MeFragment1();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_me1;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {
        // Registration lets notifyAllActivity hear app-wide state changes; onDestroy removes it,
        // so each register has a matching unregister.
        ListenerManager.getInstance().registerListtener(this);
        mMeLocationXtv.setOnClickListener(this);
        mMeInviteXtv.setOnClickListener(this);
        mMeShareXtv.setOnClickListener(this);
        mMeInviteXtv.setOnClickListener(this);
        mMeContentShareXtv.setOnClickListener(this);
        mMePostContentXtv.setOnClickListener(this);
        mMePostCommentXtv.setOnClickListener(this);
        mMeReadXtv.setOnClickListener(this);
        mMeInviteFriendXtv.setOnClickListener(this);
        mMeCashOutLl.setOnClickListener(this);
        mMeUserIconIv.setOnClickListener(this);
        mMeUserNameTv.setOnClickListener(this);
        mMeUserLevelIv.setOnClickListener(this);
        mMeMessageXtv.setOnClickListener(this);
        mMeCashOutTv.setOnClickListener(this);
        meAttention.setOnClickListener(this);
        meFan.setOnClickListener(this);
        mMeBusinessVertifyLl.setOnClickListener(this);

        //初始化recycleview
        mMeTaskAdapter = new MeTaskAdapter(R.layout.item_me_task_recyler, new ArrayList<>());
        // The task list gets a vertical layout and starts with an empty list until loadMyLevelInfo
        // replaces it.
        mMeTaskXrv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMeTaskXrv.setAdapter(mMeTaskAdapter);

        // Item taps go to onItemClick, which chooses a screen by each task's name.
        mMeTaskAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Local values are shown at once from LoginSp, before the three server requests below
        // return through the view callbacks.
        setUserInfo();
        mPresenter.getMyLevelAndTask();
        mPresenter.getUserInfo();
        mPresenter.getMerChantInfo();
    }

    /**
     * 初始化用户信息，包括用户头像，名字，粉丝数，等等等
     */
    private void setUserInfo() {
        //头像设置
        if (EmptyUtils.isNotEmpty(LoginSp.getInstance().getSpUserAvatarurl(MyApplication.getInstance()))) {
            // The avatar loads only when a stored URL exists; the stored sex sets the ring colour
            // drawn by HandImageView.
            mMeUserIconIv.loadGlideImage(LoginSp.getInstance().getSpUserAvatarurl(getActivity()));

            //设置性别
            mMeUserIconIv.setPaintColor(LoginSp.getInstance().getSpUserSex(getActivity()));

        } else {
            // With no avatar URL the background is cleared and the sex colour is not applied.
            mMeUserIconIv.setBackgroundResource(0);
        }
        // Empty stored counts show "0"; otherwise the value is joined to an empty string to make
        // text, so a stored 12 shows as "12".
        meAttentionNumber.setText(EmptyUtils.isEmpty(LoginSp.getInstance().getFollowNumber(getActivity())) ? "0" : ""+LoginSp.getInstance().getFollowNumber(getActivity()));
        meFansNumber.setText(EmptyUtils.isEmpty(LoginSp.getInstance().getSpFollowMeNumber(getActivity())) ? "0" : ""+LoginSp.getInstance().getSpFollowMeNumber(getActivity()));
        // A missing invitation code shows a fixed placeholder text instead of an empty field.
        meInvitedCode.setText(EmptyUtils.isEmpty(LoginSp.getInstance().getSpInvitationCode(getActivity())) ? "未知" :LoginSp.getInstance().getSpInvitationCode(getActivity()));

        //设置用户名
        if (MyUtils.login(getActivity())) {

            // Logged in, the level badge is visible and the stored nickname is shown, or an empty
            // string if none.
            mMeUserLevelIv.setVisibility(View.VISIBLE);
            mMeUserNameTv.setText(StringUtils.isEmpty(LoginSp.getInstance().getSpNickname(MyApplication.getInstance())) ? "" : LoginSp.getInstance().getSpNickname(MyApplication.getInstance()));

        } else {

            // Logged out, the name field becomes a login prompt and the badge is hidden with
            // INVISIBLE, so it still keeps its space in the layout.
            mMeUserNameTv.setText("点击登录");
            mMeUserLevelIv.setVisibility(View.INVISIBLE);
        }

        //用户等级
        if (EmptyUtils.isNotEmpty(LoginSp.getInstance().getSpUserLevel(MyApplication.getInstance()))) {

            // The badge picture is set only when a level is stored; otherwise the previous picture
            // stays.
            setUserLevel();
        }

        //用户余额
        if (!MyUtils.login(getActivity())) {
            // Only the logged-out case is handled here; when logged in the balance comes later
            // from getUserAccountBalance.
            mMeMoneyAmountTv.setText("0.00");
        }

    }

    /**
     * 判断当前按着哪个等级
     */
    private void setUserLevel() {
        // Levels 1 to 8 map one-to-one to badge drawables; level 5 shows level_5.
        switch (LoginSp.getInstance().getSpUserLevel(getActivity())) {
            case 1:
                mMeUserLevelIv.setImageResource(R.drawable.level_1);
                break;
            case 2:
                mMeUserLevelIv.setImageResource(R.drawable.level_2);
                break;
            case 3:
                mMeUserLevelIv.setImageResource(R.drawable.level_3);
                break;
            case 4:
                mMeUserLevelIv.setImageResource(R.drawable.level_4);
                break;
            case 5:
                mMeUserLevelIv.setImageResource(R.drawable.level_5);
                break;
            case 6:
                mMeUserLevelIv.setImageResource(R.drawable.level_6);
                break;
            case 7:
                mMeUserLevelIv.setImageResource(R.drawable.level_7);
                break;
            case 8:
                mMeUserLevelIv.setImageResource(R.drawable.level_8);
                break;

            // Any level outside 1 to 8, such as 0 or 9, falls back to the level 1 badge.
            default:

                mMeUserLevelIv.setImageResource(R.drawable.level_1);
                break;

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Adapter rows are LevelInfoBean.TaskBean items set by loadMyLevelInfo. "login" and
        // "invite" open the level page; "generalRelease" and "redEnvelope" open the post-type
        // dialog; "share" and "comment" switch to the square tab. Any other task name does
        // nothing.
        switch (((LevelInfoBean.TaskBean) adapter.getData().get(position)).getTaskName()) {
            case "login":
                enterMyLevelPage();
                break;
            case "generalRelease":
                enterPostContent();
                break;
            case "share":
                enterPostComment();
                break;
            case "comment":
                enterPostComment();
                break;
            case "invite":
                enterMyLevelPage();
                break;
            case "redEnvelope":
                enterPostContent();
                break;
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // Every click, whatever the view, opens LoginActivity when the user is not logged in; the
        // switch below runs only for logged-in users.
        if (MyUtils.login(getActivity())) {
            switch (view.getId()) {
                case R.id.me_location_xtv://当前位置
                    enterMap();
                    break;
                case R.id.me_userIcon_iv:
                case R.id.me_user_name_tv://个人信息
                    enterUserInfoDetail();
                    break;
                case R.id.me_user_level_iv://等级
                    enterMyLevelPage();
                    break;
                case R.id.me_invite_xtv://邀请好友
                    showInvite();
                    break;
                case R.id.me_share_xtv://设置
                    showShare();
                    break;
                case R.id.me_business_vertify_ll://认证
                    // Nothing happens on a tap until a review callback has stored a state.
                    if(EmptyUtils.isNotEmpty(Constant.getBussinessState())){
                        // States come from loadMechantReView (0 under review, 1 approved, 2
                        // rejected) and loadMechantReViewFailed (3 not yet submitted). Only 1
                        // opens the ad post page; 0, 2 and 3 all open
                        // MerchantCertificationActivity.
                        switch (Constant.getBussinessState()) {
                            case 0:
                                enterStandByMerChantPage();
                                break;
                            case 1:
                                enterAdPostPage();
                                break;
                            case 2:
                                enterStandByMerChantPage();
                                break;
                            case 3:
                                enterMerChantPage();
                                break;

                        }
                    }

                    break;
                // The balance row opens the wallet, while me_cash_out_tv goes straight to
                // withdrawal.
                case R.id.me_cashOut_ll ://我的钱包

                    enterMyPurse();

                    break;

                case R.id.me_content_share_xtv://分享帖子
                    enterPostComment();
                    break;
                case R.id.me_invite_friend_xtv://邀请好友
                    showInviteFriend();
                    break;
                case R.id.me_post_comment_xtv://点评
                    enterPostComment();
                    break;
                case R.id.me_post_content_xtv://发帖
                    enterPostContent();
                    break;
                case R.id.me_read_xtv://阅览
                    enterRead();
                    break;
                case R.id.me_message_xtv://消息
                    enterMessage();
                    break;
                case R.id.me_cash_out_tv://提现
                    enterCashOut();
                    break;
                // The follow row passes type 0 and the fan row type 1 to MyAttentionActivity.
                case R.id.me_attention:
                    enterOfficialNoticePage(0);
                    break;
                case R.id.me_fan:
                    enterOfficialNoticePage(1);
                    break;
            }
        } else {
            // startActivity with a class comes from the base fragment; the tapped view is ignored
            // here.
            startActivity(LoginActivity.class);
        }

    }

    /**
     * 关注0,粉丝1
     */
    private void enterOfficialNoticePage(int type) {
        // The type extra picks the list shown: 0 for follows, 1 for fans.
        Intent intent = new Intent(getActivity(), MyAttentionActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    /**
     * 进入广告位编辑页面
     */
    private void enterAdFilterPage() {
        startActivity(AdPlaceFilterActivity.class);
    }

    /**
     * 添加个人信息
     */
    private void enterAddPersonInfo() {
        startActivity(AddPersonInfoActivity.class);
    }

    /**
     * 我的钱包
     */
    private void enterMyPurse() {
        startActivity(MyPurseActivity.class);
    }

    /**
     * 我的等级
     */
    private void enterMyLevelPage() {
        startActivity(MyLevelActivity.class);
    }

    /**
     * 地图
     */
    private void enterMap() {

        // Asks for the whole location permission group before opening the map.
        XXPermissions.with(getActivity())
                .permission(Permission.Group.LOCATION)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // The map opens whenever this callback fires; isAll is not checked, so a
                        // partial grant also opens it.
                        startActivity(Map1Activity.class);
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // On denial the user is sent to the app's system permission settings.
                        XXPermissions.gotoPermissionSettings(getActivity());
                    }
                });


    }

    @Override
    protected void initRefresh() {
        super.initRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Server requests are made only when logged in, but local values are re-read from LoginSp
        // either way.
        if (MyUtils.login(getActivity())) {

            mPresenter.getMyLevelAndTask();
            mPresenter.getUserInfo();
        }
        // Runs after the requests are issued, so stored values show at once and server results
        // update the views when they arrive.
        setUserInfo();
    }

    @Override
    public void enterLocation() {

    }

    @Override
    public void enterUserInfo() {

    }

    @Override
    public void enterUserLevel() {

    }

    /**
     * Switches the host to page 1 and assumes the fragment sits inside MainActivity; any other
     * host makes the cast throw ClassCastException.
     */
    @Override
    public void enterMessage() {
        ((MainActivity) getActivity()).onPageSelected(1);
    }

    @Override
    public void showInvite() {
        // Both invite entries, this one and showInviteFriend, open the same share dialog.
        showShareDialog();
    }

    @Override
    public void showShare() {

        // Despite the method name, it opens SettingActivity; the me_share_xtv tap routes here.
        Intent intent = new Intent(getContext(), SettingActivity.class);
        getContext().startActivity(intent);
    }

    @Override
    public void enterPostContent() {

        showPostDialog();
    }

    /**
     * 显示广告类型的弹窗
     */
    private void showPostDialog() {
        // The dialog passes itself to each callback, so each branch dismisses it before opening
        // its posting screen.
        new PlaceChangeDialog.Builder(getActivity())
                .setAdClickListener(new PlaceChangeDialog.Builder.OnPostAdListener() {
                    @Override
                    public void onRedEnevlopePostListener(Dialog dialog) {
                        //点击了红包,进入红包发帖页面
                        dialog.dismiss();

                        // Red-envelope posts open PlaceNoticeTestActivity with PLACE_AWARD through
                        // enterRedEnevlope.
                        enterRedEnevlope();
                    }

                    @Override
                    public void onPostNormalListener(Dialog dialog) {
                        // Normal posts open PlaceNoticeActivity with PLACE_NORMAL through
                        // enterPostNormal.
                        dialog.dismiss();
                        //发帖普通帖子
                        enterPostNormal();
                    }

                    @Override
                    public void onAdClickListener(Dialog dialog) {

                    }


                }).show();
    }

    @Override
    public void enterPostComment() {
        // Commenting and reading both switch to the square tab at page 0 in MainActivity, with the
        // same host assumption as enterMessage.
        enterSquareFragment();
    }

    @Override
    public void enterRead() {
        enterSquareFragment();
    }

    /**
     * 跳转到主界面的广场页
     */
    private void enterSquareFragment() {
        ((MainActivity) getActivity()).onPageSelected(0);
    }

    @Override
    public void showInviteFriend() {
        showShareDialog();
    }


    /**
     * 分享的弹窗
     */
    private void showShareDialog() {
        // The share dialog offers two channels; the type each callback receives is ignored and
        // both share the same fixed title and text.
        new ShareDialog.Builder(getActivity())
                .setOnShareListener(new ShareDialog.Builder.OnShareListener() {
                    @Override
                    public void onWxShare(int type) {
                        // Shares a web page through WxShareUtils; the last argument is passed as
                        // null.
                        WxShareUtils.shareWeb(getActivity(), "YOUR_WECHAT_APP_ID", "https://app.example/", "市井胡同", "市井胡同 因你更精彩", null);
                    }

                    @Override
                    public void onQQShare(int type) {
                        // A new Tencent instance is made for each share and passed to
                        // QQShareUtils; the listener methods are empty, so the result of the share
                        // is not reported back.
                        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
                        QQShareUtils.shareToQQ("https://app.example/", "市井胡同 因你更精彩", "市井胡同", mTencent, getActivity(), new IUiListener() {
                            @Override
                            public void onComplete(Object o) {

                            }

                            @Override
                            public void onError(UiError uiError) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                }).show();
    }



    @Override
    public void getUserAccountBalance(UserAcountBalanceInfoBean bean) {
        // The balance is shown as a string and also saved to LoginSp for other screens that read
        // the stored balance.
        mMeMoneyAmountTv.setText("" + bean.getMoney());
        LoginSp.getInstance().setSpUserMoney(getActivity(), bean.getMoney());
    }

    /**
     * 清空本地的sp信息，并且进入到登录页面
     */
    @Override
    public void enterLogin() {
        // Stored login data is cleared and the WebSocket service unbound before the login screen
        // opens, so code reading LoginSp afterwards sees a logged-out user.
        LoginSp.getInstance().clear(getActivity());//清除sp值
        MyApplication.getInstance().unBindWebSocketServiece();//解绑WebSocket服务
        startActivity(LoginActivity.class);
    }

    @Override
    public void enterCashOut() {
        startActivity(WithdrawalActivity.class);
    }

    /**
     * 进入用户个人主页
     */
    @Override
    public void enterUserInfoDetail() {
        // Opens the user's own home page using a bean built from local data instead of a server
        // request.
        Intent intent = new Intent(getActivity(), UserHomeCenterActivity.class);
        Bundle bundle = new Bundle();
        // The bean is Serializable and travels under "jumpDataUserID", holding the whole user
        // record rather than only the id.
        bundle.putSerializable("jumpDataUserID", GenerateUserInfo());
        intent.putExtras(bundle);

        startActivity(intent);
    }

    /**
     * Copies the stored profile fields from LoginSp, including the follow and fan counts, into a
     * NoticeBean.UserBean.
     */
    private NoticeBean.UserBean GenerateUserInfo() {

        NoticeBean.UserBean userBean = new NoticeBean.UserBean();

        userBean.setAvatarUrl(LoginSp.getInstance().getSpAvatarurl(getActivity()));
        userBean.setId(LoginSp.getInstance().getSpUserId(getActivity()));
        userBean.setNickName(LoginSp.getInstance().getSpNickname(getActivity()));
        userBean.setSign(LoginSp.getInstance().getSpUserSign(getActivity()));
        userBean.setCertificationStatus(LoginSp.getInstance().getSpUserCertificationstatus(getActivity()));
        userBean.setSex(LoginSp.getInstance().getSpUserSex(getActivity()));
        userBean.setFollowNum(LoginSp.getInstance().getFollowNumber(getActivity()));
        userBean.setFollowMeNum(LoginSp.getInstance().getSpFollowMeNumber(getActivity()));

        return userBean;
    }

    /**
     * 根据商家审核状态更新认证状态显示
     */
    @Override
    public void loadMechantReView(MerChantReViewBean bean) {

        // A null bean or empty status leaves both the label and the stored state unchanged.
        if (bean != null && EmptyUtils.isNotEmpty(bean.getStatus())) {
            switch (bean.getStatus()) {
                case 0:
                    // Storing the state here lets onClick choose the certification destination
                    // later.
                    Constant.setBussinessState(0);
                    mMeBusinessVertifyStateXtv.setText("资料审核中....");
                    mMeBusinessVertifyStateXtv.setTextColor(getResources().getColor(R.color.bg_home_place_title));


                    break;

                case 1:

                    // Approved state 1 makes the certification row open the ad post page.
                    Constant.setBussinessState(1);

                    mMeBusinessVertifyStateXtv.setText("已通过");
                    mMeBusinessVertifyStateXtv.setTextColor(getResources().getColor(R.color.bg_home_place_title));
                    break;
                case 2:

                    mMeBusinessVertifyStateXtv.setText("被拒绝");
                    mMeBusinessVertifyStateXtv.setTextColor(getResources().getColor(R.color.bg_red_color));
                    // State 2 shows the rejected text in red, and the row still leads to the
                    // certification page.
                    Constant.setBussinessState(2);

                    break;
            }
        }

    }


    @Override
    public void loadMechantReViewFailed(String messgate) {

        // Only this exact server message sets state 3 and the prompt to start certification; any
        // other failure leaves the label and state as they were.
        if (messgate.contains("您还未提交过商户认证")) {

            Constant.setBussinessState(3);

            mMeBusinessVertifyStateXtv.setText("去认证");
            mMeBusinessVertifyStateXtv.setTextColor(getResources().getColor(R.color.bg_home_place_title));
        }


    }

    /**
     * 加载等级任务列表的数据
     */
    @Override
    public void loadMyLevelInfo(LevelInfoBean bean) {
        // Only a non-empty task list replaces the rows; an empty list keeps the previous rows, and
        // notifyAllActivity clears them on logout.
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getTask()) && bean.getTask().size() > 0) {
            // Guards against results that arrive before initView has created the adapter.
            if (mMeTaskAdapter != null)
                mMeTaskAdapter.setNewData(bean.getTask());
        }


    }

    /**
     * 跳转常规贴子发帖页
     */
    public void enterPostNormal() {

        // Normal posting opens PlaceNoticeActivity with PLACE_NORMAL (0) under
        // JUMP_DATA_PLACE_TYPE.
        Intent intent = new Intent(getActivity(), PlaceNoticeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(JUMP_DATA_PLACE_TYPE, PLACE_NORMAL);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 进入待审核的页面
     */
    private void enterStandByMerChantPage() {
        // Used for review states 0 and 2; enterMerChantPage opens the same activity for state 3.
        startActivity(new Intent(getActivity(), MerchantCertificationActivity.class));
    }

    /**
     * 进入商家页面
     */
    private void enterMerChantPage() {
        // Reached for state 3, when nothing has been submitted yet.
        startActivity(new Intent(getActivity(), MerchantCertificationActivity.class));
    }

    /**
     * 跳转发布广告贴的页面
     */
    private void enterAdPostPage() {

        // Reached only for approved merchants (state 1) and passes PLACE_AD (1) to the same
        // posting screen used for normal posts.
        Intent intent = new Intent(getActivity(), PlaceNoticeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(JUMP_DATA_PLACE_TYPE, PLACE_AD);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * 进入红包页面
     */
    public void enterRedEnevlope() {
        // Red-envelope posts use PlaceNoticeTestActivity and pass PLACE_AWARD (2).
        Intent intent = new Intent(getActivity(), PlaceNoticeTestActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(JUMP_DATA_PLACE_TYPE, PLACE_AWARD);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void notifyAllActivity(String noticestate) {
        // Only these four notice strings trigger a reload; any other string is ignored.
        if (noticestate.equals("updata") || noticestate.equals("login") || noticestate.equals("me") ||noticestate.equals("exit") ) {
            // The presenter may not exist yet when a notice arrives, so it is checked before
            // server requests are made, and only for a logged-in user.
            if (EmptyUtils.isNotEmpty(mPresenter) && MyUtils.login(getActivity())) {

                mPresenter.getMyLevelAndTask();
                mPresenter.getUserInfo();
                mPresenter.getMerChantInfo();
            }
            // After a logout such as "exit", the certification prompt and an empty task list
            // replace the previous user's data.
            if (!MyUtils.login(getActivity())) {
                if(EmptyUtils.isNotEmpty(mMeBusinessVertifyStateXtv)){
                    mMeBusinessVertifyStateXtv.setText("去认证");
                    mMeBusinessVertifyStateXtv.setTextColor(getResources().getColor(R.color.bg_home_place_title));
                }
                // The task list is cleared only when both the list view and its adapter exist.
                if(EmptyUtils.isNotEmpty(mMeTaskXrv) && EmptyUtils.isNotEmpty(mMeTaskAdapter))
                    mMeTaskAdapter.setNewData(new ArrayList<>());
            }

            // Runs for each accepted notice, so name, avatar, counts and badge follow the new
            // login state.
            setUserInfo();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initView, so the manager stops calling this fragment
        // after it is destroyed.
        ListenerManager.getInstance().unRegisterListener(this);
    }

    @Override
    public LifecycleTransformer bindUntilEvent(Object event) {
        return null;
    }
}
