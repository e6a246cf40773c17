/*
 * Connects the three @BindView fields of ImgPreviewActivity, the title bar, photo pager and page
 * counter, to views found by id, and nulls them on unbind. The one-argument constructor searches
 * the activity's decor view, so the layout must already be set.
 */
package com.ixbevo.closerange.page.square.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.easy.XViewPager;

public class ImgPreviewActivity_ViewBinding implements Unbinder {
    private ImgPreviewActivity target;

    @UiThread
    public ImgPreviewActivity_ViewBinding(ImgPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImgPreviewActivity_ViewBinding(ImgPreviewActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, and names the
        // field in the message.
        target.mSquarePhotoPreciewTitlebar = Utils.findRequiredViewAsType(source, R.id.square_photoPreciew_titlebar, "field 'mSquarePhotoPreciewTitlebar'", TitleBar.class);
        target.mSquarePhotoPreciewVpPhoto = Utils.findRequiredViewAsType(source, R.id.square_photoPreciew_vp_photo, "field 'mSquarePhotoPreciewVpPhoto'", XViewPager.class);
        target.mSquarePhotoPreciewXtvPageNum = Utils.findRequiredViewAsType(source, R.id.square_photoPreciew_xtv_pageNum, "field 'mSquarePhotoPreciewXtvPageNum'", XTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImgPreviewActivity target = this.target;
        // Unbinding works once: the target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSquarePhotoPreciewTitlebar = null;
        target.mSquarePhotoPreciewVpPhoto = null;
        target.mSquarePhotoPreciewXtvPageNum = null;
    }
}
