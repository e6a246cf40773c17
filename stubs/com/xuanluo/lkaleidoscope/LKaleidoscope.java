// Stand-in for the LKaleidoscope image picker (com.xuanluo.lkaleidoscope), written for this app from its call sites: the
// shared picker settings read by ui.LKaleidoGridShowActivity. Camera and cropping are not offered by this stand-in: their
// settings are kept but change nothing.
package com.xuanluo.lkaleidoscope;

import com.xuanluo.lkaleidoscope.loader.LKaleidoImageLoader;
import com.xuanluo.lkaleidoscope.loader.LKaleidoToastShow;

public final class LKaleidoscope {

    private static final LKaleidoscope INSTANCE = new LKaleidoscope();

    private LKaleidoImageLoader mImageLoader;
    private LKaleidoToastShow mToastShow;
    private int mThemeStyle;
    private int mSelectLimit = 9;
    private int mSelectMinLimit = 1;
    private int mSpanCountLimit = 3;
    private boolean mGifShow = true;
    private boolean mRadioMode;
    private boolean mCircleDimmed;

    private boolean mShowCamera;
    private boolean mDisplay;
    private boolean mCrop;
    private boolean mFreeStyleCrop;
    private boolean mRotate;
    private float mOutPutX;
    private float mOutPutY;
    private int mCompressionQuality;

    private LKaleidoscope() {
    }

    public static LKaleidoscope getInstance() {
        return INSTANCE;
    }

    public LKaleidoscope setImageLoader(LKaleidoImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public LKaleidoscope setToastShow(LKaleidoToastShow toastShow) {
        mToastShow = toastShow;
        return this;
    }

    /** Theme of the picker screen (0: the one of its manifest entry). */
    public LKaleidoscope setThemeStyle(int themeStyle) {
        mThemeStyle = themeStyle;
        return this;
    }

    public LKaleidoscope setSelectLimit(int selectLimit) {
        mSelectLimit = selectLimit;
        return this;
    }

    public LKaleidoscope setSelectMinLimit(int selectMinLimit) {
        mSelectMinLimit = selectMinLimit;
        return this;
    }

    /** Columns of the grid. */
    public LKaleidoscope setSpanCountLimit(int spanCountLimit) {
        mSpanCountLimit = spanCountLimit;
        return this;
    }

    public LKaleidoscope setGifShow(boolean gifShow) {
        mGifShow = gifShow;
        return this;
    }

    /** Radio mode: one image at a time, a new tick replaces the old one. */
    public LKaleidoscope setRadioMode(boolean radioMode) {
        mRadioMode = radioMode;
        return this;
    }

    /** true: a ticked image shows a plain mark; false: its number in the pick order. */
    public LKaleidoscope setCircleDimmed(boolean circleDimmed) {
        mCircleDimmed = circleDimmed;
        return this;
    }

    public LKaleidoscope setShowCamera(boolean showCamera) {
        mShowCamera = showCamera;
        return this;
    }

    public LKaleidoscope setDisplay(boolean display) {
        mDisplay = display;
        return this;
    }

    public LKaleidoscope setCrop(boolean crop) {
        mCrop = crop;
        return this;
    }

    public LKaleidoscope setFreeStyleCrop(boolean freeStyleCrop) {
        mFreeStyleCrop = freeStyleCrop;
        return this;
    }

    public LKaleidoscope setRotate(boolean rotate) {
        mRotate = rotate;
        return this;
    }

    public LKaleidoscope setOutPutX(float outPutX) {
        mOutPutX = outPutX;
        return this;
    }

    public LKaleidoscope setOutPutY(float outPutY) {
        mOutPutY = outPutY;
        return this;
    }

    public LKaleidoscope setCompressionQuality(int compressionQuality) {
        mCompressionQuality = compressionQuality;
        return this;
    }

    public LKaleidoImageLoader getImageLoader() {
        return mImageLoader;
    }

    public LKaleidoToastShow getToastShow() {
        return mToastShow;
    }

    public int getThemeStyle() {
        return mThemeStyle;
    }

    public int getSelectLimit() {
        return mSelectLimit;
    }

    public int getSelectMinLimit() {
        return mSelectMinLimit;
    }

    public int getSpanCountLimit() {
        return mSpanCountLimit;
    }

    public boolean isGifShow() {
        return mGifShow;
    }

    public boolean isRadioMode() {
        return mRadioMode;
    }

    public boolean isCircleDimmed() {
        return mCircleDimmed;
    }
}
