/*
 * Shows a centered dialog with three tappable rows for normal, red envelope and ad registration,
 * using the platform's toast animation. onClick matches each row by its view id and reports it
 * through the matching OnItemClickListener method, together with the hosting Dialog.
 */
package com.ixbevo.closerange.widget.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseDialogFragment;

public class PlaceDialog {

    /**
     *  入驻选择弹窗
     */
    public static final class Builder extends BaseDialogFragment.Builder<Builder> implements View.OnClickListener {

        //普通入驻
        private LinearLayout  mNormal;
        //红包入驻
        private LinearLayout  mHongBao;
        //广告入驻
        private LinearLayout  mAd;

        /**
         * Stays null until setOnItemClickListener is called, and row taps are ignored while it is
         * null.
         */
        private OnItemClickListener  mOnItemClickListener=null;
        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_place_center);
            // Uses the framework's Animation_Toast style rather than an app style.
            setAnimStyle(android.R.style.Animation_Toast);
            setGravity(Gravity.CENTER);
            mNormal = findViewById(R.id.place_dialog_center_normal_ll);
            mHongBao = findViewById(R.id.place_dialog_center_hongbao_ll);
            mAd = findViewById(R.id.place_dialog_center_ad_ll);
            mAd.setOnClickListener(this);
            mHongBao.setOnClickListener(this);
            mNormal.setOnClickListener(this);
        }

        public Builder setOnItemClickListener(OnItemClickListener listener){
            mOnItemClickListener=listener;
            return  this;
        }

        @Override
        public void onClick(View v) {
            // Rows are told apart by view id, so the layout ids must match these cases. No branch
            // dismisses the dialog.
            switch (v.getId()){
                case  R.id.place_dialog_center_ad_ll:
                    // 广告入驻
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onAdPlaceListener(getDialog());
                    }

                    break;
                case R.id.place_dialog_center_hongbao_ll:
                    //红包入驻
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onHoneBaoPlaceListener(getDialog());
                    }

                    break;

                case  R.id.place_dialog_center_normal_ll:
                    //普通入驻
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onNormalPlaceListener(getDialog());
                    }

                    break;
            }
        }


        /**
         * Each callback receives the Dialog from getDialog, so the caller decides when to close
         * it.
         */
        public interface  OnItemClickListener{
            /**
             * 普通入驻的回调
             */
           void  onNormalPlaceListener(Dialog dialog);
            /**
             * 红包入驻的回调
             */
            void  onHoneBaoPlaceListener(Dialog dialog);
            /**
             * 广告入驻的回调
             */
            void  onAdPlaceListener(Dialog dialog);
        }

    }
}
