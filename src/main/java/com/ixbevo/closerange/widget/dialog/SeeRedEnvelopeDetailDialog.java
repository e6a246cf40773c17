/*
 * Shows a centered dialog that only displays an avatar and a user name. The constructor sets the
 * detail layout and finds both views, and the two chained setters fill them. No click listeners
 * are attached here.
 */
package com.ixbevo.closerange.widget.dialog;

import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseDialogFragment;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XTextView;

public class SeeRedEnvelopeDetailDialog {

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {

        //头像
        private XImageView mIvHand;
        private XTextView mTvName;


        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_red_envelope_detail);
            // 设置动画
            setAnimStyle(R.style.IOSAnimStyle);
            // 设置位置
            setGravity(Gravity.CENTER);
            // These lookups use the same view ids as the red envelope dialog, so both layouts must
            // declare matching ids for these views.
            mIvHand = findViewById(R.id.dialog_redEnvelope_iv_hand);
            mTvName = findViewById(R.id.dialog_redEnvelope_tv_name);
        }

        /**
         * 设置头像
         *
         * @param avatarUrl
         * @return
         */
        public Builder setUserHand(String avatarUrl) {
            mIvHand.loadGlideImage(avatarUrl);
            return this;
        }

        /**
         * 设置用户名
         *
         * @param userName
         * @return
         */
        public Builder setUserName(String userName) {
            mTvName.setText(userName);
            return this;
        }
    }
}
