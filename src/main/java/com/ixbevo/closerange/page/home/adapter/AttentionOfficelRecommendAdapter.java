/*
 * BaseQuickAdapter that fills one row per MyAttention.UserBean with the user's avatar, nickname
 * and sign, plus a follow button whose background reflects the follow flag. The button is
 * registered as a child click target. Its taps therefore reach the adapter's item-child click
 * listener along with the row position, rather than being handled in this class.
 */
package com.ixbevo.closerange.page.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.MyAttention;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.imageview.HandImageView;

import java.util.List;

public class AttentionOfficelRecommendAdapter extends BaseQuickAdapter<MyAttention.UserBean, BaseViewHolder> {
    public AttentionOfficelRecommendAdapter(int layoutResId, @Nullable List<MyAttention.UserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAttention.UserBean item) {
        // Both views are looked up in the row layout given to the constructor and must exist
        // there.
        HandImageView handImageView = helper.getView(R.id.square_offical_recommenduser_icon_hIv);
        XButton mButton = helper.getView(R.id.square_offical_recommenduser_attention_btn);
        // An empty avatar, nickname or sign clears that view (the avatar to its placeholder), so
        // a reused holder shows nothing of the user bound there before.
        if (item != null) {
            // HandImageView.loadGlideImage shows the placeholder for an empty URL.
            handImageView.loadGlideImage(item.getAvatarUrl());
            if (!StringUtils.isEmpty(item.getNickName())) {
                helper.setText(R.id.square_official_recommenduser_name_xtv, item.getNickName());
            } else {
                helper.setText(R.id.square_official_recommenduser_name_xtv, "");
            }
            if (!StringUtils.isEmpty(item.getSign())) {
                helper.setText(R.id.square_offical_recommenduser_sign_xtv, item.getSign());
            } else {
                helper.setText(R.id.square_offical_recommenduser_sign_xtv, "");
            }
            // isFollow picks the selected drawable, otherwise the normal one. The background is
            // set on every bind, so a reused holder always matches the current item.
            if (item.isFollow()) {
                mButton.setBackground(mContext.getResources().getDrawable(R.drawable.bg_attention_button_selected));
            } else {
                mButton.setBackground(mContext.getResources().getDrawable(R.drawable.bg_attention_button_normal));
            }

        }
        // Registered even when the item is null, so the button reports clicks on every row.
        helper.addOnClickListener(R.id.square_offical_recommenduser_attention_btn);
    }
}
