/*
 * A full-screen photo pager entered through a shared-element transition. initData reads a start
 * index, a list index and a photo list from the intent extras, then builds one PreviewImageView
 * per photo for the pager adapter. initView postpones the enter transition until the pager's first
 * pre-draw. On API 21 and above, the return mapping is rebuilt for whichever page is showing.
 * Tapping a page then posts a PhotoPreviewAnimationEvent and finishes with the reverse transition.
 */
package com.ixbevo.closerange.page.square.activity;

import android.app.SharedElementCallback;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.bar.TitleBar;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.event.PhotoPreviewAnimationEvent;
import com.ixbevo.closerange.helper.ImageLoader;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.square.adapter.PhotoPreviewPagerAdapter;
import com.ixbevo.closerange.page.square.iview.IPhotoPreviewView;
import com.ixbevo.closerange.page.square.presenter.PhotoPreviewPresenter;
import com.ixbevo.closerange.widget.easy.XViewPager;
import com.ixbevo.closerange.widget.imageview.PreviewImageView;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PhotoPreviewActivity extends MvpActivity<IPhotoPreviewView, PhotoPreviewPresenter>
        implements IPhotoPreviewView, PhotoPreviewPagerAdapter.OnViewPageClickList, ViewPager.OnPageChangeListener {

    /**
     * Extra key for the page shown first. When the key is absent, the index defaults to 0.
     */
    public static final String JUMP_DATA_POSITION = "jumpDataPosition";
    /**
     * Extra key for an index that is not used for paging here. It is only echoed back in the
     * PhotoPreviewAnimationEvent on tap.
     */
    public static final String JUMP_DATA_LIST_POSITION = "jumpDataListPosition";

    @BindView(R.id.square_photoPreciew_titlebar)
    TitleBar mSquarePhotoPreciewTitlebar;
    @BindView(R.id.square_photoPreciew_vp_photo)
    XViewPager mSquarePhotoPreciewVpPhoto;


    private PhotoPreviewPagerAdapter mPhotoPreviewPagerAdapter;
    private int mCurrentPosition;
    private int mCurrentListPosition;
    /**
     * Parallel to mNinePhotoInfoBeans: the view at index i shows the photo at index i.
     */
    private List<PreviewImageView> mPhotoViewList = new ArrayList<>();
    public static final String JUMP_DATA_MODELS = "jumpDataModels";
    private ArrayList<NinePhotoInfoBean> mNinePhotoInfoBeans = new ArrayList<>();

    @Override
    protected int getTitleBarId() {
        return R.id.square_photoPreciew_titlebar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_square_photo_preview;
    }

    @Override
    protected PhotoPreviewPresenter createPresenter() {
        return new PhotoPreviewPresenter(this, this);
    }

    @Override
    protected void initView() {
        // Hold the shared-element transition until the pager is about to draw
        if (Build.VERSION.SDK_INT >= 21) {
            postponeEnterTransition();
        }
        mSquarePhotoPreciewVpPhoto.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removes itself first, so the transition starts once rather than on every later
                // frame. Returning true lets this frame draw.
                mSquarePhotoPreciewVpPhoto.getViewTreeObserver().removeOnPreDrawListener(this);
                Logger.d("加载完成 之后了");
                if (Build.VERSION.SDK_INT >= 21) {
                    startPostponedEnterTransition();
                }
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            mCurrentPosition = bundle.getInt(JUMP_DATA_POSITION, 0);
            mCurrentListPosition = bundle.getInt(JUMP_DATA_LIST_POSITION, 0);
            mNinePhotoInfoBeans = bundle.getParcelableArrayList(JUMP_DATA_MODELS);
        }


        for (int i = 0; i < mNinePhotoInfoBeans.size(); i++) {
            PreviewImageView photoView = new PreviewImageView(this);
            if (Build.VERSION.SDK_INT >= 21) {
                // The transition name is the index prepended to the url. For example, index 2 with
                // url "a.jpg" gives "2a.jpg", so two pages with the same url still get distinct
                // names.
                photoView.setTransitionName(i + mNinePhotoInfoBeans.get(i).getUrl());
            }
            mPhotoViewList.add(photoView);
        }
        mPhotoPreviewPagerAdapter = new PhotoPreviewPagerAdapter(this, mPhotoViewList);
        mPhotoPreviewPagerAdapter.setOnViewPageClickList(this);
        mSquarePhotoPreciewVpPhoto.setOnPageChangeListener(this);
        mSquarePhotoPreciewVpPhoto.setAdapter(mPhotoPreviewPagerAdapter);
        mSquarePhotoPreciewVpPhoto.setCurrentItem(mCurrentPosition);
        // Only the start page is loaded here. The Glide request below loads the same url again as
        // a Bitmap, with a thumbnail at 0.1 of full size requested alongside it, and writes each
        // result into the same view.
        ImageLoader.display(getActivity(), mNinePhotoInfoBeans.get(mCurrentPosition).getUrl(), mPhotoViewList.get(mCurrentPosition));

        Glide.with(getActivity()).asBitmap().load(mNinePhotoInfoBeans.get(mCurrentPosition).getUrl()).
                thumbnail(0.1f).
                apply(ImageLoader.mRequestOptions()).
                into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Logger.d("加载完成");
                        // mCurrentPosition is read when the bitmap arrives. It never changes after
                        // initData, so the bitmap goes into the start page even if the user has
                        // swiped away.
                        mPhotoViewList.get(mCurrentPosition).setImageBitmap(resource);
                    }
                });

        if (Build.VERSION.SDK_INT >= 21) {
            setEnterSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    // Discards the mapping from the launch and maps the current page's url to that
                    // page's view. So returning from page 3 animates page 3, not the page that was
                    // opened.
                    names.clear();
                    sharedElements.clear();
                    names.add(mNinePhotoInfoBeans.get(mSquarePhotoPreciewVpPhoto.getCurrentItem()).getUrl());
                    sharedElements.put(mNinePhotoInfoBeans.get(mSquarePhotoPreciewVpPhoto.getCurrentItem()).getUrl(), mPhotoViewList.get(mSquarePhotoPreciewVpPhoto.getCurrentItem()));
                }
            });
        }
    }

    @Override
    public void onViewPageClick(PreviewImageView view,int position) {
        if (Build.VERSION.SDK_INT >= 21) {
            // Carries mCurrentListPosition and the tapped page's url, and is posted on the default
            // EventBus before finishing. Below API 21 a tap does nothing.
            PhotoPreviewAnimationEvent photoPreviewAnimationEvent = new PhotoPreviewAnimationEvent(mCurrentListPosition, mNinePhotoInfoBeans.get(position).getUrl());
            EventBus.getDefault().post(photoPreviewAnimationEvent);
            finishAfterTransition();
        }
    }


    @Override
    public void onBackPressed() {
        // finishAfterTransition plays the shared-element return animation. Plain finish is used
        // below API 21, where that call is unavailable.
        if (Build.VERSION.SDK_INT >= 21) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    /**
     * All three page-change callbacks are empty, so swiping updates no state here. Code that needs
     * the visible page reads getCurrentItem() instead.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
