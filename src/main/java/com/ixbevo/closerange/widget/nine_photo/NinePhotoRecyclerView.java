/*
 * A RecyclerView subclass built on XRecyclerView for the photo grid; its touch and scroll-state
 * overrides just return or call the superclass results. Only the three-argument constructor turns
 * off nested scrolling, because the one-argument constructor chains to the two-argument one, so
 * NinePhotoLayout turns it off separately.
 */
package com.ixbevo.closerange.widget.nine_photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixbevo.closerange.widget.easy.XRecyclerView;

public class NinePhotoRecyclerView extends XRecyclerView {
    public NinePhotoRecyclerView(@NonNull Context context) {
        this(context,null);
    }

    public NinePhotoRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NinePhotoRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean result = super.onTouchEvent(e);
        return result;
    }


    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
    }
}
