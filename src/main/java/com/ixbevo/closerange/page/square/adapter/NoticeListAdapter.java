/*
 * Binds NoticeBean posts to list rows: the author header, date, distance, a reward badge, counters
 * and a nine-photo grid. Taps on the avatar, comment, share, reward and badge views go through the
 * adapter's child-click callbacks. Photo taps inside the grid are forwarded to an
 * OnItemClickNinePhotoListener, with the row position added for single taps. Each bind also stores
 * the grid's shared-view map under the row's layout position, and getSharedMap exposes it. The
 * adapter also serves as Glide's ListPreloader model provider, building photo requests through
 * ImageLoader.
 */
package com.ixbevo.closerange.page.square.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.helper.ImageLoader;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.DataUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.ixbevo.closerange.widget.imageview.RankImageView;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoInfoBean;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder>
        implements ListPreloader.PreloadModelProvider<NinePhotoInfoBean> {

    private NoticeListAdapter.OnItemClickNinePhotoListener mOnItemClickNinePhotoListener;
    /**
     * Set only by the constructor and passed to setData2String on every bind, so all rows use the
     * same grid mode.
     */
    private Boolean oneLine = false;
    /**
     * Keyed by layout position. Each bind overwrites the entry for its position with the grid's
     * current map, and nothing here removes entries.
     */
    private Map<Integer, Map<String, View>> sharedMap = new HashMap<>();

    /**
     * Receives the grid events that the per-row Delegate forwards. Only onItemClickNinePhoto also
     * gets the row position.
     */
    public interface OnItemClickNinePhotoListener {
        /**
         * 单击图片的回调
         *
         * @param ninePhotoLayout 图片容器
         * @param view            被点击的ImageView
         * @param position        该图片容器在RecycleView容器中的位置
         * @param index           图片的下标
         * @param model           图片的基本信息
         * @param models          图片容器所对应的所有的数据
         */
        void onItemClickNinePhoto(NinePhotoLayout ninePhotoLayout, View view, int position, int index, NinePhotoInfoBean model, List<NinePhotoInfoBean> models);

        /**
         * 点击添加按钮的回调
         *
         * @param ninePhotoLayout 图片容器
         * @param viewAddIc       添加按钮
         * @param index           图片的下标
         * @param model           没起作用的模型
         * @param models          图片容器所对应的所有的数据
         */
        void onItemClickAddNewPhoto(NinePhotoLayout ninePhotoLayout, View viewAddIc, int index, NinePhotoInfoBean model, List<NinePhotoInfoBean> models);

        /**
         * 长按图片的回调
         *
         * @param ninePhotoLayout 图片容器
         * @param view            被点击的ImageView
         * @param index           图片的下标
         * @param model           图片的基本信息
         * @param models          图片容器所对应的所有的数据
         */
        void onItemLongClickNinePhoto(NinePhotoLayout ninePhotoLayout, View view, int index, NinePhotoInfoBean model, List<NinePhotoInfoBean> models);
    }

    /**
     * one becomes oneLine, the grid mode used for every row.
     */
    public NoticeListAdapter(int layoutId, @Nullable List<NoticeBean> data, Boolean one) {
        super(layoutId, data);
        oneLine = one;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean item) {

        NinePhotoLayout view_notice_ninePhotoView = helper.getView(R.id.view_notice_ninePhotoView);

        XImageView bar_award = helper.getView(R.id.view_notice_bar_award);

        XTextView view_notice_tv_name = helper.getView(R.id.view_notice_tv_name);
        view_notice_tv_name.setText(item.getUser().getNickName());

        // The avatar and its sex-based paint colour are set only for a non-null, non-empty URL;
        // otherwise the avatar goes back to the placeholder.
        HandImageView view_notice_iv_handIc = helper.getView(R.id.view_notice_iv_handIc);
        if (item.getUser().getAvatarUrl() != null && !item.getUser().getAvatarUrl().isEmpty()) {
            view_notice_iv_handIc.loadGlideImage(item.getUser().getAvatarUrl());
            view_notice_iv_handIc.setPaintColor(item.getUser().getSex());
        } else {
            // Clearing the Glide request before setting the placeholder stops a still-pending load
            // for a previous row's avatar from finishing onto this recycled view.
            Glide.with(view_notice_iv_handIc).clear(view_notice_iv_handIc);
            view_notice_iv_handIc.setImageResource(R.mipmap.nimingtouxiang_nang);
        }

        // An empty add time shows a fixed epoch date string, so the field is never blank.
        if (StringUtils.isEmpty(item.getAddTime())){
            helper.setText(R.id.view_notice_tv_date, "1970年01月01日");
        }else{
            helper.setText(R.id.view_notice_tv_date, item.getAddTime());
        }

        helper.setText(R.id.view_notice_tv_range, DataUtils.getDistanceString(item.getOffsetDistance()));
        //如果是自己，不显示发红包
        if (item.getUserId().equals(LoginSp.getInstance().getSpUserId(mContext))){
            helper.setGone(R.id.view_notice_bar_award, true);
        }else{
            // Visibility is set explicitly because a recycled holder may come from the user's own
            // post, where the badge was made GONE.
            helper.setVisible(R.id.view_notice_bar_award, true);
            // An ad always gets the ad icon, whatever its red-envelope flag. Otherwise
            // getIsHaveRedEnvelope() equal to 1 picks one icon and any other value picks the
            // other.
            if(item.isAd()){
                bar_award.setImageResource(R.drawable.shiguanggao);
            } else{
                if (item.getIsHaveRedEnvelope()==1){
                    bar_award.setImageResource(R.drawable.attention_more);
                }else{
                    bar_award.setImageResource(R.drawable.shihongbao);
                }
            }
        }

        helper.setText(R.id.view_notice_tv_notice, item.getContent());
        // The view count is turned into a string and inserted into the notice_showNum format
        // resource.
        helper.setText(R.id.view_notice_tv_showNum, String.format(mContext.getResources().getString(R.string.notice_showNum), item.getViewsNum() + ""));
        helper.setText(R.id.view_notice_tv_Comment, item.getCommentsNum() + "");
        helper.setText(R.id.view_notice_tv_shareNum, item.getShareNum() + "");

        RankImageView view_notice_rank_level=helper.getView(R.id.view_notice_rank_level);
        view_notice_rank_level.setLevel(item.getUser().getLevel(), item.getUser().getSex());
        RankImageView view_notice_rank_legalize=helper.getView(R.id.view_notice_rank_legalize);
        view_notice_rank_legalize.setLegalize(item.getUser().getCertificationStatus(), item.getUser().getSex());

        helper.addOnClickListener(R.id.view_notice_iv_handIc);
        helper.addOnClickListener(R.id.view_notice_tv_Comment);
        helper.addOnClickListener(R.id.view_notice_tv_shareNum);
        helper.addOnClickListener(R.id.view_notice_tv_reward);
        helper.addOnClickListener(R.id.view_notice_bar_award);


        // The grid is filled before its shared map is read, so the stored map matches this item's
        // pictures.
        view_notice_ninePhotoView.setData2String(item.getPics(), oneLine);
        sharedMap.put(helper.getLayoutPosition(), view_notice_ninePhotoView.getSharedMap());
        // The delegate is installed only when a listener was set before this bind. A listener set
        // later affects only rows bound after that.
        if (mOnItemClickNinePhotoListener != null) {
            view_notice_ninePhotoView.setDelegate(new NinePhotoLayout.Delegate() {
                @Override
                public void onItemClickNinePhoto(NinePhotoLayout ninePhotoLayout, View view, int index, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
                    // The row position is read from the holder at tap time, not fixed at bind, so
                    // it follows the holder's current layout position.
                    mOnItemClickNinePhotoListener.onItemClickNinePhoto(ninePhotoLayout, view, helper.getLayoutPosition(), index, model, models);
                }

                @Override
                public void onItemClickAddNewPhoto(NinePhotoLayout ninePhotoLayout, View viewAddIc, int index, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
                    // The add-photo and long-press events are forwarded without the row position.
                    mOnItemClickNinePhotoListener.onItemClickAddNewPhoto(ninePhotoLayout, viewAddIc, index, model, models);
                }

                @Override
                public void onItemClickDeletePhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
                }

                @Override
                public void onItemLongClickNinePhoto(NinePhotoLayout ninePhotoLayout, View view, int index, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
                    mOnItemClickNinePhotoListener.onItemLongClickNinePhoto(ninePhotoLayout, view, index, model, models);
                }
            });
        }
    }

    public void setOnItemClickNinePhotoListener(OnItemClickNinePhotoListener onItemClickNinePhotoListener) {
        mOnItemClickNinePhotoListener = onItemClickNinePhotoListener;
    }

    @Nullable
    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(@NonNull NinePhotoInfoBean item) {
        // Builds the Glide request for one grid photo's URL, which ListPreloader can start before
        // the row scrolls into view.
        return ImageLoader.getRequestBuilder(mContext, item.getUrl());
    }

    @NonNull
    @Override
    public List<NinePhotoInfoBean> getPreloadItems(int position) {
        // 这里不实现预加载功能
        return null;
    }

    /**
     * Returns the live map itself, so callers also see entries written by later binds.
     */
    public Map<Integer, Map<String, View>> getSharedMap() {
        return sharedMap;
    }
}
