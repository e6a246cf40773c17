/*
 * Binds each SortBean's name into the title text view of a "more categories" list row.
 */
package com.ixbevo.closerange.page.square.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.SortBean;
import com.ixbevo.closerange.utils.StringUtils;

import java.util.List;

public class MoreSortAdapter extends BaseQuickAdapter<SortBean, BaseViewHolder> {

    public MoreSortAdapter(int layoutId, @Nullable List<SortBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortBean item) {
        // An empty name skips setText, so the title keeps whatever text it already holds.
        if (!StringUtils.isEmpty(item.getName())){
            helper.setText(R.id.item_more_sort_title,item.getName());
        }
    }
}
