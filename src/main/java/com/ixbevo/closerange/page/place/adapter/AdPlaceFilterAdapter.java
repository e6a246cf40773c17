/*
 * Binds each filter condition group to a row with a title and a LabelsView of its options. convert
 * clears the select listener, sets the labels from the group's filter list, preselects the first
 * option and only then attaches a new listener. That listener passes the chosen option's name and
 * value, plus the group's title and title value, to the single listener stored through
 * setOnSubItemClickListener. The content view is also registered as a child click target of the
 * adapter.
 */
package com.ixbevo.closerange.page.place.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.AdFilterBean;
import com.ixbevo.closerange.utils.EmptyUtils;

import java.util.List;

public class AdPlaceFilterAdapter extends BaseQuickAdapter<AdFilterBean.GuangGaoLingQuTiaoJianBean, BaseViewHolder> {

    public AdPlaceFilterAdapter(int layoutResId, @Nullable List<AdFilterBean.GuangGaoLingQuTiaoJianBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdFilterBean.GuangGaoLingQuTiaoJianBean item) {
        LabelsView labelsView = helper.getView(R.id.item_place_ad_filter_content);
        // With no listener attached, setLabels and setSelects(0) below cannot reach the callback,
        // so rebinding a recycled row reports nothing for the old item or for the default pick.
        labelsView.setOnLabelSelectChangeListener(null);
        labelsView.setLabels(item.getFilter(), new LabelsView.LabelTextProvider<AdFilterBean.GuangGaoLingQuTiaoJianBean.FilterBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, AdFilterBean.GuangGaoLingQuTiaoJianBean.FilterBean data) {
                return data.getFilterName();
            }
        });
        // Index 0 is selected on every bind, so a choice made earlier is shown as the first option
        // again once the row is rebound.
        labelsView.setSelects(0);
        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                Logger.e("标签被选中");
                if (mOnSubItemClickListener != null) {
                    // position indexes the same item.getFilter() list passed to setLabels, so the
                    // name and value match the tapped label; isSelect is not checked, so a
                    // deselect is reported the same way.
                    mOnSubItemClickListener.onSubItemListener(data, item.getFilter().get(position).getFilterName(), item.getFilter().get(position).getFilterValue(), item.getTitle(), item.getTitleValue());
                }
            }
        });
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {

            }
        });
        if (EmptyUtils.isNotEmpty(item)) {
            // A null or empty title is shown as an empty string.
            helper.setText(R.id.item_place_ad_filter_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        }
        helper.addOnClickListener(R.id.item_place_ad_filter_content);
    }

    public void setOnSubItemClickListener(OnSubItemClickListener onSubItemClickListener) {
        mOnSubItemClickListener = onSubItemClickListener;
    }

    /**
     * Holds at most one listener, and it is replaced on each set; while it is null, selections are
     * only logged.
     */
    private OnSubItemClickListener mOnSubItemClickListener;

    public interface OnSubItemClickListener {
        public void onSubItemListener(Object obj, String name, String value, String title, String titleValue);
    }
}
