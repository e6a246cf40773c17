/*
 * Binds each red-envelope receiver entry to a row: avatar, nickname, receive time and amount.
 * Empty name and time show as empty text, and the amount always ends in "元".
 */
package com.ixbevo.closerange.page.square.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.RedEnvelopeReceiveDetailInfoBean;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;

import java.util.List;

public class RedEnvelopeDetailInfoAdapter extends BaseQuickAdapter<RedEnvelopeReceiveDetailInfoBean.DataBean, BaseViewHolder> {


    /**
     * These views are overwritten on every bind, so they only ever refer to the most recently
     * bound row.
     */
    private HandImageView userIcon;
    private XTextView userName;
    private XTextView userTime;
    private XTextView userMoneny;


    public RedEnvelopeDetailInfoAdapter(int layoutResId, @Nullable List<RedEnvelopeReceiveDetailInfoBean.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RedEnvelopeReceiveDetailInfoBean.DataBean item) {
        userIcon = helper.getView(R.id.item_red_envelopeDetail_userIcon_iv);
        userName = helper.getView(R.id.item_red_envelopeDetail_userName_tv);
        userTime = helper.getView(R.id.item_red_envelopeDetail_userTime_tv);
        userMoneny = helper.getView(R.id.item_red_envelopDetail_userMoneny_tv);
        userIcon.loadGlideImage(item.getUser().getAvatarUrl());
        helper.setText(R.id.item_red_envelopeDetail_userName_tv, EmptyUtils.isEmpty(item.getUser().getNickName()) ? "" : item.getUser().getNickName());
        helper.setText(R.id.item_red_envelopeDetail_userTime_tv, EmptyUtils.isEmpty(item.getCreatedate()) ? "" : item.getCreatedate());
        // Example: money 5 gives "5元"; an empty money value gives just "元".
        helper.setText(R.id.item_red_envelopDetail_userMoneny_tv, EmptyUtils.isEmpty(item.getMoney()) ? "元" : String.valueOf(item.getMoney())+"元");
    }
}
