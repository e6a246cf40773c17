/*
 * Shows report reasons as selectable rows and collects the selected ones. `convert` mirrors each
 * bean's `isSelect` flag onto the row's selected state. The two getters scan the adapter data in
 * list order and return the selected beans or their type codes, each as a new list.
 */
package com.ixbevo.closerange.page.square.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.ReportBean;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.widget.easy.XTextView;

import java.util.ArrayList;
import java.util.List;

public class ReportUserAdapter   extends BaseQuickAdapter<ReportBean, BaseViewHolder> {


    public ReportUserAdapter(int layoutResId, @Nullable List<ReportBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ReportBean item) {
        XTextView tempView = helper.getView(R.id.square_report_user_item);
        // A null item or empty name shows empty text.
        if(item == null || StringUtils.isEmpty(item.getName())){
            tempView.setText("");
        }else{
            tempView.setText(item.getName());
        }

        // Selected state is set in both branches so a recycled row does not keep a previous
        // selection.
        if(item.isSelect()){
            tempView.setSelected(true);
        }else {
            tempView.setSelected(false);
        }
    }

    /**
     * Returns the selected beans in data order, or an empty list when none are selected or the
     * data is empty.
     */
    public  List<ReportBean>  getSelcetedTab(){
        List<ReportBean> selectList =  new ArrayList<>();
        if(getData() != null& getData().size() > 0){
            for (int i = 0; i < getData().size(); i++) {
                if(getData().get(i).isSelect()){
                    selectList.add(getData().get(i));
                }
            }

        }

        return selectList;
    }
    /**
     * Same scan as `getSelcetedTab`, but collects each selected bean's type code instead of the
     * bean.
     */
    public  List<Integer>  getSelectedTabType(){
        List<Integer> selectList =  new ArrayList<>();
        if(getData() != null& getData().size() > 0){
            for (int i = 0; i < getData().size(); i++) {
                if(getData().get(i).isSelect()){
                    selectList.add(getData().get(i).getType());
                }
            }

        }

        return selectList;
    }
}
