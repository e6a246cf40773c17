/*
 * Shows complaint types as check boxes whose checked state lives in each bean's select flag, so a
 * selection stays correct when rows are recycled. Toggling a box writes the flag back to its bean,
 * and getSelTag reads the flags to report which rows are selected.
 */
package com.ixbevo.closerange.page.message.adapter;

import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.ComplaintTypeBean;
import com.ixbevo.closerange.widget.TagCheckBox;

import java.util.ArrayList;
import java.util.List;

public class ComplaintTypeAdapter extends BaseQuickAdapter<ComplaintTypeBean, BaseViewHolder> {

    private List<ComplaintTypeBean> mComplaintTypeAdapters = new ArrayList<>();

    public ComplaintTypeAdapter(int layoutResId, @Nullable List<ComplaintTypeBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintTypeBean item) {
        TagCheckBox checkBox = helper.getView(R.id.item_message_complaintType_name);
        // The old listener is removed before setChecked, so restoring a recycled row's state
        // cannot fire the listener of the bean that row showed before and overwrite that bean's
        // flag.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelect());
        helper.setText(R.id.item_message_complaintType_name, item.getName());

        // The new listener captures this row's bean, so later toggles update only that bean.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Logger.d(isChecked);
                item.setSelect(isChecked);
            }
        });

    }

    /**
     * Returns list positions, not type ids, in ascending order, and an empty list when nothing is
     * selected. For example, selections at rows 0 and 2 give [0, 2].
     */
    public List<Integer> getSelTag() {

        List<Integer> arrayList = new ArrayList<>();

        for (int i = 0; i < getData().size(); i++) {
            if (getItem(i).isSelect()) {
                arrayList.add(i);
            }
        }


        return arrayList;
    }


}
