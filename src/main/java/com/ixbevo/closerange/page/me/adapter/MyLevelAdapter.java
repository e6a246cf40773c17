/*
 * Draws one node of a horizontal level track for each LevelShowInfo: a circle, a connecting line,
 * the level number and, on the row at layout position 7, a closing end circle. The item's show
 * type picks one colour for every part of the node: the level colour when true and white when
 * false. Colours are set on both branches, so a recycled row never keeps the previous item's look.
 */
package com.ixbevo.closerange.page.me.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.LevelShowInfo;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.progressbar.RoundProgressBar;

import java.util.List;

public class MyLevelAdapter extends BaseQuickAdapter<LevelShowInfo, BaseViewHolder> {
    public MyLevelAdapter(int layoutResId, @Nullable List<LevelShowInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelShowInfo item) {

        // The end circle is looked up even on rows where it is hidden, so both branches can colour
        // it the same way as the main circle.
        RoundProgressBar roundProgress = helper.getView(R.id.item_me_level_round);
        XTextView levelText = helper.getView(R.id.item_me_level_xtv);
        View lineView = helper.getView(R.id.item_me_level_line);
        RoundProgressBar roundProgressEnd = helper.getView(R.id.item_me_level_round_end);
        // Only position 7 shows the end circle; passing true to setGone shows it.
        helper.setGone(R.id.item_me_level_round_end, helper.getLayoutPosition() == 7);

        // A true show type marks a node drawn in the level colour. Text, circle fill, circle
        // background, line and end circle all get the same colour so the node reads as one piece.
        if (item.getShowType()) {
            helper.setTextColor(R.id.item_me_level_xtv, mContext.getResources().getColor(R.color.bg_level));
            roundProgress.setCircleColor(mContext.getResources().getColor(R.color.bg_level));
            roundProgress.setBackColor(mContext.getResources().getColor(R.color.bg_level));
            lineView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_level));
            //最后一个点的颜色

            roundProgressEnd.setCircleColor(mContext.getResources().getColor(R.color.bg_level));
            roundProgressEnd.setBackColor(mContext.getResources().getColor(R.color.bg_level));
        } else {
            helper.setTextColor(R.id.item_me_level_xtv, mContext.getResources().getColor(R.color.bg_white_color));
            roundProgress.setCircleColor(mContext.getResources().getColor(R.color.bg_white_color));
            roundProgress.setBackColor(mContext.getResources().getColor(R.color.bg_white_color));
            lineView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_white_color));
            roundProgressEnd.setCircleColor(mContext.getResources().getColor(R.color.bg_white_color));
            roundProgressEnd.setBackColor(mContext.getResources().getColor(R.color.bg_white_color));
        }

        // Concatenating with "" turns the numeric level into text, so level 3 is shown as "3".
        helper.setText(R.id.item_me_level_xtv, "" + item.getLevel());


    }
}
