/*
 * Butter Knife view binding for IdLegalizeActivity. The constructor looks up ten views by id and
 * casts them into the activity's fields. The three photo views and the submit button get
 * debouncing listeners that call onClick, while the title bar, text fields and three tag overlays
 * get no listener. unbind nulls every field and detaches the four listeners.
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
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.edittext.ClearEditText;

public class IdLegalizeActivity_ViewBinding implements Unbinder {
    private IdLegalizeActivity target;

    /**
     * Each of the four fields keeps one clickable view so unbind can clear its listener later.
     */
    private View view2131231224;
    private View view2131231222;
    private View view2131231226;
    private View view2131231219;

    @UiThread
    public IdLegalizeActivity_ViewBinding(IdLegalizeActivity target) {
        // Looks up views from the window's decor view, so the content layout must be in place
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdLegalizeActivity_ViewBinding(final IdLegalizeActivity target, View source) {
        this.target = target;

        View view;
        // Views with no click binding are found and cast in a single call, which throws if the id
        // is missing or has the wrong type.
        target.mMeIdLegalizeTitleBar = Utils.findRequiredViewAsType(source, R.id.me_idLegalize_titleBar, "field 'mMeIdLegalizeTitleBar'", TitleBar.class);
        target.mMeIdLegalizeEtName = Utils.findRequiredViewAsType(source, R.id.me_idLegalize_et_name, "field 'mMeIdLegalizeEtName'", ClearEditText.class);
        target.mMeIdLegalizeEtIDCard = Utils.findRequiredViewAsType(source, R.id.me_idLegalize_et_IDCard, "field 'mMeIdLegalizeEtIDCard'", ClearEditText.class);
        // A clickable view is found first and cast next, so the same reference can be stored both
        // in the activity and in the holder field.
        view = Utils.findRequiredView(source, R.id.me_idLegalize_iv_cardRenxiang, "field 'mMeIdLegalizeIvCardRenxiang' and method 'onClick'");
        target.mMeIdLegalizeIvCardRenxiang = Utils.castView(view, R.id.me_idLegalize_iv_cardRenxiang, "field 'mMeIdLegalizeIvCardRenxiang'", XImageView.class);
        view2131231224 = view;
        // Repeat taps that arrive before the current one has been handled are ignored, so one
        // burst of taps opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each tag overlay is bound only as a field, with no listener, so taps on it reach onClick
        // only if they pass through to the photo view.
        target.mMeIdLegalizeIvCardRenxiangTag = Utils.findRequiredViewAsType(source, R.id.me_idLegalize_iv_cardRenxiangTag, "field 'mMeIdLegalizeIvCardRenxiangTag'", XImageView.class);
        view = Utils.findRequiredView(source, R.id.me_idLegalize_iv_cardGuohui, "field 'mMeIdLegalizeIvCardGuohui' and method 'onClick'");
        target.mMeIdLegalizeIvCardGuohui = Utils.castView(view, R.id.me_idLegalize_iv_cardGuohui, "field 'mMeIdLegalizeIvCardGuohui'", XImageView.class);
        view2131231222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mMeIdLegalizeIvCardGuohuiTag = Utils.findRequiredViewAsType(source, R.id.me_idLegalize_iv_cardGuohuiTag, "field 'mMeIdLegalizeIvCardGuohuiTag'", XImageView.class);
        view = Utils.findRequiredView(source, R.id.me_idLegalize_iv_cardShouchi, "field 'mMeIdLegalizeIvCardShouchi' and method 'onClick'");
        target.mMeIdLegalizeIvCardShouchi = Utils.castView(view, R.id.me_idLegalize_iv_cardShouchi, "field 'mMeIdLegalizeIvCardShouchi'", XImageView.class);
        view2131231226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mMeIdLegalizeIvCardShouchiTag = Utils.findRequiredViewAsType(source, R.id.me_idLegalize_iv_cardShouchiTag, "field 'mMeIdLegalizeIvCardShouchiTag'", XImageView.class);
        // The submit button is also routed to onClick, so whether a tap on it does anything
        // depends entirely on that method's switch.
        view = Utils.findRequiredView(source, R.id.me_idLegalize_btn_submit, "field 'mMeIdLegalizeBtnSubmit' and method 'onClick'");
        target.mMeIdLegalizeBtnSubmit = Utils.castView(view, R.id.me_idLegalize_btn_submit, "field 'mMeIdLegalizeBtnSubmit'", XButton.class);
        view2131231219 = view;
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
        IdLegalizeActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field is nulled so the activity no longer holds the views after unbinding.
        target.mMeIdLegalizeTitleBar = null;
        target.mMeIdLegalizeEtName = null;
        target.mMeIdLegalizeEtIDCard = null;
        target.mMeIdLegalizeIvCardRenxiang = null;
        target.mMeIdLegalizeIvCardRenxiangTag = null;
        target.mMeIdLegalizeIvCardGuohui = null;
        target.mMeIdLegalizeIvCardGuohuiTag = null;
        target.mMeIdLegalizeIvCardShouchi = null;
        target.mMeIdLegalizeIvCardShouchiTag = null;
        target.mMeIdLegalizeBtnSubmit = null;

        // Listeners are removed in the same order they were added in the constructor, and each
        // holder is nulled afterwards.
        view2131231224.setOnClickListener(null);
        view2131231224 = null;
        view2131231222.setOnClickListener(null);
        view2131231222 = null;
        view2131231226.setOnClickListener(null);
        view2131231226 = null;
        view2131231219.setOnClickListener(null);
        view2131231219 = null;
    }
}
