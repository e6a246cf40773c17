/*
 * Lists nearby points of interest, showing each one's title and snippet. setClickPosition stores a
 * title, not an index. convert marks the choice only on rows whose title equals it, so every POI
 * with that same title is marked. The setter does not refresh the list, so the caller must notify
 * the adapter for the marker to move.
 */
package com.ixbevo.closerange.page.place.adapter;

import androidx.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;

import java.util.List;

public class NearAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    private String title = "";

    public NearAddressAdapter(int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    public void setClickPosition(String title) {
        this.title = title;
    }


    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {

        Logger.e("位置的信息"+item.getAdName() + item.getSnippet()+ item.getPostcode()+ item.getTitle());
        helper.setText(R.id.item_near_address_name, item.getTitle());
        // A null title marks no row; the empty default also marks none unless a POI title is
        // empty.
        if (title != null && title.equals(item.getTitle())) {
            helper.setVisible(R.id.item_near_address_choice, true);
        } else {
            helper.setVisible(R.id.item_near_address_choice, false);
        }
        helper.setText(R.id.item_near_address_detail, item.getSnippet());
    }
}
