/*
 * Builds a centered dialog for a red envelope. The constructor sets the layout and looks up its
 * views. The chained setters fill in the avatar and name, and the state setters show, hide and
 * label the status text. A tap on the detail view is forwarded to the OnDialogClickListener
 * registered with setOnDialogClickListener, while the close image dismisses the dialog itself.
 * onClick reads the listener at tap time, so it may be set at any point before the tap.
 */
package com.ixbevo.closerange.widget.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseDialogFragment;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;

/**
 * 红包弹框
 */
public class RedEnvelopeDialog {

    /**
     * The builder is the click listener for both clickable views, so onClick tells them apart by
     * view id.
     */
    public static final class Builder  extends BaseDialogFragment.Builder<Builder> implements View.OnClickListener {

        //头像
        private HandImageView mIvHand;
        //名字
        private XTextView mTvName;
        //红包详情
        private XTextView mTvDetail;
        //领取红包状态
        private XTextView mIvState;
        //关闭
        private XImageView mCancel;
        //监听
        private OnDialogClickListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_red_envelope);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            mIvHand =findViewById(R.id.dialog_redEnvelope_iv_hand);
            mTvName =findViewById(R.id.dialog_redEnvelope_tv_name);
            mTvDetail =findViewById(R.id.dialog_over_redEnvelope_detail_iv);
            mIvState = findViewById(R.id.dialog_redEnvelope_showstate_xtv);
            mCancel =findViewById(R.id.dialog_redEnvelope_cancle_xiv);
            // Only the detail text and the close image get listeners; the avatar, name and state
            // views only display data.
            mTvDetail.setOnClickListener(this);
            mCancel.setOnClickListener(this);
        }


        /**
         * 设置头像
         * @param avatarUrl
         * @return
         */
        public Builder setUserHand(String avatarUrl){
            mIvHand.loadGlideImage(avatarUrl);
            return this;
        }

        /**
         * 设置用户名
         * @param userName
         * @return
         */
        public Builder setUserName(String userName){
            mTvName.setText(userName);
            return this;
        }

        /**
         * 设置监听
         * @param listener
         * @return
         */
        public Builder setOnDialogClickListener(OnDialogClickListener listener){
            this.mListener =listener;
            return this;
        }


        /**
         * 状态View是否显示
         * @param state
         */
        public void setStateVisible(boolean state){
            // The null check makes the call do nothing when the state view was not found, instead
            // of throwing.
            if(mIvState!=null){
                mIvState.setVisibility(state? View.VISIBLE: View.GONE);
            }
        }

        /**
         * 设置value
         * @param value
         */
        public void setStateValue(String value){
            if(mIvState!=null){
                mIvState.setText(value);
            }
        }

        @Override
        public void onClick(View v) {
            // A detail tap with no listener set is ignored and does not dismiss the dialog; other
            // ids fall to default and do nothing.
            switch (v.getId()){
                case R.id.dialog_over_redEnvelope_detail_iv:
                    if(mListener!=null){
                        mListener.onClick();
                    }
                    break;
                case R.id.dialog_redEnvelope_cancle_xiv:
                     dismiss();
                    break;
                default:
                    break;
            }
        }

        /**
         * The callback gets no arguments, so a receiver that needs to close the dialog must keep
         * its own reference to the builder.
         */
        public interface OnDialogClickListener{
             void onClick();
        }
    }
}
