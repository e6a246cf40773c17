/*
 * Paints, in order, a filled disc in the back colour, the full ring in the circle colour, an
 * orange progress arc for mProgress out of 100 clockwise from the top, and an optional grey label
 * centred in the view. A single Paint is reused for all four, so each step sets style, colour and
 * width again before drawing. The setters store their value and call invalidate, so the next
 * onDraw shows it; setProgress clamps its argument. Nothing is drawn when the view is too small to
 * hold the ring.
 */
package com.ixbevo.closerange.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixbevo.closerange.utils.SizeUtils;

/**
 * A ring with a progress arc (0 to 100, clockwise from the top) and a text in the middle. The back
 * colour fills the inside of the ring (transparent by default); the circle colour is the ring.
 */
public class RoundProgressBar extends View {

    private static final int MAX = 100;
    private static final int PROGRESS_COLOR = 0xFFFF8A00;
    private static final int TEXT_COLOR = 0xFF666666;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private int mCircleColor = 0xFFE5E5E5;
    private int mBackColor = Color.TRANSPARENT;
    private float mRingWidth;
    private float mTextSize;
    private int mProgress;
    private String mText;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRingWidth = SizeUtils.dp2px(context, 3);
        // 12 scaled pixels: multiplying by the scaled density makes the label follow the user's
        // font-size setting as well as the screen density.
        mTextSize = context.getResources().getDisplayMetrics().scaledDensity * 12;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Half the ring width is taken off so the centred stroke stays inside the view; for
        // example, a 120px view with a 9px ring gives radius 60 - 4.5 = 55.5.
        float radius = Math.min(getWidth(), getHeight()) / 2f - mRingWidth / 2;
        if (radius <= 0) {
            return;
        }

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBackColor);
        // The disc uses the centre line of the ring as its radius, so the ring stroke drawn next
        // covers the disc's edge.
        canvas.drawCircle(centerX, centerY, radius, mPaint);

        // The stroke style set here also applies to the progress arc below.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setColor(mCircleColor);
        canvas.drawCircle(centerX, centerY, radius, mPaint);

        if (mProgress > 0) {
            mPaint.setColor(PROGRESS_COLOR);
            mArcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            // Minus 90 degrees is the top; progress 75 sweeps 270 degrees clockwise, ending at the
            // left side.
            canvas.drawArc(mArcRect, -90, 360f * mProgress / MAX, false, mPaint);
        }

        if (mText != null && mText.length() > 0) {
            // The paint is switched back to FILL because the arc left it in stroke style, which
            // would outline the glyphs.
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(TEXT_COLOR);
            mPaint.setTextSize(mTextSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            // The ascent is negative and the descent positive, so subtracting their average puts
            // the middle of the glyphs on centerY; for example, ascent -33 and descent 9 place the
            // baseline 12px below the centre.
            canvas.drawText(mText, centerX, centerY - (metrics.ascent + metrics.descent) / 2, mPaint);
        }
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
        invalidate();
    }

    public void setBackColor(int color) {
        mBackColor = color;
        invalidate();
    }

    /**
     * Progress in percent; values outside 0 to 100 are clamped.
     */
    public void setProgress(int progress) {
        // Clamped to 0..100: 120 becomes 100 and -3 becomes 0; 0 hides the arc entirely.
        mProgress = Math.max(0, Math.min(progress, MAX));
        invalidate();
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }
}
