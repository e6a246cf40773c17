/*
 * Binds each payment option to a row, showing its name and icon resource.
 */
package com.ixbevo.closerange.page.square.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.PayTypeBean;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> {

    public PayTypeAdapter(int layoutResId, @Nullable List<PayTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeBean item) {
        helper.setText(R.id.square_reward_paytype_name_xtv, item.getPaytypeName());
        helper.setImageResource(R.id.square_reward_paytype_icon_xiv, item.getDrawable());
    }
}
