/*
 * Lists shielded users from the nested beUser of each ShieldUserInfoBean, reusing the blacklist
 * row layout. An adapter-wide flag shows or hides each row's release button, and setShowFreed
 * redraws all rows so the new flag takes effect.
 */
package com.ixbevo.closerange.page.me.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.ShieldUserInfoBean;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.widget.imageview.HandImageView;

import java.util.List;

public class ShieldListAdapter extends BaseQuickAdapter<ShieldUserInfoBean, BaseViewHolder> {
    private boolean isShowFreed = false;

    public ShieldListAdapter(int layoutResId, @Nullable List<ShieldUserInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShieldUserInfoBean item) {
        HandImageView handIv = helper.getView(R.id.item_me_prisonList_iv_hander);
        // Name and avatar are bound only for a non-empty item. An empty item keeps the row's
        // previous name and image, but the release button below is still configured.
        if (EmptyUtils.isNotEmpty(item)) {
            // Empty nicknames become "", so a recycled row does not keep an earlier user's name.
            helper.setText(R.id.item_me_prisonList_tv_name, EmptyUtils.isEmpty(item.getBeUser().getNickName()) ? "" : item.getBeUser().getNickName());
            handIv.loadGlideImage(EmptyUtils.isEmpty(item.getBeUser().getAvatarUrl()) ? "" : item.getBeUser().getAvatarUrl());
        }

        // Visibility comes from the shared flag, not from the item, so all rows switch together.
        helper.setVisible(R.id.item_me_prisonList_bar_freed, isShowFreed);
        // Button clicks go to the child-click listener with the row position, which identifies the
        // user to release.
        helper.addOnClickListener(R.id.item_me_prisonList_bar_freed);
    }

    public void setShowFreed(boolean show) {
        this.isShowFreed = show;
        // notifyDataSetChanged rebinds all rows so rows already visible pick up the new flag.
        notifyDataSetChanged();
    }

    public boolean getShowFreed() {
        return isShowFreed;
    }

}
