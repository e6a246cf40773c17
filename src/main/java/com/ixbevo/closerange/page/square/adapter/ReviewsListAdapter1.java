/*
 * Declares a plain RecyclerView adapter that holds three bean lists for the same three comment
 * levels. As written it reports zero items, so the RecyclerView never asks it for view types or
 * rows.
 */
package com.ixbevo.closerange.page.square.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevo.closerange.bean.ReviewContentBean;
import com.ixbevo.closerange.bean.ReviewContentSubBean;
import com.ixbevo.closerange.bean.ReviewLookArtBean;

import java.util.ArrayList;

public class ReviewsListAdapter1 extends RecyclerView.Adapter<ReviewsListAdapter1.ViewHolder> {
    private ArrayList<ReviewContentBean> mReviewContentBeans;
    private ArrayList<ReviewContentSubBean> mReviewContentSubBeans;
    private ArrayList<ReviewLookArtBean> mReviewLookArtBeans;
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    private Context mContext;

    /**
     * Returns list sizes as view types. With 3 top-level beans and 2 sub beans, position 0 yields
     * 3 and position 1 yields 5. Later positions get the base adapter's default of 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return mReviewContentBeans.size();
        } else if (position == 1) {
            return mReviewContentBeans.size() + mReviewContentSubBeans.size();
        }
        return super.getItemViewType(position);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Holds only the row view and keeps no references to its child views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
