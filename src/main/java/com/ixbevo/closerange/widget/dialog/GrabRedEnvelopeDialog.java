/*
 * Builds a centered dialog for opening a red envelope, showing the sender's avatar and name, an
 * open icon, the amount and a detail link. The caller fills the views through the chained setters.
 * A tap on the open icon starts a frame animation on that icon and reports onOpenClick. While the
 * animation object exists, further taps on the icon are ignored, so stopAnim must run before the
 * icon can start again. The amount stored by setGradReadEnvelopeValue is the value later handed to
 * onSeeRedEnvelopeDetailClick, and the close icon dismisses the dialog.
 */
package com.ixbevo.closerange.widget.dialog;

import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseDialogFragment;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.frameanim.FrameAnimation;
import com.ixbevo.closerange.widget.imageview.HandImageView;

public class GrabRedEnvelopeDialog {

    /**
     * 拆红包弹窗
     */
    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        //序列帧图片资源
        private  int[] mImgResIds={R.drawable.icon_open_red_packet1, R.drawable.icon_open_red_packet2,
            R.drawable.icon_open_red_packet3,R.drawable.icon_open_red_packet4,R.drawable.icon_open_red_packet5,
            R.drawable.icon_open_red_packet6,R.drawable.icon_open_red_packet7,
            R.drawable.icon_open_red_packet7,R.drawable.icon_open_red_packet8,
            R.drawable.icon_open_red_packet9,R.drawable.icon_open_red_packet4,
            R.drawable.icon_open_red_packet10,R.drawable.icon_open_red_packet11};
        //头像
        private HandImageView mIvHand;
        //昵称
        private XTextView mTvName;
        //拆开红包图标
        private XImageView mGrabRedEnvelope ;
        //查看详情
        private XTextView mSeeDetailRedEnvelope ;
        //红包金钱
        private  XTextView mGrabRedEnvelopeValue;
        //取消
        private  XImageView mCancle ;
        //帧动画处理者
        private FrameAnimation mFrameAnimation;
        // 红包数额
        private String  value;
        // 监听
        private onGrabRedEnvelopeListener mListener;
        /**
         * The content view is set before any findViewById call, because the lookups search that
         * layout. All three click targets share this builder's onClick, which tells them apart by
         * view id.
         */
        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_red_envelope_grab);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);


            mIvHand=findViewById(R.id.dialog_redEnvelope_iv_hand);
            mTvName = findViewById(R.id.dialog_redEnvelope_tv_name);
            mGrabRedEnvelope  = findViewById(R.id.dialog_grab_redEnvelope_iv);
            mSeeDetailRedEnvelope = findViewById(R.id.dialog_see_detail_redEnvelope_tv);
            mGrabRedEnvelopeValue  = findViewById(R.id.dialog_grab_redEnvelope_value_iv);
            mCancle = findViewById(R.id.dialog_redEnvelope_cancle_xiv);

            mGrabRedEnvelope.setOnClickListener(this);
            mSeeDetailRedEnvelope.setOnClickListener(this);
            mCancle.setOnClickListener(this);



        }


        /**
         *  设置红包信息头像
         */
        public Builder  setUserHand(String url){
            // Logs the URL at error level on every call, including null or empty ones.
            Logger.e("头像地址"+url);
            // The image is loaded only when EmptyUtils.isNotEmpty accepts both the avatar view and
            // the URL; otherwise the avatar keeps whatever it showed before.
            if (EmptyUtils.isNotEmpty(mIvHand) && EmptyUtils.isNotEmpty(url)){
                mIvHand.loadGlideImage(url);
            }
            return this;
        }


        /**
         *  设置红包信息昵称
         */
        public  Builder setUserName(String name){
            mTvName.setText(name);
            return  this;
        }
        /**
         *  设置拆红包接口
         */
        public  Builder setOnGrabRedEnvelopeListener(onGrabRedEnvelopeListener listener){
            // Replaces any earlier listener; passing null turns both callbacks off.
            this.mListener=listener;
            return  this;
        }

        /**
         *   点击拆开红包，隐藏拆红包图标
         */
        public void setImageViewInVisible(){
            if (mGrabRedEnvelope!=null){
                // INVISIBLE hides the icon but keeps its space in the layout, so surrounding views
                // do not shift.
                mGrabRedEnvelope.setVisibility(View.INVISIBLE);
            }

        }
        /**
         *   点击拆开红包，出现拆红包图标
         */
       public void setImageViewVisible(){
            if (mGrabRedEnvelope!=null){
                mGrabRedEnvelope.setVisibility(View.VISIBLE);
            }

        }

        /**
         *   点击拆开红包，隐藏金钱信息
         */
        public void setTextViewInVisible(){
            if (mGrabRedEnvelopeValue!=null){
                mGrabRedEnvelopeValue.setVisibility(View.INVISIBLE);
            }

        }
        /**
         *   点击拆开红包，出现金钱信息
         */
       public void setTextViewVisible(){
            if (mGrabRedEnvelopeValue!=null){
                mGrabRedEnvelopeValue.setVisibility(View.VISIBLE);
            }

        }
        /**
         *  设置拆开红包，拆开的金额
         */
        public  Builder   setGradReadEnvelopeValue(String value){
            // An empty amount is ignored and neither the shown text nor the stored value changes.
            // The detail link then keeps reporting the last non-empty amount, or stays silent if
            // none was ever set.
            if (mGrabRedEnvelopeValue!=null &&  !StringUtils.isEmpty(value)){
                this.value = value;
                mGrabRedEnvelopeValue.setText(value);
            }
            return  this;
        }



        /**
         * 拆红包动画
         */
        public void startAnim(){

            // Each call makes a new FrameAnimation over mImgResIds on the open icon and keeps it
            // in mFrameAnimation; onClick relies on that field being non-null to block a second
            // start.
            mFrameAnimation=new FrameAnimation(mGrabRedEnvelope,mImgResIds,200,true);
            mFrameAnimation.setAnimationListener(new FrameAnimation.AnimationListener() {
                @Override
                public void onAnimationStart() {
                    Log.i("","start");
                }

                @Override
                public void onAnimationEnd() {
                    Log.i("","end");
                }

                @Override
                public void onAnimationRepeat() {
                    Log.i("","repeat");
                }

                @Override
                public void onAnimationPause() {
                    // On pause, the icon's background goes back to the first frame of the
                    // sequence.
                    mGrabRedEnvelope.setBackgroundResource(R.drawable.icon_open_red_packet1);
                }
            });


        }

        /**
         * 停止动画
         */
        public void stopAnim(){
            if (mFrameAnimation!=null){
                // release frees the animation, and clearing the field lets the next tap on the
                // open icon start a fresh one.
                mFrameAnimation.release();
                mFrameAnimation=null;
            }

        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id){
                case R.id.dialog_see_detail_redEnvelope_tv:
                    //查看红包详情
                    if (mListener!=null && EmptyUtils.isNotEmpty(value)){
                        // Fires only when a listener is set and an amount was stored, for example
                        // after setGradReadEnvelopeValue("8.88") the callback receives "8.88".
                        mListener.onSeeRedEnvelopeDetailClick(value);
                    }
                    break;
                case R.id.dialog_grab_redEnvelope_iv:
                    //拆开红包
                    if (mFrameAnimation!=null){
                        // Returning here skips both the animation and onOpenClick, so repeated
                        // taps report the open only once until stopAnim clears the field.
                        return;
                    }
                    // The animation starts before the listener is told about the open, so inside
                    // onOpenClick mFrameAnimation is already set.
                    startAnim();
                    if (mListener!=null){
                        mListener.onOpenClick();
                    }
                    break;
                case R.id.dialog_redEnvelope_cancle_xiv:
                    //取消
                    dismiss();
                    break;
            }

        }

        /**
         * Implemented by the caller. onSeeRedEnvelopeDetailClick receives the stored amount text,
         * and onOpenClick fires on the first tap of the open icon.
         */
        public  interface  onGrabRedEnvelopeListener{
           void onSeeRedEnvelopeDetailClick(String value);
           void onOpenClick();
        };
    }
}
