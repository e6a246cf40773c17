/*
 * Lists the user's bank cards, labelling each row with the bank name and the last four characters
 * of the card number. One flag shared by all rows switches them between showing the right-hand
 * icon and showing a delete button, and taps on delete reach the adapter's child-click listener.
 */
package com.ixbevo.closerange.page.purse.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.UserBankInfoBean;

import java.util.List;

public class MyBankCardListAdapter extends BaseQuickAdapter<UserBankInfoBean, BaseViewHolder> {

    private boolean isShowFreed = false;

    public MyBankCardListAdapter(int layoutResId, @Nullable List<UserBankInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBankInfoBean item) {

        // For bank name "Bank" and a card number ending in "1234", the substring from length minus
        // four gives the label "Bank（1234)".
        helper.setText(R.id.view_bankCardInfo_tv_bankName,
                item.getBankName() + "（" + item.getCardNo().substring(item.getCardNo().length() - 4) + ")");

        // setGone makes a view visible when its flag is true and GONE when it is false, so exactly
        // one of the two icons shows.
        helper.setGone(R.id.view_bankCardInfo_itl_rightIcon, !isShowFreed);
        helper.setGone(R.id.view_bankCardInfo_itl_delete, isShowFreed);

        helper.addOnClickListener(R.id.view_bankCardInfo_itl_delete);
    }

    /**
     * Every row is rebound because each row reads the flag only inside convert.
     */
    public void setShowFreed(boolean showFreed) {
        this.isShowFreed = showFreed;
        notifyDataSetChanged();
    }

    public boolean getShowFreed() {
        return isShowFreed;
    }
}
