/*
 * Binds sixteen views from a layout root into fields of a PlaceNoticeTestActivity, then clears
 * them again. The constructor looks up each id under the source view and casts the result to the
 * field's type. unbind nulls the same fields so the activity no longer holds the views. The
 * constructor must run first, and unbind can run only once per binding object.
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
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.edittext.ClearEditText;
import com.ixbevo.closerange.widget.edittext.NoticeEditText;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoLayout;

public class PlaceNoticeTestActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. A null value marks the bindings as cleared, which is
   * the state unbind tests for.
   */
  private PlaceNoticeTestActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window
   * hierarchy can satisfy the lookups.
   */
  @UiThread
  public PlaceNoticeTestActivity_ViewBinding(PlaceNoticeTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceNoticeTestActivity_ViewBinding(PlaceNoticeTestActivity target, View source) {
    this.target = target;

    target.mPlaceNoticeTitleBar = Utils.findRequiredViewAsType(source, R.id.place_notice_titleBar, "field 'mPlaceNoticeTitleBar'", TitleBar.class);
    target.mPlaceNoticeEtNotice = Utils.findRequiredViewAsType(source, R.id.place_notice_et_notice, "field 'mPlaceNoticeEtNotice'", NoticeEditText.class);
    target.mPlaceNoticeNinePhoto = Utils.findRequiredViewAsType(source, R.id.place_notice_ninePhoto, "field 'mPlaceNoticeNinePhoto'", NinePhotoLayout.class);
    // These ids and field names must match the layout resources and the activity's fields
    // character for character. Renaming one side alone breaks the build or the lookup.
    target.mPlaceRedEnevlopeChangesortXtv = Utils.findRequiredViewAsType(source, R.id.place_red_enevlope_changesort_xtv, "field 'mPlaceRedEnevlopeChangesortXtv'", XTextView.class);
    target.mPlaceRedEnevlopeAverageXtv = Utils.findRequiredViewAsType(source, R.id.place_red_enevlope_average_xtv, "field 'mPlaceRedEnevlopeAverageXtv'", XTextView.class);
    target.mPlaceRedEnevlopeSumbitXbtn = Utils.findRequiredViewAsType(source, R.id.place_red_enevlope_sumbit_xbtn, "field 'mPlaceRedEnevlopeSumbitXbtn'", XButton.class);
    target.mPlaceNoticeReleaseredNumber = Utils.findRequiredViewAsType(source, R.id.place_notice_releasered_number, "field 'mPlaceNoticeReleaseredNumber'", ClearEditText.class);
    target.mPlaceNoticeReleaseredMoney = Utils.findRequiredViewAsType(source, R.id.place_notice_releasered_money, "field 'mPlaceNoticeReleaseredMoney'", ClearEditText.class);
    target.mPlaceGradRedEnevlopeDetail = Utils.findRequiredViewAsType(source, R.id.place_gradRedEnevlope_detail, "field 'mPlaceGradRedEnevlopeDetail'", XTextView.class);
    target.mPlaceGradRedEnevlopeType = Utils.findRequiredViewAsType(source, R.id.place_gradRedEnevlope_type, "field 'mPlaceGradRedEnevlopeType'", XTextView.class);
    target.mPlaceNoticeRedenevlopeRangeTitle = Utils.findRequiredViewAsType(source, R.id.place_notice_redenevlope_range_title, "field 'mPlaceNoticeRedenevlopeRangeTitle'", XTextView.class);
    target.mPlaceNoticeRedenevlopeDetailTitle = Utils.findRequiredViewAsType(source, R.id.place_notice_redenevlope_detail_title, "field 'mPlaceNoticeRedenevlopeDetailTitle'", XTextView.class);
    target.mReplaceNoticeRedenevlopeRangUnit = Utils.findRequiredViewAsType(source, R.id.replace_notice_redenevlope_rang_unit, "field 'mReplaceNoticeRedenevlopeRangUnit'", XTextView.class);
    target.mPlaceNoticeRedenevlopeAmountLimitTitle = Utils.findRequiredViewAsType(source, R.id.place_notice_redenevlope_amount_limit_title, "field 'mPlaceNoticeRedenevlopeAmountLimitTitle'", XTextView.class);
    target.mPlaceNoticeRedenevlopeAmountLimitdetailTitle = Utils.findRequiredViewAsType(source, R.id.place_notice_redenevlope_amount_limitdetail_title, "field 'mPlaceNoticeRedenevlopeAmountLimitdetailTitle'", XTextView.class);
    target.mPlaceTitleToast = Utils.findRequiredViewAsType(source, R.id.place_title_toast, "field 'mPlaceTitleToast'", XTextView.class);
  }

  /**
   * Copies the target to a local and clears the field before nulling any view, so a second call
   * sees null and throws IllegalStateException instead of repeating the work.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlaceNoticeTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, in the same order. Any view added to or removed
    // from the constructor must be changed here as well.
    target.mPlaceNoticeTitleBar = null;
    target.mPlaceNoticeEtNotice = null;
    target.mPlaceNoticeNinePhoto = null;
    target.mPlaceRedEnevlopeChangesortXtv = null;
    target.mPlaceRedEnevlopeAverageXtv = null;
    target.mPlaceRedEnevlopeSumbitXbtn = null;
    target.mPlaceNoticeReleaseredNumber = null;
    target.mPlaceNoticeReleaseredMoney = null;
    target.mPlaceGradRedEnevlopeDetail = null;
    target.mPlaceGradRedEnevlopeType = null;
    target.mPlaceNoticeRedenevlopeRangeTitle = null;
    target.mPlaceNoticeRedenevlopeDetailTitle = null;
    target.mReplaceNoticeRedenevlopeRangUnit = null;
    target.mPlaceNoticeRedenevlopeAmountLimitTitle = null;
    target.mPlaceNoticeRedenevlopeAmountLimitdetailTitle = null;
    target.mPlaceTitleToast = null;
  }
}
