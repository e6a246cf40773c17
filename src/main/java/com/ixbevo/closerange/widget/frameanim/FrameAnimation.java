package com.ixbevo.closerange.widget.frameanim;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Plays drawable frames as the background of an ImageView, one every durationMs, starting right
 * after construction (on the next main-loop turn, so a listener set just after construction
 * hears onAnimationStart). With repeat the frames loop until release(); otherwise the last frame
 * stays and onAnimationEnd is called. release() stops playing and calls onAnimationPause.
 */
public class FrameAnimation {

    private final ImageView mImageView;
    private final int[] mFrameResIds;
    private final int mDuration;
    private final boolean mIsRepeat;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private AnimationListener mAnimationListener;
    private int mFrameIndex;
    private boolean mStarted;
    private boolean mReleased;

    private final Runnable mFrameRunnable = new Runnable() {
        @Override
        public void run() {
            playFrame();
        }
    };

    public FrameAnimation(ImageView imageView, int[] frameResIds, int duration, boolean isRepeat) {
        mImageView = imageView;
        mFrameResIds = frameResIds;
        mDuration = duration;
        mIsRepeat = isRepeat;
        mHandler.post(mFrameRunnable);
    }

    private void playFrame() {
        if (!mStarted) {
            mStarted = true;
            if (mAnimationListener != null) {
                mAnimationListener.onAnimationStart();
            }
        } else if (mFrameIndex == mFrameResIds.length) {
            if (!mIsRepeat) {
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationEnd();
                }
                return;
            }
            mFrameIndex = 0;
            if (mAnimationListener != null) {
                mAnimationListener.onAnimationRepeat();
            }
        }
        mImageView.setBackgroundResource(mFrameResIds[mFrameIndex]);
        mFrameIndex++;
        mHandler.postDelayed(mFrameRunnable, mDuration);
    }

    public void setAnimationListener(AnimationListener listener) {
        mAnimationListener = listener;
    }

    public void release() {
        if (mReleased) {
            return;
        }
        mReleased = true;
        mHandler.removeCallbacks(mFrameRunnable);
        if (mAnimationListener != null) {
            mAnimationListener.onAnimationPause();
        }
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationRepeat();

        void onAnimationPause();
    }
}
