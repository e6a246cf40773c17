/*
 * Shows the wallet's transaction log. For each FinancialLogListBean, convert fills in the user's
 * nickname and avatar, a label made from the transaction type and its direction, a signed amount
 * rounded to two decimals, and a formatted time. Missing values leave the matching text empty.
 */
package com.ixbevo.closerange.page.purse.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.FinancialLogListBean;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的钱包适配器
 */
public class MyPurseAdapter extends BaseQuickAdapter<FinancialLogListBean,BaseViewHolder> {

  public MyPurseAdapter(int layoutResId, @Nullable List<FinancialLogListBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, FinancialLogListBean item) {

    HandImageView handImageView = helper.getView(R.id.item_my_purse_icon);
    if (item != null) {

      helper.setText(R.id.item_my_purse_name, EmptyUtils.isEmpty(item.getUser()
          .getNickName()) ? "" : item.getUser()
          .getNickName());

      handImageView.loadGlideImage(EmptyUtils.isEmpty(item.getUser().getAvatarUrl()) ? "" : item.getUser().getAvatarUrl());

      if(EmptyUtils.isNotEmpty(item.getTransactionType())){

        // The transaction type picks the label prefix: 0 is red packet, 1 is tip, 3 is withdrawal,
        // and any other value falls back to red packet. The suffix is income when the type is 0
        // and expense otherwise.
        switch (item.getTransactionType()){

          case 0:{
            helper.setText(R.id.item_my_purse_pay_type,EmptyUtils.isEmpty(item.getType()) ? "" :
                "红包"+ (item.getType() == 0 ? "收入" : "支出"));
          }
          break;
          case 1:{
            helper.setText(R.id.item_my_purse_pay_type,EmptyUtils.isEmpty(item.getType()) ? "" :
                "打赏"+ (item.getType() == 0 ? "收入" : "支出"));
          }
          break;
          case 3:{//提现
            helper.setText(R.id.item_my_purse_pay_type,EmptyUtils.isEmpty(item.getType()) ? "" :
                "提现"+ (item.getType() == 0 ? "收入" : "支出"));
          }
          break;
          default: {
            helper.setText(R.id.item_my_purse_pay_type,EmptyUtils.isEmpty(item.getType()) ? "" :
                "红包"+ (item.getType() == 0 ? "收入" : "支出"));
          }
          break;
        }
      }

      // The amount is cleared first because rows are recycled, and a type other than 0 or 1 sets
      // no amount below.
      helper.setText(R.id.item_my_purse_money_num, "");
      if(EmptyUtils.isNotEmpty(item.getType())){
        switch (item.getType()){

          case 0:{//收入
            // The value is rounded half up to two places, so an income of 12.345 shows as
            // "+12.35".
            helper.setText(R.id.item_my_purse_money_num,EmptyUtils.isEmpty(item.getMoney()) ? "" : "+"+item.getMoney()
                .setScale(2,BigDecimal.ROUND_HALF_UP)
                .toString()
                .trim());
          }break;
          case 1:{//支出
            helper.setText(R.id.item_my_purse_money_num,EmptyUtils.isEmpty(item.getMoney()) ? "" : "-"+item.getMoney()
                .setScale(2,BigDecimal.ROUND_HALF_UP)
                .toString()
                .trim());
          }break;
        }
      }

      XTextView timeTv = helper.getView(R.id.item_my_purse_time);

      if (EmptyUtils.isEmpty(item.getCreateTime().trim())){

        timeTv.setText("");

      }else{

        //时间戳转时间
        int timestamp = Integer.parseInt(item.getCreateTime().trim());
        // The pattern gives month and day with the Chinese month and day characters, then 24-hour
        // hours and minutes, in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");

        timeTv.setText(format.format(new Date(timestamp*1000L)));
      }

    }

  }
}
