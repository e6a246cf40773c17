/*
 * Connects the activity's @BindView fields to views and later releases them. The constructor looks
 * up each view by id under the given root and casts it to the field's type. unbind sets every one
 * of those fields back to null. A binding can be unbound once only, since a second call throws.
 */
package com.ixbevo.closerange.page.place.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.edittext.ClearEditText;

public class MerchantCertificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind clears it, which is how a repeated unbind is
   * detected.
   */
  private MerchantCertificationActivity target;

  /**
   * Uses the window's decor view as the root, so the ids are searched in the whole activity
   * layout.
   */
  @UiThread
  public MerchantCertificationActivity_ViewBinding(MerchantCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantCertificationActivity_ViewBinding(MerchantCertificationActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the quoted
    // string names the field in that error.
    target.mPlaceMerchantCertificationTitleTb = Utils.findRequiredViewAsType(source, R.id.place_merchant_certification_title_tb, "field 'mPlaceMerchantCertificationTitleTb'", TitleBar.class);
    target.mBusinessLicensePhoto = Utils.findRequiredViewAsType(source, R.id.business_license_photo, "field 'mBusinessLicensePhoto'", XImageView.class);
    target.mBusinessLicensePhotoSmall = Utils.findRequiredViewAsType(source, R.id.business_license_photo_small, "field 'mBusinessLicensePhotoSmall'", XImageView.class);
    target.mBusinessLicenseNameXet = Utils.findRequiredViewAsType(source, R.id.business_license_name_xet, "field 'mBusinessLicenseNameXet'", ClearEditText.class);
    target.mBusinessLicenseLegalIdcardFont = Utils.findRequiredViewAsType(source, R.id.business_license_Legal_idcard_font, "field 'mBusinessLicenseLegalIdcardFont'", XImageView.class);
    target.mBusinessLicenseLegalIdcardXiv = Utils.findRequiredViewAsType(source, R.id.business_license_Legal_idcard_xiv, "field 'mBusinessLicenseLegalIdcardXiv'", XImageView.class);
    target.mBusinessLicenseLegalIdCardForward = Utils.findRequiredViewAsType(source, R.id.business_license_legal_id_card_forward, "field 'mBusinessLicenseLegalIdCardForward'", XImageView.class);
    target.mBusinessLicenseLegalIdCardXiv = Utils.findRequiredViewAsType(source, R.id.business_license_legal_id_card_xiv, "field 'mBusinessLicenseLegalIdCardXiv'", XImageView.class);
    target.mBusinessLegalNameXet = Utils.findRequiredViewAsType(source, R.id.business_legal_name_xet, "field 'mBusinessLegalNameXet'", ClearEditText.class);
    target.mBusinessLegalIdcardsXet = Utils.findRequiredViewAsType(source, R.id.business_legal_idcards_xet, "field 'mBusinessLegalIdcardsXet'", ClearEditText.class);
    target.mBusinessLegalPhoneXtv = Utils.findRequiredViewAsType(source, R.id.business_legal_phone_xtv, "field 'mBusinessLegalPhoneXtv'", ClearEditText.class);
    target.mBusinessSumbit = Utils.findRequiredViewAsType(source, R.id.business_sumbit, "field 'mBusinessSumbit'", XButton.class);
    target.mBussinessNoticeXtv = Utils.findRequiredViewAsType(source, R.id.bussiness_notice_xtv, "field 'mBussinessNoticeXtv'", XTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantCertificationActivity target = this.target;
    // A second unbind finds target already null and fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any later call.
    this.target = null;

    // Nulls all thirteen bound fields, so the activity keeps no view references from this binding.
    target.mPlaceMerchantCertificationTitleTb = null;
    target.mBusinessLicensePhoto = null;
    target.mBusinessLicensePhotoSmall = null;
    target.mBusinessLicenseNameXet = null;
    target.mBusinessLicenseLegalIdcardFont = null;
    target.mBusinessLicenseLegalIdcardXiv = null;
    target.mBusinessLicenseLegalIdCardForward = null;
    target.mBusinessLicenseLegalIdCardXiv = null;
    target.mBusinessLegalNameXet = null;
    target.mBusinessLegalIdcardsXet = null;
    target.mBusinessLegalPhoneXtv = null;
    target.mBusinessSumbit = null;
    target.mBussinessNoticeXtv = null;
  }
}
