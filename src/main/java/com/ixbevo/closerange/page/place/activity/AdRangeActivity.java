/*
 * Lets the user choose how far an ad reaches with a seek bar. Positions 1 to 4 stand for district,
 * city, province and national, and each step writes the shown text, the region address and a
 * region type from 0 to 3 into the PlaceNoticeBean received through the intent. On next, type 0
 * continues to HideAwardActivity with the updated bean. Any wider type opens OverDisplayActivity
 * with a contact message and dials the number when that screen returns OK. initData presets the
 * district choice and reads the bean straight away, so the bean must be in the extras.
 */
package com.ixbevo.closerange.page.place.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.bean.PlaceNoticeBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.home.activity.OverDisplayActivity;
import com.ixbevo.closerange.page.place.iview.IAdRangeView;
import com.ixbevo.closerange.page.place.presenter.AdRangePresenter;
import com.ixbevo.closerange.utils.PhoneUtils;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XTextView;

public class AdRangeActivity extends MvpActivity<IAdRangeView, AdRangePresenter> implements IAdRangeView, SeekBar.OnSeekBarChangeListener {

    /**
     * Extras key for the PlaceNoticeBean, used both to read the bean here and to pass it on to
     * HideAwardActivity.
     */
    public static final String JUMP_DATA_PLACE_INFO = "jumpDataPlaceInfo";
    @BindView(R.id.place_adRange_titleBar)
    TitleBar mPlaceAdRangeTitleBar;
    @BindView(R.id.place_adRange_tv_range)
    XTextView mPlaceAdRangeTvRange;
    @BindView(R.id.place_adRange_btn_next)
    XButton mPlaceAdRangeBtnNext;
    @BindView(R.id.place_adRange_seekBar)
    SeekBar mPlaceAdRangeSeekBar;

    /**
     * Every range selection changes this one bean, and enterPutMoney forwards that same object.
     */
    private PlaceNoticeBean mPlaceNoticeBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_place_ad_range;
    }

    @Override
    protected AdRangePresenter createPresenter() {
        return new AdRangePresenter(this, this);
    }

    @Override
    protected int getTitleBarId() {
        return R.id.place_adRange_titleBar;
    }

    @Override
    protected void initView() {
        mPlaceAdRangeSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void initData() {
        // The launching intent has to carry the bean; without it, the calls below dereference
        // null.
        if (getIntent().getExtras() != null) {
            mPlaceNoticeBean = getIntent().getExtras().getParcelable(JUMP_DATA_PLACE_INFO);

        }
        // Starts with the same values that seek position 1 writes, so pressing next without moving
        // the bar still gives a district placement.
        showRangeDesc(getPlaceNoticeBean().getDistrict());
        getPlaceNoticeBean().setRegionaddress(getPlaceNoticeBean().getDistrict());
        getPlaceNoticeBean().setRegiontype(0);
    }

    @OnClick({R.id.place_adRange_btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.place_adRange_btn_next:
                // Only the district type 0 moves on to payment setup; city, province and national
                // (types 1 to 3) go to the contact screen.
                if (getPlaceNoticeBean().getRegiontype()<1){
                    enterPutMoney();
                }else{
                    enterAdPhont();
                }

                break;
        }
    }

    /**
     * 进入入账单位
     */
    @Override
    public void enterPutMoney() {
        Intent intent = new Intent(this, HideAwardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(JUMP_DATA_PLACE_INFO, getPlaceNoticeBean());
        intent.putExtras(bundle);
        // An OK result from the next screen is passed up and this screen closes, so a finished
        // placement unwinds back through the range step.
        startActivityForResult(intent, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if (resultCode == RESULT_OK) {
                    AdRangeActivity.this.setResult(RESULT_OK);
                    AdRangeActivity.this.finish();
                }
            }
        });
    }


    @Override
    public void showRangeDesc(String desc) {
        mPlaceAdRangeTvRange.setText(desc);
    }

    @Override
    public PlaceNoticeBean getPlaceNoticeBean() {
        return mPlaceNoticeBean;
    }

    /**
     * 区域范围过大时提示联系电话，确认后拨号
     */
    @Override
    public void enterAdPhont() {
        Intent intent = new Intent(this, OverDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("jumpDataTitle", getString(R.string.postStyle_ad));
        bundle.putBoolean("jumpDataIsOk", false);
        bundle.putString("jumpDataContent", "您选择的区域范围过大！\n请联系示例公司发布。\n联系电话\n 000-00000000");
        bundle.putString("jumpDataBtn", getString(R.string.callPhone));
        intent.putExtras(bundle);
        startActivityForResult(intent, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if (resultCode == RESULT_OK) {
                    // The number is dialled only when the notice screen reports RESULT_OK; any
                    // other result just returns here.
                    PhoneUtils.dial("000-00000000");
                }
            }
        });
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Position 0 is not a valid range. It matches no case below, and setProgress(1) calls this
        // listener again with 1, which applies the district choice.
        if (progress<1){
            mPlaceAdRangeSeekBar.setProgress(1);
        }
        // For example, position 3 shows the province, stores it as the region address and sets
        // type 2, so next then routes to the contact screen. Positions above 4 match no case and
        // keep the previous choice.
        switch (progress) {
            case 1:
                showRangeDesc(getPlaceNoticeBean().getDistrict());
                getPlaceNoticeBean().setRegionaddress(getPlaceNoticeBean().getDistrict());
                getPlaceNoticeBean().setRegiontype(0);
                break;
            case 2:
                showRangeDesc(getPlaceNoticeBean().getCity());
                getPlaceNoticeBean().setRegionaddress(getPlaceNoticeBean().getCity());
                getPlaceNoticeBean().setRegiontype(1);
                break;
            case 3:
                showRangeDesc(getPlaceNoticeBean().getProvince());
                getPlaceNoticeBean().setRegiontype(2);
                getPlaceNoticeBean().setRegionaddress(getPlaceNoticeBean().getProvince());
                break;
            case 4:
                showRangeDesc(getString(R.string.placeRange_national));
                getPlaceNoticeBean().setRegiontype(3);
                getPlaceNoticeBean().setRegionaddress(getString(R.string.placeRange_national));
                break;

        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
