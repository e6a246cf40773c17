/*
 * Finds the two views UpNameActivity needs by id and assigns them to its fields. The search starts
 * from the window's decor view or from a given root. unbind clears both fields again.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.edittext.ClearEditText;

public class UpNameActivity_ViewBinding implements Unbinder {
    private UpNameActivity target;


    @UiThread
    public UpNameActivity_ViewBinding(UpNameActivity target) {
        // Using the decor view as the root lets ids be found anywhere in the activity's window.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public UpNameActivity_ViewBinding(UpNameActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name appears in that error.
        target.mMeUpNameTitleBar = Utils.findRequiredViewAsType(source, R.id.me_upName_titleBar, "field 'mMeUpNameTitleBar'", TitleBar.class);
        target.mMeUpNameEtName = Utils.findRequiredViewAsType(source, R.id.me_upName_et_Name, "field 'mMeUpNameEtName'", ClearEditText.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        UpNameActivity target = this.target;
        // A second unbind throws, so it must be called only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mMeUpNameTitleBar = null;
        target.mMeUpNameEtName = null;
    }
}
