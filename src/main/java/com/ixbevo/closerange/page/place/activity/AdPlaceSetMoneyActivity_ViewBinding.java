/*
 * Butter Knife binding for AdPlaceSetMoneyActivity. The constructor finds each bound view by id
 * under the source view and assigns it to the matching activity field, and unbind later nulls
 * those same fields. Every lookup is required, so the activity's layout must already be set when
 * binding runs.
 */
package com.ixbevo.closerange.page.place.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.edittext.ClearEditText;

public class AdPlaceSetMoneyActivity_ViewBinding implements Unbinder {

  private AdPlaceSetMoneyActivity target;

  @UiThread
  public AdPlaceSetMoneyActivity_ViewBinding(AdPlaceSetMoneyActivity target) {
    // Without an explicit source, views are searched from the window's decor view, which covers
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdPlaceSetMoneyActivity_ViewBinding(AdPlaceSetMoneyActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, raises an error that
    // quotes the given field description.
    target.mAdPlaceSetMoneyTitle = Utils
        .findRequiredViewAsType(source, R.id.ad_place_set_money_title, "field 'mAdPlaceSetMoneyTitle'",
            TitleBar.class);
    target.mPlaceNoticeRedenevlopeAmountLimitTitle = Utils
        .findRequiredViewAsType(source, R.id.place_notice_redenevlope_amount_limit_title,
            "field 'mPlaceNoticeRedenevlopeAmountLimitTitle'", XTextView.class);
    target.mAdPlaceSetMoney = Utils
        .findRequiredViewAsType(source, R.id.ad_place_set_money, "field 'mAdPlaceSetMoney'",
            ClearEditText.class);
    target.mPlaceNoticeRedenevlopeAmountLimitdetailTitle = Utils
        .findRequiredViewAsType(source, R.id.place_notice_redenevlope_amount_limitdetail_title,
            "field 'mPlaceNoticeRedenevlopeAmountLimitdetailTitle'", XTextView.class);
    target.mAdPlaceSetMoenyNumber = Utils
        .findRequiredViewAsType(source, R.id.ad_place_set_moeny_number, "field 'mAdPlaceSetMoenyNumber'",
            ClearEditText.class);
    target.mAdPlaceSetMoneyTotalmoeny = Utils
        .findRequiredViewAsType(source, R.id.ad_place_set_money_totalmoeny, "field 'mAdPlaceSetMoneyTotalmoeny'",
            XTextView.class);
    target.mAdPlaceSetMoneySumbit = Utils
        .findRequiredViewAsType(source, R.id.ad_place_set_money_sumbit, "field 'mAdPlaceSetMoneySumbit'",
            XButton.class);
    target.placeNoticeRedenevlopeAmountLimit = Utils
        .findRequiredViewAsType(source, R.id.place_notice_redenevlope_amount_limit, "field 'placeNoticeRedenevlopeAmountLimit'",
            XTextView.class);
    target.placeNoticeRedenevlopeAmount = Utils
        .findRequiredViewAsType(source, R.id.place_notice_redenevlope_amount, "field 'placeNoticeRedenevlopeAmount'",
            RelativeLayout.class);
    target.placeNoticeRedenevlopeNumber = Utils
        .findRequiredViewAsType(source, R.id.place_notice_Redenevlope_number, "field 'placeNoticeRedenevlopeNumber'",
            RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdPlaceSetMoneyActivity target = this.target;
    // The target reference is this binding's only state, so clearing it makes unbind work once; a
    // second call throws instead of nulling the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every bound field lets the views be released with the window even while the activity
    // object is still referenced.
    target.mAdPlaceSetMoneyTitle = null;
    target.mPlaceNoticeRedenevlopeAmountLimitTitle = null;
    target.mAdPlaceSetMoney = null;
    target.mPlaceNoticeRedenevlopeAmountLimitdetailTitle = null;
    target.mAdPlaceSetMoenyNumber = null;
    target.mAdPlaceSetMoneyTotalmoeny = null;
    target.mAdPlaceSetMoneySumbit = null;
    target.placeNoticeRedenevlopeAmountLimit = null;
    target.placeNoticeRedenevlopeAmount = null;
    target.placeNoticeRedenevlopeNumber = null;
  }
}
