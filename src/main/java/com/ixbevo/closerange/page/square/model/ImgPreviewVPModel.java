/*
 * Image-preview model bound to a lazy fragment rather than an activity; it only hands that
 * fragment to MvpModel.
 */
package com.ixbevo.closerange.page.square.model;

import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.mvp_base.MvpModel;

/**
 *图片预览
 *
 */

public class ImgPreviewVPModel extends MvpModel {


    public ImgPreviewVPModel(MvpLazyFragment mvpFragment) {
        super(mvpFragment);
    }
}
