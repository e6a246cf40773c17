/*
 * Connects an AttentionFragment to its layout by finding seven views by id in a given root view
 * and storing them in the fragment's fields, then lets it drop those references later. Call the
 * constructor once the view tree exists and call unbind when the views go away. unbind clears
 * every field it set and can run only once per instance.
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

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  /**
   * Each lookup uses findRequiredViewAsType, which fails with an exception naming the field if the
   * id is missing from source or the view has the wrong class. No field is left silently null
   * after a successful constructor.
   */
  @UiThread
  public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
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
    AttentionFragment target = this.target;
    // Clearing this.target first makes a second unbind call throw instead of running again.
    // Nulling every bound field lets the fragment's old views be garbage-collected while the
    // fragment itself lives on.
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
