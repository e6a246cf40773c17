/*
 * Binds the five views of the red envelope screen into the activity's fields and sends clicks on
 * the send button to the activity's onClick through a debouncing listener. The send button is also
 * kept in its own field so that unbind can detach the listener. unbind nulls every bound field,
 * and a second call throws.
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
import com.ixbevo.closerange.widget.easy.XTextView;

public class RedEnvelopeActivity_ViewBinding implements Unbinder {
  private RedEnvelopeActivity target;

  private View view7f0802a4;

  @UiThread
  public RedEnvelopeActivity_ViewBinding(RedEnvelopeActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedEnvelopeActivity_ViewBinding(final RedEnvelopeActivity target, View source) {
    this.target = target;

    View view;
    target.mMessageRedEnvelopeTitleBar = Utils.findRequiredViewAsType(source, R.id.message_redEnvelope_titleBar, "field 'mMessageRedEnvelopeTitleBar'", TitleBar.class);
    target.mMessageRedEnvelopeEtMoney = Utils.findRequiredViewAsType(source, R.id.message_redEnvelope_et_money, "field 'mMessageRedEnvelopeEtMoney'", XEditText.class);
    target.mMessageRedEnvelopeEtRemarks = Utils.findRequiredViewAsType(source, R.id.message_redEnvelope_et_remarks, "field 'mMessageRedEnvelopeEtRemarks'", XEditText.class);
    target.mMessageRedEnvelopeTvShowMoney = Utils.findRequiredViewAsType(source, R.id.message_redEnvelope_tv_showMoney, "field 'mMessageRedEnvelopeTvShowMoney'", XTextView.class);
    // The button is first found as a plain View so that the same object can be cast into the field
    // and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.message_redEnvelope_btn_send, "field 'mMessageRedEnvelopeBtnSend' and method 'onClick'");
    target.mMessageRedEnvelopeBtnSend = Utils.castView(view, R.id.message_redEnvelope_btn_send, "field 'mMessageRedEnvelopeBtnSend'", XButton.class);
    view7f0802a4 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on send
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedEnvelopeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageRedEnvelopeTitleBar = null;
    target.mMessageRedEnvelopeEtMoney = null;
    target.mMessageRedEnvelopeEtRemarks = null;
    target.mMessageRedEnvelopeTvShowMoney = null;
    target.mMessageRedEnvelopeBtnSend = null;

    // Removing the listener drops the reference the anonymous listener holds to the activity.
    view7f0802a4.setOnClickListener(null);
    view7f0802a4 = null;
  }
}
