/*
 * Pages through a fixed list of prepared preview image views. Each page is the list's own view
 * object: it is added to the pager container on instantiate, removed on destroy, and used as the
 * page key.
 */
package com.ixbevo.closerange.page.square.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ixbevo.closerange.widget.imageview.PreviewImageView;

import java.util.List;

public class PhotoPreviewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<PreviewImageView> mPhotoViewList;
    private OnViewPageClickList mOnViewPageClickList;

    public PhotoPreviewPagerAdapter(Context context, List<PreviewImageView> photoViewList) {
        mContext = context;
        mPhotoViewList = photoViewList;
    }

    @Override
    public int getCount() {
        return mPhotoViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Pages are keyed by the view itself, so identity comparison is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The same view is reused each time a page is re-created, so it must already be detached.
        // `destroyItem` handles that before the pager asks for the page again.
        final PreviewImageView previewImageView = mPhotoViewList.get(position);
        container.addView(previewImageView);

        // The click listener is attached only if one was set before this page was instantiated;
        // pages created earlier keep no listener.
        if (mOnViewPageClickList != null) {
            previewImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnViewPageClickList.onViewPageClick(previewImageView, position);
                }
            });
        }

        return previewImageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view stored at that position, which is the same object `instantiateItem`
        // returned.
        container.removeView(mPhotoViewList.get(position));
    }

    public interface OnViewPageClickList {
        void onViewPageClick(PreviewImageView previewImageView, int position);
    }

    public void setOnViewPageClickList(OnViewPageClickList onViewPageClickList) {
        mOnViewPageClickList = onViewPageClickList;
    }

}
