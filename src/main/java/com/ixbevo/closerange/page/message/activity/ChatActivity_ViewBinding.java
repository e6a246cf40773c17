/*
 * Connects ChatActivity's view fields to views found by id under a root view, and sends clicks on
 * six of them to the activity's single onClick. The constructor looks up each view, casts it to
 * the field's type and stores it on the activity. It also keeps each clickable view in a private
 * field so that unbind can detach its listener without a second lookup. unbind clears the
 * activity's fields and those listeners, and it works only once, because the cleared target makes
 * a second call throw.
 */
package com.ixbevo.closerange.page.message.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.ChatRecyclerView;
import com.ixbevo.closerange.widget.CheckBoxToolLayout;
import com.ixbevo.closerange.widget.ImageToolLayout;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.edittext.ChatMsgEdittext;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ChatActivity target;

  /**
   * This field and the five like it below each hold one view that has an onClick listener, so that
   * unbind can remove exactly those listeners.
   */
  private View view2131231355;

  private View view2131231831;

  private View view2131231827;

  private View view2131231828;

  private View view2131231830;

  private View view2131231826;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Searches the window's decor view, which is the whole activity hierarchy, so the content view
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first so that the same instance is both
    // cast into the field and given the listener.
    View view;
    // Finds and casts in one step; the quoted description is used only in the error raised when
    // the view is missing or has the wrong type.
    target.mMessageChatTitleBar = Utils.findRequiredViewAsType(source, R.id.message_chat_titleBar, "field 'mMessageChatTitleBar'", TitleBar.class);
    target.mMessageChatRvMsg = Utils.findRequiredViewAsType(source, R.id.message_chat_rv_msg, "field 'mMessageChatRvMsg'", ChatRecyclerView.class);
    target.mMessageChatReViewMsg = Utils.findRequiredViewAsType(source, R.id.message_chat_reView_msg, "field 'mMessageChatReViewMsg'", XSmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.message_chat_btn_send, "field 'mMessageChatBtnSend' and method 'onClick'");
    target.mMessageChatBtnSend = Utils.castView(view, R.id.message_chat_btn_send, "field 'mMessageChatBtnSend'", Button.class);
    view2131231355 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick, so that method must tell the
        // views apart by p0's id.
        target.onClick(p0);
      }
    });
    target.mMessageChatEtContent = Utils.findRequiredViewAsType(source, R.id.message_chat_et_content, "field 'mMessageChatEtContent'", ChatMsgEdittext.class);
    target.mMessageChatBarTool = Utils.findRequiredViewAsType(source, R.id.message_chat_bar_tool, "field 'mMessageChatBarTool'", LinearLayout.class);
    target.mMessageChatRvMain = Utils.findRequiredViewAsType(source, R.id.message_chat_rv_main, "field 'mMessageChatRvMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.view_keyboardToolBar_keyboardUp, "field 'mViewKeyboardToolBarKeyboardUp' and method 'onClick'");
    target.mViewKeyboardToolBarKeyboardUp = Utils.castView(view, R.id.view_keyboardToolBar_keyboardUp, "field 'mViewKeyboardToolBarKeyboardUp'", ImageToolLayout.class);
    view2131231831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Incognito and SecretBase are stored only and get no listener here, so unbind has no listener
    // of theirs to clear.
    target.mViewKeyboardToolBarIncognito = Utils.findRequiredViewAsType(source, R.id.view_keyboardToolBar_incognito, "field 'mViewKeyboardToolBarIncognito'", CheckBoxToolLayout.class);
    target.mViewKeyboardToolBarSecretBase = Utils.findRequiredViewAsType(source, R.id.view_keyboardToolBar_secretBase, "field 'mViewKeyboardToolBarSecretBase'", CheckBoxToolLayout.class);
    view = Utils.findRequiredView(source, R.id.view_keyboardToolBar_emoji, "field 'mViewKeyboardToolBarEmoji' and method 'onClick'");
    target.mViewKeyboardToolBarEmoji = Utils.castView(view, R.id.view_keyboardToolBar_emoji, "field 'mViewKeyboardToolBarEmoji'", ImageToolLayout.class);
    view2131231827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // AtHe is also bound as a field only, with no click wiring.
    target.mViewKeyboardToolBarAtHe = Utils.findRequiredViewAsType(source, R.id.view_keyboardToolBar_atHe, "field 'mViewKeyboardToolBarAtHe'", ImageToolLayout.class);
    view = Utils.findRequiredView(source, R.id.view_keyboardToolBar_img, "field 'mViewKeyboardToolBarImg' and method 'onClick'");
    target.mViewKeyboardToolBarImg = Utils.castView(view, R.id.view_keyboardToolBar_img, "field 'mViewKeyboardToolBarImg'", ImageToolLayout.class);
    view2131231828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The keyboard up and down views both route to the same onClick, like the send button and the
    // emoji, image and award tools.
    view = Utils.findRequiredView(source, R.id.view_keyboardToolBar_keyboardDown, "field 'mViewKeyboardToolBarKeyboardDown' and method 'onClick'");
    target.mViewKeyboardToolBarKeyboardDown = Utils.castView(view, R.id.view_keyboardToolBar_keyboardDown, "field 'mViewKeyboardToolBarKeyboardDown'", ImageToolLayout.class);
    view2131231830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_keyboardToolBar_award, "field 'mViewKeyboardToolBarAward' and method 'onClick'");
    target.mViewKeyboardToolBarAward = Utils.castView(view, R.id.view_keyboardToolBar_award, "field 'mViewKeyboardToolBarAward'", ImageToolLayout.class);
    view2131231826 = view;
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
    ChatActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the view fields after they
    // have been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call fails at the guard above.
    this.target = null;

    // Nulling the fields drops the activity's references to the bound hierarchy.
    target.mMessageChatTitleBar = null;
    target.mMessageChatRvMsg = null;
    target.mMessageChatReViewMsg = null;
    target.mMessageChatBtnSend = null;
    target.mMessageChatEtContent = null;
    target.mMessageChatBarTool = null;
    target.mMessageChatRvMain = null;
    target.mViewKeyboardToolBarKeyboardUp = null;
    target.mViewKeyboardToolBarIncognito = null;
    target.mViewKeyboardToolBarSecretBase = null;
    target.mViewKeyboardToolBarEmoji = null;
    target.mViewKeyboardToolBarAtHe = null;
    target.mViewKeyboardToolBarImg = null;
    target.mViewKeyboardToolBarKeyboardDown = null;
    target.mViewKeyboardToolBarAward = null;

    // Removing each listener breaks the view's link to the anonymous listener that captures the
    // activity; the view field is then nulled too.
    view2131231355.setOnClickListener(null);
    view2131231355 = null;
    view2131231831.setOnClickListener(null);
    view2131231831 = null;
    view2131231827.setOnClickListener(null);
    view2131231827 = null;
    view2131231828.setOnClickListener(null);
    view2131231828 = null;
    view2131231830.setOnClickListener(null);
    view2131231830 = null;
    view2131231826.setOnClickListener(null);
    view2131231826 = null;
  }
}
