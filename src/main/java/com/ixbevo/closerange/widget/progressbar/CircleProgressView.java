/*
 * Draws a faint full ring and, over it, a red arc whose sweep is proportional to mProgress out of
 * 100, starting at the top and going clockwise. startAnimProgress clamps the target, cancels any
 * running animator, then either sets the value at once (non-positive duration) or drives mProgress
 * linearly from 0 to the target. Each animator update stores the value and invalidates, so onDraw
 * repaints the arc frame by frame. One Paint is kept in stroke style with round caps, and only its
 * colour changes between the ring and the arc.
 */
package com.ixbevo.closerange.widget.progressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ixbevo.closerange.utils.SizeUtils;

/**
 * A ring whose arc (0 to 100, clockwise from the top) is animated by startAnimProgress; the red
 * envelope countdown of NoticeDisplayActivity.
 */
public class CircleProgressView extends View {

    private static final int MAX = 100;
    private static final int TRACK_COLOR = 0x33FFFFFF;
    private static final int PROGRESS_COLOR = 0xFFFF5A4B;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private float mRingWidth;
    private float mProgress;
    private ValueAnimator mAnimator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRingWidth = SizeUtils.dp2px(context, 3);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The stroke is centred on the circle, so half the ring width is taken off the radius to
        // keep it inside the view; for example, a 100px square with a 9px ring gives radius 50 -
        // 4.5 = 45.5. A view too small for the ring draws nothing.
        float radius = Math.min(getWidth(), getHeight()) / 2f - mRingWidth / 2;
        if (radius <= 0) {
            return;
        }
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setColor(TRACK_COLOR);
        canvas.drawCircle(centerX, centerY, radius, mPaint);
        if (mProgress > 0) {
            mPaint.setColor(PROGRESS_COLOR);
            mArcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            // Minus 90 degrees is the top of the circle; progress 25 sweeps 360 * 25 / 100 = 90
            // degrees, ending at the right side.
            canvas.drawArc(mArcRect, -90, 360f * mProgress / MAX, false, mPaint);
        }
    }

    /**
     * Animates from 0 to progress (percent) over durationMs; a running animation is cancelled
     * first, so startAnimProgress(0, 0) empties the ring at once.
     */
    public void startAnimProgress(int progress, int durationMs) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Clamped to 0..100: 150 becomes 100 and -5 becomes 0.
        int target = Math.max(0, Math.min(progress, MAX));
        // A zero or negative duration skips the animator and jumps straight to the target.
        if (durationMs <= 0) {
            mProgress = target;
            invalidate();
            return;
        }
        // Always starts from 0, not from the current progress, so a second call redraws the arc
        // from empty.
        mAnimator = ValueAnimator.ofFloat(0, target);
        mAnimator.setDuration(durationMs);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Runs on every animation frame; the arc follows the float value, so it grows
                // smoothly between whole percents.
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }
}
