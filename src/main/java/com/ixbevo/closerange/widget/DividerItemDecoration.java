/*
 * Reserves a thin strip after each item in getItemOffsets and fills that strip in onDraw. Both
 * methods use the same size and orientation, so the drawn line lands exactly in the reserved gap.
 * Any orientation other than VERTICAL is treated as a horizontal list.
 */
package com.ixbevo.closerange.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevo.closerange.utils.SizeUtils;

/**
 * A thin grey line after every item: below it for VERTICAL lists, to its right otherwise.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int VERTICAL = LinearLayout.VERTICAL;

    private static final int DIVIDER_COLOR = 0xFFEEEEEE;

    private final int mOrientation;
    private final int mSize;
    private final Paint mPaint;

    public DividerItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        // Rounding can give 0 on low-density screens, so the size is kept at least 1 px. At
        // density 3, 0.5 dp gives 2 px.
        mSize = Math.max(1, SizeUtils.dp2px(context, 0.5f));
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(DIVIDER_COLOR);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mOrientation == VERTICAL) {
            // Only the bottom edge is offset, which keeps item widths unchanged.
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so just the visible dividers are drawn.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == VERTICAL) {
                // Adding the margin and the translation keeps the line attached to an item while
                // it animates.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // The line spans the parent's width minus padding, matching the content area.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSize, mPaint);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + mSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
