/*
 * Image view that paints an anti-aliased ring over the image the superclass draws, giving avatars
 * a coloured border. The ring starts in a fixed colour resource and can be switched by gender
 * through setPaintColor. Its stroke width is fixed at six pixels.
 */
package com.ixbevo.closerange.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XImageView;

/**
 * @describe 头像ImageView
 */
public class RoundImageView extends XImageView {

    private int mStrokeWidth = 6;      // 边线宽度
    private Paint mPaint;
    private int defaultWidth = 0;       // 默认的宽度,来源于View的宽度
    private int defaultHeight = 0;
    private Context mContext;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.round_image_transtion));
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        defaultWidth = getWidth();
        defaultHeight = getHeight();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The size is read again at draw time, after layout. Half the width serves as both centre
        // coordinates, so the ring is centred on square views. The radius is pulled in by half the
        // stroke so the line stays inside: width 100 gives centre (50, 50) and radius 50 - 3 = 47,
        // so the stroke covers 44 to 50.
        defaultWidth = getWidth();
        defaultHeight = getHeight();
        canvas.drawCircle(defaultWidth / 2,
                defaultWidth / 2,
                defaultWidth / 2 - mStrokeWidth / 2,
                mPaint);
    }

    /**
     * Gender 0 selects the boy border colour and any other value the girl one; nothing here
     * redraws the view, so the colour shows on the next draw.
     */
    public void setPaintColor(int gender){
        if(gender == 0){
            mPaint.setColor(ContextCompat.getColor(this.mContext, R.color.bg_headBorder_boy_color));
        }else{
            mPaint.setColor(ContextCompat.getColor(this.mContext, R.color.bg_headBorder_girl_color));
        }
    }
}
