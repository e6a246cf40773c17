/*
 * Renders one filter option as an XButton styled from its isSelect flag. A selected option gets
 * the select background with white text, and any other gets the normal background with black text.
 * Both branches set the background and the color, so a recycled holder never keeps the previous
 * item's look.
 */
package com.ixbevo.closerange.page.place.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.AdFilterBean;
import com.ixbevo.closerange.widget.easy.XButton;

import java.util.List;

public class AdPlaceFilterSubAdapter extends BaseQuickAdapter<AdFilterBean.GuangGaoLingQuTiaoJianBean.FilterBean, BaseViewHolder> {
    public AdPlaceFilterSubAdapter(int layoutResId, @Nullable List<AdFilterBean.GuangGaoLingQuTiaoJianBean.FilterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdFilterBean.GuangGaoLingQuTiaoJianBean.FilterBean item) {
        XButton xButton = helper.getView(R.id.item_ad_place_filter_sub);
        if (item.isSelect()) {
            xButton.setBackgroundDrawable(mContext.getDrawable(R.drawable.bg_ad_filter_select));
            xButton.setTextColor(Color.WHITE);
        } else {
            xButton.setBackgroundDrawable(mContext.getDrawable(R.drawable.bg_ad_filter_normal));
            xButton.setTextColor(Color.BLACK);
        }
        xButton.setText(item.getFilterName());
    }
}
