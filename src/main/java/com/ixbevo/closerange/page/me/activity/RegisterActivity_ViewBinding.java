/*
 * Connects RegisterActivity's layout to its fields through ButterKnife's Utils helpers. Each view
 * is found by id under a root view, cast to its field's type and assigned. Four of them also get a
 * debouncing click listener that forwards the tap to target.onClick. The binding keeps the target
 * and those four clickable views so that unbind() can later clear the activity's fields and detach
 * the listeners. unbind may be called only once, and the constructor needs a layout that is
 * already inflated.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.CountdownView;
import com.ixbevo.closerange.widget.easy.XEditText;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.edittext.ClearEditText;
import com.ixbevo.closerange.widget.edittext.ProveCodeEdittext;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a null here is how a second unbind call is detected.
     */
    private RegisterActivity target;

    /**
     * The four View fields keep the clickable views apart from the activity's typed fields, so
     * unbind() can still reach them to remove listeners after it has nulled the activity's fields.
     */
    private View mMeRegisterBtnCountDownView;
    private View mMeRegisterBtnRegisterView;

    private View mTvOkView;
    private View mLoginRegistPassageView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the search root, so lookups cover the whole window; the
        // content view must already be set, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has another type, so a layout change fails at bind time instead of
        // leaving a null field.
        target.mMeRegisterTitleBar = Utils.findRequiredViewAsType(source, R.id.me_register_titleBar, "field 'mMeRegisterTitleBar'", TitleBar.class);
        target.mMeRegisterEtPhone = Utils.findRequiredViewAsType(source, R.id.me_register_et_phone, "field 'mMeRegisterEtPhone'", ClearEditText.class);
        target.mMeRegisterEtCode = Utils.findRequiredViewAsType(source, R.id.me_register_et_code, "field 'mMeRegisterEtCode'", ProveCodeEdittext.class);

        // Found as a plain View first because the same reference is kept for listener removal and
        // is then cast for the activity's field.
        view = Utils.findRequiredView(source, R.id.me_register_btn_countDown, "field 'mMeRegisterBtnCountDown' and method 'onClick'");
        target.mMeRegisterBtnCountDown = Utils.castView(view, R.id.me_register_btn_countDown, "field 'mMeRegisterBtnCountDown'", CountdownView.class);
        mMeRegisterBtnCountDownView = view;
        // DebouncingOnClickListener drops a click that comes in before the main thread has
        // finished with the previous one, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // Only the input fields, the title bar and the checkbox are bound without a listener, so
        // none of them needs tracking for unbind.
        target.mMeRegisterEtPsd = Utils.findRequiredViewAsType(source, R.id.me_register_et_psd, "field 'mMeRegisterEtPsd'", XEditText.class);

        view = Utils.findRequiredView(source, R.id.me_register_btn_register, "field 'mMeRegisterBtnRegister' and method 'onClick'");
        target.mMeRegisterBtnRegister = Utils.castView(view, R.id.me_register_btn_register, "field 'mMeRegisterBtnRegister'", Button.class);
        mMeRegisterBtnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
        target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", XTextView.class);
        mTvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.mCb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'mCb'", CheckBox.class);

        // The last of the four clickable views; like the others it shares the single
        // target.onClick, which must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.login_regist_passage, "field 'mLoginRegistPassage' and method 'onClick'");
        target.mLoginRegistPassage = Utils.castView(view, R.id.login_regist_passage, "field 'mLoginRegistPassage'", TextView.class);
        mLoginRegistPassageView = view;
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
        RegisterActivity target = this.target;
        // A second unbind finds the target already null and throws instead of touching released
        // views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields lets it stop holding the view tree once it is unbound.
        target.mMeRegisterTitleBar = null;
        target.mMeRegisterEtPhone = null;
        target.mMeRegisterEtCode = null;
        target.mMeRegisterBtnCountDown = null;
        target.mMeRegisterEtPsd = null;
        target.mMeRegisterBtnRegister = null;
        target.mTvOk = null;
        target.mCb = null;
        target.mLoginRegistPassage = null;

        // Removing each listener breaks the path from the view back to the activity that the
        // anonymous listener holds.
        mMeRegisterBtnCountDownView.setOnClickListener(null);
        mMeRegisterBtnCountDownView = null;

        mMeRegisterBtnRegisterView.setOnClickListener(null);
        mMeRegisterBtnRegisterView = null;

        mTvOkView.setOnClickListener(null);
        mTvOkView = null;

        mLoginRegistPassageView.setOnClickListener(null);
        mLoginRegistPassageView = null;
    }
}
