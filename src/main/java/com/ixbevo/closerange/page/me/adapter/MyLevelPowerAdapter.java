/*
 * Fills one card for each LevelPowerbean, listing the privileges of one level. Each privilege is
 * an included sub-layout that is shown or hidden from a per-level count. Its text is then built
 * from that count, and the card's badge image is chosen by the row's layout position. Hidden
 * sub-layouts still get their text set, so a row that BaseQuickAdapter recycles and later shows is
 * filled again.
 */
package com.ixbevo.closerange.page.me.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.LevelPowerbean;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XTextView;

import java.util.List;

public class MyLevelPowerAdapter extends BaseQuickAdapter<LevelPowerbean, BaseViewHolder> {
    public MyLevelPowerAdapter(int layoutResId, @Nullable List<LevelPowerbean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelPowerbean item) {
        XImageView levelDesIv = helper.getView(R.id.me_item_level_decription_Xiv);
        // setGone with a true argument shows the view and with false removes it from layout, so a
        // count of 0 hides that privilege line.
        helper.setGone(R.id.item_level_grad__post_normal_num, item.getGeneralRelease() != 0);
        helper.setGone(R.id.item_level_grad_post_red_num, item.getRedGeneralRelease() != 0);
        helper.setGone(R.id.item_level_grad_incognitocomment_normal_num, item.getAnonymRelease() != 0);
        helper.setGone(R.id.item_level_grad_incognitopost_normal_num, item.getAnonymComment() != 0);
        helper.setGone(R.id.item_level_distance, item.getRiddleDistance() != 0);
        helper.setGone(R.id.item_level_custom_icon, item.getDiyBackdrop() != 0);
        // The red-packet grab line has no setGone call, so its visibility is never changed here
        // and it shows for every level.
        View rndNumView = helper.getView(R.id.item_level_grad_red_num);
        View postnNumView = helper.getView(R.id.item_level_grad__post_normal_num);
        View incognitocommentnNumView = helper.getView(R.id.item_level_grad_incognitocomment_normal_num);
        View incognitopostNumView = helper.getView(R.id.item_level_grad_incognitopost_normal_num);
        View distanceView = helper.getView(R.id.item_level_distance);
        View customIconView = helper.getView(R.id.item_level_custom_icon);
        View postRndNumView = helper.getView(R.id.item_level_grad_post_red_num);

        // Every sub-layout reuses the id item_level_privilege_description, so each text view must
        // be found inside its own parent; a lookup through the holder would only return one of
        // them.
        XTextView rndNumXtv = rndNumView.findViewById(R.id.item_level_privilege_description);
        XTextView postnNumXtv = postnNumView.findViewById(R.id.item_level_privilege_description);
        XTextView incognitocommentnNumXtv = incognitocommentnNumView.findViewById(R.id.item_level_privilege_description);
        XTextView incognitopostNumXtv = incognitopostNumView.findViewById(R.id.item_level_privilege_description);
        XTextView distanceViewXtv = distanceView.findViewById(R.id.item_level_privilege_description);
        XTextView customIconViewXtv = customIconView.findViewById(R.id.item_level_privilege_description);
        XTextView postRndNumViewXtv = postRndNumView.findViewById(R.id.item_level_privilege_description);

        // These three privileges are on or off with no count, so they get fixed text and rely only
        // on the visibility set above.
        incognitocommentnNumXtv.setText("可以匿名发布");
        incognitopostNumXtv.setText("可以匿名评价");
        customIconViewXtv.setText("每天可以自定义背景");

        //设置红包
        if (EmptyUtils.isNotEmpty(item.getGrabNum()) && item.getGrabNum() > 100) {
            rndNumXtv.setText("每天可以不限次数的抢红包");
        } else {
            rndNumXtv.setText("每天可以抢" + String.valueOf(item.getGrabNum()) + "次红包");
        }
        // The same 100 cut-off applies to red-packet posts. A count of 0 falls to the else branch,
        // but that line was already hidden at 104.
        if (EmptyUtils.isNotEmpty(item.getRedGeneralRelease()) && item.getRedGeneralRelease() > 100){
            postRndNumViewXtv.setText("每天可以不限次数的发布红包");
        }else {
            postRndNumViewXtv.setText("每天可以发布" + String.valueOf(item.getRedGeneralRelease()) + "个红包");
        }

        //设置发布
        if (EmptyUtils.isNotEmpty(item.getGeneralRelease())){
            if (item.getGeneralRelease() > 100) {
                postnNumXtv.setText("每天可以不限次数的发布普通文章");
            } else {
                postnNumXtv.setText("每天可以发布" + String.valueOf(item.getGeneralRelease()) + "篇普通文章");
            }
        }
        //设置距离
        if (EmptyUtils.isNotEmpty(item.getRiddleDistance())){
            distanceViewXtv.setText("显示最近的距离好友");
        }


        // Layout positions 0 to 7 map to badges level_1 to level_8, and any later position reuses
        // level_8. The badge follows the row index, not a field of the bean, so the list order
        // must match the level order.
        switch (helper.getLayoutPosition()) {
            case 0:
                levelDesIv.setImageResource(R.drawable.level_1);
                break;
            case 1:
                levelDesIv.setImageResource(R.drawable.level_2);
                break;
            case 2:
                levelDesIv.setImageResource(R.drawable.level_3);
                break;
            case 3:
                levelDesIv.setImageResource(R.drawable.level_4);
                break;
            case 4:
                levelDesIv.setImageResource(R.drawable.level_5);
                break;
            case 5:
                levelDesIv.setImageResource(R.drawable.level_6);
                break;
            case 6:
                levelDesIv.setImageResource(R.drawable.level_7);
                break;
            case 7:
                levelDesIv.setImageResource(R.drawable.level_8);
                break;

            default:
                levelDesIv.setImageResource(R.drawable.level_8);
                break;
        }


    }
}
