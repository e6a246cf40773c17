/*
 * Shows a bottom sheet with two fixed payment choices and reports the one picked as an integer
 * type code. The rows are built in getData, with Alipay first (code 1) and WeChat Pay second (code
 * 0). onItemClick maps the tapped position back to those same codes, so getData and the switch
 * must keep the same order.
 */
package com.ixbevo.closerange.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseDialogFragment;
import com.ixbevo.closerange.bean.PayTypeBean;
import com.ixbevo.closerange.page.square.adapter.PayTypeAdapter;
import com.ixbevo.closerange.widget.easy.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PayTypeChoiceDialog {

    public final static class Builder
            extends BaseDialogFragment.Builder<Builder> implements
            BaseQuickAdapter.OnItemClickListener {
        private XRecyclerView mRewardDialogPaytypeRecyler;
        private PayTypeAdapter mPayTypeAdapter;
        //支付方式选择监听
        private PayTypeOnListener mPayTypeOnListener;
        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_pay_type_choice);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            // The row list is fixed at construction; nothing in this builder changes it later.
            List<PayTypeBean>  mData=getData();
            mRewardDialogPaytypeRecyler = findViewById(R.id.reward_dialog_paytype_recyler);
            mPayTypeAdapter = new PayTypeAdapter(R.layout.item_square_reward_paytype_recyler, mData);
            mRewardDialogPaytypeRecyler.setLayoutManager(new LinearLayoutManager(getContext()));
            mRewardDialogPaytypeRecyler.setAdapter(mPayTypeAdapter);
            mPayTypeAdapter.setOnItemClickListener(this);
        }

        private List<PayTypeBean> getData(){
            List<PayTypeBean> mData = new ArrayList<>();
            PayTypeBean payTypeBean1 = new PayTypeBean();
            PayTypeBean payTypeBean2 = new PayTypeBean();
            payTypeBean1.setDrawable(R.drawable.alipay);
            payTypeBean1.setPaytypeName("支付宝");
            // Type 1 marks Alipay, and onItemClick sends the same 1 for position 0.
            payTypeBean1.setType(1);

            payTypeBean2.setDrawable(R.drawable.weixin);
            payTypeBean2.setPaytypeName("微信支付");
            // Type 0 marks WeChat Pay, and onItemClick sends 0 for position 1.
            payTypeBean2.setType(0);
            mData.add(payTypeBean1);
            mData.add(payTypeBean2);
            return  mData;
        }

        /**
         *  支付方式点击事件
         */
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The code comes from the position, not from the row's PayTypeBean. Any position other
            // than 0 or 1 does nothing.
            switch (position){
                case 0:
                    //支付宝
                    if (mPayTypeOnListener!=null){
                        // The dialog closes only when a listener is set; without one, taps leave
                        // it open.
                        mPayTypeOnListener.onChoicePayType(1);
                        dismiss();
                    }
                    break;
                case 1:
                    //微信
                    if (mPayTypeOnListener!=null){
                        mPayTypeOnListener.onChoicePayType(0);
                        dismiss();
                    }

                    break;
            }

        }

        public  Builder  setListener(PayTypeOnListener listener){
            // A later call replaces the earlier listener.
            this.mPayTypeOnListener=listener;
            return  this;

        }
    }

    /**
     * payType is 1 for Alipay and 0 for WeChat Pay.
     */
    public interface PayTypeOnListener{
        void onChoicePayType(int payType);
    }
}
