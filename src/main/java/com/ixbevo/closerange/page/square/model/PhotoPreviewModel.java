/*
 * Model for the photo-browsing screen with no requests of its own; it only hands the activity to
 * MvpModel.
 */
package com.ixbevo.closerange.page.square.model;

import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;

/**
 * 图片浏览
 *
 */

public class PhotoPreviewModel extends MvpModel {

    public PhotoPreviewModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }
}
