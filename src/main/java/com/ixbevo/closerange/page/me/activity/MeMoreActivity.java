/*
 * Shows a page for the signed-in user with a profile summary read from LoginSp. It also has rows
 * that open UserVitaeActivity, LocationManageActivity, MyPurseActivity, SettingActivity and a
 * share dialog, plus a button that logs out. initView fills the summary from stored values, and
 * onClick routes each row by view id to the matching IMeMoreView method. Logging out clears the
 * stored login data, unbinds the application's web socket service and closes the page.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.iview.IMeMoreView;
import com.ixbevo.closerange.page.me.presenter.MeMorePresenter;
import com.ixbevo.closerange.page.purse.activity.MyPurseActivity;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.DataUtils;
import com.ixbevo.closerange.widget.ExProgressBar;
import com.ixbevo.closerange.widget.SettingBar;
import com.ixbevo.closerange.widget.dialog.ShareDialog;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.ixbevo.closerange.widget.imageview.RankImageView;
import com.ixbevo.closerange.widget.textview.BriefIntroductionTextview;

public class MeMoreActivity extends MvpActivity<IMeMoreView, MeMorePresenter> implements IMeMoreView {

    @BindView(R.id.me_more_titleBar)
    TitleBar mMeMoreTitleBar;
    @BindView(R.id.me_more_bar_userInfoBrief)
    SettingBar mMeMoreBarUserInfoBrief;
    @BindView(R.id.me_more_bar_invite)
    SettingBar mMeMoreBarInvite;
    @BindView(R.id.me_more_bar_award)
    SettingBar mMeMoreBarAward;
    @BindView(R.id.me_more_bar_setting)
    SettingBar mMeMoreBarSetting;
    @BindView(R.id.me_more_bar_quit)
    XButton mMeMoreBarQuit;
    @BindView(R.id.view_userInfoBrief_iv_handIv)
    HandImageView mViewUserInfoBriefIvHandIv;
    @BindView(R.id.view_userInfoBrief_tv_name)
    TextView mViewUserInfoBriefTvName;
    @BindView(R.id.view_userInfoBrief_tv_brief)
    BriefIntroductionTextview mViewUserInfoBriefTvBrief;
    @BindView(R.id.view_userInfoBrief_rank_level)
    RankImageView mViewUserInfoBriefRankLevel;
    @BindView(R.id.view_userInfoBrief_tv_ex)
    XTextView mViewUserInfoBriefTvEx;
    @BindView(R.id.view_userInfoBrief_bar_ex)
    ExProgressBar mViewUserInfoBriefBarEx;
    @BindView(R.id.me_more_bar_location)
    SettingBar mMeMoreBarLocation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_more;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.me_more_titleBar;
    }

    @Override
    protected MeMorePresenter createPresenter() {
        // The presenter gets this activity both as context and as its IMeMoreView.
        return new MeMorePresenter(this, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The summary is filled here from LoginSp, so it shows the values stored when the view is
        // set up.
        showUserInfo();
    }


    @OnClick({R.id.me_more_bar_location, R.id.me_more_bar_userInfoBrief, R.id.me_more_bar_invite, R.id.me_more_bar_award, R.id.me_more_bar_setting, R.id.me_more_bar_quit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.me_more_bar_location:
                enterUserLocation();
                break;
            case R.id.me_more_bar_userInfoBrief:
                enterUserInfoBrief();
                break;
            case R.id.me_more_bar_invite:
                enterInvite();
                break;
            case R.id.me_more_bar_setting:
                enterUserSetting();
                break;
            case R.id.me_more_bar_award:
                enterUserAward();
                break;
            case R.id.me_more_bar_quit:
                quitLogin();
                break;
        }
    }

    // 进入用户履历
    @Override
    public void enterUserInfoBrief() {
        startActivity(UserVitaeActivity.class);
    }

    // 进入位置管理
    @Override
    public void enterUserLocation() {
        startActivity(LocationManageActivity.class);
    }

    // 进入我的钱包
    @Override
    public void enterUserAward() {
        startActivity(MyPurseActivity.class);
    }

    @Override
    public void enterInvite() {
        // Builds the share dialog with a listener for its onWxShare and onQQShare choices, then
        // shows it right away.
        new ShareDialog.Builder(getActivity())
                .setOnShareListener(new ShareDialog.Builder.OnShareListener() {
                    @Override
                    public void onWxShare(int gid) {

                    }

                    @Override
                    public void onQQShare(int gid) {

                    }
                }).show();
    }

    // 进入用户设置
    @Override
    public void enterUserSetting() {
        startActivity(SettingActivity.class);
    }

    // 退出登陆
    @Override
    public void quitLogin() {
        // Stored login data is cleared first, then the socket service is unbound, and then the
        // activity finishes.
        LoginSp.getInstance().clear(getActivity());
        // 解除监听
        MyApplication.getInstance().unBindWebSocketServiece();
        finish();
    }

    @Override
    public void showUserInfo() {

        mViewUserInfoBriefIvHandIv.loadGlideImage(LoginSp.getInstance().getSpUserAvatarurl(getActivity()));
        // The stored sex value sets both the avatar's paint colour and the rank icon below.
        mViewUserInfoBriefIvHandIv.setPaintColor(LoginSp.getInstance().getSpUserSex(getActivity()));
        mViewUserInfoBriefTvName.setText(LoginSp.getInstance().getSpNickname(getActivity()));
        mViewUserInfoBriefTvBrief.setText(LoginSp.getInstance().getSpUserSign(getActivity()));
        mViewUserInfoBriefRankLevel.setLevel(LoginSp.getInstance().getSpUserLevel(getActivity()),LoginSp.getInstance().getSpUserSex(getActivity()));
        // Level and integral together set the experience bar.
        mViewUserInfoBriefBarEx.setEx(LoginSp.getInstance().getSpUserLevel(getActivity()), LoginSp.getInstance().getSpUserIntegral(getActivity()));
        // The text shows the integral over the level's maximum from DataUtils.getLevel2MaxEx. For
        // example, an integral of 120 at level 3 shows "120/" followed by getLevel2MaxEx(3).
        mViewUserInfoBriefTvEx.setText(LoginSp.getInstance().getSpUserIntegral(getActivity())+"/"+ DataUtils.getLevel2MaxEx(LoginSp.getInstance().getSpUserLevel(getActivity())));
    }
}
