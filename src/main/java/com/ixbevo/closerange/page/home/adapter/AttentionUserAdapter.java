/*
 * Fills one row of the followed-users list from each MyAttention's user: avatar, nickname and
 * sign. The follow button is always drawn in its selected state.
 */
package com.ixbevo.closerange.page.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.MyAttention;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.imageview.HandImageView;

import java.util.List;

/**
 * 描述：我的关注列表适配器
 */
public class AttentionUserAdapter extends BaseQuickAdapter<MyAttention, BaseViewHolder> {


    public AttentionUserAdapter(int layoutResId, @Nullable List<MyAttention> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyAttention item) {
        HandImageView handImageView = helper.getView(R.id.view_header_icon_hiv);
        XButton mButton = helper.getView(R.id.view_button_attentioned_xbt);
        // item.getUser() must be non-null. Values that EmptyUtils counts as empty become "" for
        // the avatar and nickname, and an empty sign falls back to a fixed placeholder text.
        handImageView.loadGlideImage(EmptyUtils.isEmpty(item.getUser().getAvatarUrl())?"":item.getUser().getAvatarUrl());
        helper.setText(R.id.view_name_attentioned_xtv, EmptyUtils.isEmpty(item.getUser().getNickName())?"":item.getUser().getNickName());
        helper.setText(R.id.view_sign_attentioned_xtv, EmptyUtils.isEmpty(item.getUser().getSign())?"这个人很懒,什么也没有留下来":item.getUser().getSign());
        // No follow flag is read here, so every row gets the selected background.
        mButton.setBackgroundResource(R.drawable.bg_attention_button_selected);
    }
}
