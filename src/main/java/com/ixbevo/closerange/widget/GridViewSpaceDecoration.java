package com.ixbevo.closerange.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevo.closerange.utils.SizeUtils;

/**
 * Equal gaps between the cells of a grid (2 dp unless given): the gap between two columns is
 * shared by both cells, so every cell keeps the same width, and rows after the first are pushed
 * down by the gap. Without a GridLayoutManager the list counts as one column.
 */
public class GridViewSpaceDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_SPACE_DP = 2;

    private final int mSpace;

    public GridViewSpaceDecoration(Context context) {
        this(context, DEFAULT_SPACE_DP);
    }

    public GridViewSpaceDecoration(Context context, int spaceDp) {
        mSpace = SizeUtils.dp2px(context, spaceDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        int column = 0;
        int row = position;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) manager).getSpanSizeLookup();
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            column = lookup.getSpanIndex(position, spanCount);
            row = lookup.getSpanGroupIndex(position, spanCount);
        }
        int left = column * mSpace / spanCount;
        int right = mSpace - (column + 1) * mSpace / spanCount;
        outRect.set(left, row > 0 ? mSpace : 0, right, 0);
    }
}
