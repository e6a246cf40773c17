/*
 * Adapter for a list of banks: for each BankInfoBean, convert writes the bank's name into the
 * row's name text, using the row layout that the caller passes in.
 */
package com.ixbevo.closerange.page.purse.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.BankInfoBean;

import java.util.List;

public class BankListAdapter extends BaseQuickAdapter<BankInfoBean, BaseViewHolder> {

    public BankListAdapter(int layoutResId, @Nullable List<BankInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankInfoBean item) {

        helper.setText(R.id.item_bankList_tv_bankName, item.getName());

    }
}
