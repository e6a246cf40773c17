/*
 * Builds a dialog that fills the window and renders a NoticeBean post into a content view. The
 * post includes the author avatar and name, the date, distance, kind, text and photos, with a
 * four-cell grid of share targets beneath. setData only stores the bean; callers must then call
 * setViewData, which copies it into the views. Grid taps are routed by position to an
 * OnShareListener, which receives the dialog and the mLlShareContent view. onClick forwards to an
 * OnButtonListener by view id, and the cancel button dismisses.
 */
package com.ixbevo.closerange.widget.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseDialogFragment;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.utils.DataUtils;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.ixbevo.closerange.widget.textview.NoticeTextView;
import com.ixbevo.closerange.widget.three_photo.ThreePhotoLayout;

import java.util.ArrayList;
import java.util.List;

public class ShareImageDialog {


    /**
     * The same icon-and-name pair as in ShareDialog, kept private to this dialog.
     */
    private static class ShareBean {

        //分享平台
        private String mSharePlatform;
        //分享平台名称
        private String mShareName;
        //分享平台图标
        private Drawable mShareIcon;

        private ShareBean(Drawable sharedIcon, String name) {
            this.mShareIcon = sharedIcon;
            this.mShareName = name;
        }

        private Drawable getShareIcon() {
            return mShareIcon;
        }


        private String getShareName() {
            return mShareName;
        }
    }

    /**
     * convert overwrites the shared tvshare field on each bind. An empty name or a null icon is
     * skipped, so a recycled cell keeps its previous text or drawable.
     */
    private static class ShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {

        private XTextView tvshare;

        public ShareAdapter(int layoutResId, @Nullable List<ShareBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareBean item) {
            tvshare = helper.getView(R.id.dialog_item_share);
            if (!StringUtils.isEmpty(item.getShareName())) {
                tvshare.setText(item.getShareName());
            }
            if (item.getShareIcon() != null) {
                tvshare.setCompoundDrawablesWithIntrinsicBounds(null, item.getShareIcon(), null, null);
            }
        }
    }


    public static final class Builder extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

        private OnButtonListener mListener;

        private OnShareListener mOnShareListener;

        private XButton mBtn;

        private NoticeBean data = null;

        private ImageView mShowPhoto;

        /**
         * These final views are assigned once in the constructor and later filled by setViewData.
         */
        private final HandImageView mHeaderIcon;
        private final XTextView mName;
        private final XTextView mDate;
        private final XTextView mRange;
        private final XTextView mSortName;
        private final NoticeTextView mContentView;
        private final ThreePhotoLayout mPhoto;
        private final View mLlShareContent;
        private XRecyclerView mXRecyclerView;
        //适配器
        private ShareAdapter mShareAdapter;

        private int state = 0;

        /**
         * Width and height both match the parent, so the dialog covers the window even though its
         * gravity is bottom.
         */
        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_share_image);
            // 设置动画
            setAnimStyle(R.style.IOSAnimStyle);
            // 设置位置
            setGravity(Gravity.BOTTOM);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            mBtn = findViewById(R.id.dialog_share_cancle_btn);
            mShowPhoto = findViewById(R.id.dialog_share_photo_show_iv);
            mHeaderIcon = findViewById(R.id.view_notice_iv_handIc);
            mName = findViewById(R.id.view_notice_tv_name);
            mDate = findViewById(R.id.view_notice_tv_date);
            mRange = findViewById(R.id.view_notice_tv_range);
            mSortName = findViewById(R.id.view_notice_sort_xtv);
            mContentView = findViewById(R.id.view_notice_tv_notice);
            mPhoto = findViewById(R.id.view_notice_ninePhotoView);
            mLlShareContent = findViewById(R.id.ll_share_content);
            // The share grid is taken from the layout by id.
            mXRecyclerView = findViewById(R.id.dialog_share_type_xrv);
            // Only the cancel button gets this builder as its click listener; grid cells reach
            // onItemClick through the adapter instead.
            mBtn.setOnClickListener(this);
            //设置分享
            List<ShareBean> shareBeans = new ArrayList<>();
            shareBeans.add(new ShareBean(getDrawable(R.drawable.share_wexin), "微信好友"));
            shareBeans.add(new ShareBean(getDrawable(R.drawable.share_friend), "朋友圈"));
            shareBeans.add(new ShareBean(getDrawable(R.drawable.share_qq), "QQ"));
            shareBeans.add(new ShareBean(getDrawable(R.drawable.share_qzone), "QQ空间"));
            mShareAdapter = new ShareAdapter(R.layout.item_share, shareBeans);
            mShareAdapter.setOnItemClickListener(this);
            // The span count equals the list size, so four entries give one row of four cells.
            mXRecyclerView.setLayoutManager(new GridLayoutManager(activity, shareBeans.size()));
            mXRecyclerView.setAdapter(mShareAdapter);
        }


        /**
         * 设置Bitemap
         *
         * @param bitmap
         * @return
         */
        public Builder setPhotos(Bitmap bitmap) {
            // A null bitmap, or a missing image view, leaves the current image in place.
            if (mShowPhoto != null && bitmap != null) {
                mShowPhoto.setImageBitmap(bitmap);
            }
            return this;
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //生成图片
                case R.id.dialog_share_photo_btn:
                    // The content view is checked along with the listener, so onShare never
                    // receives a null view.
                    if (mListener != null && mLlShareContent != null) {
                        mListener.onShare(getDialog(), mLlShareContent);
                    }
                    break;
                //取消
                case R.id.dialog_share_photo_cancel_btn:
                    if (mListener != null) {
                        mListener.onCancel(getDialog());
                    }
                    break;
                case R.id.dialog_share_cancle_btn:
                    dismiss();
                    break;
                default:
                    break;
            }
        }

        /**
         * 设置监听
         *
         * @param listener
         * @return
         */
        public Builder setOnButtonListener(OnButtonListener listener) {
            this.mListener = listener;
            return this;
        }

        /**
         * 设置要分享的动态数据
         *
         * @param data
         * @return
         */
        public Builder setData(NoticeBean data) {
            // Only stores the bean; nothing on screen changes until setViewData runs.
            this.data = data;
            return this;
        }

        /**
         * 设置监听
         *
         * @param listener
         * @return
         */
        public Builder setOnShareListener(OnShareListener listener) {
            this.mOnShareListener = listener;
            return this;
        }

        public Builder setViewData() {
            // Each text falls back to an empty string when its value is empty, except the date,
            // which falls back to a fixed default string. A null user skips both the name and the
            // avatar. A null or empty picture list leaves the photo layout untouched.
            if (data != null) {
                if (data.getUser() != null) {
                    mName.setText(StringUtils.isEmpty(data.getUser().getNickName()) ? "" : data.getUser().getNickName());
                    mHeaderIcon.loadGlideImage(data.getUser().getAvatarUrl());
                }
                mDate.setText(StringUtils.isEmpty(data.getAddTime()) ? "1970年01月01日" : data.getAddTime());
                // The distance is formatted through DataUtils.getDistanceString only when
                // EmptyUtils reports a value; otherwise the view is blanked.
                mRange.setText(EmptyUtils.isEmpty(data.getOffsetDistance()) ? "" : DataUtils.getDistanceString(data.getOffsetDistance()));
                mSortName.setText(StringUtils.isEmpty(data.getKind()) ? "" : data.getKind());
                mContentView.setText(StringUtils.isEmpty(data.getContent()) ? "" : data.getContent());
                if (data.getPics() != null && data.getPics().size() > 0) {
                    mPhoto.setData2String(data.getPics(), true);
                }
            }
            return this;
        }

        public interface OnButtonListener {
            /**
             * 生成图片
             *
             * @param dialog
             * @param shareView
             */
            void onShare(Dialog dialog, View shareView);

            void onCancel(Dialog dialog);
        }

        /**
         * Both callbacks get the live dialog from getDialog and the content view. onItemClick
         * dismisses as soon as the callback returns, so work that needs the dialog still showing
         * must finish inside the call.
         */
        public interface OnShareListener {

            void onWxShare(Dialog dialog, View shareView);

            void onQQShare(Dialog dialog, View shareView);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Position 0 (微信好友) calls onWxShare and 2 (QQ) calls onQQShare; 1 and 3 only dismiss.
            // When mOnShareListener is not set, those taps only dismiss.
            switch (position) {
                case 0:
                    // Each case shows the tapped position as a toast before acting on it.
                    ToastUtils.show("0");
                    if (mOnShareListener != null) {
                        mOnShareListener.onWxShare(getDialog(), mLlShareContent);
                    }
                    dismiss();
                    break;
                case 1:
                    ToastUtils.show("1");
                    dismiss();
                    break;
                case 2:
                    ToastUtils.show("2");
                    if (mOnShareListener != null) {
                        mOnShareListener.onQQShare(getDialog(), mLlShareContent);
                    }
                    dismiss();
                    break;
                case 3:
                    ToastUtils.show("3");
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }


}
