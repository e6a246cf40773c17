/*
 * Base activity that adds edge-swipe back navigation, immersive status bar styling, a page counter
 * for paged lists and a shared image-picker configuration. The swipe helper is built in onCreate
 * before the superclass call, while status bar and picker setup run from initLayout after the
 * superclass layout step. Subclasses change behaviour by overriding isStatusBarEnabled,
 * statusBarDarkFont and isSupportSwipeBack, and they read pageNum when requesting pages.
 */
package com.ixbevo.closerange.base;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.gyf.barlibrary.ImmersionBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.helper.GlideImageLoader;
import com.ixbevo.closerange.helper.LKaleidoscopeToastShow;
import com.xuanluo.lkaleidoscope.LKaleidoscope;

public abstract class UIActivity extends BaseActivity implements BGASwipeBackHelper.Delegate, ViewTreeObserver.OnGlobalLayoutListener {

    private BGASwipeBackHelper mSwipeBackHelper;

    private ImmersionBar mImmersionBar;

    private LKaleidoscope mLKaleidoscope;

    /**
     * Pages count from 1: pageNumClear resets to 1 and nextPage adds one, so two nextPage calls
     * after a clear give page 3.
     */
    protected int pageNum = 1;

    /**
     * 页码清空
     */
    protected void pageNumClear() {
        pageNum = 1;
    }

    /**
     * 下一页
     */

    protected void nextPage() {
        pageNum++;
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    public boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Answer to the swipe helper's delegate; false here, so subclasses return true to allow
        // the swipe gesture.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so the helper exists before the base class setup runs;
        // onBackPressed and onSwipeBackLayoutExecuted use it without a null check.
        initSwipeBack();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        super.initLayout();
        initImmersion();
        initXLKaleidoscope();
    }

    protected void initImmersion() {
        if (isStatusBarEnabled()) {
            statusBarConfig().init();

            // The title bar gets status bar padding only when a subclass supplies a positive view
            // id.
            if (getTitleBarId() > 0) {
                ImmersionBar.setTitleBar(this, findViewById(getTitleBarId()));
            }
        }
    }

    public BGASwipeBackHelper getSwipeBackHelper() {
        return mSwipeBackHelper;
    }

    private void initSwipeBack() {
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        //开启滑动返回
        mSwipeBackHelper.setSwipeBackEnable(true);
        //只在左侧边缘可触发滑动返回
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        // 设置是否是微信滑动返回样式
        mSwipeBackHelper.setIsWeChatStyle(true);
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        mSwipeBackHelper.setIsNeedShowShadow(true);
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        // The page must be dragged past 30 percent of its width before releasing it finishes the
        // activity.
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
        mSwipeBackHelper.setIsNavigationBarOverlap(false);

    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onBackPressed() {
        // 正在滑动返回的时候取消返回按钮事件
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        mSwipeBackHelper.backward();
        super.onBackPressed();
    }

    public ImmersionBar getStatusBarConfig() {
        return mImmersionBar;
    }

    private ImmersionBar statusBarConfig() {
        // Each call builds a new ImmersionBar and registers this activity as a global layout
        // listener; onDestroy releases both.
        mImmersionBar = ImmersionBar.with(this)
                //默认状态栏字体颜色为黑色
                .statusBarDarkFont(statusBarDarkFont())
                .keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        ;
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        return mImmersionBar;
    }

    @Override
    public void onGlobalLayout() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        // removeOnGlobalLayoutListener exists only from API 16, so older devices skip the removal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    /**
     * 初始化LKaleidoscope图片选择器的配置，可在使用前重新设置
     * <p>
     * XLKaleidoscope includes the following settings：
     * .setImageLoader（）: 加载图片引擎
     * .setThemeStyle(）: 主题颜色样式
     * .setToastShow()：自定义Toast弹出
     * .setSelectLimit(int):选择图片数量限制
     * .setGifShow(boolean)：是否显示GIF
     * .setSelectMinLimit(int):最少选择数量
     * .setShowCamera(boolean):是否显示照相
     * .setSpanCountLimit(int):选择图片线列显示数量
     * .setCrop(boolean):是否开启选择图片裁剪
     * .setRadioMode(boolean):是否为单选模式
     * .setFreeStyleCrop(boolean):是否自由裁剪不锁定比例（裁剪时才有效）
     * .setCompressionQuality(int):压缩图片质量
     * .setDisplay(boolean):是否在相册中显示所有图片
     * .setOutPutX(float):裁剪时输出图片宽度
     * .setOutPutY(float):裁剪时输出图片高度
     */
    protected void initXLKaleidoscope() {
        // The picker is a shared singleton, so these settings apply app-wide and are reset to
        // these values each time an activity runs initLayout, overwriting changes made elsewhere.
        mLKaleidoscope = LKaleidoscope.getInstance();
        mLKaleidoscope
                .setImageLoader(new GlideImageLoader())
                .setThemeStyle(R.style.imageselTheme)
                .setToastShow(new LKaleidoscopeToastShow())
                .setSelectLimit(9)
                .setGifShow(true)
                .setSelectMinLimit(1)
                .setSpanCountLimit(3)
                .setShowCamera(true)
                .setCrop(true)
                .setDisplay(true)
                .setRadioMode(false)
                .setOutPutX(1)
                .setOutPutY(1)
                .setFreeStyleCrop(false)
                .setCompressionQuality(100);
    }

    public LKaleidoscope getLKaleidoscope() {
        return mLKaleidoscope;
    }

}
