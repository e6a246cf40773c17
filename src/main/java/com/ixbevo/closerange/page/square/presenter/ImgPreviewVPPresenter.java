/*
 * Links an IImgPreviewVPView with an ImgPreviewVPModel created from a lazy fragment rather than an
 * activity. The presenter only stores the two references.
 */
package com.ixbevo.closerange.page.square.presenter;

import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.square.iview.IImgPreviewVPView;
import com.ixbevo.closerange.page.square.model.ImgPreviewVPModel;

public class ImgPreviewVPPresenter extends MvpPresenter {
    private ImgPreviewVPModel mImgPreviewVPModel;
    private IImgPreviewVPView mIImgPreviewVPView;

    public ImgPreviewVPPresenter(IImgPreviewVPView iImgPreviewVPView, MvpLazyFragment mvpFragment) {
        mIImgPreviewVPView = iImgPreviewVPView;
        mImgPreviewVPModel = new ImgPreviewVPModel(mvpFragment);
    }
}
