/*
 * Binds photo items to a multi-type list. View type 0 uses item_three_photo and shows an image,
 * while type 1 uses item_nine_photo_add_new and binds nothing. Each bound image view is recorded
 * in a map under its layout position plus URL, the same string set as its transition name, so
 * callers can look views up through getSharedMap. The item at position 2 shows an overlay whose
 * text comes from the count passed to setSize.
 */
package com.ixbevo.closerange.widget.three_photo;

import android.os.Build;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.nine_photo.NineImageView;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态和个人主页数据源适配器
 */
public class ThreePhotoAdapter extends BaseMultiItemQuickAdapter<NinePhotoInfoBean, ThreePhotoAdapter.NinePhotoHolder> {
    private boolean deteleImg = false;
    private boolean onlyOneLine = false;
    /**
     * Photo count shown by this adapter; setSize changes only this instance.
     */
    private int size;
    /**
     * Maps transition-name strings to the item views that carry them.
     */
    private Map<String, View> mStringViewMap = new HashMap<>();

    public ThreePhotoAdapter(@Nullable List<NinePhotoInfoBean> data, boolean onlyOneLine) {
        super(data);
        this.onlyOneLine = onlyOneLine;
        // convert switches on these same two type values to choose how to bind.
        addItemType(0, R.layout.item_three_photo);
        addItemType(1, R.layout.item_nine_photo_add_new);
    }


    @Override
    protected void convert(NinePhotoHolder helper, NinePhotoInfoBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                showDiaplay(helper, item);
                break;
            case 1:
                showAddNew(helper, item);
                break;
        }


    }

    /**
     * 显示图片
     *
     * @param item
     */
    private void showDiaplay(NinePhotoHolder helper, NinePhotoInfoBean item) {
        if (getItemCount() == 1) {
            helper.mThreeImageView.setHeightRatio(1);
        } else {
            helper.mThreeImageView.setHeightRatio(1);
        }
        // Transition names exist only from API 21, so the map is filled only there.
        if (Build.VERSION.SDK_INT >= 21) {
            helper.itemView.setTransitionName(helper.getLayoutPosition() + item.getUrl());
            // Holders are recycled, so the entry still pointing at this view under its old key is
            // removed first; the view then sits under one key, e.g. "1" plus its URL when at
            // position 1.
            mStringViewMap.values().remove(helper.itemView);
            mStringViewMap.put(helper.getLayoutPosition() + item.getUrl(), helper.itemView);
        }
        // Lets the adapter's child-click listener receive taps on the delete control.
        helper.addOnClickListener(R.id.item_ninePhoto_fl_deleteImg);

        helper.mThreeImageView.loadGlideImage(item.getUrl());
        // Hidden first because a recycled holder may still show the overlay from an earlier bind
        // at position 2.
        helper.setVisible(R.id.item_threePhoto_fl_Img, false);
        Logger.e("图片的个数" + size + "position" + helper.getPosition());
        if (helper.getPosition() == 2) {
            helper.setVisible(R.id.item_threePhoto_fl_Img, true);
            // With size 0 the overlay is still shown but keeps whatever text it already had.
            if (size>0){
                helper.setText(R.id.item_threePhoto_xtv, size + "\r图");
            }
        }
    }

    /**
     * 是否需要显示删除图片按钮
     *
     * @return deteleImg
     */
    public boolean isDeteleImg() {
        return deteleImg;
    }

    /**
     * 是否需要显示删除图片按钮
     *
     * @param deteleImg 是否需要显示删除图片按钮
     */
    public void setDeteleImg(boolean deteleImg) {
        this.deteleImg = deteleImg;
    }

    public Map<String, View> getSharedMap() {
        return mStringViewMap;
    }

    /**
     * 显示新增加照片
     *
     * @param item
     */
    private void showAddNew(NinePhotoHolder helper, NinePhotoInfoBean item) {
    }

    /**
     * Returns its argument unchanged; the new count reaches only holders bound after this call.
     */
    public int setSize(int size1) {
        size = size1;
        return size1;
    }


    class NinePhotoHolder extends BaseViewHolder {
        private NineImageView mThreeImageView;


        public NinePhotoHolder(View view) {
            super(view);
            this.mThreeImageView = view.findViewById(R.id.item_threePhoto_img_photo);

        }

    }
}
