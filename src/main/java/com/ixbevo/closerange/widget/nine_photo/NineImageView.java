/*
 * A grid-cell image view built on XImageView; the two-argument constructor, which XML inflation
 * calls, also sets center-crop scaling, while the other two constructors only store the context.
 */
package com.ixbevo.closerange.widget.nine_photo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixbevo.closerange.widget.easy.XImageView;

public class NineImageView extends XImageView {

    private static final String TAG = "NineImageView";
    private Context mContext;

    public NineImageView(Context context) {
        super(context);
        mContext = context;
    }

    public NineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }

    public NineImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    private void initView(AttributeSet attrs) {

        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
