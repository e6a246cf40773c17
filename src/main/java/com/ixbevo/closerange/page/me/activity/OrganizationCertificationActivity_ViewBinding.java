/*
 * Connects the six view fields of OrganizationCertificationActivity to its layout by id and clears
 * them again on unbind. Only fields are filled here. The click listeners for the submit button and
 * proof area are attached by the activity itself in initView, so unbind touches no listener.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.edittext.ClearEditText;

public class OrganizationCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null means the bindings were already cleared.
   */
  private OrganizationCertificationActivity target;

  @UiThread
  public OrganizationCertificationActivity_ViewBinding(OrganizationCertificationActivity target) {
    // Searches the whole window content through the decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizationCertificationActivity_ViewBinding(OrganizationCertificationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so a layout change that drops or retypes a view fails at bind time.
    target.organizationCertificationToolbarTb = Utils.findRequiredViewAsType(source, R.id.organization_certification_toolbar_tb, "field 'organizationCertificationToolbarTb'", TitleBar.class);
    target.organizationCertificationNameCet = Utils.findRequiredViewAsType(source, R.id.organization_certification_name_cet, "field 'organizationCertificationNameCet'", ClearEditText.class);
    target.organizationCertificationPhoneCet = Utils.findRequiredViewAsType(source, R.id.organization_certification_phone_cet, "field 'organizationCertificationPhoneCet'", ClearEditText.class);
    target.organizationCertificationProveXiv = Utils.findRequiredViewAsType(source, R.id.organization_certification_prove_xiv, "field 'organizationCertificationProveXiv'", XImageView.class);
    target.organizationCertificationProveLl = Utils.findRequiredViewAsType(source, R.id.organization_certification_prove_ll, "field 'organizationCertificationProveLl'", LinearLayout.class);
    target.organizationCertificationSumbitXbt = Utils.findRequiredViewAsType(source, R.id.organization_certification_sumbit_xbt, "field 'organizationCertificationSumbitXbt'", XButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationCertificationActivity target = this.target;
    // Guards against a second unbind, which throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.organizationCertificationToolbarTb = null;
    target.organizationCertificationNameCet = null;
    target.organizationCertificationPhoneCet = null;
    target.organizationCertificationProveXiv = null;
    target.organizationCertificationProveLl = null;
    target.organizationCertificationSumbitXbt = null;
  }
}
