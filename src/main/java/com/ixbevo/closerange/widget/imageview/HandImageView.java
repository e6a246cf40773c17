/*
 * Avatar view built on the ringed circle of RoundImageView. Every constructor funnels into the
 * three-argument one, which sets centre-crop and shows the placeholder mipmap until loadGlideImage
 * is called. When a URL is given, that call hands the circular load to ImageLoader, using the
 * context stored at construction.
 */
package com.ixbevo.closerange.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.helper.ImageLoader;
import com.ixbevo.closerange.utils.EmptyUtils;

/**
 * @describe 头像ImageView
 */
public class HandImageView extends RoundImageView {

    private Context mContext;

    public HandImageView(Context context) {
        this(context, null);
    }

    public HandImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        setImageResource(R.mipmap.nimingtouxiang_nang);
    }

    @Override
    public void loadGlideImage(String url){
        // When EmptyUtils reports the URL empty, the placeholder is set again, so the view does
        // not keep showing an earlier image.
        if (EmptyUtils.isEmpty(url)) {
            setImageResource(R.mipmap.nimingtouxiang_nang);
        } else {
            ImageLoader.displayCircle(mContext, url, this);
        }
    }

}
