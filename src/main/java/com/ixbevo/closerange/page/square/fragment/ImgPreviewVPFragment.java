/*
 * Shows one photo full-size as a page of the preview, with a loading bar until the image appears.
 * setData must supply the photo before initData runs. initData starts the image load and a
 * background thread that polls every 300 ms until the image view has a drawable or its field is
 * cleared, then hides the loading bar on the UI thread. Tapping the photo closes the host
 * activity.
 */
package com.ixbevo.closerange.page.square.fragment;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.helper.ImageLoader;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.page.square.iview.IImgPreviewVPView;
import com.ixbevo.closerange.page.square.presenter.ImgPreviewVPPresenter;
import com.ixbevo.closerange.widget.LoadingProgressBar;
import com.ixbevo.closerange.widget.imageview.PreviewImageView;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoInfoBean;

/**
 * <pre>
 *     desc   : 图片预览
 * </pre>
 */
public class ImgPreviewVPFragment extends MvpLazyFragment<IImgPreviewVPView, ImgPreviewVPPresenter> implements IImgPreviewVPView {

    @BindView(R.id.squareVp_imgPreview_iv_photo)
    PreviewImageView mSquareVpImgPreviewIvPhoto;
    @BindView(R.id.squareVp_imgPreview_bar_loading)
    LoadingProgressBar mSquareVpImgPreviewBarLoading;

    /**
     * Set through setData by whoever creates this page; if it is still null at initData, no image
     * is loaded.
     */
    private NinePhotoInfoBean mPhotoInfoBean;

    @Override
    protected ImgPreviewVPPresenter createPresent() {
        return new ImgPreviewVPPresenter(this,this);
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        mSquareVpImgPreviewIvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap on the photo closes the whole preview activity, not just this page.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        if (mPhotoInfoBean != null) {
            ImageLoader.display(getContext(), mPhotoInfoBean.getUrl(), mSquareVpImgPreviewIvPhoto);
        }
        // Polling runs off the UI thread so the 300 ms sleeps do not block it.
        new Thread(){
            @Override
            public void run() {
                // Polling ends once a drawable is set or the bound field becomes null on unbind;
                // with no photo data, the loop runs until unbind.
                while (isPhotoPending()){
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                Activity activity = getActivity();
                // A detached fragment or an unbound view leaves nothing to update.
                if (activity == null || mSquareVpImgPreviewIvPhoto == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                       // Checked again on the UI thread, because unbind may have run since the
                       // background check.
                       if (mSquareVpImgPreviewBarLoading != null) {
                           mSquareVpImgPreviewBarLoading.setVisibility(View.GONE);
                       }
                    }
                });
            }
        }.start();
    }

    private boolean isPhotoPending() {
        // The field is copied to a local so the null check and getDrawable see the same reference
        // while another thread may clear it.
        PreviewImageView photo = mSquareVpImgPreviewIvPhoto;
        return photo != null && photo.getDrawable() == null;
    }

    public void setData(NinePhotoInfoBean photoInfoBean){
        mPhotoInfoBean = photoInfoBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_vp_img_preview;
    }
}
