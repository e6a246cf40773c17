/*
 * Connects UpBriefIntroductionActivity's title bar and introduction input to its fields with
 * ButterKnife's Utils helpers. No listeners are set here, so unbind() only clears the two fields
 * and the stored target, and may be called once.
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

public class UpBriefIntroductionActivity_ViewBinding implements Unbinder {
    private UpBriefIntroductionActivity target;

    @UiThread
    public UpBriefIntroductionActivity_ViewBinding(UpBriefIntroductionActivity target) {
        // Uses the decor view as root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpBriefIntroductionActivity_ViewBinding(UpBriefIntroductionActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if the id is missing or the type differs.
        target.mMeUpBriefintroductionTitleBar = Utils.findRequiredViewAsType(source, R.id.me_upBriefintroduction_titleBar, "field 'mMeUpBriefintroductionTitleBar'", TitleBar.class);
        target.mMeUpBriefintroductionEtBriefintroduction = Utils.findRequiredViewAsType(source, R.id.me_upBriefintroduction_et_briefintroduction, "field 'mMeUpBriefintroductionEtBriefintroduction'", ClearEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpBriefIntroductionActivity target = this.target;
        if (target == null) {
            // A repeated unbind is caught here by the null target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling both fields lets the activity release its views.
        target.mMeUpBriefintroductionTitleBar = null;
        target.mMeUpBriefintroductionEtBriefintroduction = null;
    }
}
