/*
 * Shows a bottom sheet with three publish options laid out as a single grid row, plus a close
 * icon. The options are built as ShareBean label and icon pairs and drawn by PlaceAdapter. A tap
 * is routed by its position to one of the three OnPostAdListener callbacks, along with the hosting
 * Dialog. Option taps do not close the dialog and only the close icon does, so callers dismiss
 * through the Dialog they receive.
 */
package com.ixbevo.closerange.widget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseDialogFragment;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.page.place.activity.MerchantCertificationActivity;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XTextView;

import java.util.ArrayList;
import java.util.List;

public class PlaceChangeDialog {

    public static final class Builder extends BaseDialogFragment.Builder<Builder> implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
        private OnPostAdListener mOnPostAdListener;
        private XRecyclerView mDialogPlaceChangeXrv;
        private PlaceAdapter mAdapter;
        private XImageView mDialogPlaceChangeDel;


        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_place_change);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            mDialogPlaceChangeXrv = (XRecyclerView) findViewById(R.id.dialog_place_change_xrv);
            mDialogPlaceChangeDel = findViewById(R.id.dialog_place_change_iv);

            // The order here sets the positions used in onItemClick: 0 is normal, 1 is red
            // envelope and 2 is ad.
            List<ShareBean> list = new ArrayList<>();
            list.add(new ShareBean(getDrawable(R.drawable.publish_putongfabu), "普通发布"));
            list.add(new ShareBean(getDrawable(R.drawable.publish_hongbaofabu), "红包发布"));
            list.add(new ShareBean(getDrawable(R.drawable.publish_guanggaofabu), "广告发布"));

            mAdapter = new PlaceAdapter(R.layout.item_palce_change, list);
            // The span count equals the item count, three here, so all options sit side by side in
            // one row.
            mDialogPlaceChangeXrv.setLayoutManager(new GridLayoutManager(activity, list.size()));
            mDialogPlaceChangeXrv.setAdapter(mAdapter);
            mDialogPlaceChangeDel.setOnClickListener(this);
            //监听
            mAdapter.setOnItemClickListener(this);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            // Positions outside 0 to 2 fall through without a callback, and while no listener is
            // set every tap does nothing.
            switch (position) {
                case 0:
                    //普通发布
                    if (mOnPostAdListener != null) {
                        mOnPostAdListener.onPostNormalListener(getDialog());
                    }
                    break;
                case 1:
                    //红包入驻
                    if (mOnPostAdListener != null) {
                        mOnPostAdListener.onRedEnevlopePostListener(getDialog());
                    }
                    break;
                case 2:
                    //广告入驻
                    if (mOnPostAdListener != null) {
                        mOnPostAdListener.onAdClickListener(getDialog());
                    }
                    break;
            }

        }

        /**
         * Sets the listener for all three options at once; a later call replaces it.
         */
        public Builder setAdClickListener(OnPostAdListener listener) {
            this.mOnPostAdListener = listener;
            return this;
        }

        /**
         * Each method receives the Dialog so the caller can dismiss it after acting.
         */
        public interface OnPostAdListener {
            /**
             * 普通发布动态的回调
             */
            void onPostNormalListener(Dialog dialog);

            /**
             * 红包入驻发布动态的回调
             */
            void onRedEnevlopePostListener(Dialog dialog);

            /**
             * 广告入驻发布的回调
             */
            void onAdClickListener(Dialog dialog);
        }

        /**
         * 跳转到入驻页面
         */
        private void enterOther() {
            // Starts MerchantCertificationActivity using the application instance as the context.
            Intent intent = new Intent(MyApplication.getInstance(), MerchantCertificationActivity.class);
            MyApplication.getInstance().startActivity(intent);
        }


        @Override
        public void onClick(View v) {
            // Only the close icon is registered for clicks, and it dismisses the dialog without
            // any callback.
            if (v.getId() == R.id.dialog_place_change_iv) {
                dismiss();
            }
        }
    }

    /**
     * adapter
     */
    private static class PlaceAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {
        private XTextView tvshare;

        public PlaceAdapter(int layoutResId, @Nullable List<ShareBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareBean item) {
            // A null or empty name is shown as an empty string, so a recycled row does not keep an
            // earlier label.
            String s = EmptyUtils.isEmpty(item.getPlaceName()) ? "" : item.getPlaceName();
            helper.setText(R.id.dialog_item_place_change, s);
            // When there is no icon, the image view is left untouched and keeps whatever the
            // layout or a recycled row already shows.
            if (item.getPlaceIcon() != null) {
                helper.setImageDrawable(R.id.dialog_item_place_change_icon, item.getPlaceIcon());
            }
        }
    }

    /**
     * 分享
     */
    private static class ShareBean {
        //分享的图片
        private Drawable mPlaceIcon;
        //分享的文字
        private String mplaceName;

        /**
         * Holds one option's icon and label, which only PlaceAdapter reads.
         */
        private ShareBean(Drawable drawable, String placeName) {
            this.mPlaceIcon = drawable;
            this.mplaceName = placeName;
        }

        private Drawable getPlaceIcon() {
            return mPlaceIcon;
        }

        private String getPlaceName() {
            return mplaceName;
        }
    }
}
