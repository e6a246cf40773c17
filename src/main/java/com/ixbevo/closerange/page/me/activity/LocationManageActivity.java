/*
 * Lets the user pick a location to return to the screen that opened it: either the device's
 * current fix, read from the application-wide location service, or the saved usual location
 * fetched through the presenter. initData asks the presenter for the usual location and fills the
 * current row. The presenter answers through queryEverLocationOver, which caches the bean in
 * mData. Tapping a row returns its name and coordinates with RESULT_OK and closes the screen. The
 * set button asks the presenter to save the usual location, and loadSetLocationPoi then refreshes
 * the row.
 */
package com.ixbevo.closerange.page.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.QueryEverLocationBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.iview.ILocationManageView;
import com.ixbevo.closerange.page.me.presenter.LocationManagePresenter;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.MyUtils;
import com.ixbevo.closerange.utils.StringUtils;

/**
 * Description: 位置管理
 */
public class LocationManageActivity extends MvpActivity<ILocationManageView, LocationManagePresenter>
        implements ILocationManageView, OnTitleBarListener {
    @BindView(R.id.me_locationManage_titleBar)
    TitleBar mMeLocationManageTitleBar;
    @BindView(R.id.me_locationManage_bar_a)
    TextView mMeLocationManageBarA;
    @BindView(R.id.me_locationManage_bar_b)
    TextView mMeLocationManageBarB;
    @BindView(R.id.me_location_now_ll)
    RelativeLayout mMeLocationNowLl;
    @BindView(R.id.me_location_ofen_ll)
    LinearLayout mMeLocationOfenLl;
    @BindView(R.id.me_locationMange_set_tv)
    TextView mMeLocationMangeSetTv;

    /**
     * Last usual location with a non-empty poi. It stays null until such a response arrives and is
     * not cleared when a later response is empty, so getPoiInfo and the usual-row click may still
     * use it.
     */
    private QueryEverLocationBean mData = null;

    @Override
    protected LocationManagePresenter createPresenter() {
        // The activity serves both as context and as the ILocationManageView the presenter calls
        // back.
        return new LocationManagePresenter(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_location_manage;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.me_locationManage_titleBar;
    }

    @Override
    protected void initView() {
        //设置常用位置（登陆才能设置）
        if (MyUtils.isLogin(this)){
            // Visibility is decided here from the login state when the view is set up.
            mMeLocationMangeSetTv.setVisibility(View.VISIBLE);
        }else{
            mMeLocationMangeSetTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

        //查询常用位置
        mPresenter.queryEverLocation();

        //设置当前定位位置
        if (EmptyUtils.isNotEmpty(getLocation())) {
            // 显示当前定位AOI
            mMeLocationManageBarA.setText(getLocation().getAoiName());
        }
    }

    @Override
    public void initLocationMap() {

    }

    @OnClick({R.id.me_locationMange_set_tv,R.id.me_location_now_ll, R.id.me_location_ofen_ll})
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.me_locationMange_set_tv:
                //设置常用位置（先判断是否登录了）
                if (MyUtils.login(this)){
                    mPresenter.AddEverLocation();
                }else{
                    ToastUtils.show("需要登录");
                }
                break;

                //当前位置
            case R.id.me_location_now_ll:
                if (EmptyUtils.isNotEmpty(getLocation())) {
                    Intent intent = new Intent();
                    // The caller receives the AOI name as "poi", with latitude and longitude as
                    // doubles, under the same keys the usual-location branch uses.
                    intent.putExtra("poi", getLocation().getAoiName());
                    intent.putExtra("lat", getLocation().getLatitude());
                    intent.putExtra("lon", getLocation().getLongitude());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
                //常用位置
            case R.id.me_location_ofen_ll:
                // A tap before the query has produced a bean does nothing; this branch also
                // attaches the whole bean under "data".
                if (EmptyUtils.isNotEmpty(mData)){
                    Intent intent = new Intent();
                    intent.putExtra("poi",mData.getPoi());
                    intent.putExtra("lat",mData.getLat());
                    intent.putExtra("lon",mData.getLon());
                    intent.putExtra("data",mData);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
    }

    @Override
    public void queryEverLocationOver(QueryEverLocationBean mData) {
        // 防止服务器异常返回NULL
        if (mData != null && !StringUtils.isEmpty(mData.getPoi())) {
            mMeLocationOfenLl.setVisibility((View.VISIBLE));
            this.mData = mData;
            mMeLocationManageBarB.setText(mData.getPoi());
        } else {
            Logger.e("没有常用位置");
            mMeLocationOfenLl.setVisibility((View.GONE));
        }
    }

    /**
     * Shows the current fix's POI name in the usual row until the stored location is queried
     * again, which refreshes mData and the row.
     */
    @Override
    public void loadSetLocationPoi() {
        ToastUtils.show("设置常用位置成功");
        // This query refreshes the row and mData from the server; the lines below fill the row
        // only from the local fix and leave mData unchanged.
        mPresenter.queryEverLocation();
        if (EmptyUtils.isNotEmpty(getLocation())) {
            //显示常用位置布局
            mMeLocationOfenLl.setVisibility((View.VISIBLE));
            // 显示当前定位的位置名字
            mMeLocationManageBarB.setText(getLocation().getPoiName());
        }
    }

    @Override
    public AMapLocation getLocation() {
        // Returns null when either the location service or its last fix is missing, so every
        // caller here null-checks before reading fields.
        if (EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService())
                || EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService().getaMapLocation())) {
            return null;
        }
        return MyApplication.getInstance().getLocationService().getaMapLocation();
    }

    @Override
    public QueryEverLocationBean getPoiInfo() {
        return mData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick handler through
        // LocationManageActivity_ViewBinding, after the base onCreate has run.
        ButterKnife.bind(this);
    }
}
