/*
 * Binds the level-description screen's title bar and XRecyclerView to the fields of its activity
 * by id, and clears those fields again on unbind. Each instance serves one binding of one
 * activity.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XRecyclerView;

public class LevelDescriptionActivity_ViewBinding implements Unbinder {
    private LevelDescriptionActivity target;

    @UiThread
    public LevelDescriptionActivity_ViewBinding(LevelDescriptionActivity target) {
        // With no explicit root, views are searched from the window's decor view, so the content
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LevelDescriptionActivity_ViewBinding(LevelDescriptionActivity target, View source) {
        this.target = target;

        target.mMeLevelDescriptionTitleTb = Utils.findRequiredViewAsType(source, R.id.me_level_description_title_tb, "field 'mMeLevelDescriptionTitleTb'", TitleBar.class);
        target.mMeLevelDescriptionXrv = Utils.findRequiredViewAsType(source, R.id.me_level_description_xrv, "field 'mMeLevelDescriptionXrv'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LevelDescriptionActivity target = this.target;
        // A second unbind fails here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMeLevelDescriptionTitleTb = null;
        target.mMeLevelDescriptionXrv = null;
    }
}
