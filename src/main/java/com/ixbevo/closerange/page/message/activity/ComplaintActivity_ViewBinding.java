/*
 * Binds the complaint screen's title bar, type list, edit field, photo layout and send button into
 * the activity's fields, and routes send-button clicks to ComplaintActivity.onClick. The
 * one-argument constructor uses the window's decor view as the lookup root. unbind clears the
 * target, the five fields and the button's listener, and throws IllegalStateException if it is
 * called a second time.
 */
package com.ixbevo.closerange.page.message.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XEditText;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoLayout;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  /**
   * Kept here so unbind can still detach the click listener after the activity's own field has
   * been nulled.
   */
  private View mSendView;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    target.mMessageComplaintTitleBar = Utils.findRequiredViewAsType(source, R.id.message_complaint_titleBar, "field 'mMessageComplaintTitleBar'", TitleBar.class);
    target.mMessageComplaintRvType = Utils.findRequiredViewAsType(source, R.id.message_complaint_rv_type, "field 'mMessageComplaintRvType'", XRecyclerView.class);
    target.mMessageComplaintEtComplaint = Utils.findRequiredViewAsType(source, R.id.message_complaint_et_complaint, "field 'mMessageComplaintEtComplaint'", XEditText.class);
    target.mMessageComplaintNinepLPhoto = Utils.findRequiredViewAsType(source, R.id.message_complaint_ninepL_photo, "field 'mMessageComplaintNinepLPhoto'", NinePhotoLayout.class);
    // The view is found untyped first, so the same instance can be cast into the field and also
    // given the listener. castView throws if it is not an XButton.
    View view = Utils.findRequiredView(source, R.id.message_complaint_btn_send, "field 'mMessageComplaintBtnSend' and method 'onClick'");
    target.mMessageComplaintBtnSend = Utils.castView(view, R.id.message_complaint_btn_send, "field 'mMessageComplaintBtnSend'", XButton.class);
    mSendView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageComplaintTitleBar = null;
    target.mMessageComplaintRvType = null;
    target.mMessageComplaintEtComplaint = null;
    target.mMessageComplaintNinepLPhoto = null;
    target.mMessageComplaintBtnSend = null;

    // Removing the listener drops the anonymous class's reference to the activity before the view
    // reference is cleared.
    mSendView.setOnClickListener(null);
    mSendView = null;
  }
}
