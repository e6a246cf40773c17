/*
 * Personal-centre screen that paints the signed-in user's cached profile from LoginSp and
 * refreshes it through MePresenter1, whose results come back through the iMeView1 callbacks such
 * as loadMyLevelInfo and getUserAccountBalance. Every resume rebuilds the views for the current
 * login state, and when logged in it also reloads data. Taps on header views go through onClick,
 * which first routes logged-out users to LoginActivity. Taps inside task rows are dispatched by
 * task name. The fragment registers with ListenerManager so that broadcast strings can trigger the
 * same refresh, and it unregisters in onDestroy.
 */
package com.ixbevo.closerange.page.home.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.LevelInfoBean;
import com.ixbevo.closerange.bean.MerChantReViewBean;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.bean.UserAcountBalanceInfoBean;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.home.adapter.MeTaskAdapter;
import com.ixbevo.closerange.page.home.iview.iMeView1;
import com.ixbevo.closerange.page.home.presenter.MePresenter1;
import com.ixbevo.closerange.page.me.activity.LoginActivity;
import com.ixbevo.closerange.page.me.activity.MyLevelActivity;
import com.ixbevo.closerange.page.me.activity.OfficialCertificationActivity;
import com.ixbevo.closerange.page.me.activity.SettingActivity;
import com.ixbevo.closerange.page.message.activity.MyAttentionActivity;
import com.ixbevo.closerange.page.message.activity.MyFansActivity;
import com.ixbevo.closerange.page.place.activity.PlaceNoticeActivity;
import com.ixbevo.closerange.page.place.activity.PlaceNoticeTestActivity;
import com.ixbevo.closerange.page.purse.activity.MyPurseActivity;
import com.ixbevo.closerange.page.purse.activity.WithdrawalActivity;
import com.ixbevo.closerange.page.square.activity.UserHomeCenterActivity;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.MyUtils;
import com.ixbevo.closerange.utils.QQShareUtils;
import com.ixbevo.closerange.utils.WxShareUtils;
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

import java.util.ArrayList;

/**
 * 个人中心
 */
public class MeCenterFragment extends MvpLazyFragment<iMeView1, MePresenter1> implements iMeView1, View.OnClickListener, OnRefreshLoadMoreListener, IListener, XRecyclerView.OnEmptyViewListener
        , BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Bundle key that carries the post type to PlaceNoticeActivity or PlaceNoticeTestActivity; the
     * values sent are PLACE_NORMAL or PLACE_AWARD.
     */
    public static final String JUMP_DATA_PLACE_TYPE = "jumpDataPlaceType";
    public static final int PLACE_NORMAL = 0;//普通内容
    public static final int PLACE_AWARD = 2;// 悬赏内容
    @BindView(R.id.me_center_title)
    TitleBar meCenterTitle;
    @BindView(R.id.me_center_setting_xtv)
    XImageView meCenterSettingXtv;
    @BindView(R.id.me_center_name_xtv)
    XTextView meCenterNameXtv;
    @BindView(R.id.me_center_invite_tv)
    XTextView meCenterInviteTv;
    @BindView(R.id.me_center_page_xtv)
    XTextView meCenterPageXtv;
    @BindView(R.id.me_center_share_xtv)
    XImageView meCenterShareXtv;
    @BindView(R.id.me_center_level_xiv)
    XImageView meCenterLevelXiv;
    @BindView(R.id.me_center_all_task_xtv)
    XTextView meCenterAllTaskXtv;
    @BindView(R.id.me_center_task_xrv)
    RecyclerView meCenterTaskXrv;
    @BindView(R.id.view_empty_tv)
    TextView meViewEmptyTv;

    @BindView(R.id.view_empty_tv_nologin)
    TextView meViewEmptyTvNologin;
    @BindView(R.id.me_center_view_empty)
    LinearLayout meCenterViewEmpty;
    @BindView(R.id.me_center_icon_hiv)
    HandImageView meCenterIconHiv;
    @BindView(R.id.me_center_certification)
    XImageView meCenterCertification;
    @BindView(R.id.me_center_amount_xtv)
    XTextView meCenterAmountXtv;
    @BindView(R.id.me_center_amount_ll)
    LinearLayout meCenterAmountLl;
    @BindView(R.id.me_center_invitecode_xtv)
    XTextView meCenterInvitecodeXtv;
    @BindView(R.id.me_center_invitecode_ll)
    LinearLayout meCenterInvitecodeLl;
    @BindView(R.id.me_cashOut_ll)
    LinearLayout meCashOutLl;
    @BindView(R.id.me_center_attention_number)
    TextView meCenterAttentionNumber;
    @BindView(R.id.me_attention)
    LinearLayout meAttention;
    @BindView(R.id.me_center_fans_number)
    TextView meCenterFansNumber;
    @BindView(R.id.me_fan)
    LinearLayout meFan;
    /**
     * Built again from Tencent.createInstance each time QQ share is picked in either share dialog,
     * replacing the previous instance.
     */
    private Tencent mTencent;
    /**
     * 任务
     */
    public MeTaskAdapter mMeTaskAdapter;


    /**
     * Plain factory with no arguments; the fragment reads all of its state from LoginSp and the
     * presenter, not from a Bundle.
     */
    public static MeCenterFragment newInstance() {
        return new MeCenterFragment();
    }

    @Override
    protected void initView() {
        // Subscribes this fragment to ListenerManager broadcasts, which arrive in
        // notifyAllActivity; onDestroy removes it.
        ListenerManager.getInstance().registerListtener(this);
        meCenterAttentionNumber.setOnClickListener(this);
        meCenterFansNumber.setOnClickListener(this);
        meCenterAllTaskXtv.setOnClickListener(this);
        meCenterCertification.setOnClickListener(this);
        meCenterPageXtv.setOnClickListener(this);
        meCenterShareXtv.setOnClickListener(this);
        meCenterNameXtv.setOnClickListener(this);
        meCenterInviteTv.setOnClickListener(this);
        meCenterSettingXtv.setOnClickListener(this);
        // Login decides which of two layouts is visible. When logged in, a fresh adapter with an
        // empty list is attached on each call, and loadMyLevelInfo fills it later.
        if (LoginSp.getInstance().isLogin(getContext())){
            meCenterViewEmpty.setVisibility(View.GONE);
            meCenterTaskXrv.setVisibility(View.VISIBLE);
            meCenterLevelXiv.setVisibility(View.VISIBLE);
            mMeTaskAdapter = new MeTaskAdapter(R.layout.item_me_task_recyler, new ArrayList<>());
            meCenterTaskXrv.setLayoutManager(new LinearLayoutManager(getActivity()));
            meCenterTaskXrv.setAdapter(mMeTaskAdapter);
            mMeTaskAdapter.setOnItemChildClickListener(this);
        }else {
            // Logged-out branch: shows the empty container and hides the task list and level
            // badge. mMeTaskAdapter is not created here, so loadMyLevelInfo checks it for null.
            meCenterViewEmpty.setVisibility(View.VISIBLE);
            meCenterTaskXrv.setVisibility(View.GONE);
            meCenterLevelXiv.setVisibility(View.GONE);
            meViewEmptyTv.setVisibility(View.GONE);
            meViewEmptyTv.setOnClickListener(this);

        }
        // Avatar, balance and invite-code rows get listeners in both states; onClick decides what
        // a tap does.
        meCenterIconHiv.setOnClickListener(this);
        meCenterAmountLl.setOnClickListener(this);
        meCenterInvitecodeLl.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Cached values are painted first so the header is filled before the three presenter
        // requests return through the view callbacks.
        setUserInfo();
        mPresenter.getMyLevelAndTask();
        mPresenter.getUserInfo();
        mPresenter.getMerChantInfo();
    }
    /**
     * Each field falls back to a placeholder when its LoginSp value is empty: the default avatar
     * drawable, the login prompt as nickname, "0" for both counts and the not-logged-in text for
     * the invitation code. The level badge is only set when a level is stored, so otherwise its
     * current image stays.
     */
    private void setUserInfo() {
        //设置用户头像
        if (EmptyUtils.isEmpty(LoginSp.getInstance().getSpUserAvatarurl(getActivity())))
            meCenterIconHiv.loadGlideCircleImage(R.drawable.unloginimg);
        else
            meCenterIconHiv.loadGlideImage(LoginSp.getInstance().getSpUserAvatarurl(getActivity()));
        //设置用户昵称
        meCenterNameXtv.setText(EmptyUtils.isEmpty(LoginSp.getInstance().getSpNickname(getActivity())) ? "点击登录" : LoginSp.getInstance().getSpNickname(getActivity()));

        //设置用户等级
        if (EmptyUtils.isNotEmpty(LoginSp.getInstance().getSpUserLevel(getActivity())))
            setUserLevel();
        //设置关注人数
        meCenterAttentionNumber.setText(EmptyUtils.isEmpty(LoginSp.getInstance().getFollowNumber(getActivity())) ? "0" : LoginSp.getInstance().getFollowNumber(getActivity()) + "");
        //设置粉丝人数
        meCenterFansNumber.setText(EmptyUtils.isEmpty(LoginSp.getInstance().getSpFollowMeNumber(getActivity())) ? "0" : LoginSp.getInstance().getSpFollowMeNumber(getActivity()) + "");
        //设置邀请码
        meCenterInviteTv.setText(EmptyUtils.isEmpty(LoginSp.getInstance().getSpInvitationCode(getActivity())) ? "暂未登录" : LoginSp.getInstance().getSpInvitationCode(getActivity()));

    }
    @Override
    public void onClick(View view) {
        // MyUtils.isLogin gates every case. When it reports false, any tapped view opens
        // LoginActivity instead of its own target.
        if(MyUtils.isLogin(getActivity())){
            switch (view.getId()) {
                case R.id.me_center_all_task_xtv: // 全部任务
                    enterUserLevel();
                    break;
                case R.id.view_empty_tv: // 点击登录
                    startActivity(LoginActivity.class);
                    break;
                case R.id.me_center_icon_hiv: // 用户头像
                    enterUserInfoDetail();
                    break;
                case R.id.me_center_certification: // 点击认证
                    enterCertificationPage();
                    break;
                case R.id.me_center_amount_ll: // 账户余额
                    enterMyPurse();
                    break;
                case R.id.me_center_invitecode_ll: // 提现
                    enterCashOut();
                    break;
                case R.id.me_center_name_xtv: // 用户昵称
                    enterUserInfoDetail();
                    break;
                case R.id.me_center_invite_tv: // 复制邀请码
                    // Copies the stored invitation code, or the not-logged-in placeholder when
                    // none is stored, then shows the success toast.
                    copy(EmptyUtils.isEmpty(LoginSp.getInstance().getSpInvitationCode(getActivity())) ? "暂未登录" : LoginSp.getInstance().getSpInvitationCode(getActivity()));
                    ToastUtils.show("邀请码已复制成功");
                    break;
                case R.id.me_center_page_xtv: // 用户个人主页
                    enterUserInfoDetail();
                    break;
                case R.id.me_center_share_xtv://分享
                    showInvite();
                    break;
                case R.id.me_center_setting_xtv: // 设置
                    enterSettingPage();
                    break;
                case R.id.me_center_fans_number://我的粉丝
                    entermyfans();
                    break;
                case R.id.me_center_attention_number://我的关注

                    // The follow count opens the following list (MyAttentionActivity) through
                    // enterOfficialNoticePage.
                    enterOfficialNoticePage();
                    break;
            }
        }else{
            startActivity(LoginActivity.class);
        }

    }
    /**
     * Returns true once the text is placed on the clipboard as a plain-text clip labelled "Label".
     * Returns false if getting the clipboard service or setting the clip throws any exception.
     */
    private boolean copy(String data) {

        try {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", data));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    private void entermyfans() {//进入我的粉丝页面
        startActivity(MyFansActivity.class);
    }
    private void enterCertificationPage() {//进入官方认证页面
        startActivity(OfficialCertificationActivity.class);
    }
    /**
     * Opens MyAttentionActivity with an explicit Intent rather than the class-based startActivity
     * helper used by the neighbouring methods.
     */
    private void enterOfficialNoticePage() {//进入我的关注页面
        startActivity(new Intent(getActivity(),MyAttentionActivity.class));

    }

    private void enterMyPurse() {//进入我的钱包页面
        startActivity(MyPurseActivity.class);
    }
    @Override
    protected int getTitleBarId() {
        return R.id.me_center_title;
    }

    @Override
    protected MePresenter1 createPresent() {
        return new MePresenter1(this, this);
    }

    /**
     * This and the other iMeView1 and refresh callbacks below with empty bodies do nothing on this
     * screen.
     */
    @Override
    public void showShare() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void showInviteFriend() {

    }

    @Override
    public void showInvite() {
        // Reached from the share icon in onClick and from the "invite" task row.
        showShareDialog();
    }

    @Override
    public void enterLocation() {

    }

    @Override
    public void enterMessage() {

    }

    @Override
    public void enterUserInfo() {

    }

    @Override
    public void enterRead() {

    }

    /**
     * Opens PlaceNoticeActivity with type PLACE_NORMAL (0). The overload taking an int opens
     * PlaceNoticeTestActivity instead.
     */
    @Override
    public void enterPostContent() {
        Intent intent = new Intent(getActivity(), PlaceNoticeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(JUMP_DATA_PLACE_TYPE, PLACE_NORMAL);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    @Override
    public void enterPostComment() {
        // The cast means this callback only works while the fragment is hosted by MainActivity.
        MainActivity activity = (MainActivity) getActivity();
        // Moves the main pager to page 0, animating only when the current page is 1. For example,
        // from page 1 it scrolls smoothly; from page 3 it jumps.
        activity.mMainViewPager.setCurrentItem(0, activity.mMainViewPager.getCurrentItem() == 1);// 跳转主页
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_center;
    }
    @Override
    public void getUserAccountBalance(UserAcountBalanceInfoBean userAcountBalanceInfoBean) {
        // Shows the money value converted by string concatenation, then caches the same value in
        // LoginSp.
        meCenterAmountXtv.setText(userAcountBalanceInfoBean.getMoney() + "");
        LoginSp.getInstance().setSpUserMoney(getActivity(), userAcountBalanceInfoBean.getMoney());
    }



    @Override
    public void loadMechantReView(MerChantReViewBean viewBean) {

    }

    @Override
    public void loadMechantReViewFailed(String message) {

    }
    @Override
    public void enterLogin() {
        // The stored login data is cleared before the web-socket service is unbound and the login
        // screen is opened.
        LoginSp.getInstance().clear(getActivity());
        MyApplication.getInstance().unBindWebSocketServiece();
        startActivity(LoginActivity.class);
    }
    @Override
    public void enterCashOut() {
        startActivity(WithdrawalActivity.class);
    }

    @Override
    public void enterUserInfoDetail() { // 进入个人中心页面
        Intent intent = new Intent(getActivity(), UserHomeCenterActivity.class);
        Bundle bundle = new Bundle();
        // The extra under "jumpDataUserID" is the whole serializable UserBean built from LoginSp,
        // not just an id.
        bundle.putSerializable("jumpDataUserID", GenerateUserInfo());
        intent.putExtras(bundle);
        startActivity(intent);

    }

    @Override
    public void enterUserLevel() {
        startActivity(MyLevelActivity.class);
    }

    public void enterSettingPage() {
        Intent intent = new Intent(getContext(), SettingActivity.class);
        // Starts SettingActivity through getContext() directly, so the fragment must be attached
        // when this runs.
        getContext().startActivity(intent);
    }

    /**
     * 加载用户等级信息
     */
    @Override
    public void loadMyLevelInfo(LevelInfoBean infoBean) {
        // The task list is replaced only when the bean is non-empty, its task list is non-empty
        // with size above zero, and the adapter exists. In every other case the rows already shown
        // are kept.
        if (EmptyUtils.isNotEmpty(infoBean)) {
            if (EmptyUtils.isNotEmpty(infoBean.getTask()))
                if (infoBean.getTask().size() > 0)
                    if (mMeTaskAdapter != null)
                        mMeTaskAdapter.setNewData(infoBean.getTask());
        }

    }
    /**
     * Despite its name, this builds the same share dialog as showShareDialog but passes null for
     * the title and description. The "login" task row calls it.
     */
    private void enterMyLevelPage() {
        ShareDialog.Builder builder = new ShareDialog.Builder(getActivity());
        builder.setOnShareListener(new ShareDialog.Builder.OnShareListener() {
            @Override
            public void onWxShare(int level) {
                //微信分享
                WxShareUtils.shareWeb(getActivity(), "YOUR_WX_APP_ID", "https://share.example/",
                        null, null, null);
            }

            @Override
            public void onQQShare(int level) {
                //QQ分享
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
                String url = "https://share.example/";
                QQShareUtils.shareToQQ(url,
                        null, null, mTencent, getActivity(), new IUiListener() {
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

    private void setUserLevel() {
        // Stored levels 1 to 8 map to level_1 through level_8. Any other value, such as 0 or 9,
        // falls to default and shows level_1. Every branch clears the background resource before
        // setting the image.
        switch (LoginSp.getInstance().getSpUserLevel(getActivity())) {
            case 1:
                meCenterLevelXiv.setBackgroundResource(0);
                meCenterLevelXiv.setImageResource(R.drawable.level_1);
                break;
            case 2:
                meCenterLevelXiv.setBackgroundResource(0);
                meCenterLevelXiv.setImageResource(R.drawable.level_2);
                break;
            case 3:
                meCenterLevelXiv.setBackgroundResource(0);
                meCenterLevelXiv.setImageResource(R.drawable.level_3);
                break;
            case 4:
                meCenterLevelXiv.setBackgroundResource(0);
                meCenterLevelXiv.setImageResource(R.drawable.level_4);
                break;
            case 5:
                meCenterLevelXiv.setBackgroundResource(0);
                meCenterLevelXiv.setImageResource(R.drawable.level_5);
                break;
            case 6:
                meCenterLevelXiv.setBackgroundResource(0);
                meCenterLevelXiv.setImageResource(R.drawable.level_6);
                break;
            case 7:
                meCenterLevelXiv.setBackgroundResource(0);
                meCenterLevelXiv.setImageResource(R.drawable.level_7);
                break;
            case 8:
                meCenterLevelXiv.setBackgroundResource(0);
                meCenterLevelXiv.setImageResource(R.drawable.level_8);
                break;
            default:
                meCenterLevelXiv.setBackgroundResource(0);
                meCenterLevelXiv.setImageResource(R.drawable.level_1);
        }
    }

    /*
     * 显示分享弹窗
     * */
    private void showShareDialog() {
        // Share dialog with a WeChat web share and a QQ share to the same link. The WeChat call
        // takes the app name before the slogan, while the QQ call takes the slogan first; its
        // IUiListener callbacks are empty.
        ShareDialog.Builder builder = new ShareDialog.Builder(getActivity());
        builder.setOnShareListener(new ShareDialog.Builder.OnShareListener() {
            @Override
            public void onWxShare(int level) {
                //微信分享
                WxShareUtils.shareWeb(getActivity(), "YOUR_WX_APP_ID", "https://share.example/",
                        "市井胡同", "市井胡同 因你更精彩", null);

            }

            @Override
            public void onQQShare(int level) {
                //QQ分享
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
                String url = "https://share.example/";
                QQShareUtils.shareToQQ(url,
                        "市井胡同 因你更精彩", "市井胡同", mTencent, getActivity(), new IUiListener() {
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
    /**
     * Snapshot of the profile fields held in LoginSp, used as the payload for
     * UserHomeCenterActivity. The avatar comes from getSpAvatarurl, a different getter from the
     * getSpUserAvatarurl used in setUserInfo.
     */
    private NoticeBean.UserBean GenerateUserInfo() {
        //获取重要用户信息
        NoticeBean.UserBean userBean = new NoticeBean.UserBean();
        userBean.setAvatarUrl(LoginSp.getInstance().getSpAvatarurl(getActivity()));//设置用户头像
        userBean.setId(LoginSp.getInstance().getSpUserId(getActivity()));
        userBean.setNickName(LoginSp.getInstance().getSpNickname(getActivity()));//设置昵称
        userBean.setSign(LoginSp.getInstance().getSpUserSign(getActivity()));//设置签名
        userBean.setCertificationStatus(LoginSp.getInstance().getSpUserCertificationstatus(getActivity()));//设置认证状态
        userBean.setSex(LoginSp.getInstance().getSpUserSex(getActivity()));//设置性别
        userBean.setFollowNum(LoginSp.getInstance().getFollowNumber(getActivity()));//设置我的关注人数
        userBean.setFollowMeNum(LoginSp.getInstance().getSpFollowMeNumber(getActivity()));//设置关注我的人

        return userBean;
    }

    @Override
    public void notifyAllActivity(String str) {
        // Only these four broadcast strings trigger a refresh, and any other string is ignored. A
        // null str would throw at the first equals call.
        if (str.equals("updata") || str.equals("login") || str.equals("me") || str.equals("exit")) {
            // The network reload needs a presenter and MyUtils.login to pass. setUserInfo below
            // runs regardless, so cached fields repaint even when no request is made.
            if (EmptyUtils.isNotEmpty(mPresenter) && MyUtils.login(getActivity())) {
                mPresenter.getMyLevelAndTask();
                mPresenter.getUserInfo();
                mPresenter.getMerChantInfo();
            }
            setUserInfo();
        }

    }

    @Override
    public void onClickEmptyView() {
        // The empty view is only visible while logged out, so its tap goes straight to login.
        startActivity(LoginActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rebuilds the views for the current login state. When logged in it also
        // reloads all data; when logged out it resets the balance text to "0.00" because no
        // balance request is made.
        if (LoginSp.getInstance().isLogin(getContext())){
            initView();
            initData();
        }else{
           initView();
            meCenterAmountXtv.setText("0.00");
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so this fragment stops receiving broadcasts once
        // destroyed.
        ListenerManager.getInstance().unRegisterListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Switches on the task name of the tapped row; names not listed do nothing. "share" and
        // "comment" both return to the home page, and "redEnvelope" opens the reward post type. A
        // row whose task name is null would throw in this switch.
        switch (((LevelInfoBean.TaskBean) adapter.getData().get(position)).getTaskName()) {
            case "login"://登陆奖励
                enterMyLevelPage();
                break;
            case "generalRelease"://普通发帖
                enterPostContent();
                break;
            case "share"://分享
                enterPostComment();
                break;
            case "comment"://评论
                enterPostComment();
                break;
            case "invite":
                showInvite();
                break;
            case "redEnvelope":
                //悬赏主题
                enterPostContent(PLACE_AWARD);
                break;
        }
    }
    /**
     * Opens PlaceNoticeTestActivity with the given type under JUMP_DATA_PLACE_TYPE. The only
     * caller shown passes PLACE_AWARD (2).
     */
    private void enterPostContent(int inputType) {
        Intent intent = new Intent(getActivity(), PlaceNoticeTestActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(JUMP_DATA_PLACE_TYPE, inputType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
