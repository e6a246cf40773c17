/*
 * Zoomable preview image built on PhotoView. The one- and two-argument constructors pass null
 * attributes and a zero default style into the three-argument one, which stores the context before
 * running initView. Measuring is left entirely to PhotoView.
 */
package com.ixbevo.closerange.widget.imageview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.github.chrisbanes.photoview.PhotoView;

public class PreviewImageView extends PhotoView {

    private Matrix mMatrix;
    private Context mContext;
    private boolean isFlag = true;

    public PreviewImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        mContext = context;
        initView(attrs);
    }

    public PreviewImageView(Context context) {
        this(context,null);
    }
    public PreviewImageView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    private void initView(AttributeSet attrs) {

    }


    public void setRotates() {


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
