/*
 * Previews a place notice with its text and photos, lets the user reroll a random hide time, and
 * on confirm moves on to PutMoneyActivity. initData reads the PlaceNoticeBean from the
 * "jumpDataPlaceInfo" extra, fills the notice text and the nine-photo grid, and applies a first
 * changeStyle. The random-hide button calls changeStyle again. Confirm stores a fixed effect
 * string on the same bean and forwards the bean under the same key. A RESULT_OK from the next
 * screen is passed back up while this screen finishes.
 */
package com.ixbevo.closerange.page.place.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.bean.PlaceNoticeBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.place.iview.IHideAwardView;
import com.ixbevo.closerange.page.place.presenter.HideAwardPresenter;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoInfoBean;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoLayout;
import com.ixbevo.closerange.widget.textview.NoticeTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HideAwardActivity extends MvpActivity<IHideAwardView, HideAwardPresenter> implements IHideAwardView, OnTitleBarListener {


    /**
     * Set only in initData, and only when the Intent carries extras; every later step reads it
     * through getPlaceNoticeBean.
     */
    private PlaceNoticeBean mPlaceNoticeBean;
    private List<NinePhotoInfoBean> ninePhotoInfoBeans = new ArrayList<>();

    @BindView(R.id.place_hideAward_tv_notice)
    NoticeTextView mPlaceHideAwardTvNotice;
    @BindView(R.id.place_hideAward_btn_randomHide)
    XButton mPlaceHideAwardBtnRandomHide;
    @BindView(R.id.place_hideAward_titleBar)
    TitleBar mPlaceHideAwardTitleBar;
    @BindView(R.id.place_hideAward_ninePhoto)
    NinePhotoLayout mPlaceHideAwardNinePhoto;
    @BindView(R.id.place_hideAward_tv_hideTime)
    XTextView mPlaceHideAwardTvHideTime;


    @Override
    protected HideAwardPresenter createPresenter() {
        return new HideAwardPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_place_hide_award;
    }

    @Override
    protected void initView() {
        mPlaceHideAwardTitleBar.setRightTitle(getString(R.string.Confirm));
        mPlaceHideAwardTitleBar.setOnTitleBarListener(this);
    }

    @Override
    protected void initData() {
        if (getIntent().getExtras() != null) {
            mPlaceNoticeBean = getIntent().getExtras().getParcelable("jumpDataPlaceInfo");
            mPlaceHideAwardTvNotice.setText(getPlaceNoticeBean().getContent());
            mPlaceHideAwardNinePhoto.setData2String(getPlaceNoticeBean().getPics(), false);
            // Gives the screen an initial hide time before any button press.
            changeStyle();
        }
    }

    @OnClick({R.id.place_hideAward_btn_randomHide})
    public void onClick(View view) {
        if (view.getId() == R.id.place_hideAward_btn_randomHide) {
            changeStyle();
        }
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // The bean is changed in place, so this value travels with it into PutMoneyActivity
        // through enterPutMoney.
        getPlaceNoticeBean().setRedEnvelopeEffect("\u7ea2\u5305\u6548\u679c\u6d4b\u8bd5\u6570\u636e");
        enterPutMoney();
    }

    @Override
    public void changeStyle() {
        mPlaceHideAwardTvNotice.hideAwardChange();
        // For example, if nextInt returns 7, the text shows 17 followed by a space and the unit
        // string.
        int nextInt = new Random().nextInt(20) + 10;// [0,20) + 10 ---> [10,30)
        mPlaceHideAwardTvHideTime.setText(nextInt + " " + getString(R.string.unit_time));
    }

    @Override
    public int getRandom(int number) {
        // The result lies in [0, number); number must be positive, or Random.nextInt throws
        // IllegalArgumentException.
        return new Random().nextInt(number);
    }

    @Override
    public void enterPutMoney() {
        Intent intent = new Intent(this, PutMoneyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("jumpDataPlaceInfo", getPlaceNoticeBean());
        intent.putExtras(bundle);
        startActivityForResult(intent, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                // Any other result, such as the user backing out, keeps this screen open so
                // another hide time can be rolled before confirming again.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    public PlaceNoticeBean getPlaceNoticeBean() {
        return mPlaceNoticeBean;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.place_hideAward_titleBar;
    }
}
