/*
 * Looks up the preview photo view and loading bar in the page's layout and stores them in the
 * fragment's fields, failing if either id is missing or has another type. unbind nulls both
 * fields, which also lets the fragment's polling thread stop; a second unbind throws.
 */
package com.ixbevo.closerange.page.square.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.LoadingProgressBar;
import com.ixbevo.closerange.widget.imageview.PreviewImageView;

public class ImgPreviewVPFragment_ViewBinding implements Unbinder {
  private ImgPreviewVPFragment target;

  @UiThread
  public ImgPreviewVPFragment_ViewBinding(ImgPreviewVPFragment target, View source) {
    this.target = target;

    target.mSquareVpImgPreviewIvPhoto = Utils.findRequiredViewAsType(source, R.id.squareVp_imgPreview_iv_photo, "field 'mSquareVpImgPreviewIvPhoto'", PreviewImageView.class);
    target.mSquareVpImgPreviewBarLoading = Utils.findRequiredViewAsType(source, R.id.squareVp_imgPreview_bar_loading, "field 'mSquareVpImgPreviewBarLoading'", LoadingProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgPreviewVPFragment target = this.target;
    // The target is dropped on the first unbind, so calling unbind again ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this field is null, isPhotoPending returns false and the polling loop in initData ends.
    target.mSquareVpImgPreviewIvPhoto = null;
    target.mSquareVpImgPreviewBarLoading = null;
  }
}
