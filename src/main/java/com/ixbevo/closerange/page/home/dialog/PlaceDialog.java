/*
 * Shows a bottom-anchored, full-width dialog with three posting choices and two close controls,
 * all handled by one click listener. Picking a choice opens PlaceNoticeActivity with the int extra
 * "jumpDataPlaceType" set to 0, 1 or 2, then dismisses the dialog. The close controls only
 * dismiss. The launch helpers are static and use only the application instance, so they can also
 * be called without a dialog.
 */
package com.ixbevo.closerange.page.home.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseDialogFragment;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.page.place.activity.PlaceNoticeActivity;
import com.ixbevo.closerange.widget.easy.XImageView;

public class PlaceDialog {
    public static final class Builder extends BaseDialogFragment.Builder<Builder> implements View.OnClickListener {

        private Context mContext;

        private RelativeLayout mPlaceDialogRlPostNormal;
        private RelativeLayout mPlaceDialogRlPostAd;
        private RelativeLayout mPlaceDialogRlPostAward;
        private XImageView mPlaceDialogImgDel;
        private LinearLayout mPlaceDialogllDel;

        /**
         * The layout is set before the findViewById calls below, so those lookups have inflated
         * views to search; bottom gravity with MATCH_PARENT width makes the dialog span the screen
         * from the bottom edge.
         */
        public Builder(FragmentActivity activity) {
            super(activity);
            mContext = activity;
            setContentView(R.layout.dialog_place);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            //initView
            mPlaceDialogRlPostNormal = findViewById(R.id.place_dialog_rl_postNormal);
            mPlaceDialogRlPostAd = findViewById(R.id.place_dialog_rl_postAd);
            mPlaceDialogRlPostAward = findViewById(R.id.place_dialog_rl_postAward);
            mPlaceDialogImgDel = findViewById(R.id.place_dialog_img_del);
            mPlaceDialogllDel = findViewById(R.id.place_dialog_ll_del);
            //监听
            mPlaceDialogRlPostAd.setOnClickListener(this);
            mPlaceDialogRlPostAward.setOnClickListener(this);
            mPlaceDialogRlPostNormal.setOnClickListener(this);
            mPlaceDialogImgDel.setOnClickListener(this);
            mPlaceDialogllDel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Each posting choice starts its activity before dismiss, so the launch does not
            // depend on the dialog still showing. The two close ids share one case and only
            // dismiss. Any other id falls through the switch and does nothing.
            switch (v.getId()) {
                case R.id.place_dialog_rl_postNormal:
                    enterPostNormal();
                    dismiss();
                    break;
                case R.id.place_dialog_rl_postAward:
                    enterPostAward();
                    dismiss();
                    break;
                case R.id.place_dialog_rl_postAd:
                    enterPostAd();
                    dismiss();
                    break;
                case R.id.place_dialog_img_del:
                case R.id.place_dialog_ll_del:
                    dismiss();
                    break;
            }
        }

        /**
         * The activity is started from the application context, not from the dialog's activity, so
         * FLAG_ACTIVITY_NEW_TASK is required; starting an activity from a non-Activity context
         * without it throws. This choice passes type 0.
         */
        public static void enterPostNormal() {
            Intent intent = new Intent(MyApplication.getInstance(), PlaceNoticeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("jumpDataPlaceType", 0);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getInstance().startActivity(intent);
        }

        /**
         * Same launch as enterPostNormal, but passes type 2.
         */
        public static void enterPostAward() {
            Intent intent = new Intent(MyApplication.getInstance(), PlaceNoticeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("jumpDataPlaceType", 2);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getInstance().startActivity(intent);
        }

        /**
         * Passes type 1, so the values do not follow the method order: normal is 0, ad is 1, award
         * is 2.
         */
        public static void enterPostAd() {
            Intent intent = new Intent(MyApplication.getInstance(), PlaceNoticeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("jumpDataPlaceType", 1);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getInstance().startActivity(intent);
        }
    }
}
