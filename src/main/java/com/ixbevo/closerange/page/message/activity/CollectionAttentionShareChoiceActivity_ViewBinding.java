/*
 * Binds ten views of the activity's layout (a title bar, six XTextViews and four RelativeLayouts)
 * into its fields, and clears them again. The one-argument constructor passes the window's decor
 * view as the lookup root to the two-argument one. That constructor resolves each view by id with
 * Utils.findRequiredViewAsType, which throws if the view is missing or has a different type.
 * unbind works only once, because it clears the target reference that marks the binding as live.
 */
package com.ixbevo.closerange.page.message.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XTextView;

public class CollectionAttentionShareChoiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null in unbind, which is how a second unbind call is
   * detected.
   */
  private CollectionAttentionShareChoiceActivity target;

  @UiThread
  public CollectionAttentionShareChoiceActivity_ViewBinding(
      CollectionAttentionShareChoiceActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionAttentionShareChoiceActivity_ViewBinding(
      CollectionAttentionShareChoiceActivity target, View source) {
    // The target is stored before any lookup, so unbind can later reach the same activity.
    this.target = target;

    target.mMessageHistoryTitle = Utils.findRequiredViewAsType(source, R.id.message_history_title, "field 'mMessageHistoryTitle'", TitleBar.class);
    target.mMessageOfficialNotice = Utils.findRequiredViewAsType(source, R.id.message_official_notice, "field 'mMessageOfficialNotice'", XTextView.class);
    target.mMessageHstoricalFootprint = Utils.findRequiredViewAsType(source, R.id.message_hstorical_footprint, "field 'mMessageHstoricalFootprint'", XTextView.class);
    target.mMessageCollectionXtv = Utils.findRequiredViewAsType(source, R.id.message_collection_xtv, "field 'mMessageCollectionXtv'", XTextView.class);
    target.mMessagePostXtv = Utils.findRequiredViewAsType(source, R.id.message_post_xtv, "field 'mMessagePostXtv'", XTextView.class);
    target.mMessageAttentionMe = Utils.findRequiredViewAsType(source, R.id.message_attention_me, "field 'mMessageAttentionMe'", XTextView.class);
    target.mMessageOfficialNoticeRl = Utils.findRequiredViewAsType(source, R.id.message_official_notice_rl, "field 'mMessageOfficialNoticeRl'", RelativeLayout.class);
    target.mMessagePostRl = Utils.findRequiredViewAsType(source, R.id.message_post_rl, "field 'mMessagePostRl'", RelativeLayout.class);
    target.mMessageCollectionRl = Utils.findRequiredViewAsType(source, R.id.message_collection_rl, "field 'mMessageCollectionRl'", RelativeLayout.class);
    target.mMessageAttentionRl = Utils.findRequiredViewAsType(source, R.id.message_attention_rl, "field 'mMessageAttentionRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so its fields can still be nulled after this.target
    // is cleared.
    CollectionAttentionShareChoiceActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views of a layout that is going away.
    target.mMessageHistoryTitle = null;
    target.mMessageOfficialNotice = null;
    target.mMessageHstoricalFootprint = null;
    target.mMessageCollectionXtv = null;
    target.mMessagePostXtv = null;
    target.mMessageAttentionMe = null;
    target.mMessageOfficialNoticeRl = null;
    target.mMessagePostRl = null;
    target.mMessageCollectionRl = null;
    target.mMessageAttentionRl = null;
  }
}
