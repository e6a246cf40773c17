/*
 * Binds PhotoPreviewActivity's title bar and view pager fields from a source view and clears them
 * on unbind. The one-argument constructor searches the window's decor view.
 */
package com.ixbevo.closerange.page.square.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XViewPager;

public class PhotoPreviewActivity_ViewBinding implements Unbinder {
    private PhotoPreviewActivity target;

    @UiThread
    public PhotoPreviewActivity_ViewBinding(PhotoPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoPreviewActivity_ViewBinding(PhotoPreviewActivity target, View source) {
        this.target = target;

        // Throws at bind time if either id is missing or belongs to another class, naming the
        // field in the message.
        target.mSquarePhotoPreciewTitlebar = Utils.findRequiredViewAsType(source, R.id.square_photoPreciew_titlebar, "field 'mSquarePhotoPreciewTitlebar'", TitleBar.class);
        target.mSquarePhotoPreciewVpPhoto = Utils.findRequiredViewAsType(source, R.id.square_photoPreciew_vp_photo, "field 'mSquarePhotoPreciewVpPhoto'", XViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoPreviewActivity target = this.target;
        // Nulling target makes unbind one-shot, so a second call throws. No listeners are attached
        // here, so only the two fields need clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSquarePhotoPreciewTitlebar = null;
        target.mSquarePhotoPreciewVpPhoto = null;
    }
}
