/*
 * Lists blacklisted users with nickname and avatar. The adapter-wide isShowFreed flag controls
 * whether every row's release button is visible. Turning the flag on or off redraws all rows, and
 * clicks on the button are sent through BaseQuickAdapter's child-click listener.
 */
package com.ixbevo.closerange.page.me.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.BlacklistListBean;
import com.ixbevo.closerange.widget.imageview.HandImageView;

import java.util.List;

public class PrisonListAdapter extends BaseQuickAdapter<BlacklistListBean, BaseViewHolder> {
    /**
     * This flag is shared by all rows and starts hidden. It only changes through setShowFreed.
     */
    private boolean isShowFreed = false;

    public PrisonListAdapter(int layoutResId, @Nullable List<BlacklistListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlacklistListBean item) {
        helper.setText(R.id.item_me_prisonList_tv_name, item.getNickname());
        HandImageView handIv = helper.getView(R.id.item_me_prisonList_iv_hander);
        handIv.loadGlideImage(item.getAvatarUrl());

        helper.setVisible(R.id.item_me_prisonList_bar_freed, isShowFreed);
        // Registering the button id sends its clicks to the listener set with
        // setOnItemChildClickListener, which receives the row position.
        helper.addOnClickListener(R.id.item_me_prisonList_bar_freed);
    }

    public void setShowFreed(boolean show) {
        this.isShowFreed = show;
        // Rebinding every row is what applies the new flag to rows already on screen.
        notifyDataSetChanged();
    }

    public boolean getShowFreed() {
        return isShowFreed;
    }

}
