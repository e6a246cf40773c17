/*
 * Looks up the nine views of the MyLevelActivity layout by id, casts each to its field's declared
 * type and assigns it to the activity. unbind nulls the same nine fields. Any missing id or
 * mismatched type makes the constructor throw. No listeners are attached here, so unbind only has
 * to clear fields.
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
import com.ixbevo.closerange.widget.easy.XCardView;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;

public class MyLevelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind call sees that null and throws.
   */
  private MyLevelActivity target;

  /**
   * Searches from the window's decor view, so setContentView must have run before this binding is
   * created.
   */
  @UiThread
  public MyLevelActivity_ViewBinding(MyLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLevelActivity_ViewBinding(MyLevelActivity target, View source) {
    this.target = target;

    // Each lookup stops binding at the first missing or wrongly typed view instead of leaving a
    // field null.
    target.mMeMyLevel = Utils.findRequiredViewAsType(source, R.id.me_my_level, "field 'mMeMyLevel'", TitleBar.class);
    target.mMeLevelTitleIconRiv = Utils.findRequiredViewAsType(source, R.id.me_level_title_icon_riv, "field 'mMeLevelTitleIconRiv'", HandImageView.class);
    target.mMeLevelXiv = Utils.findRequiredViewAsType(source, R.id.me_level_xiv, "field 'mMeLevelXiv'", XImageView.class);
    target.mMeMyLevelTitleXrv = Utils.findRequiredViewAsType(source, R.id.me_my_level_title_xrv, "field 'mMeMyLevelTitleXrv'", XRecyclerView.class);
    target.mMeLevelXrv = Utils.findRequiredViewAsType(source, R.id.me_level_xrv, "field 'mMeLevelXrv'", XRecyclerView.class);
    target.mMeLevelTaskDirectionsXtv = Utils.findRequiredViewAsType(source, R.id.me_level_task_directions_xtv, "field 'mMeLevelTaskDirectionsXtv'", XTextView.class);
    target.mMeLevelTaskShowXrv = Utils.findRequiredViewAsType(source, R.id.me_level_task_show_xrv, "field 'mMeLevelTaskShowXrv'", XRecyclerView.class);
    target.mMeLevelDescriptionXcv = Utils.findRequiredViewAsType(source, R.id.me_level_description_xcv, "field 'mMeLevelDescriptionXcv'", XCardView.class);
    target.mMeLevelLl = Utils.findRequiredViewAsType(source, R.id.me_level_ll, "field 'mMeLevelLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLevelActivity target = this.target;
    // Guards against a second unbind, after the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's hold on the views once the page is torn down.
    target.mMeMyLevel = null;
    target.mMeLevelTitleIconRiv = null;
    target.mMeLevelXiv = null;
    target.mMeMyLevelTitleXrv = null;
    target.mMeLevelXrv = null;
    target.mMeLevelTaskDirectionsXtv = null;
    target.mMeLevelTaskShowXrv = null;
    target.mMeLevelDescriptionXcv = null;
    target.mMeLevelLl = null;
  }
}
