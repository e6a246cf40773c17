package com.ixbevo.closerange.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevo.closerange.utils.SizeUtils;

/**
 * Blank space between the items of a list: every item but the first is pushed down by the space
 * (10 dp unless given).
 */
public class RVSpaceDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_SPACE_DP = 10;

    private final int mSpace;

    public RVSpaceDecoration(Context context) {
        this(context, DEFAULT_SPACE_DP);
    }

    public RVSpaceDecoration(Context context, int spaceDp) {
        mSpace = SizeUtils.dp2px(context, spaceDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, parent.getChildAdapterPosition(view) > 0 ? mSpace : 0, 0, 0);
    }
}
