/*
 * Shows each string of the list as the text of one dialog menu row.
 */
package com.ixbevo.closerange.page.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;

import java.util.List;

public class DIalogMenuListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DIalogMenuListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Concatenating with "" turns a null entry into the text "null".
        helper.setText(R.id.item_dialogMenuList_tv_txt, item+"");


    }


}
