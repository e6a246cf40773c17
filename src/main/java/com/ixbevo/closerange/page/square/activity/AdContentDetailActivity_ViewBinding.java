/*
 * Connects each of the eight @BindView fields of AdContentDetailActivity to the view with its id,
 * and clears them all again on unbind. The one-argument constructor searches the activity's decor
 * view; the two-argument one searches any given root. Lookups only succeed after the layout has
 * been set, and unbind may run once per binding.
 */
package com.ixbevo.closerange.page.square.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoLayout;
import com.ixbevo.closerange.widget.textview.NoticeTextView;

public class AdContentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can null the fields. A null here means the bindings are already cleared.
     */
    private AdContentDetailActivity target;

    @UiThread
    public AdContentDetailActivity_ViewBinding(AdContentDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdContentDetailActivity_ViewBinding(AdContentDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view is of
        // another type. The quoted field name is used in that error message.
        target.mSquareAdcontentDetailIconHiv = Utils.findRequiredViewAsType(source, R.id.square_adcontentDetail_icon_hiv, "field 'mSquareAdcontentDetailIconHiv'", HandImageView.class);
        target.mSquareAdcontentDetailNameXtv = Utils.findRequiredViewAsType(source, R.id.square_adcontentDetail_name_xtv, "field 'mSquareAdcontentDetailNameXtv'", XTextView.class);
        target.mSquareAdcontentDetailContentstateXtv = Utils.findRequiredViewAsType(source, R.id.square_adcontentDetail_contentstate_xtv, "field 'mSquareAdcontentDetailContentstateXtv'", XTextView.class);
        target.mSquareAdcontentDetailTitleBar = Utils.findRequiredViewAsType(source, R.id.square_adcontentDetail_titleBar, "field 'mSquareAdcontentDetailTitleBar'", TitleBar.class);
        target.mSquareAdcontentDetailRefuse = Utils.findRequiredViewAsType(source, R.id.square_adcontentDetail_refuse, "field 'mSquareAdcontentDetailRefuse'", XTextView.class);
        target.mSquareAdcontentDetailRefuseLl = Utils.findRequiredViewAsType(source, R.id.square_adcontentDetail_refuse_ll, "field 'mSquareAdcontentDetailRefuseLl'", LinearLayout.class);
        target.mSquareAdcontentDetailTvNotice = Utils.findRequiredViewAsType(source, R.id.square_adcontentDetail_tv_notice, "field 'mSquareAdcontentDetailTvNotice'", NoticeTextView.class);
        target.mSquareAdcontentDetailNinePhotoView = Utils.findRequiredViewAsType(source, R.id.square_adcontentDetail_ninePhotoView, "field 'mSquareAdcontentDetailNinePhotoView'", NinePhotoLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdContentDetailActivity target = this.target;
        // A second unbind fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views, so none are used after
        // unbinding.
        target.mSquareAdcontentDetailIconHiv = null;
        target.mSquareAdcontentDetailNameXtv = null;
        target.mSquareAdcontentDetailContentstateXtv = null;
        target.mSquareAdcontentDetailTitleBar = null;
        target.mSquareAdcontentDetailRefuse = null;
        target.mSquareAdcontentDetailRefuseLl = null;
        target.mSquareAdcontentDetailTvNotice = null;
        target.mSquareAdcontentDetailNinePhotoView = null;
    }
}
