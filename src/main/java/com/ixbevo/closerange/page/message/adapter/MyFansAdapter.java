/*
 * Binds follower entries into list rows showing nickname, avatar and signature, and makes each
 * row's container a child-click target.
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

public class MyFansAdapter extends BaseQuickAdapter<MyAttention, BaseViewHolder> {

    public MyFansAdapter(int layoutResId, @Nullable List<MyAttention> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAttention item) {
        HandImageView mHandImageView = helper.getView(R.id.item_msg_my_fans_icon);
        // If the item or its user is null, nothing is set, so a recycled row keeps the previous
        // follower's name and avatar.
        if (item != null) {
            if (item.getUser() != null) {
                //显示名字
                helper.setText(R.id.item_msg_my_fans_tv_name, StringUtils.isEmpty(item.getUser().getNickName()) ? "" : item.getUser().getNickName());
                //显示用户头像
                mHandImageView.loadGlideImage(StringUtils.isEmpty(item.getUser().getAvatarUrl()) ? "" : item.getUser().getAvatarUrl());
                //用户签名
                helper.setText(R.id.item_msg_my_fans_sign, StringUtils.isEmpty(item.getUser().getSign()) ? "此人很懒什么都没有留下" : item.getUser().getSign());
            }

        }

        // Registered outside the null checks, so every row stays clickable even without user data.
        helper.addOnClickListener(R.id.my_fans_linear);
    }
}
