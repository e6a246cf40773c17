/*
 * Shows a swipeable, page-by-page preview of a photo list passed in the intent extras:
 * "jumpDataModels" holds the NinePhotoInfoBean list and "jumpDataPosition" the page to open first.
 * initView creates the fragment adapter, and initData then adds one ImgPreviewVPFragment per
 * photo, attaches the adapter, jumps to the start page and shows an "n/total" counter. initView
 * must run before initData, because initData fills the adapter it creates. The counter is
 * refreshed on every page selection.
 */
package com.ixbevo.closerange.page.square.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseFragmentAdapter;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.square.fragment.ImgPreviewVPFragment;
import com.ixbevo.closerange.page.square.iview.IImgPreviewView;
import com.ixbevo.closerange.page.square.presenter.ImgPreviewPresenter;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.easy.XViewPager;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoInfoBean;

import java.util.ArrayList;

/** 类 名: ImgPreviewActivity
 * 包 名: com.ixbevo.closerange.page.square.activity
 * <p>
 * 描 述: 图片预览界面 */
public class ImgPreviewActivity extends MvpActivity<IImgPreviewView, ImgPreviewPresenter> implements IImgPreviewView,ViewPager.OnPageChangeListener {
    /**
     * Starts empty, so the fragment loop adds nothing when no extras arrive. Otherwise it is
     * replaced by the list from the extras.
     */
    private ArrayList<NinePhotoInfoBean>          mNinePhotoInfoBeans = new ArrayList<>();// 预览图片列表
    private BaseFragmentAdapter<ImgPreviewVPFragment> mImgPreviewVpAdapter;
    /**
     * Zero-based index of the first page to show; defaults to 0.
     */
    private int                                       mCurrentPosition;
    /**
     * Read from "jumpDataListPosition", defaulting to 0.
     */
    private int                                       mCurrentListPosition;
    @BindView(R.id.square_photoPreciew_titlebar)
    TitleBar                                      mSquarePhotoPreciewTitlebar;
    @BindView(R.id.square_photoPreciew_vp_photo)
    XViewPager                                    mSquarePhotoPreciewVpPhoto;
    @BindView(R.id.square_photoPreciew_xtv_pageNum)
    XTextView mSquarePhotoPreciewXtvPageNum;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_square_photo_preview;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.square_photoPreciew_titlebar;
    }

    @Override
    protected ImgPreviewPresenter createPresenter() {
        return new ImgPreviewPresenter(this,this);
    }

    @Override
    protected void initView() {
        mImgPreviewVpAdapter = new BaseFragmentAdapter<>(getActivity());
    }

    @Override
    protected void initData() {
        if (getIntent().getExtras()!=null){// 获取跳转过来时的参数
            Bundle bundle = getIntent().getExtras();
            mCurrentPosition =bundle.getInt("jumpDataPosition",0);
            mCurrentListPosition =bundle.getInt("jumpDataListPosition",0);
            mNinePhotoInfoBeans=bundle.getParcelableArrayList("jumpDataModels");
        }
        // One fragment per photo, in list order, so a pager index equals a list index.
        for (int index = 0; index < mNinePhotoInfoBeans.size(); index++) {
            ImgPreviewVPFragment imgPreviewVPFragment = new ImgPreviewVPFragment();
            imgPreviewVPFragment.setData(mNinePhotoInfoBeans.get(index));
            mImgPreviewVpAdapter.addFragment(imgPreviewVPFragment);
        }
        // The adapter is set before setCurrentItem so the target page exists. The listener is
        // attached only after that, so the first counter value is set by the direct showPageNum
        // call.
        mSquarePhotoPreciewVpPhoto.setAdapter(mImgPreviewVpAdapter);
        mSquarePhotoPreciewVpPhoto.setCurrentItem(mCurrentPosition);
        mSquarePhotoPreciewVpPhoto.setOnPageChangeListener(this);
        showPageNum(mCurrentPosition);
    }


    /**  method desc ：显示页码 */
    @Override
    public void showPageNum(int num) {
        // Turns the zero-based index into a one-based label; for example, index 2 with five
        // fragments shows "3/5". The total comes from the adapter's fragment count.
        mSquarePhotoPreciewXtvPageNum.setText((num+1)+"/"+mImgPreviewVpAdapter.getAllFragment().size());
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the counter in step with the page the user swipes to.
        showPageNum(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
