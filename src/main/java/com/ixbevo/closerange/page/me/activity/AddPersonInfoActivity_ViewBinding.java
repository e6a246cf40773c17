/*
 * Binds the nine annotated view fields of AddPersonInfoActivity by id and clears them on unbind.
 * It sets no listeners, because the activity registers its own click handlers in initView. Each
 * lookup stops with a message naming the field if the id is missing or the view has another type.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.edittext.ClearEditText;
import com.ixbevo.closerange.widget.imageview.HandImageView;

public class AddPersonInfoActivity_ViewBinding implements Unbinder {
    private AddPersonInfoActivity target;

    @UiThread
    public AddPersonInfoActivity_ViewBinding(AddPersonInfoActivity target) {
        // Searches the activity's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddPersonInfoActivity_ViewBinding(AddPersonInfoActivity target, View source) {
        this.target = target;

        // The first missing or mistyped id stops binding, and its field name appears in the
        // message; the fields bound before it stay set.
        target.mMeAddpersoninfoIcon = Utils.findRequiredViewAsType(source, R.id.me_addpersoninfo_icon, "field 'mMeAddpersoninfoIcon'", HandImageView.class);
        target.mMeAddpersoninfoName = Utils.findRequiredViewAsType(source, R.id.me_addpersoninfo_name, "field 'mMeAddpersoninfoName'", ClearEditText.class);
        target.mMeAddpersoninfoChoiceNan = Utils.findRequiredViewAsType(source, R.id.me_addpersoninfo_choice_nan, "field 'mMeAddpersoninfoChoiceNan'", LinearLayout.class);
        target.mMeAddpersoninfoChoiceNv = Utils.findRequiredViewAsType(source, R.id.me_addpersoninfo_choice_nv, "field 'mMeAddpersoninfoChoiceNv'", LinearLayout.class);
        target.mMeAddpersoninfoSumbit = Utils.findRequiredViewAsType(source, R.id.me_addpersoninfo_sumbit, "field 'mMeAddpersoninfoSumbit'", XButton.class);
        target.mMeAddpersoninfoNanXiv = Utils.findRequiredViewAsType(source, R.id.me_addpersoninfo_nan_xiv, "field 'mMeAddpersoninfoNanXiv'", XImageView.class);
        target.mMeAddpersoninfoNanXtv = Utils.findRequiredViewAsType(source, R.id.me_addpersoninfo_nan_xtv, "field 'mMeAddpersoninfoNanXtv'", XTextView.class);
        target.mMeAddpersoninfoNvXiv = Utils.findRequiredViewAsType(source, R.id.me_addpersoninfo_nv_xiv, "field 'mMeAddpersoninfoNvXiv'", XImageView.class);
        target.mMeAddpersoninfoNvXtv = Utils.findRequiredViewAsType(source, R.id.me_addpersoninfo_nv_xtv, "field 'mMeAddpersoninfoNvXtv'", XTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AddPersonInfoActivity target = this.target;
        // Calling unbind twice throws; target is cleared first so the check works on the next
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so the activity must not use them once
        // unbind has run.
        target.mMeAddpersoninfoIcon = null;
        target.mMeAddpersoninfoName = null;
        target.mMeAddpersoninfoChoiceNan = null;
        target.mMeAddpersoninfoChoiceNv = null;
        target.mMeAddpersoninfoSumbit = null;
        target.mMeAddpersoninfoNanXiv = null;
        target.mMeAddpersoninfoNanXtv = null;
        target.mMeAddpersoninfoNvXiv = null;
        target.mMeAddpersoninfoNvXtv = null;
    }
}
