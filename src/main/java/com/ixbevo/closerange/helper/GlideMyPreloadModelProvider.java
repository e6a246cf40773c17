/*
 * Gives Glide's list preloader the models and request builders to preload for a list position,
 * checked against a list of notice beans that the constructor creates empty.
 */
package com.ixbevo.closerange.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GlideMyPreloadModelProvider implements ListPreloader.PreloadModelProvider<NinePhotoInfoBean>
{

    private List<NoticeBean> mNoticeBeans;

    public GlideMyPreloadModelProvider()
    {
        this.mNoticeBeans = new ArrayList<>();
    }

    @NonNull
    @Override
    public List getPreloadItems(int position)
    {
        // An empty list means nothing is preloaded for this position. That happens when the
        // position is outside the notice list, or when the notice at that position has no
        // pictures.
        if (position < 0 || position >= mNoticeBeans.size() || mNoticeBeans.get(position).getPics().size() == 0)
        {
            return Collections.emptyList();
        }

        return null;
    }

    @Nullable
    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(@NonNull NinePhotoInfoBean item)
    {
        return null;
    }
}
