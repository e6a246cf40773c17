/*
 * Connects the fields of OfficialCertificationActivity to the views in its layout. The
 * constructors look up each view by id and store it in the activity. unbind clears the same fields
 * so the activity stops holding the views. Binding must happen after the layout is set, and unbind
 * may run only once.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XImageView;

public class OfficialCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; a null value marks the bindings as already
   * cleared.
   */
  private OfficialCertificationActivity target;

  @UiThread
  public OfficialCertificationActivity_ViewBinding(OfficialCertificationActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found; if
    // the content view is not set yet, every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialCertificationActivity_ViewBinding(OfficialCertificationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted field
    // text only names the field in that error.
    target.certificationRealnameTitleXiv = Utils.findRequiredViewAsType(source, R.id.certification_realname_title_xiv, "field 'certificationRealnameTitleXiv'", XImageView.class);
    target.certificationRealnameLl = Utils.findRequiredViewAsType(source, R.id.certification_realname_ll, "field 'certificationRealnameLl'", RelativeLayout.class);
    target.certificationShopTitleXiv = Utils.findRequiredViewAsType(source, R.id.certification_shop_title_xiv, "field 'certificationShopTitleXiv'", XImageView.class);
    target.certificationShopRl = Utils.findRequiredViewAsType(source, R.id.certification_shop_rl, "field 'certificationShopRl'", RelativeLayout.class);
    target.certificationOrganTitleXiv = Utils.findRequiredViewAsType(source, R.id.certification_organ_title_xiv, "field 'certificationOrganTitleXiv'", XImageView.class);
    target.certificationOrganRl = Utils.findRequiredViewAsType(source, R.id.certification_organ_rl, "field 'certificationOrganRl'", RelativeLayout.class);
    target.officalCertificationTitleTb = Utils.findRequiredViewAsType(source, R.id.offical_certification_title_tb, "field 'officalCertificationTitleTb'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialCertificationActivity target = this.target;
    // A second unbind finds a null target here and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.certificationRealnameTitleXiv = null;
    target.certificationRealnameLl = null;
    target.certificationShopTitleXiv = null;
    target.certificationShopRl = null;
    target.certificationOrganTitleXiv = null;
    target.certificationOrganRl = null;
    target.officalCertificationTitleTb = null;
  }
}
