package com.ixbevo.closerange.widget.easy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixbevo.closerange.helper.ImageLoader;

/**
 * The app's image view with Glide loading shortcuts. HandImageView overrides loadGlideImage.
 */
public class XImageView extends AppCompatImageView {

    /** Height as a multiple of the width; 0 keeps the normal measuring. */
    private float mHeightRatio;

    public XImageView(Context context) {
        super(context);
    }

    public XImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loads the url with ImageLoader's placeholder, cache and cross-fade settings.
     */
    public void loadGlideImage(String url) {
        ImageLoader.display(getContext(), url, this);
    }

    /**
     * Shows a drawable resource with the same settings.
     */
    public void loadGlideImage(int resId) {
        ImageLoader.display(getContext(), resId, this);
    }

    public void setHeightRatio(float ratio) {
        mHeightRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeightRatio > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width * mHeightRatio));
        }
    }

    /**
     * Shows a drawable resource cropped to a circle.
     */
    public void loadGlideCircleImage(int resId) {
        ImageLoader.displayCircle(getContext(), resId, this);
    }

    /**
     * Loads the url with rounded corners; radius is in pixels.
     */
    public void loadGlideRoundImage(String url, int radius) {
        ImageLoader.displayRound(getContext(), url, this, radius);
    }
}
