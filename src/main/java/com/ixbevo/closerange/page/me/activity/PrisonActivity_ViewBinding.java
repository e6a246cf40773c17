/*
 * Finds PrisonActivity's title bar, recycler view and refresh layout by id under a source view and
 * stores them in its fields, setting no click listeners. unbind may run only once and nulls the
 * three fields.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;

public class PrisonActivity_ViewBinding implements Unbinder {
  private PrisonActivity target;

  @UiThread
  public PrisonActivity_ViewBinding(PrisonActivity target) {
    // Binding from the decor view needs the activity's layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrisonActivity_ViewBinding(PrisonActivity target, View source) {
    this.target = target;

    target.mMePrisonTitleBar = Utils.findRequiredViewAsType(source, R.id.me_prison_titleBar, "field 'mMePrisonTitleBar'", TitleBar.class);
    target.mMePrisonRvPrisonList = Utils.findRequiredViewAsType(source, R.id.me_prison_rv_prisonList, "field 'mMePrisonRvPrisonList'", XRecyclerView.class);
    target.mMePrisonReViewPrisonList = Utils.findRequiredViewAsType(source, R.id.me_prison_reView_prisonList, "field 'mMePrisonReViewPrisonList'", XSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrisonActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMePrisonTitleBar = null;
    target.mMePrisonRvPrisonList = null;
    target.mMePrisonReViewPrisonList = null;
  }
}
