/*
 * Links an IImgPreviewView with an ImgPreviewModel created from the activity. The presenter stores
 * the two references and defines no request methods.
 */
package com.ixbevo.closerange.page.square.presenter;

import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.square.iview.IImgPreviewView;
import com.ixbevo.closerange.page.square.model.ImgPreviewModel;

public class ImgPreviewPresenter extends MvpPresenter {
    private ImgPreviewModel mImgPreviewModel;
    private IImgPreviewView mIImgPreviewView;

    public ImgPreviewPresenter(IImgPreviewView iView, MvpActivity mvpActivity) {
        mIImgPreviewView = iView;
        mImgPreviewModel = new ImgPreviewModel(mvpActivity);
    }
}
