/*
 * Drives the merchant certification form. It loads any earlier submission, lets the user pick and
 * upload three photos, and submits everything through the presenter. initData asks the presenter
 * for the review record, which comes back through loadMechantReView into updata or through
 * loadMechantReViewFailed. Each photo tap leaves a one-shot callback pending and opens a
 * single-image picker; the picked file goes to upImage, and the returned URL reaches the pending
 * callback through loadSuccessUploadImageInfo. On submit, the presenter reads the stored URLs and
 * trimmed texts back through the view getters.
 */
package com.ixbevo.closerange.page.place.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.bean.MerChantReViewBean;
import com.ixbevo.closerange.constants.Constant;
import com.ixbevo.closerange.helper.InputTextHelper;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.place.iview.IMerchantCertificationView;
import com.ixbevo.closerange.page.place.presenter.MerchantCertificationPersenter;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.RegexUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.edittext.ClearEditText;
import com.ixbevo.closerange.widget.notifyallpages.ListenerManager;
import com.xuanluo.lkaleidoscope.bean.LKaleidoImageBean;
import com.xuanluo.lkaleidoscope.ui.LKaleidoGridShowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家认证
 */
public class MerchantCertificationActivity extends MvpActivity<IMerchantCertificationView, MerchantCertificationPersenter>
implements IMerchantCertificationView, View.OnClickListener {

    @BindView(R.id.place_merchant_certification_title_tb)
    TitleBar mPlaceMerchantCertificationTitleTb;
    @BindView(R.id.business_license_photo)
    XImageView mBusinessLicensePhoto;
    @BindView(R.id.business_license_photo_small)
    XImageView mBusinessLicensePhotoSmall;
    @BindView(R.id.business_license_name_xet)
    ClearEditText mBusinessLicenseNameXet;
    @BindView(R.id.business_license_Legal_idcard_font)
    XImageView mBusinessLicenseLegalIdcardFont;
    @BindView(R.id.business_license_Legal_idcard_xiv)
    XImageView mBusinessLicenseLegalIdcardXiv;
    @BindView(R.id.business_license_legal_id_card_forward)
    XImageView mBusinessLicenseLegalIdCardForward;
    @BindView(R.id.business_license_legal_id_card_xiv)
    XImageView mBusinessLicenseLegalIdCardXiv;
    @BindView(R.id.business_legal_name_xet)
    ClearEditText mBusinessLegalNameXet;
    @BindView(R.id.business_legal_idcards_xet)
    ClearEditText mBusinessLegalIdcardsXet;
    @BindView(R.id.business_legal_phone_xtv)
    ClearEditText mBusinessLegalPhoneXtv;
    @BindView(R.id.business_sumbit)
    XButton mBusinessSumbit;
    @BindView(R.id.bussiness_notice_xtv)
    XTextView mBussinessNoticeXtv;

    /**
     * URL of the business license photo, set by its upload callback or by updata; it stays null
     * until one of those runs, and getBusinessLicensePhoto then returns null.
     */
    private String img;
    /**
     * URL of the front ID card photo, set the same way and returned by getFontPhoto.
     */
    private String positiveImg;
    /**
     * URL of the back ID card photo, set the same way and returned by getBackPhoto.
     */
    private String backImg;

    private InputTextHelper mInputTextHelper;

    /**
     * Pending upload callbacks, one per photo view. Each is assigned on a tap and nulls itself
     * once it gets a URL, so only callbacks whose upload has not yet returned stay non-null.
     */
    private OnBusinessLicensePhoto mOnBusinessLicensePhoto;
    private OnBusinessIDCardFont mOnBusinessIDCardFont;
    private OnBusinessLegalFoward mOnBusinessLegalFoward;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_certification;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.place_merchant_certification_title_tb;
    }

    @Override
    protected void initView() {

        mBusinessLicensePhoto.setOnClickListener(this);
        mBusinessLicenseLegalIdcardFont.setOnClickListener(this);
        mBusinessLicenseLegalIdCardForward.setOnClickListener(this);
        mBusinessSumbit.setOnClickListener(this);

        // The helper gets the submit button and the four text fields; the three photos are not
        // registered with it.
        mInputTextHelper=new InputTextHelper(mBusinessSumbit);
        mInputTextHelper.addViews(mBusinessLegalNameXet);
        mInputTextHelper.addViews(mBusinessLegalPhoneXtv);
        mInputTextHelper.addViews(mBusinessLegalIdcardsXet);
        mInputTextHelper.addViews(mBusinessLicenseNameXet);
    }

    @Override
    protected void initData() {
        mPresenter.getMerChantInfo();
    }

    /**
     * Text fields are toggled with setEnabled, while the submit button and the three tappable
     * photos use setClickable. The title bar, the small license photo and the two Xiv image views
     * are left as they are.
     */
    private void changeViewState(boolean state) {
        mBusinessLegalNameXet.setEnabled(state);
        mBusinessLegalPhoneXtv.setEnabled(state);
        mBusinessLegalIdcardsXet.setEnabled(state);
        mBusinessLicenseNameXet.setEnabled(state);
        mBusinessSumbit.setClickable(state);
        mBusinessLicensePhoto.setClickable(state);
        mBusinessLicenseLegalIdCardForward.setClickable(state);
        mBusinessLicenseLegalIdcardFont.setClickable(state);
    }

    @Override
    protected MerchantCertificationPersenter createPresenter() {
        return new MerchantCertificationPersenter(this,this);
    }

   @Override
    public void clickAddPhoto() {
        //只选一张图片
        getLKaleidoscope().setSelectLimit(1);
        // Only RESULT_OK with non-null data leads to an upload; a cancelled pick does nothing and
        // leaves the pending callback set.
        startActivityForResult(LKaleidoGridShowActivity.class, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        // Because the limit was set to 1, only the first entry under this key is
                        // used.
                        ArrayList<LKaleidoImageBean> fileList = bundle.getParcelableArrayList("jumpDataSelOkImg");
                        //上传图片
                        File fileFirst = new File(fileList.get(0).getPath());
                        // The uploaded URLs come back asynchronously through
                        // loadSuccessUploadImageInfo.
                        mPresenter.upImage(fileFirst);
                    }
                }
            }
        });
    }

    @Override
    public void loadSuccessBusinessInfo() {
        // After a successful submission the form is locked into the same under-review state that
        // updata sets for status 0, and state 0 is recorded in Constant.
        changeViewState(false);
        mBusinessSumbit.setText("资料审核中.......");
        Constant.setBussinessState(0);
        mBussinessNoticeXtv.setVisibility(View.VISIBLE);
        mBussinessNoticeXtv.setText("您的资料正在审核中,资料通过才能进行广告发布");
        // Sends a broadcast tagged "me" through ListenerManager once the submission is accepted.
        ListenerManager.getInstance().sendBroadCast("me");
    }

    @Override
    public void loadSuccessUploadImageInfo(List<String> picList) {
        // A null or empty list is ignored. Otherwise the first URL goes to every callback that is
        // still non-null. For example, after a tap on the front ID card, only
        // mOnBusinessIDCardFont is set, so the URL lands in positiveImg and that image, and the
        // callback then clears itself.
        if (picList != null) {
            if (picList.size()>0) {
                if (mOnBusinessIDCardFont != null) {
                    mOnBusinessIDCardFont.getBusinessLegalIDCardFont(picList.get(0));
                }
                if (mOnBusinessLegalFoward != null) {
                    mOnBusinessLegalFoward.getBusinessLegalIDCardFoward(picList.get(0));
                }
                if (mOnBusinessLicensePhoto != null) {
                    mOnBusinessLicensePhoto.getBusinessLicensePhoto(picList.get(0));
                }
            }
        }
    }

    @Override
    public void loadMechantReView(MerChantReViewBean merChantReViewBean) {
        updata(merChantReViewBean);
    }

    @Override
    public void loadMechantReViewFailed(String msg) {
        // Only a message containing this phrase (nothing submitted yet) unlocks the form, records
        // state 3 and labels the button for a first submission. Any other failure message leaves
        // the form as it is.
        if (msg.contains("您还未提交过商户认证")) {
            changeViewState(true);
            Constant.setBussinessState(3);
            mBusinessSumbit.setText("发布");
        }
    }

    @Override
    public String getBusinessLicensePhoto() {
        return img;
    }

    @Override
    public String getBackPhoto() {
        return backImg;
    }

    @Override
    public String getFontPhoto() {
        return positiveImg;
    }

    @Override
    public String getLicenseName() {
        // These getters return the field text with surrounding whitespace trimmed, and the
        // presenter reads them when submitting.
        return mBusinessLicenseNameXet.getText().toString().trim();
    }

    @Override
    public String getBusinessName() {
        return mBusinessLegalNameXet.getText().toString().trim();
    }

    @Override
    public String getBusinessIDCard() {
        return mBusinessLegalIdcardsXet.getText().toString().trim();
    }

    @Override
    public String getBusinessTelNum() {
        return mBusinessLegalPhoneXtv.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Here the picker is launched before the callback is assigned, the reverse of the two
            // cases below. The assignment still finishes within this click, before any picker
            // result can be handled.
            case R.id.business_license_photo:
                clickAddPhoto();
                mOnBusinessLicensePhoto = new OnBusinessLicensePhoto() {
                    @Override
                    public void getBusinessLicensePhoto(String img) {
                        mBusinessLicensePhoto.loadGlideImage(img);
                        // Qualified with the outer instance because the parameter img shadows the
                        // field.
                        MerchantCertificationActivity.this.img = img;
                        mOnBusinessLicensePhoto = null;
                    }
                };
                break;
            case R.id.business_license_Legal_idcard_font:
                //法人身份证正面
                mOnBusinessIDCardFont = new OnBusinessIDCardFont() {
                    @Override
                    public void getBusinessLegalIDCardFont(String img) {
                        mBusinessLicenseLegalIdcardFont.loadGlideImage(img);
                        positiveImg = img;
                        mOnBusinessIDCardFont = null;
                    }
                };
                clickAddPhoto();
                break;
            case R.id.business_license_legal_id_card_forward:
                //法人身份证反面
                mOnBusinessLegalFoward = new OnBusinessLegalFoward() {
                    @Override
                    public void getBusinessLegalIDCardFoward(String img) {
                        mBusinessLicenseLegalIdCardForward.loadGlideImage(img);
                        backImg = img;
                        mOnBusinessLegalFoward = null;
                    }
                };
                clickAddPhoto();
                break;
            case R.id.business_sumbit://提交
                // Only the ID number is checked before submitting. The check uses the untrimmed
                // text, while getBusinessIDCard returns it trimmed.
                if (!RegexUtils.isIDCard(mBusinessLegalIdcardsXet.getText().toString())) {
                    ToastUtils.show("请输入正确的身份证号");
                } else {
                    mPresenter.addMerChat();
                }
                break;
            default:
                break;
        }
    }

    /**
     * One-shot receivers for an uploaded image URL, one interface per photo slot.
     */
    public interface OnBusinessLicensePhoto {
        void getBusinessLicensePhoto(String img);
    }

    public interface OnBusinessIDCardFont {
        void getBusinessLegalIDCardFont(String img);
    }

    public interface OnBusinessLegalFoward {
        void getBusinessLegalIDCardFoward(String img);
    }

    /**
     * Status 0 (under review) stores the URLs and locks the form; status 2 (rejected) stores them,
     * unlocks the form and offers a resubmit. Any other status skips the switch but still fills
     * the fields. An empty URL is stored as "", so a status-0 record with no back image makes
     * getBackPhoto return "" rather than null.
     */
    public void updata(MerChantReViewBean merChantReViewBean) {
        if (EmptyUtils.isNotEmpty(merChantReViewBean)) {
            switch (merChantReViewBean.getStatus()) {
                case 0://审核中
                    img = EmptyUtils.isEmpty(merChantReViewBean.getImg()) ? "" : merChantReViewBean.getImg();
                    backImg = EmptyUtils.isEmpty(merChantReViewBean.getBackImg()) ? "" : merChantReViewBean.getBackImg();
                    positiveImg = EmptyUtils.isEmpty(merChantReViewBean.getPositiveImg()) ? "" : merChantReViewBean.getPositiveImg();
                    changeViewState(false);
                    Constant.setBussinessState(0);
                    mBusinessSumbit.setText("资料审核中.......");
                    mBussinessNoticeXtv.setText("您的资料正在审核中,资料通过才能进行广告发布");
                    break;
                case 2://未通过
                    img = EmptyUtils.isEmpty(merChantReViewBean.getImg()) ? "" : merChantReViewBean.getImg();
                    backImg = EmptyUtils.isEmpty(merChantReViewBean.getBackImg()) ? "" : merChantReViewBean.getBackImg();
                    positiveImg = EmptyUtils.isEmpty(merChantReViewBean.getPositiveImg()) ? "" : merChantReViewBean.getPositiveImg();
                    changeViewState(true);
                    Constant.setBussinessState(2);
                    mBussinessNoticeXtv.setText("您的资料已被拒绝需要您重新填写信息");
                    mBusinessSumbit.setText("重新提交资料");
                    break;
                default:
                    break;
            }
            // The four text fields are filled for every status, with a null or empty value
            // becoming "".
            mBusinessLegalIdcardsXet.setText(StringUtils.isEmpty(merChantReViewBean.getUserNo()) ? "" : merChantReViewBean.getUserNo());
            mBusinessLegalNameXet.setText(StringUtils.isEmpty(merChantReViewBean.getUserName()) ? "" : merChantReViewBean.getUserName());
            mBusinessLegalPhoneXtv.setText(StringUtils.isEmpty(merChantReViewBean.getTel()) ? "" : merChantReViewBean.getTel());
            mBusinessLicenseNameXet.setText(StringUtils.isEmpty(merChantReViewBean.getName()) ? "" : merChantReViewBean.getName());
            // The notice is made visible for every status. A status outside 0 and 2 shows whatever
            // text it already had.
            mBussinessNoticeXtv.setVisibility(View.VISIBLE);

            // Images are loaded straight from the record whenever a URL is non-empty, for any
            // status, whether or not the URL fields were updated above.
            if (!StringUtils.isEmpty(merChantReViewBean.getBackImg()))
                mBusinessLicenseLegalIdCardForward.loadGlideImage(merChantReViewBean.getBackImg());

            if (!StringUtils.isEmpty(merChantReViewBean.getImg()))
                mBusinessLicensePhoto.loadGlideImage(merChantReViewBean.getImg());

            if (!StringUtils.isEmpty(merChantReViewBean.getPositiveImg()))
                mBusinessLicenseLegalIdcardFont.loadGlideImage(merChantReViewBean.getPositiveImg());
        }
    }
}
