/*
 * Connects UserHomeCenterActivity's thirteen view fields to its layout. The constructor looks up
 * each id under a root view and checks the view's type. It uses the window's decor view as the
 * root when only the activity is given. Then it writes each view into the matching activity field.
 * unbind sets every field back to null and clears target, so a second call throws
 * IllegalStateException.
 */
package com.ixbevo.closerange.page.square.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.easy.XViewPager;
import com.ixbevo.closerange.widget.imageview.HandImageView;

public class UserHomeCenterActivity_ViewBinding implements Unbinder {
  private UserHomeCenterActivity target;

  @UiThread
  public UserHomeCenterActivity_ViewBinding(UserHomeCenterActivity target) {
    // Uses the decor view as the root, so the lookups search the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHomeCenterActivity_ViewBinding(UserHomeCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong class. The
    // quoted field name appears in that error message.
    target.userHomeCenterTitle = Utils.findRequiredViewAsType(source, R.id.user_home_center_title, "field 'userHomeCenterTitle'", TitleBar.class);
    target.userHomeCenterIcon = Utils.findRequiredViewAsType(source, R.id.user_home_center_icon, "field 'userHomeCenterIcon'", HandImageView.class);
    target.userHomeCenterNameTv = Utils.findRequiredViewAsType(source, R.id.user_home_center_name_tv, "field 'userHomeCenterNameTv'", TextView.class);
    target.userHomeCenterVerfityXiv = Utils.findRequiredViewAsType(source, R.id.user_home_center_verfity_xiv, "field 'userHomeCenterVerfityXiv'", XImageView.class);
    target.userHomeCenterSign = Utils.findRequiredViewAsType(source, R.id.user_home_center_sign, "field 'userHomeCenterSign'", TextView.class);
    target.userHomeCenterAttentionNumb = Utils.findRequiredViewAsType(source, R.id.user_home_center_attention_numb, "field 'userHomeCenterAttentionNumb'", XTextView.class);
    target.userHomeCenterFansNumb = Utils.findRequiredViewAsType(source, R.id.user_home_center_fans_numb, "field 'userHomeCenterFansNumb'", XTextView.class);
    target.userHomeCenterTitleLl = Utils.findRequiredViewAsType(source, R.id.user_home_center_title_ll, "field 'userHomeCenterTitleLl'", LinearLayout.class);
    target.userHomeCenterEdit = Utils.findRequiredViewAsType(source, R.id.user_home_center_edit, "field 'userHomeCenterEdit'", XTextView.class);
    target.userHomeCenterBarTablayout = Utils.findRequiredViewAsType(source, R.id.user_home_center_bar_tablayout, "field 'userHomeCenterBarTablayout'", TabLayout.class);
    target.userHomeCenterXviewpager = Utils.findRequiredViewAsType(source, R.id.user_home_center_xviewpager, "field 'userHomeCenterXviewpager'", XViewPager.class);
    target.userHomeCenterLevelXiv = Utils.findRequiredViewAsType(source, R.id.user_home_center_level_xiv, "field 'userHomeCenterLevelXiv'", XImageView.class);
    target.userHomeCenterSexXiv = Utils.findRequiredViewAsType(source, R.id.user_home_center_sex_xiv, "field 'userHomeCenterSexXiv'", XImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHomeCenterActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target before the fields, so any later call hits the guard above.
    this.target = null;

    // Drops each view reference, so the activity holds no views after unbind.
    target.userHomeCenterTitle = null;
    target.userHomeCenterIcon = null;
    target.userHomeCenterNameTv = null;
    target.userHomeCenterVerfityXiv = null;
    target.userHomeCenterSign = null;
    target.userHomeCenterAttentionNumb = null;
    target.userHomeCenterFansNumb = null;
    target.userHomeCenterTitleLl = null;
    target.userHomeCenterEdit = null;
    target.userHomeCenterBarTablayout = null;
    target.userHomeCenterXviewpager = null;
    target.userHomeCenterLevelXiv = null;
    target.userHomeCenterSexXiv = null;
  }
}
