/*
 * Butter Knife view binding for ChatorQQBindPhoneActivity. The constructor looks up five views by
 * id, casts them into the activity's fields and sends clicks on the two buttons to clickEvent
 * through debouncing listeners. unbind reverses this by nulling the fields and detaching both
 * listeners.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.CountdownView;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XEditText;
import com.ixbevo.closerange.widget.edittext.ProveCodeEdittext;

public class ChatorQQBindPhoneActivity_ViewBinding implements Unbinder {
    private ChatorQQBindPhoneActivity target;

    /**
     * Keeps the two clickable views so unbind can remove their listeners after the activity's own
     * fields have been nulled.
     */
    private View view2131230848;
    private View view2131230847;

    @UiThread
    public ChatorQQBindPhoneActivity_ViewBinding(ChatorQQBindPhoneActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set before this
        // binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatorQQBindPhoneActivity_ViewBinding(final ChatorQQBindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted description names the field in that error.
        target.mChatBindingPhoneUpTitleBar = Utils.findRequiredViewAsType(source, R.id.chat_bindingPhoneUp_titleBar, "field 'mChatBindingPhoneUpTitleBar'", TitleBar.class);
        target.mChatBindingPhoneUpEtPhone = Utils.findRequiredViewAsType(source, R.id.chat_bindingPhoneUp_et_phone, "field 'mChatBindingPhoneUpEtPhone'", XEditText.class);
        target.mChatBindingPhoneUpEtProveCode = Utils.findRequiredViewAsType(source, R.id.chat_bindingPhoneUp_et_proveCode, "field 'mChatBindingPhoneUpEtProveCode'", ProveCodeEdittext.class);
        // The lookup and the cast are split because this view is needed both as a field and as the
        // holder of a click listener.
        view = Utils.findRequiredView(source, R.id.chat_bindingPhoneUp_btn_sendCode, "field 'mChatBindingPhoneUpBtnSendCode' and method 'clickEvent'");
        target.mChatBindingPhoneUpBtnSendCode = Utils.castView(view, R.id.chat_bindingPhoneUp_btn_sendCode, "field 'mChatBindingPhoneUpBtnSendCode'", CountdownView.class);
        view2131230848 = view;
        // The debouncing listener drops repeat taps that arrive before the current one is handled,
        // so a quick double tap calls clickEvent only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_bindingPhoneUp_btn_confirm, "field 'mChatBindingPhoneUpBtnConfirm' and method 'clickEvent'");
        target.mChatBindingPhoneUpBtnConfirm = Utils.castView(view, R.id.chat_bindingPhoneUp_btn_confirm, "field 'mChatBindingPhoneUpBtnConfirm'", XButton.class);
        view2131230847 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatorQQBindPhoneActivity target = this.target;
        // A second unbind fails fast here, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChatBindingPhoneUpTitleBar = null;
        target.mChatBindingPhoneUpEtPhone = null;
        target.mChatBindingPhoneUpEtProveCode = null;
        target.mChatBindingPhoneUpBtnSendCode = null;
        target.mChatBindingPhoneUpBtnConfirm = null;

        // Removing the listener stops the view from holding a reference to the activity through
        // the anonymous class.
        view2131230848.setOnClickListener(null);
        view2131230848 = null;
        view2131230847.setOnClickListener(null);
        view2131230847 = null;
    }
}
