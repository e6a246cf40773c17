/*
 * Connects a PlaceNoticeActivity to the views of its layout and routes their clicks back to it.
 * The constructor looks up each required view under a root view, checks its type, and stores it in
 * the activity's fields. Nine of those views also get a debouncing click listener that forwards to
 * the activity's single onClick method, and the binding keeps a reference to each of them. unbind
 * must be called exactly once after construction: it nulls every bound field and detaches the
 * listeners, and a second call throws.
 */
package com.ixbevo.closerange.page.place.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.CheckBoxToolLayout;
import com.ixbevo.closerange.widget.ImageToolLayout;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.edittext.NoticeEditText;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoLayout;

public class PlaceNoticeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind clears the fields through it and then sets it to
   * null, which marks the bindings as cleared.
   */
  private PlaceNoticeActivity target;

  /**
   * This field and the eight like it hold the views that received click listeners, so that unbind
   * can detach each listener later. The other bound views need no such field.
   */
  private View view7f080307;

  private View view7f080306;

  private View view7f080457;

  private View view7f080455;

  private View view7f080458;

  private View view7f080453;

  private View view7f080451;

  private View view7f080454;

  private View view7f080456;

  @UiThread
  public PlaceNoticeActivity_ViewBinding(PlaceNoticeActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set. Otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceNoticeActivity_ViewBinding(final PlaceNoticeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only to build the error message when the view is absent or
    // has the wrong type.
    target.mPlaceNoticeTitleBar = Utils.findRequiredViewAsType(source, R.id.place_notice_titleBar, "field 'mPlaceNoticeTitleBar'", TitleBar.class);
    // The lookup and the cast are done as separate steps so the same untyped view can be kept and
    // given a listener. The description therefore names both the field and the method.
    view = Utils.findRequiredView(source, R.id.place_notice_tv_location, "field 'mPlaceNoticeTvLocation' and method 'onClick'");
    target.mPlaceNoticeTvLocation = Utils.castView(view, R.id.place_notice_tv_location, "field 'mPlaceNoticeTvLocation'", TextView.class);
    view7f080307 = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap does not run onClick twice. Every listener calls
    // the same target.onClick, which must tell the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.place_notice_tv_expiryDate, "field 'mPlaceNoticeTvExpiryDate' and method 'onClick'");
    target.mPlaceNoticeTvExpiryDate = Utils.castView(view, R.id.place_notice_tv_expiryDate, "field 'mPlaceNoticeTvExpiryDate'", TextView.class);
    view7f080306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The keyboard toolbar buttons follow the same pattern. Each is cast to ImageToolLayout or to
    // CheckBoxToolLayout, and the cast fails if the layout declares a different type for that id.
    view = Utils.findRequiredView(source, R.id.view_keyboardToolBar_keyboardUp, "field 'mViewKeyboardToolBarKeyboardUp' and method 'onClick'");
    target.mViewKeyboardToolBarKeyboardUp = Utils.castView(view, R.id.view_keyboardToolBar_keyboardUp, "field 'mViewKeyboardToolBarKeyboardUp'", ImageToolLayout.class);
    view7f080457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_keyboardToolBar_incognito, "field 'mViewKeyboardToolBarIncognito' and method 'onClick'");
    target.mViewKeyboardToolBarIncognito = Utils.castView(view, R.id.view_keyboardToolBar_incognito, "field 'mViewKeyboardToolBarIncognito'", CheckBoxToolLayout.class);
    view7f080455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_keyboardToolBar_secretBase, "field 'mViewKeyboardToolBarSecretBase' and method 'onClick'");
    target.mViewKeyboardToolBarSecretBase = Utils.castView(view, R.id.view_keyboardToolBar_secretBase, "field 'mViewKeyboardToolBarSecretBase'", CheckBoxToolLayout.class);
    view7f080458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_keyboardToolBar_emoji, "field 'mViewKeyboardToolBarEmoji' and method 'onClick'");
    target.mViewKeyboardToolBarEmoji = Utils.castView(view, R.id.view_keyboardToolBar_emoji, "field 'mViewKeyboardToolBarEmoji'", ImageToolLayout.class);
    view7f080453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_keyboardToolBar_atHe, "field 'mViewKeyboardToolBarAtHe' and method 'onClick'");
    target.mViewKeyboardToolBarAtHe = Utils.castView(view, R.id.view_keyboardToolBar_atHe, "field 'mViewKeyboardToolBarAtHe'", ImageToolLayout.class);
    view7f080451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_keyboardToolBar_img, "field 'mViewKeyboardToolBarImg' and method 'onClick'");
    target.mViewKeyboardToolBarImg = Utils.castView(view, R.id.view_keyboardToolBar_img, "field 'mViewKeyboardToolBarImg'", ImageToolLayout.class);
    view7f080454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_keyboardToolBar_keyboardDown, "field 'mViewKeyboardToolBarKeyboardDown' and method 'onClick'");
    target.mViewKeyboardToolBarKeyboardDown = Utils.castView(view, R.id.view_keyboardToolBar_keyboardDown, "field 'mViewKeyboardToolBarKeyboardDown'", ImageToolLayout.class);
    view7f080456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These last four views are bound without a click listener, so no view field is kept for them,
    // and unbind only nulls them in the activity.
    target.mPlaceNoticeEtNotice = Utils.findRequiredViewAsType(source, R.id.place_notice_et_notice, "field 'mPlaceNoticeEtNotice'", NoticeEditText.class);
    target.mPlaceNoticeNinePhoto = Utils.findRequiredViewAsType(source, R.id.place_notice_ninePhoto, "field 'mPlaceNoticeNinePhoto'", NinePhotoLayout.class);
    target.mViewKeyboardToolBarAward = Utils.findRequiredViewAsType(source, R.id.view_keyboardToolBar_award, "field 'mViewKeyboardToolBarAward'", ImageToolLayout.class);
    target.mPlaceNoticeTitleToast = Utils.findRequiredViewAsType(source, R.id.place_notice_title_toast, "field 'mPlaceNoticeTitleToast'", XTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing it, so the nulling below can still reach the
    // activity's fields.
    PlaceNoticeActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views it no longer uses.
    target.mPlaceNoticeTitleBar = null;
    target.mPlaceNoticeTvLocation = null;
    target.mPlaceNoticeTvExpiryDate = null;
    target.mViewKeyboardToolBarKeyboardUp = null;
    target.mViewKeyboardToolBarIncognito = null;
    target.mViewKeyboardToolBarSecretBase = null;
    target.mViewKeyboardToolBarEmoji = null;
    target.mViewKeyboardToolBarAtHe = null;
    target.mViewKeyboardToolBarImg = null;
    target.mViewKeyboardToolBarKeyboardDown = null;
    target.mPlaceNoticeEtNotice = null;
    target.mPlaceNoticeNinePhoto = null;
    target.mViewKeyboardToolBarAward = null;
    target.mPlaceNoticeTitleToast = null;

    // Removing each listener releases the anonymous listener, which holds a reference to the
    // activity. The view fields are then nulled so the binding holds no views either.
    view7f080307.setOnClickListener(null);
    view7f080307 = null;
    view7f080306.setOnClickListener(null);
    view7f080306 = null;
    view7f080457.setOnClickListener(null);
    view7f080457 = null;
    view7f080455.setOnClickListener(null);
    view7f080455 = null;
    view7f080458.setOnClickListener(null);
    view7f080458 = null;
    view7f080453.setOnClickListener(null);
    view7f080453 = null;
    view7f080451.setOnClickListener(null);
    view7f080451 = null;
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
    view7f080456.setOnClickListener(null);
    view7f080456 = null;
  }
}
