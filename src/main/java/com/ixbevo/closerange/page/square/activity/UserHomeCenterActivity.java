/*
 * Shows one user's profile page. initData reads a NoticeBean.UserBean from the launching intent
 * and fills the header views from it. It then builds four lazy fragments, each keyed by that
 * user's id, and ties them to the tab bar through FmPagerAdapter and the XViewPager. The same
 * bean, together with the id held by LoginSp, decides whether the action button reads 编辑 or 私信,
 * and whether a click on it opens UserVitaeActivity or ChatActivity. onClick and enterChatPage
 * both read the bean stored by initData. The follow and fan counts open their own list screens.
 */
package com.ixbevo.closerange.page.square.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.page.home.adapter.FmPagerAdapter;
import com.ixbevo.closerange.page.me.activity.LoginActivity;
import com.ixbevo.closerange.page.me.activity.UserVitaeActivity;
import com.ixbevo.closerange.page.message.activity.ChatActivity;
import com.ixbevo.closerange.page.message.activity.MyAttentionActivity;
import com.ixbevo.closerange.page.message.activity.MyFansActivity;
import com.ixbevo.closerange.page.square.fragment.AdFragment;
import com.ixbevo.closerange.page.square.fragment.AllFragment;
import com.ixbevo.closerange.page.square.fragment.NormalFragment;
import com.ixbevo.closerange.page.square.fragment.RedEnvelopeFragment;
import com.ixbevo.closerange.page.square.iview.UserHomeCenterView;
import com.ixbevo.closerange.page.square.presenter.UserHomeCenterPresenter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.MyUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.easy.XViewPager;
import com.ixbevo.closerange.widget.imageview.HandImageView;

import java.util.ArrayList;
import java.util.List;

public class UserHomeCenterActivity extends MvpActivity<UserHomeCenterView, UserHomeCenterPresenter> implements UserHomeCenterView, View.OnClickListener {

    @BindView(R.id.user_home_center_title)
    TitleBar userHomeCenterTitle;
    @BindView(R.id.user_home_center_icon)
    HandImageView userHomeCenterIcon;
    @BindView(R.id.user_home_center_name_tv)
    TextView userHomeCenterNameTv;
    @BindView(R.id.user_home_center_verfity_xiv)
    XImageView userHomeCenterVerfityXiv;
    @BindView(R.id.user_home_center_sign)
    TextView userHomeCenterSign;
    @BindView(R.id.user_home_center_attention_numb)
    XTextView userHomeCenterAttentionNumb;
    @BindView(R.id.user_home_center_fans_numb)
    XTextView userHomeCenterFansNumb;
    @BindView(R.id.user_home_center_title_ll)
    LinearLayout userHomeCenterTitleLl;
    @BindView(R.id.user_home_center_edit)
    XTextView userHomeCenterEdit;
    @BindView(R.id.user_home_center_bar_tablayout)
    TabLayout userHomeCenterBarTablayout;
    @BindView(R.id.user_home_center_xviewpager)
    XViewPager userHomeCenterXviewpager;
    @BindView(R.id.user_home_center_level_xiv)
    XImageView userHomeCenterLevelXiv;
    @BindView(R.id.user_home_center_sex_xiv)
    XImageView userHomeCenterSexXiv;

    /**
     * Key of the Serializable UserBean extra read in initData, so callers must put the bean under
     * this key.
     */
    public static final String JUMP_DATA_USER_ID = "jumpDataUserID";

    private FmPagerAdapter pagerAdapter;
    /**
     * Tab labels are applied by index, so their order must match the order of mFragments: All,
     * Normal, RedEnvelope, then Ad.
     */
    private String[] titles = {"全部", "普通", "红包", "广告"};
    private List<MvpLazyFragment> mFragments = new ArrayList<>();
    /**
     * Holds the whole user bean, not just an id. It is null until initData finds extras, and every
     * later step reads the user from it.
     */
    private NoticeBean.UserBean receiveUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_home_center;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.user_home_center_title;
    }

    @Override
    protected void initView() {
        userHomeCenterEdit.setOnClickListener(this);
        userHomeCenterAttentionNumb.setOnClickListener(this);
        userHomeCenterFansNumb.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // Reads the bean only when the intent has extras. The fragments below call getId on it, so
        // the activity expects this extra to be present.
        if (getIntent().getExtras() != null) {
            receiveUserId = (NoticeBean.UserBean) getIntent().getExtras().getSerializable(JUMP_DATA_USER_ID);
        }

        //设置数据
        setUserData();

        // All four fragments get the same user id. Their list index is the tab index that the
        // titles loop labels.
        mFragments.add(AllFragment.newInstance(receiveUserId.getId()));
        mFragments.add(NormalFragment.newInstance(receiveUserId.getId()));
        mFragments.add(RedEnvelopeFragment.newInstance(receiveUserId.getId()));
        mFragments.add(AdFragment.newInstance(receiveUserId.getId()));

        userHomeCenterBarTablayout.addTab(userHomeCenterBarTablayout.newTab());
        userHomeCenterBarTablayout.addTab(userHomeCenterBarTablayout.newTab());
        userHomeCenterBarTablayout.addTab(userHomeCenterBarTablayout.newTab());
        userHomeCenterBarTablayout.addTab(userHomeCenterBarTablayout.newTab());

        userHomeCenterBarTablayout.setSelectedTabIndicatorHeight(0); //不显示底部指示器
        // Passing false turns autoRefresh off. The pager is linked before its adapter is set.
        userHomeCenterBarTablayout.setupWithViewPager(userHomeCenterXviewpager, false);
        pagerAdapter = new FmPagerAdapter(mFragments, getSupportFragmentManager());
        userHomeCenterXviewpager.setAdapter(pagerAdapter);


        // Labels are written after setAdapter, so they are the last text set on each tab. getTabAt
        // must return a tab for every one of the four indices.
        for (int i = 0; i < titles.length; i++) {
            userHomeCenterBarTablayout.getTabAt(i).setText(titles[i]);
        }
        // Starts on index 0, the 全部 tab.
        userHomeCenterBarTablayout.getTabAt(0).select();
    }

    /**
     * Maps levels 1 to 8 to level_1 through level_8. Any other value falls back to level_1, so
     * level 5 shows level_5 while 0 or 12 show level_1.
     */
    private void setUserLevel(XImageView into, int user_level) {
        switch (user_level) {
            case 1:
                into.setImageResource(R.drawable.level_1);
                break;
            case 2:
                into.setImageResource(R.drawable.level_2);
                break;
            case 3:
                into.setImageResource(R.drawable.level_3);
                break;
            case 4:
                into.setImageResource(R.drawable.level_4);
                break;
            case 5:
                into.setImageResource(R.drawable.level_5);
                break;
            case 6:
                into.setImageResource(R.drawable.level_6);
                break;
            case 7:
                into.setImageResource(R.drawable.level_7);
                break;
            case 8:
                into.setImageResource(R.drawable.level_8);
                break;
            default:
                into.setImageResource(R.drawable.level_1);
                break;
        }
    }

    /**
     * Skips everything when the bean is empty, which leaves the layout's defaults. Empty text
     * fields fall back to bare labels, so a null sign shows "个性签名:" and a follow count of 12 shows
     * "关注", a tab character, then 12. The verified icon shows only when the status equals 1. The
     * level image is set only when a level is present.
     */
    private void setUserData() {
        if (EmptyUtils.isNotEmpty(receiveUserId)) {
            //设置头像
            userHomeCenterIcon.loadGlideImage(EmptyUtils.isEmpty(receiveUserId.getAvatarUrl()) ? "" : receiveUserId.getAvatarUrl());
            //设置昵称
            userHomeCenterNameTv.setText(EmptyUtils.isEmpty(receiveUserId.getNickName()) ? "" : receiveUserId.getNickName());
            //设置签名
            userHomeCenterSign.setText(EmptyUtils.isEmpty(receiveUserId.getSign()) ? "个性签名:" : "个性签名:" + receiveUserId.getSign());
            //设置关注
            userHomeCenterAttentionNumb.setText(EmptyUtils.isEmpty(receiveUserId.getFollowNum()) ? "关注" : "关注	" + receiveUserId.getFollowNum());
            //设置粉丝
            userHomeCenterFansNumb.setText(EmptyUtils.isEmpty(receiveUserId.getFollowMeNum()) ? "粉丝" : "粉丝	" + receiveUserId.getFollowMeNum());
            //是否认证
            userHomeCenterVerfityXiv.setVisibility(EmptyUtils.isEmpty(receiveUserId.getCertificationStatus()) ? View.GONE : receiveUserId.getCertificationStatus() == 1 ? View.VISIBLE : View.GONE);

            //用户性别
            if (EmptyUtils.isNotEmpty(receiveUserId.getSex())) {
                userHomeCenterSexXiv.setVisibility(View.VISIBLE);
                // Shows gerenzhuye_nan when sex is 0 and gerenzhuye_nv for any other value.
                userHomeCenterSexXiv.setImageResource(receiveUserId.getSex() == 0 ? R.drawable.gerenzhuye_nan : R.drawable.gerenzhuye_nv);
            } else {
                userHomeCenterSexXiv.setVisibility(View.GONE);
            }

            //用户等级
            if (EmptyUtils.isNotEmpty(receiveUserId.getLevel()))
                setUserLevel(userHomeCenterLevelXiv, receiveUserId.getLevel());

            //设置编辑
            if (EmptyUtils.isNotEmpty(receiveUserId) && !EmptyUtils.isEmpty(receiveUserId.getId())) {
                // Both ids are trimmed before comparing, so surrounding whitespace does not
                // matter. An equal id means the viewer is on their own profile.
                if (receiveUserId.getId().trim().equals(LoginSp.getInstance().getSpUserId(this).trim())) {
                    userHomeCenterEdit.setText("编辑");
                } else {
                    userHomeCenterEdit.setText("私信");
                }
            }
        }
    }

    @Override
    protected UserHomeCenterPresenter createPresenter() {
        return new UserHomeCenterPresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view. Only the three views registered in initView
        // reach this method.
        switch (v.getId()) {
            case R.id.user_home_center_edit:
                // A user who is not logged in goes to LoginActivity instead. A logged-in user goes
                // to the edit page on their own profile or to chat otherwise, and an empty id does
                // nothing.
                if (MyUtils.login(this)) {
                    if (!StringUtils.isEmpty(receiveUserId.getId())) {
                        if (receiveUserId.getId().trim().equals(LoginSp.getInstance().getSpUserId(this).trim()))
                            enterEditUseInfoPage();
                        else
                            enterChatPage();
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.user_home_center_attention_numb:
                //关注
                enterOfficialNoticePage(0);
                break;
            case R.id.user_home_center_fans_numb:
                //粉丝
                enterOfficialNoticePage(1);
                break;
        }
    }

    //关注&粉丝列表
    private void enterOfficialNoticePage(int index) {
        // Only index 1 picks MyFansActivity, and every other index opens MyAttentionActivity. The
        // index also travels as the "type" extra.
        Intent intent = new Intent(this, index == 1 ? MyFansActivity.class : MyAttentionActivity.class);
        intent.putExtra("type", index);
        startActivity(intent);
    }

    //编辑信息
    private void enterEditUseInfoPage() {
        startActivity(UserVitaeActivity.class);
    }

    //聊天页面
    public void enterChatPage() {
        // Does nothing without a bean. Otherwise it passes the id, nickname and avatar URL as
        // strings under the three keys below.
        if (receiveUserId != null) {
            Intent intent = new Intent(this, ChatActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("jumpDataUserId", receiveUserId.getId());
            bundle.putString("jumpDataUserName", receiveUserId.getNickName());
            bundle.putString("jumpDataUserHand", receiveUserId.getAvatarUrl());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
