/*
 * Shows the square page's three post entries and opens PlaceNoticeActivity with a type code
 * matching the tapped entry. Taps on the three row layouts reach a ButterKnife @OnClick handler,
 * which does nothing when the user is signed out. Otherwise it calls one of three enter methods,
 * each putting jumpDataPlaceType into the intent extras: 0 for normal posts, 1 for ads and 2 for
 * award posts. View setup and data loading are empty; the presenter is only constructed.
 */
package com.ixbevo.closerange.page.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.page.home.iview.IPlaceView;
import com.ixbevo.closerange.page.home.presenter.PlacePresenter;
import com.ixbevo.closerange.page.place.activity.PlaceNoticeActivity;
import com.ixbevo.closerange.utils.MyUtils;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XTextView;

//广场
public class PlaceFragment extends MvpLazyFragment<IPlaceView, PlacePresenter> implements IPlaceView {

    /**
     * Bound by ButterKnife from fragment_home_place; of these views, only the three RelativeLayout
     * rows take clicks here.
     */
    @BindView(R.id.home_place_titleBar)
    TitleBar mHomePlaceTitleBar;
    @BindView(R.id.home_place_img_postNormal)
    XImageView mHomePlaceImgPostNormal;
    @BindView(R.id.home_place_tv_postNormal)
    XTextView mHomePlaceTvPostNormal;
    @BindView(R.id.home_place_rl_postNormal)
    RelativeLayout mHomePlaceRlPostNormal;
    @BindView(R.id.home_place_img_postAward)
    XImageView mHomePlaceImgPostAward;
    @BindView(R.id.home_place_tv_postAward)
    XTextView mHomePlaceTvPostAward;
    @BindView(R.id.home_place_rl_postAward)
    RelativeLayout mHomePlaceRlPostAward;
    @BindView(R.id.home_place_img_postAd)
    XImageView mHomePlaceImgPostAd;
    @BindView(R.id.home_place_tv_postAd)
    XTextView mHomePlaceTvPostAd;
    @BindView(R.id.home_place_rl_postAd)
    RelativeLayout mHomePlaceRlPostAd;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_place;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.home_place_titleBar;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected PlacePresenter createPresent() {
        return new PlacePresenter(this, this);
    }
    public static PlaceFragment newInstance() {
        return new PlaceFragment();
    }

    /**
     * Taps while signed out are dropped silently, with no prompt to log in.
     */
    @OnClick({R.id.home_place_rl_postAd, R.id.home_place_rl_postAward, R.id.home_place_rl_postNormal})
    public void onClick(View view) {
        if (MyUtils.isLogin(getActivity())) {
            switch (view.getId()) {
                case R.id.home_place_rl_postAd:
                    enterPostAd();
                    break;
                case R.id.home_place_rl_postAward:
                    enterPostAward();
                    break;
                case R.id.home_place_rl_postNormal:
                    enterPostNormal();
                    break;
            }
        }
    }

    /**
     * Public through IPlaceView, so it can be called without the login check that onClick applies.
     */
    @Override
    public void enterPostNormal() {
        Intent intent = new Intent(getContext(), PlaceNoticeActivity.class);
        Bundle bundle = new Bundle();
        //判断跳转类型
        bundle.putInt("jumpDataPlaceType", 0);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void enterPostAward() {
        Intent intent = new Intent(getContext(), PlaceNoticeActivity.class);
        Bundle bundle = new Bundle();
        //判断跳转类型
        bundle.putInt("jumpDataPlaceType", 2);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void enterPostAd() {
        Intent intent = new Intent(getContext(), PlaceNoticeActivity.class);
        Bundle bundle = new Bundle();
        //判断跳转类型
        bundle.putInt("jumpDataPlaceType", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
