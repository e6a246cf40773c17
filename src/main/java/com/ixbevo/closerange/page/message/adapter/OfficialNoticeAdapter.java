/*
 * Binds official notice entries into rows showing title, content and creation time, using an empty
 * string for any field that is missing.
 */
package com.ixbevo.closerange.page.message.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.OfficialNoticeBean;
import com.ixbevo.closerange.utils.EmptyUtils;

import java.util.List;

public class OfficialNoticeAdapter extends BaseQuickAdapter<OfficialNoticeBean.ListBean, BaseViewHolder> {
    public OfficialNoticeAdapter(int layoutResId, @Nullable List<OfficialNoticeBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficialNoticeBean.ListBean item) {
        // An empty item sets nothing, leaving the recycled row's previous title, content and time
        // on screen.
        if (EmptyUtils.isNotEmpty(item)){
            helper.setText(R.id.item_message_officelnotice_title_xtv,EmptyUtils.isEmpty(item.getTitle())?"":item.getTitle());
            helper.setText(R.id.item_message_officelnotice_content_xtv,EmptyUtils.isEmpty(item.getContent())?"":item.getContent());
            helper.setText(R.id.item_message_officelnotice_time_xtv,EmptyUtils.isEmpty(item.getCreateTime())?"":item.getCreateTime());
        }
    }
}
