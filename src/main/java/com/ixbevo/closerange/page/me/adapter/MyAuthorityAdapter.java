/*
 * Binds each AuthorityBean to a list row by writing its authority name into the
 * privilege-description text view, or an empty string when the name is empty.
 */
package com.ixbevo.closerange.page.me.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.AuthorityBean;
import com.ixbevo.closerange.utils.EmptyUtils;

import java.util.List;

public class MyAuthorityAdapter extends BaseQuickAdapter<AuthorityBean, BaseViewHolder> {
    public MyAuthorityAdapter( int layoutResId, @Nullable List<AuthorityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorityBean item) {
        // Falling back to "" clears the text a recycled row may still show from an earlier item.
        helper.setText(R.id.item_level_privilege_description,EmptyUtils.isEmpty(item.getAuthorityname())?"":item.getAuthorityname());
    }
}
