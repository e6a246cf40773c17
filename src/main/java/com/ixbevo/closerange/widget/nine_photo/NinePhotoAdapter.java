/*
 * Binds photo-grid cells for a RecyclerView: each NinePhotoInfoBean selects a display layout or an
 * add-new layout by its item type, and display cells load their image, show or hide a delete
 * button and register a transition name. The adapter also keeps a map from each transition name to
 * its bound item view, which NinePhotoLayout exposes through getSharedMap. The one-line and delete
 * flags are adapter-wide and read on every bind, so they take effect at the next rebind.
 */
package com.ixbevo.closerange.widget.nine_photo;

import android.os.Build;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NinePhotoAdapter extends BaseMultiItemQuickAdapter<NinePhotoInfoBean, NinePhotoAdapter.NinePhotoHolder> {
    private boolean deteleImg = false;
    private boolean onlyOneLine = false;
    //共享元素：key 为位置 + url，value 为对应的 itemView
    private Map<String, View> mStringViewMap = new HashMap<>();

    public NinePhotoAdapter(@Nullable List<NinePhotoInfoBean> data, boolean onlyOneLine) {
        super(data);
        this.onlyOneLine = onlyOneLine;
        // Item types come from NinePhotoInfoBean.getItemType, so a bean's itemType chooses its
        // layout here and its branch in convert.
        addItemType(NinePhotoInfoBean.LIST_TYPE_DISPLAY, R.layout.item_nine_photo);
        addItemType(NinePhotoInfoBean .LIST_TYPE_ADD_NEW, R.layout.item_nine_photo_add_new);
    }

    @Override
    protected void convert(NinePhotoHolder helper, NinePhotoInfoBean item) {
        // Add-new cells go to showAddNew, which binds nothing.
        switch (helper.getItemViewType()) {
            case NinePhotoInfoBean.LIST_TYPE_DISPLAY:
                showDiaplay(helper, item);
                break;
            case NinePhotoInfoBean.LIST_TYPE_ADD_NEW:
                showAddNew(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * 展示图片
     * @param helper
     * @param item
     */
    private void showDiaplay(NinePhotoHolder helper, NinePhotoInfoBean item) {
        // Both branches set the same ratio of 1.0, whatever the item count.
        if (getItemCount() == 1 ) {
            helper.mNineImageView.setHeightRatio(1.0f);
        } else {
            helper.mNineImageView.setHeightRatio(1.0f);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // The name joins the layout position and the url, e.g. position 2 and url "a.jpg" give
            // "2a.jpg"; the same string is the map key below, so a transition can find the view by
            // name.
            helper.itemView.setTransitionName (helper.getLayoutPosition()+item.getUrl());
            // A rebind drops the view's earlier key, and a rebind with the same key replaces the
            // earlier view.
            mStringViewMap.values().remove(helper.itemView);
            mStringViewMap.put(helper.getLayoutPosition()+ item.getUrl(), helper.itemView);
        }
        // Visibility follows the adapter-wide flag, and the child-click registration sends taps on
        // this button to the adapter's child-click listener (NinePhotoLayout.onItemChildClick).
        helper.setVisible(R.id.item_ninePhoto_fl_deleteImg , isDeteleImg());
        helper.addOnClickListener(R.id.item_ninePhoto_fl_deleteImg);

        if(onlyOneLine){ //如果是单行模式
            // In one-line mode with more than three cells, only items whose index in the data
            // list is below 3 load an image.
            if(getItemCount() > 3 ){ // 图片素材数量 大于3
                // indexOf looks the bean up in the data list, and NinePhotoInfoBean does not
                // override equals, so this is the bean's own index; with five cells, indexes 3 and
                // 4 get no loadGlideImage call.
                if(getData().indexOf(item)< 3){ //数据展示
                    helper.mNineImageView.loadGlideImage(item.getUrl());
                }

            }else {
                helper.mNineImageView.loadGlideImage(item.getUrl());
            }

        }else {
            helper.mNineImageView.loadGlideImage(item.getUrl());
        }
    }

    public void setOnlyOneLine(boolean onlyOneLine) {
        this.onlyOneLine = onlyOneLine;
    }

    public boolean isDeteleImg() {
        return deteleImg;
    }

    public void setDeteleImg(boolean deteleImg) {
        this.deteleImg = deteleImg;
    }

    /**
     * Returns the field itself, so callers see entries as later binds add or replace them.
     */
    public  Map<String, View> getSharedMap(){
        return mStringViewMap;
    }

    /**
     * 添加一张图片
     * @param helper
     * @param item
     */
    private void showAddNew(NinePhotoHolder helper, NinePhotoInfoBean item) {
    }

    class NinePhotoHolder extends BaseViewHolder {
        /**
         * Only showDiaplay reads this view; add-new holders never touch it.
         */
        private NineImageView mNineImageView;

        public NinePhotoHolder(View itemView) {
            super(itemView);
            mNineImageView = (NineImageView) itemView.findViewById(R.id.item_ninePhoto_img_photo);
        }
    }
}
