/*
 * Connects an AttentionPageFragment to its layout by finding seven views by id in a given root
 * view and storing them in the fragment's fields, then lets it drop those references later. It
 * uses the same ids, field names and view types as AttentionFragment_ViewBinding, so both
 * fragments expect layouts with the same seven views.
 */
package com.ixbevo.closerange.page.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;

public class AttentionPageFragment_ViewBinding implements Unbinder {
  private AttentionPageFragment target;

  /**
   * Any required id missing from source, or a view whose class does not match the expected type,
   * makes findRequiredViewAsType throw with the field name in its message. That failure happens
   * here, before the fragment can use a half-bound set of fields.
   */
  @UiThread
  public AttentionPageFragment_ViewBinding(AttentionPageFragment target, View source) {
    this.target = target;

    target.mHomeAttentionOfficelRecommendXrv = Utils.findRequiredViewAsType(source, R.id.home_attention_officel_recommend_xrv, "field 'mHomeAttentionOfficelRecommendXrv'", XRecyclerView.class);
    target.mHomeAttentionUserXrv = Utils.findRequiredViewAsType(source, R.id.home_attention_user_xrv, "field 'mHomeAttentionUserXrv'", XRecyclerView.class);
    target.mHomeAttention = Utils.findRequiredViewAsType(source, R.id.home_attention_, "field 'mHomeAttention'", XRecyclerView.class);
    target.mHomeAttentionContentLl = Utils.findRequiredViewAsType(source, R.id.home_attention_content_ll, "field 'mHomeAttentionContentLl'", LinearLayout.class);
    target.mHomeAttentionOfficalRecommendLl = Utils.findRequiredViewAsType(source, R.id.home_attention_offical_recommend_ll, "field 'mHomeAttentionOfficalRecommendLl'", LinearLayout.class);
    target.mHomeAttentionRefreshXtrl = Utils.findRequiredViewAsType(source, R.id.home_attention_refresh_xtrl, "field 'mHomeAttentionRefreshXtrl'", XSmartRefreshLayout.class);
    target.mHomeAttentionXsv = Utils.findRequiredViewAsType(source, R.id.home_attention_xsv, "field 'mHomeAttentionXsv'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionPageFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException. The fields are
    // then nulled so the fragment stops holding its old views after they are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeAttentionOfficelRecommendXrv = null;
    target.mHomeAttentionUserXrv = null;
    target.mHomeAttention = null;
    target.mHomeAttentionContentLl = null;
    target.mHomeAttentionOfficalRecommendLl = null;
    target.mHomeAttentionRefreshXtrl = null;
    target.mHomeAttentionXsv = null;
  }
}
