/*
 * Shows the signed-in user's level page: the avatar, a badge for the current level, a horizontal
 * strip of levels 1 to 8 marking those already reached, a three-column grid of level tasks and a
 * list of privileges. initView creates the three adapters with empty lists and fills the header
 * from values stored in LoginSp. initData asks MyLevelPresenter for the level and task data. That
 * data comes back through loadMyLevelInfo, which replaces the task and privilege lists. Tapping
 * mMeLevelLl opens LevelDescriptionActivity.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.hutool.core.swing.ScreenUtil;

import com.hjq.bar.TitleBar;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.AuthorityBean;
import com.ixbevo.closerange.bean.LevelInfoBean;
import com.ixbevo.closerange.bean.LevelShowInfo;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.adapter.MyAuthorityAdapter;
import com.ixbevo.closerange.page.me.adapter.MyLevelAdapter;
import com.ixbevo.closerange.page.me.adapter.MyLevelTaskAdapter;
import com.ixbevo.closerange.page.me.iview.MyLevelIView;
import com.ixbevo.closerange.page.me.presenter.MyLevelPresenter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.SizeUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.widget.easy.XCardView;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;

import java.util.ArrayList;
import java.util.List;

public class MyLevelActivity extends MvpActivity<MyLevelIView, MyLevelPresenter> implements View.OnClickListener, MyLevelIView {
    /**
     * These fields are filled by MyLevelActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.me_my_level)
    TitleBar mMeMyLevel;
    @BindView(R.id.me_level_title_icon_riv)
    HandImageView mMeLevelTitleIconRiv;
    @BindView(R.id.me_level_xiv)
    XImageView mMeLevelXiv;
    @BindView(R.id.me_my_level_title_xrv)
    XRecyclerView mMeMyLevelTitleXrv;
    @BindView(R.id.me_level_xrv)
    XRecyclerView mMeLevelXrv;
    @BindView(R.id.me_level_task_directions_xtv)
    XTextView mMeLevelTaskDirectionsXtv;
    @BindView(R.id.me_level_task_show_xrv)
    XRecyclerView mMeLevelTaskShowXrv;
    @BindView(R.id.me_level_description_xcv)
    XCardView mMeLevelDescriptionXcv;
    @BindView(R.id.me_level_ll)
    LinearLayout mMeLevelLl;
    /**
     * All three adapters start empty; setNewData later swaps in the real lists.
     */
    private MyAuthorityAdapter mMyAuthorityAdapter;
    private MyLevelAdapter mMyLevelAdapter;
    private MyLevelTaskAdapter mMyLevelTaskAdapter;

    @Override
    protected void initView() {
        // The adapters are created before setUserInfo runs, because setTitalLevel writes straight
        // into mMyLevelAdapter.
        mMyAuthorityAdapter = new MyAuthorityAdapter(R.layout.item_level_detail, new ArrayList<>());
        mMyLevelAdapter = new MyLevelAdapter(R.layout.item_me_level, new ArrayList<>());
        mMyLevelTaskAdapter = new MyLevelTaskAdapter(R.layout.item_me_level_task, new ArrayList<>());

        // Only the title strip and the privilege list get layout managers here; the task list gets
        // its grid in loadMyLevelInfo, once tasks arrive.
        mMeMyLevelTitleXrv.setLayoutManager(new LinearLayoutManager(MyLevelActivity.this, RecyclerView.HORIZONTAL, false));
        mMeLevelXrv.setLayoutManager(new LinearLayoutManager(MyLevelActivity.this, RecyclerView.VERTICAL, false));
        mMeLevelXrv.setAdapter(mMyAuthorityAdapter);
        mMeLevelTaskShowXrv.setAdapter(mMyLevelTaskAdapter);
        mMeMyLevelTitleXrv.setAdapter(mMyLevelAdapter);
        mMeLevelLl.setOnClickListener(this);

        setUserInfo();

    }


    /**
     * The avatar and the sex-based paint color are applied only when a stored avatar URL is
     * present. With no URL, the image view keeps its default.
     */
    private void setUserInfo() {
        if (!StringUtils.isEmpty(LoginSp.getInstance().getSpUserAvatarurl(MyLevelActivity.this))) {
            mMeLevelTitleIconRiv.loadGlideImage(LoginSp.getInstance().getSpUserAvatarurl(MyLevelActivity.this));
            mMeLevelTitleIconRiv.setPaintColor(LoginSp.getInstance().getSpUserSex(getActivity()));
        }
        //用户等级
        if (EmptyUtils.isNotEmpty(LoginSp.getInstance().getSpUserLevel(this))) {
            // Both calls read the stored level again: one picks the badge drawable and the other
            // marks the reached entries in the level strip.
            setUserLevel();
            setTitalLevel(LoginSp.getInstance().getSpUserLevel(this));
        }
    }


    /**
     * Builds eight entries for levels 1 to 8 and flags those at or below the user's level. For
     * example, level 3 gives 1–3 shown and 4–8 not shown. A level above 8 flags all eight, and 0
     * or less flags none.
     */
    private void setTitalLevel(int spUserLevel) {
        List<LevelShowInfo> levelShowInfoList = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            LevelShowInfo levelShowInfo = new LevelShowInfo();
            levelShowInfo.setLevel(i);
            if (i <= spUserLevel) {
                levelShowInfo.setShowType(true);
            } else {
                levelShowInfo.setShowType(false);
            }
            levelShowInfoList.add(levelShowInfo);
        }
        // setNewData replaces the whole strip, so calling this again does not duplicate entries.
        mMyLevelAdapter.setNewData(levelShowInfoList);


    }

    @Override
    protected void initData() {
        // The result is delivered to loadMyLevelInfo below, through the MyLevelIView interface.
        mPresenter.getMyLevelAndTask();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_level;
    }

    @Override
    protected MyLevelPresenter createPresenter() {
        return new MyLevelPresenter(this, this);
    }

    @Override
    protected int getTitleBarId() {
        return R.id.me_my_level;
    }

    @Override
    public void onClick(View view) {
        // The card and the linear layout lead to the same description page; initView registers
        // this listener on mMeLevelLl.
        switch (view.getId()) {
            case R.id.me_level_description_xcv:
                enterDirectionsPage();
                break;
            case R.id.me_level_ll:
                enterDirectionsPage();
                break;
            default:
                break;
        }
    }

    private void enterDirectionsPage() {
        startActivity(LevelDescriptionActivity.class);
    }


    @Override
    public void loadMyLevelInfo(LevelInfoBean levelInfoBean) {
        if (EmptyUtils.isNotEmpty(levelInfoBean)) {
            if (levelInfoBean != null && levelInfoBean.getTask() != null
                    && levelInfoBean.getTask().size() > 0) {
                // The layout manager is replaced on every delivery that has tasks, and lays the
                // tasks out three to a row.
                mMeLevelTaskShowXrv.setLayoutManager(new GridLayoutManager(this, 3));
                mMyLevelTaskAdapter.setNewData(levelInfoBean.getTask());
            }
            if (EmptyUtils.isNotEmpty(levelInfoBean.getPower())) {
                List<AuthorityBean> authorityDataList = getAuthorityData(levelInfoBean.getPower());
                // Logs how many privilege lines were built, at error level.
                Logger.e("等级的数量" + authorityDataList.size());
                mMyAuthorityAdapter.setNewData(authorityDataList);
            }

        }
    }

    /**
     * Turns the power block into display lines in a fixed order, adding one line per field that is
     * present and above 0. The two publish counts read as unlimited above 100. For example,
     * generalRelease 5 gives the five-articles-per-day line, 150 gives the unlimited-articles
     * line, and 0 adds nothing.
     */
    private List<AuthorityBean> getAuthorityData(LevelInfoBean.PowerBean powerList) {

        List<AuthorityBean> authorityBeanList = new ArrayList<>();
        if (EmptyUtils.isNotEmpty(powerList.getGrabNum()) && powerList.getGrabNum() > 0) {
            authorityBeanList.add(setAuthorityBeanInfo("每天可以抢红包" + powerList.getGrabNum()));
        }
        if (EmptyUtils.isNotEmpty(powerList.getGeneralRelease()) && powerList.getGeneralRelease() > 0) {
            if (powerList.getGeneralRelease() > 100) {
                authorityBeanList.add(setAuthorityBeanInfo("每天可以不限次数发布普通文章"));
            } else {
                authorityBeanList.add(setAuthorityBeanInfo("每天可以发布" + powerList.getGeneralRelease() + "篇普通文章"));
            }
        }
        if (EmptyUtils.isNotEmpty(powerList.getRedGeneralRelease()) && powerList.getRedGeneralRelease() > 0) {
            if (powerList.getRedGeneralRelease() > 100) {
                authorityBeanList.add(setAuthorityBeanInfo("每天可以不限次数发布红包"));
            } else {
                authorityBeanList.add(setAuthorityBeanInfo("每天可以发布" + powerList.getRedGeneralRelease() + "个红包"));
            }
        }
        if (EmptyUtils.isNotEmpty(powerList.getAnonymComment()) && powerList.getAnonymComment() > 0) {
            authorityBeanList.add(setAuthorityBeanInfo("可以匿名评论"));
        }
        if (EmptyUtils.isNotEmpty(powerList.getAnonymRelease()) && powerList.getAnonymRelease() > 0) {
            authorityBeanList.add(setAuthorityBeanInfo("可以匿名发布"));
        }
        if (EmptyUtils.isNotEmpty(powerList.getRiddleDistance()) && powerList.getRiddleDistance() > 0) {
            authorityBeanList.add(setAuthorityBeanInfo("可以显示最近的好友"));
        }
        if (EmptyUtils.isNotEmpty(powerList.getDiyBackdrop()) && powerList.getDiyBackdrop() > 0) {
            authorityBeanList.add(setAuthorityBeanInfo("可以自定义背景"));
        }
        return authorityBeanList;
    }


    /**
     * Wraps one privilege text in an AuthorityBean, the only field the privilege list sets.
     */
    private AuthorityBean setAuthorityBeanInfo(String s) {
        AuthorityBean authorityBean = new AuthorityBean();
        authorityBean.setAuthorityname(s);
        return authorityBean;
    }

    /**
     * Returns a list of entries that all carry level i. Level 1 gives 2 entries, any other value
     * up to 4 gives 3 (0 or negatives included, e.g. i = 0 gives 3), and anything above 4 gives
     * none.
     */
    private List<LevelShowInfo> getData(int i) {
        List<LevelShowInfo> stringList = new ArrayList<>();
        int maxSize = 0;
        if (i == 1) {
            maxSize = 2;
        } else if (i <= 4) {
            maxSize = 3;
        } else {
            maxSize = 0;
        }
        for (int k = 1; k <= maxSize; k++) {
            LevelShowInfo levelShowInfo = new LevelShowInfo();
            levelShowInfo.setLevel(i);
            stringList.add(levelShowInfo);
        }
        return stringList;
    }


    /**
     * Pads the view so that a row of equal-width items sits centered in the width from
     * ScreenUtil.getWidth. For example, 4 items 200px wide on a 1080px width take 800px and leave
     * 280, giving 140px on each side. Since margins is 0dp, it adds nothing to the sums.
     */
    private void setAncestralRecyclerCenterHor(int ancestralInfoBeans, int width, View view) {
        int margins = SizeUtils.dp2px(this, 0F);
        int allviewwith = ancestralInfoBeans * (width + margins);
        int maxwith = ScreenUtil.getWidth();
        int nowwith = maxwith - allviewwith;
        if (nowwith > 0) {
            int paddingLeft = (nowwith - margins) / 2;
            int paddingRight = nowwith / 2;
            view.setPadding(paddingLeft, 0, paddingRight, 0);
        } else {
            view.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * 设置用户等级
     */
    private void setUserLevel() {
        // Levels 1 to 8 map to their own badges; any other stored value, including 0, falls back
        // to the level 1 badge.
        switch (LoginSp.getInstance().getSpUserLevel(getActivity())) {
            case 1:
                mMeLevelXiv.setImageResource(R.drawable.level_1);
                break;
            case 2:
                mMeLevelXiv.setImageResource(R.drawable.level_2);
                break;
            case 3:
                mMeLevelXiv.setImageResource(R.drawable.level_3);
                break;
            case 4:
                mMeLevelXiv.setImageResource(R.drawable.level_4);
                break;
            case 5:
                mMeLevelXiv.setImageResource(R.drawable.level_5);
                break;
            case 6:
                mMeLevelXiv.setImageResource(R.drawable.level_6);
                break;
            case 7:
                mMeLevelXiv.setImageResource(R.drawable.level_7);
                break;
            case 8:
                mMeLevelXiv.setImageResource(R.drawable.level_8);
                break;
            default:
                mMeLevelXiv.setImageResource(R.drawable.level_1);
                break;
        }
    }
}
