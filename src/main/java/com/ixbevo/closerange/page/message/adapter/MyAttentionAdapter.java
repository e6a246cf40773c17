/*
 * Fills each followed-user row with the user's nickname, avatar and signature. It also registers
 * the follow image and the row container for item child clicks.
 */
package com.ixbevo.closerange.page.message.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.MyAttention;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.widget.imageview.HandImageView;

import java.util.List;

public class MyAttentionAdapter extends BaseQuickAdapter<MyAttention, BaseViewHolder> {

    public MyAttentionAdapter(int layoutResId, @Nullable List<MyAttention> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAttention item) {

        HandImageView iv = helper.getView(R.id.item_msg_my_attention_icon);
        HandImageView guanzhuimg= helper.getView(R.id.guanzhu_img);
        // With a null item or user, the texts and avatar keep whatever the recycled holder showed
        // last.
        if(item != null && item.getUser() != null){
            // An empty nickname or avatar becomes "", and an empty signature shows a fixed
            // placeholder saying the user left nothing.
            helper.setText(R.id.item_msg_my_attention_tv_name, StringUtils.isEmpty(item.getUser().getNickName())?"":item.getUser().getNickName());
            iv.loadGlideImage(StringUtils.isEmpty(item.getUser().getAvatarUrl())?"":item.getUser().getAvatarUrl());
            helper.setText(R.id.item_msg_my_attention_sign, StringUtils.isEmpty(item.getUser().getSign())?"此人很懒什么都没有留下":item.getUser().getSign());

        }
        // Registration happens outside the null check, so both child views report clicks to the
        // adapter's item child click listener for every row.
        helper.addOnClickListener(R.id.guanzhu_img);
        helper.addOnClickListener(R.id.my_arrention_linear);
    }

}
