/*
 * Connects ChatMoreActivity's six view fields to views found by id under a root view, and sends
 * clicks on the blacklist bar, the remove friend button and the complaint text to the activity's
 * onClick. Those three views are kept in private fields so that unbind can detach their listeners.
 * unbind nulls every field and throws if it is called a second time.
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
import com.ixbevo.closerange.widget.SettingBar;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XSwitchButton;
import com.ixbevo.closerange.widget.easy.XTextView;

public class ChatMoreActivity_ViewBinding implements Unbinder {
  private ChatMoreActivity target;

  /**
   * This field and the two below each hold a view with an onClick listener, for unbind to clear.
   */
  private View view2131231348;

  private View view2131231349;

  private View view2131231353;

  @UiThread
  public ChatMoreActivity_ViewBinding(ChatMoreActivity target) {
    // Uses the decor view as the search root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatMoreActivity_ViewBinding(final ChatMoreActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing view or a wrong type fails at once, naming the quoted field.
    target.mMessageChatMoreTitleBar = Utils.findRequiredViewAsType(source, R.id.message_chatMore_titleBar, "field 'mMessageChatMoreTitleBar'", TitleBar.class);
    target.mMessageChatMoreSwitchTopping = Utils.findRequiredViewAsType(source, R.id.message_chatMore_switch_topping, "field 'mMessageChatMoreSwitchTopping'", XSwitchButton.class);
    target.mMessageChatMoreSwitchToHeHide = Utils.findRequiredViewAsType(source, R.id.message_chatMore_switch_toHeHide, "field 'mMessageChatMoreSwitchToHeHide'", XSwitchButton.class);
    // Found untyped so that the same view is cast into its field and given the listener.
    view = Utils.findRequiredView(source, R.id.message_chatMore_bar_addBlackList, "field 'mMessageChatMoreBarAddBlackList' and method 'onClick'");
    target.mMessageChatMoreBarAddBlackList = Utils.castView(view, R.id.message_chatMore_bar_addBlackList, "field 'mMessageChatMoreBarAddBlackList'", SettingBar.class);
    view2131231348 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap cannot run onClick twice in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_chatMore_btn_removeFriend, "field 'mMessageChatMoreBtnRemoveFriend' and method 'onClick'");
    target.mMessageChatMoreBtnRemoveFriend = Utils.castView(view, R.id.message_chatMore_btn_removeFriend, "field 'mMessageChatMoreBtnRemoveFriend'", XButton.class);
    view2131231349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_chatMore_tv_complaint, "field 'mMessageChatMoreTvComplaint' and method 'onClick'");
    target.mMessageChatMoreTvComplaint = Utils.castView(view, R.id.message_chatMore_tv_complaint, "field 'mMessageChatMoreTvComplaint'", XTextView.class);
    view2131231353 = view;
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
    ChatMoreActivity target = this.target;
    // A second unbind fails here instead of dereferencing nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageChatMoreTitleBar = null;
    target.mMessageChatMoreSwitchTopping = null;
    target.mMessageChatMoreSwitchToHeHide = null;
    target.mMessageChatMoreBarAddBlackList = null;
    target.mMessageChatMoreBtnRemoveFriend = null;
    target.mMessageChatMoreTvComplaint = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    view2131231348.setOnClickListener(null);
    view2131231348 = null;
    view2131231349.setOnClickListener(null);
    view2131231349 = null;
    view2131231353.setOnClickListener(null);
    view2131231353 = null;
  }
}
