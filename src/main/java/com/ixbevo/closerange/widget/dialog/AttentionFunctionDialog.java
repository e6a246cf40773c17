/*
 * Bottom sheet that offers follow, shield, report and cancel, and forwards each tap to a single
 * OnItemClickListener. The constructor finds all views and attaches the clicks, so the setters can
 * be used right after construction. setViewState shows or hides the follow and shield entries with
 * their two divider lines. The two text setters change labels only when given non-empty text.
 * Cancel always closes the sheet, while the other three close it only when a listener is set.
 */
package com.ixbevo.closerange.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseDialogFragment;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.widget.easy.XTextView;

/**
 * @className :AttentionFunctionDialog
 * @describe ：关注话题- 举报- 屏蔽 弹框
 */
public class AttentionFunctionDialog {



    public static final class Builder extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private OnItemClickListener mItemClickListener;

        private XTextView mAttentinonXtv ;
        private XTextView mShieldXtv ;
        private XTextView mReportXtv ;
        private XTextView mCancleXtv ;
        private View mAttentionLine ;
        private View mReportLine ;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_attention_function);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            mAttentinonXtv = findViewById(R.id.dialog_attention_function_attention_xtv);
            mShieldXtv = findViewById(R.id.dialog_attention_function_shield_xtv);
            mReportXtv = findViewById(R.id.dialog_attention_function_report_xtv);
            mCancleXtv = findViewById(R.id.dialog_attention_function_cancle_xtv);
            mAttentionLine = findViewById(R.id.dialog_attention_attention_line);
            mReportLine  = findViewById(R.id.dialog_attention_report_line);

            mAttentinonXtv.setOnClickListener(this);
            mShieldXtv.setOnClickListener(this);
            mReportXtv.setOnClickListener(this);
            mCancleXtv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.dialog_attention_function_attention_xtv:  //添加关注
                    // The listener receives the follow text view itself. Without a listener the
                    // sheet stays open.
                    if(mItemClickListener != null && mAttentinonXtv != null){
                        mItemClickListener.onAttention(mAttentinonXtv);
                        dismiss();
                    }
                    break;
                case R.id.dialog_attention_function_cancle_xtv:  //取消
                    if(mItemClickListener!=null){
                        mItemClickListener.onCancel();
                    }
                    // Unlike the other entries, cancel closes the dialog even when no listener is
                    // set.
                    dismiss();
                    break;
                case R.id.dialog_attention_function_report_xtv:  //举报
                    if(mItemClickListener!=null){
                        mItemClickListener.onReport();
                        // Without a listener, tapping report leaves the dialog open.
                        dismiss();
                    }
                    break;
                case R.id.dialog_attention_function_shield_xtv:  //屏蔽
                    if(mItemClickListener!=null){
                        mItemClickListener.onShield();
                        dismiss();
                    }
                    break;
                default:
                    break;
                }
        }

        public Builder setOnItemClickListener(OnItemClickListener messageListener){
            mItemClickListener = messageListener;
            return this;
        }


        /**
         * The parameter is a boxed Boolean, so passing null throws NullPointerException when it is
         * unboxed. True shows follow, shield and both divider lines. False hides them with GONE,
         * so they take no space and only report and cancel remain.
         */
        public Builder setViewState(Boolean isAcquired){
            if(isAcquired){
                mAttentinonXtv.setVisibility(View.VISIBLE);
                mShieldXtv.setVisibility(View.VISIBLE);
                mAttentionLine.setVisibility(View.VISIBLE);
                mReportLine.setVisibility(View.VISIBLE);
            }else{
                mAttentinonXtv.setVisibility(View.GONE);
                mShieldXtv.setVisibility(View.GONE);
                mAttentionLine.setVisibility(View.GONE);
                mReportLine.setVisibility(View.GONE);
            }
            return this;
        }

        /**
         * Null or empty content, as StringUtils.isEmpty judges it, keeps the current label.
         * Returns void, so this call cannot be chained.
         */
        public void setAttentionContent(String content){
            if(!StringUtils.isEmpty(content)){
                if(mAttentinonXtv !=null){
                    mAttentinonXtv.setText(content);
                }
            }
        }

        /**
         * Same rule as setAttentionContent, applied to the shield label.
         */
        public void setShieldContent(String content){
            if(!StringUtils.isEmpty(content)){
                if(mShieldXtv!=null){
                    mShieldXtv.setText(content);
                }
            }
        }


        /**
         * 关注 屏蔽 举报监听
         */
        public interface OnItemClickListener {
            /**
             * Called before the dialog is dismissed.
             */
            void onCancel();
            void onAttention(XTextView xTextView);
            void onReport();
            void onShield();
        }
    }
}
