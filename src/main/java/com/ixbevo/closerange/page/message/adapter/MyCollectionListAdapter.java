/*
 * Binds collected posts into a list. Each row shows the poster's name, avatar, level and
 * certification badges, post time, text, distance, location, like and comment counts, and a photo
 * strip drawn by ThreePhotoLayout. Several child views are registered as click targets, so taps on
 * them reach the adapter's child-click listener. Photo taps are forwarded through
 * OnItemClickNinePhotoListener with the row position added. Each bind also stores the photo
 * layout's shared-element views in sharedMap under the row position, and the class supplies Glide
 * preload requests for single photo items.
 */
package com.ixbevo.closerange.page.message.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.CollectionBean;
import com.ixbevo.closerange.helper.ImageLoader;
import com.ixbevo.closerange.utils.DataUtils;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.ixbevo.closerange.widget.imageview.RankImageView;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoInfoBean;
import com.ixbevo.closerange.widget.three_photo.ThreePhotoLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectionListAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> implements ListPreloader.PreloadModelProvider<NinePhotoInfoBean> {

    /**
     * Set through setOnItemClickThreePhotoListener and read only in convert, so it must be set
     * before rows are bound for their photo taps to be forwarded.
     */
    private OnItemClickNinePhotoListener mOnItemClickNinePhotoListener;
    /**
     * Fixed at construction and passed unchanged to ThreePhotoLayout.setData2String on every bind.
     */
    private Boolean oneLine = false;
    /**
     * Maps a row's layout position to that row's photo-layout shared views. An entry is replaced
     * whenever a holder is bound at that position and is never removed, so it can hold positions
     * that are no longer in the data.
     */
    private Map<Integer, Map<String, View>> sharedMap = new HashMap<>();

    public MyCollectionListAdapter(int layoutResId, @Nullable List<CollectionBean> data, Boolean oneLine) {
        super(layoutResId, data);
        this.oneLine = oneLine;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean item) {
        ThreePhotoLayout mThreePhotoLayout = helper.getView(R.id.view_notice_ninePhotoView);
        HandImageView mHand = helper.getView(R.id.view_notice_iv_handIc);
        XTextView mXTextView = helper.getView(R.id.view_notice_tv_Comment);
        // When content is null, none of these fields are set, so a recycled row keeps the previous
        // post's text.
        if (item.getContent() != null) {
            if (item.getContent().getUser() != null) {
                //设置名字
                helper.setText(R.id.view_notice_tv_name, StringUtils.isEmpty(item.getContent().getUser().getNickName()) ? "" : item.getContent().getUser().getNickName());
                //设置头像
                mHand.loadGlideImage(StringUtils.isEmpty(item.getContent().getUser().getAvatarUrl()) ? "" : item.getContent().getUser().getAvatarUrl());
                // Both badges receive the user's sex along with the level or certification status
                // value.
                RankImageView mRankImageView = (RankImageView) helper.getView(R.id.view_notice_rank_level);
                mRankImageView.setLevel(item.getContent().getUser().getLevel(), item.getContent().getUser().getSex());
                RankImageView mRankImageView2 = (RankImageView) helper.getView(R.id.view_notice_rank_legalize);
                mRankImageView2.setLegalize(item.getContent().getUser().getCertificationStatus(), item.getContent().getUser().getSex());
            }
            //设置时间
            helper.setText(R.id.view_notice_tv_date, StringUtils.isEmpty(item.getContent().getAddTime()) ? "" : item.getContent().getAddTime());
            //发表内容
            helper.setText(R.id.view_notice_tv_notice, EmptyUtils.isEmpty(item.getContent().getContent()) ? "" : item.getContent().getContent());
            //距离
            helper.setText(R.id.view_notice_tv_range, DataUtils.getDistanceString(EmptyUtils.isEmpty(item.getContent().getOffsetDistance()) ? 0 : item.getContent().getOffsetDistance()));
        }
        //大厅赏金提示（0 没有 1有）
        if (item.getContent() != null) {
            if (item.getContent().getIsHaveRedEnvelope() == 1) {
                helper.setGone(R.id.view_notice_bar_award, false);
            } else {
                helper.setVisible(R.id.view_notice_bar_award, true);
            }
            //是否已经点赞
            if (item.getContent().isCollection()) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.zan_selected);
                mXTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                helper.setText(R.id.view_notice_tv_Comment, item.getContent().getLikeNum() + "");
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.zan_normal);
                mXTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                helper.setText(R.id.view_notice_tv_Comment, item.getContent().getLikeNum() + "");
            }
            //评论数量
            helper.setText(R.id.view_notice_tv_reward, EmptyUtils.isEmpty(item.getContent().getCommentsNum()) ? "" : item.getContent().getCommentsNum() + "");
            //距离
            helper.setText(R.id.view_notice_location_xtv, DataUtils.getDistanceString(EmptyUtils.isEmpty((item.getContent().getOffsetDistance())) ? 0 : item.getContent().getOffsetDistance()) + " " + (EmptyUtils.isEmpty(item.getContent().getPoi()) ? "" : item.getContent().getPoi()));
        }
        // These registrations send taps on the avatar, like, share, comment-count and award views
        // to the adapter's item child click listener, not to this class.
        helper.addOnClickListener(R.id.view_notice_iv_handIc);
        helper.addOnClickListener(R.id.view_notice_tv_Comment);
        helper.addOnClickListener(R.id.view_notice_tv_shareNum);
        helper.addOnClickListener(R.id.view_notice_tv_reward);
        helper.addOnClickListener(R.id.view_notice_bar_award);
        //多图片
        if (item.getContent() != null && EmptyUtils.isNotEmpty(item.getContent().getPics()) && item.getContent().getPics().size() > 0) {
            mThreePhotoLayout.setData2String(item.getContent().getPics(), oneLine);
        } else {

            mThreePhotoLayout.setData2String(new ArrayList<>(), oneLine);
        }
        // Stored after setData2String has been given this row's pictures.
        sharedMap.put(helper.getLayoutPosition(), mThreePhotoLayout.getSharedMap());

        // With no listener set, the layout keeps whatever delegate an earlier bind of this holder
        // gave it.
        if (mOnItemClickNinePhotoListener != null) {
            mThreePhotoLayout.setDelegate(new ThreePhotoLayout.Delegate() {
                @Override
                public void onItemClickNinePhoto(ThreePhotoLayout ninePhotoLayout, View v, int position, NinePhotoInfoBean bean, List<NinePhotoInfoBean> info) {
                    // The row index is read when the tap happens, not at bind time, so it stays
                    // correct after items are inserted or removed above this row.
                    int layoutPosition = helper.getLayoutPosition();
                    mOnItemClickNinePhotoListener.onItemClickNinePhoto(ninePhotoLayout, v, layoutPosition, position, bean, info);
                }

                @Override
                public void onItemClickAddNewPhoto(ThreePhotoLayout ninePhotoLayout, View v, int position, NinePhotoInfoBean bean, List<NinePhotoInfoBean> info) {
                    // Add and long-click taps forward only the photo index, without the row
                    // position.
                    mOnItemClickNinePhotoListener.onItemClickAddNewPhoto(ninePhotoLayout, v, position, bean, info);
                }

                // Delete taps are not forwarded, because the listener interface has no delete
                // callback.
                @Override
                public void onItemClickDeletePhoto(ThreePhotoLayout ninePhotoLayout, View v, int position, NinePhotoInfoBean bean, List<NinePhotoInfoBean> info) {

                }

                @Override
                public void onItemLongClickNinePhoto(ThreePhotoLayout ninePhotoLayout, View v, int position, NinePhotoInfoBean bean, List<NinePhotoInfoBean> info) {
                    mOnItemClickNinePhotoListener.onItemLongClickNinePhoto(ninePhotoLayout, v, position, bean, info);
                }
            });
        }
    }

    public void setOnItemClickThreePhotoListener(OnItemClickNinePhotoListener onItemClickNinePhotoListener) {
        this.mOnItemClickNinePhotoListener = onItemClickNinePhotoListener;
    }

    @Override
    @NonNull
    public List<NinePhotoInfoBean> getPreloadItems(int position) {
        return null;
    }

    @Nullable
    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(@NonNull NinePhotoInfoBean item) {
        // Builds the Glide request for one photo from its URL through ImageLoader, for use by a
        // ListPreloader that uses this class as its model provider.
        return ImageLoader.getRequestBuilder(mContext, item.getUrl());
    }


    /**
     * onItemClickNinePhoto receives outPosition, the row's layout position, and position, the
     * photo index inside that row. The other two callbacks receive only the photo index.
     */
    public interface OnItemClickNinePhotoListener {
        /**
         * 单击单图片
         *
         * @param ninePhotoLayout
         * @param view
         * @param position
         */
        void onItemClickNinePhoto(ThreePhotoLayout ninePhotoLayout, View view, int outPosition, int position, NinePhotoInfoBean bean, List<NinePhotoInfoBean> models);

        /**
         * 点击添加
         *
         * @param ninePhotoLayout
         * @param view
         * @param position
         */
        void onItemClickAddNewPhoto(ThreePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean bean, List<NinePhotoInfoBean> models);

        /**
         * 长按单图片
         *
         * @param ninePhotoLayout
         * @param view
         * @param position
         */
        void onItemLongClickNinePhoto(ThreePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean bean, List<NinePhotoInfoBean> models);
    }

    /**
     * @return 元素位置和对应共享元素
     */
    public Map<Integer, Map<String, View>> getSharedMap() {
        // Returns the live map, so later binds change what the caller holds.
        return sharedMap;
    }
}
