/*
 * Collects identity details: a name, an ID card number and three card photos, each picked through
 * LKaleidoGridShowActivity. Picker settings are applied once in initView and used by every photo
 * launch. Each photo callback hides that slot's tag overlay and loads the first chosen image into
 * the slot. initData asks the presenter for an existing certification. When that arrives in
 * userCertificationAddOk, the text fields are filled and locked and the submit button is hidden.
 */
package com.ixbevo.closerange.page.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.bean.UserCertificationAddBean;
import com.ixbevo.closerange.helper.InputTextHelper;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.iview.IIdLegalizeView;
import com.ixbevo.closerange.page.me.presenter.IdLegalizePresenter;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.edittext.ClearEditText;
import com.xuanluo.lkaleidoscope.bean.LKaleidoImageBean;
import com.xuanluo.lkaleidoscope.ui.LKaleidoGridShowActivity;

import java.util.ArrayList;

/**
 * 身份合法化
 */
public class IdLegalizeActivity extends MvpActivity<IIdLegalizeView, IdLegalizePresenter> implements IIdLegalizeView {

    @BindView(R.id.me_idLegalize_titleBar)
    TitleBar mMeIdLegalizeTitleBar;


    @Override
    protected IdLegalizePresenter createPresenter() {
        return new IdLegalizePresenter(this, this);
    }

    @BindView(R.id.me_idLegalize_et_name)
    ClearEditText mMeIdLegalizeEtName;
    @BindView(R.id.me_idLegalize_et_IDCard)
    ClearEditText mMeIdLegalizeEtIDCard;
    @BindView(R.id.me_idLegalize_iv_cardRenxiang)
    XImageView mMeIdLegalizeIvCardRenxiang;
    @BindView(R.id.me_idLegalize_iv_cardRenxiangTag)
    XImageView mMeIdLegalizeIvCardRenxiangTag;
    @BindView(R.id.me_idLegalize_iv_cardGuohui)
    XImageView mMeIdLegalizeIvCardGuohui;
    @BindView(R.id.me_idLegalize_iv_cardGuohuiTag)
    XImageView mMeIdLegalizeIvCardGuohuiTag;
    @BindView(R.id.me_idLegalize_iv_cardShouchi)
    XImageView mMeIdLegalizeIvCardShouchi;
    @BindView(R.id.me_idLegalize_iv_cardShouchiTag)
    XImageView mMeIdLegalizeIvCardShouchiTag;
    @BindView(R.id.me_idLegalize_btn_submit)
    XButton mMeIdLegalizeBtnSubmit;

    private InputTextHelper mInputTextHelper;

    @Override
    protected void initView() {
        mInputTextHelper = new InputTextHelper(mMeIdLegalizeBtnSubmit);
        // The helper is given the submit button and watches the name and ID card fields.
        mInputTextHelper.addViews(mMeIdLegalizeEtName, mMeIdLegalizeEtIDCard);
        // These settings are shared by all three photo launches below; a limit of one means each
        // result list is expected to hold a single image.
        getLKaleidoscope().setSelectLimit(1)//多选张
                .setCrop(true)
                .setRadioMode(true)
                .setOutPutX(1.6f)
                .setOutPutY(1.0f)
                .setRotate(true);
    }

    @Override
    protected void initData() {
        // The existing certification is requested at startup, and its reply comes back through
        // userCertificationAddOk.
        mPresenter.userCertificationAdd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_id_legalize;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.me_idLegalize_titleBar;
    }

    @OnClick({R.id.me_idLegalize_iv_cardGuohui,
            R.id.me_idLegalize_iv_cardRenxiang,
            R.id.me_idLegalize_iv_cardShouchi,
            R.id.me_idLegalize_btn_submit})
    public void onClick(View view) {
        // Only the three photo views have cases here; any other bound id, including the submit
        // button, falls through without action.
        switch (view.getId()) {
            case R.id.me_idLegalize_iv_cardRenxiang:
                clickRenxiang();
                break;
            case R.id.me_idLegalize_iv_cardGuohui:
                clickGuohui();
                break;
            case R.id.me_idLegalize_iv_cardShouchi:
                clickShouchi();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and detaches the helper from the two text fields.
        mInputTextHelper.removeViews();
    }

    @Override
    public void clickRenxiang() {
        //人像面照片
        startActivityForResult(LKaleidoGridShowActivity.class, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                // A cancelled pick or an empty result leaves the slot and its tag unchanged.
                if (resultCode == RESULT_OK && data != null) {
                    mMeIdLegalizeIvCardRenxiangTag.setVisibility(View.GONE);
                    Bundle b = data.getExtras();
                    // The "jumpDataSelOkImg" key must match the one the picker writes, and only
                    // index 0 is read because the select limit is one.
                    ArrayList<LKaleidoImageBean> path = b.getParcelableArrayList("jumpDataSelOkImg");
                    mMeIdLegalizeIvCardRenxiang.loadGlideImage(path.get(0).getPath());
                }
            }
        });
    }

    /**
     * Follows the same pattern as clickRenxiang but writes to the Guohui slot and its tag.
     */
    @Override
    public void clickGuohui() {
        //国徽面照片
        startActivityForResult(LKaleidoGridShowActivity.class, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if (resultCode == RESULT_OK && data != null) {
                    mMeIdLegalizeIvCardGuohuiTag.setVisibility(View.GONE);
                    Bundle b = data.getExtras();
                    ArrayList<LKaleidoImageBean> path = b.getParcelableArrayList("jumpDataSelOkImg");
                    mMeIdLegalizeIvCardGuohui.loadGlideImage(path.get(0).getPath());
                }
            }
        });
    }

    /**
     * Follows the same pattern again but targets the Shouchi slot and its tag.
     */
    @Override
    public void clickShouchi() {
        //手持面照片
        startActivityForResult(LKaleidoGridShowActivity.class, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if (resultCode == RESULT_OK && data != null) {
                    mMeIdLegalizeIvCardShouchiTag.setVisibility(View.GONE);
                    Bundle b = data.getExtras();
                    ArrayList<LKaleidoImageBean> path = b.getParcelableArrayList("jumpDataSelOkImg");
                    mMeIdLegalizeIvCardShouchi.loadGlideImage(path.get(0).getPath());
                }
            }
        });
    }

    @Override
    public void userCertificationAddOk(UserCertificationAddBean bean) {
        mMeIdLegalizeEtName.setText(bean.getName());
        // Concatenating with "" turns the value into a String whatever the getter's type; a null
        // reference would display as the text null.
        mMeIdLegalizeEtIDCard.setText(bean.getIdCard() + "");

        // Disabling the field, removing focus and setting a null key listener together stop both
        // taps and keyboard input from editing the loaded name.
        mMeIdLegalizeEtName.setEnabled(false);
        mMeIdLegalizeEtName.setFocusable(false);
        mMeIdLegalizeEtName.setKeyListener(null);


        mMeIdLegalizeEtIDCard.setEnabled(false);
        mMeIdLegalizeEtIDCard.setFocusable(false);
        mMeIdLegalizeEtIDCard.setKeyListener(null);

        // The submit button is hidden once existing certification data is shown, so the locked
        // values cannot be sent again from here.
        mMeIdLegalizeBtnSubmit.setVisibility(View.GONE);
    }
}
