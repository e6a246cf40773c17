/*
 * Builds a PhotoPreviewModel from the activity and keeps it with the given IPhotoPreviewView. It
 * binds MvpPresenter's type parameter to that view type, and the class declares no methods beyond
 * its constructor.
 */
package com.ixbevo.closerange.page.square.presenter;

import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.square.iview.IPhotoPreviewView;
import com.ixbevo.closerange.page.square.model.PhotoPreviewModel;

public class PhotoPreviewPresenter extends MvpPresenter<IPhotoPreviewView> {

    private IPhotoPreviewView mIPhotoPreviewView;
    private PhotoPreviewModel mPhotoPreviewModel;

    public PhotoPreviewPresenter(IPhotoPreviewView mIPhotoPreviewView, MvpActivity mvpActivity) {
        this.mIPhotoPreviewView = mIPhotoPreviewView;
        mPhotoPreviewModel = new PhotoPreviewModel(mvpActivity);
    }

}
