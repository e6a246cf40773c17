/*
 * Binds each notice to a list row: author name, avatar, distance, date, body text, photos, like
 * and comment counts, and either an ad review label or a red-envelope banner. `convert` reads the
 * red-envelope range from `LoginSp` on each non-ad row and caches it in a field. Each bind also
 * stores the photo layout's shared-view map under the row's layout position, and `getSharedMap`
 * hands that map out. The photo click listener and the delete-button flag only reach rows bound
 * after they are set, so set them before data is shown. It also supplies Glide preload requests
 * for photo beans.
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
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.ixbevo.closerange.widget.imageview.RankImageView;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoInfoBean;
import com.ixbevo.closerange.widget.textview.NoticeTextView;
import com.ixbevo.closerange.widget.three_photo.ThreePhotoLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeListTestAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder>
        implements ListPreloader.PreloadModelProvider<NinePhotoInfoBean> {
    /**
     * Passed to every photo layout in `setData2String`; fixed at construction.
     */
    private Boolean oneLine= false;
    /**
     * Drives the delete button's visibility in each bind.
     */
    private Boolean showDel = false;
    /**
     * Shared by all rows; each posted line-count check overwrites it.
     */
    private int mLineCount;
    /**
     * Last successfully parsed red-envelope range. It starts at 0 and keeps its old value when
     * parsing fails.
     */
    private int mIntspRedEnvelope;
    /**
     * Keyed by layout position, so rebinding a position replaces its entry.
     */
    private Map<Integer, Map<String, View>> sharedMap = new HashMap<>();


    private OnItemClickNinePhotoListener mOnItemClickNinePhotoListener;

    public NoticeListTestAdapter(int layoutResId, @Nullable List<NoticeBean> data, Boolean oneLine) {
        super(layoutResId, data);

        this.oneLine = oneLine;
    }


    @Override
    protected void convert(BaseViewHolder helper, NoticeBean item) {
        ThreePhotoLayout ninePhotoView = helper.getView(R.id.view_notice_ninePhotoView);
        XTextView commentView = helper.getView(R.id.view_notice_tv_Comment);
        XTextView delView = helper.getView(R.id.item_view_show_itemstate_del);
        XImageView awardView = helper.getView(R.id.view_notice_bar_award);

        // A missing user or an empty nickname shows an empty name rather than null.
        final String name = item.getUser() == null || StringUtils.isEmpty(item.getUser().getNickName()) ? "" : item.getUser().getNickName();
        final XTextView name1 = helper.getView(R.id.view_notice_tv_name);
        name1.setText(name);

        HandImageView iconView = helper.getView(R.id.view_notice_iv_handIc);
        if (item.getUser() != null && item.getUser().getAvatarUrl() != null && !item.getUser().getAvatarUrl().isEmpty()) {
            iconView.loadGlideImage(item.getUser().getAvatarUrl());
        } else {
            // A recycled row goes back to the placeholder instead of keeping another user's avatar.
            Glide.with(iconView).clear(iconView);
            iconView.setImageResource(R.mipmap.nimingtouxiang_nang);
        }

        // The location row appears when either the distance or the POI is present, but it only
        // ever shows the distance text, with empty text when there is no distance.
        if(EmptyUtils.isNotEmpty(item.getOffsetDistance()) || EmptyUtils.isNotEmpty(item.getPoi())) {
            helper.setVisible(R.id.view_notice_location_ll, true);
            if(item.isShowPoi()) {
                if(EmptyUtils.isNotEmpty(item.getOffsetDistance())) {
                    helper.setText(R.id.view_notice_location_xtv, DataUtils.getDistanceString(item.getOffsetDistance()));
                }else {
                    helper.setText(R.id.view_notice_location_xtv, "");
                }
            }else{
                if(EmptyUtils.isNotEmpty(item.getOffsetDistance())) {
                    helper.setText(R.id.view_notice_location_xtv, DataUtils.getDistanceString(item.getOffsetDistance()));
                }else{
                    helper.setText(R.id.view_notice_location_xtv, "");
                }
            }
        }else{
            helper.setVisible(R.id.view_notice_location_ll, false);
        }

        Integer certification_status = item.getUser() == null ? null : item.getUser().getCertificationStatus();
        // The verified badge shows only when the certification status is present and equals 1.
        helper.setVisible(R.id.view_notice_ad_verfity, !EmptyUtils.isEmpty(certification_status) && certification_status == 1);


        // The sort row is hidden in both branches; only its text changes, with a fallback label
        // for a missing category.
        if (item.getKinds() == null || StringUtils.isEmpty(item.getKinds().getName())) {
            helper.setVisible(R.id.view_notice_sort_ll, false);
            helper.setText(R.id.view_notice_sort_xtv, "未知分类");
        } else {
            helper.setVisible(R.id.view_notice_sort_ll, false);
            helper.setText(R.id.view_notice_sort_xtv, item.getKinds().getName());
        }



        // An empty add time falls back to a fixed placeholder date string.
        String date = ((StringUtils.isEmpty(item.getAddTime()) ? "1970年01月01日" : item.getAddTime()));
        helper.setText(R.id.view_notice_tv_date, date);


        final int offsetDistance = item.getOffsetDistance();
        helper.setText(R.id.view_notice_tv_range, EmptyUtils.isEmpty(offsetDistance) ? "" : DataUtils.getDistanceString(offsetDistance));

        // `BaseViewHolder.setGone(id, true)` makes the view visible and `false` makes it gone, so
        // the delete button follows `showDel`.
        helper.setGone(R.id.item_view_show_itemstate_del, showDel).addOnClickListener(R.id.item_view_show_itemstate_del);
        helper.setGone(R.id.view_notice_bar_award, true);
        // For ads, `isDel` 2 shows the under-review label and 3 shows the rejected label. 0, 1 and
        // any other value hide the state label, and ads always get the ad award icon.
        if (item.isAd()) {
            if (EmptyUtils.isNotEmpty(item.getIsDel())) {
                switch (item.getIsDel()) {
                    case 0: {
                        helper.setGone(R.id.view_notice_ad_state, false);
                        break;
                    }
                    case 2: {
                        helper.setGone(R.id.view_notice_ad_state, true);
                        helper.setText(R.id.view_notice_ad_state, "审核中");
                        break;
                    }
                    case 1: {
                        helper.setGone(R.id.view_notice_ad_state, false);
                        break;
                    }
                    case 3: {
                        helper.setGone(R.id.view_notice_ad_state, true);
                        helper.setText(R.id.view_notice_ad_state, "被拒绝");
                        break;
                    }
                    default: {
                        helper.setGone(R.id.view_notice_ad_state, false);
                        break;
                    }
                }
            }

            awardView.setImageResource(R.drawable.shiguanggao);
        } else {
            // The stored range is read and parsed again on every non-ad bind. A non-numeric value
            // is logged and the previous parsed value is used.
            String spRedEnvelopeRange = LoginSp.getInstance().getSpRedEnvelopeRange(mContext);
            try {
                mIntspRedEnvelope = Integer.parseInt(spRedEnvelopeRange);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Example: red envelope flag 1, distance 300, stored range "500": 300 <= 500, so the
            // red-envelope icon and banner appear. With range "200" the row gets the plain icon
            // and the banner is hidden.
            if (item.getIsHaveRedEnvelope() == 1 && item.getOffsetDistance() <= mIntspRedEnvelope) {
                awardView.setImageResource(R.drawable.shihongbao);
                helper.setVisible(R.id.linear_red_enevlope_tv, true);
                // Reads "<nickname>发了个红包" with two leading carriage returns before the name. It is
                // just "发了个红包" when the nickname is empty, and empty when there is no user.
                helper.setText(R.id.linear_red_enevlope_tv, item.getUser() == null ? "" : ((StringUtils.isEmpty(item.getUser().getNickName()) ? "" : ("\r\r"+item.getUser().getNickName())) + "发了个红包"));
            } else{
                awardView.setImageResource(R.drawable.home_more1);
                helper.setGone(R.id.linear_red_enevlope_tv,false);
            }
        }

        helper.setText(R.id.view_notice_tv_notice, (StringUtils.isEmpty(item.getContent()) ? "" : item.getContent()));
        final NoticeTextView view = helper.getView(R.id.view_notice_tv_notice);
        view.setMaxLines(4);
        // The line count is only known after the text has been laid out, so the check is posted to
        // run after layout. A count of at least 4 (the max lines) shows the "全部" toggle, and fewer
        // hides it.
        view.post(new Runnable() {
            @Override
            public void run() {
                mLineCount = view.getLineCount();
                if (mLineCount >= view.getMaxLines()) {
                    helper.setVisible(R.id.show_allart,true);
                    helper.setText(R.id.show_allart,"全部");
                } else {
                       helper.setGone(R.id.show_allart,false);
                }

            }
        });



        // An empty or missing picture list still calls `setData2String` with an empty list, so a
        // recycled row drops the previous notice's photos.
        if (EmptyUtils.isEmpty(item.getPics()) || item.getPics().size() <= 0) {
            ninePhotoView.setData2String(new ArrayList<String>(),oneLine);
        } else {
            ninePhotoView.setData2String(item.getPics(),oneLine);
        }


        // The like icon depends on `isCollection`; the count text is the same in both cases and
        // defaults to "0".
        if (item.isCollection()) {
            commentView.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.zan_selected), null, null, null);
            helper.setText(R.id.view_notice_tv_Comment, EmptyUtils.isEmpty(item.getLikeNum()) ? "0" : item.getLikeNum()+"" );
        } else {
            commentView.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.dianzan1), null, null, null);
            helper.setText(R.id.view_notice_tv_Comment, EmptyUtils.isEmpty(item.getLikeNum()) ? "0" : item.getLikeNum()+"" );
        }

        // 评论数
        helper.setText(R.id.view_notice_tv_reward, EmptyUtils.isEmpty(item.getCommentsNum()) ? "0" : item.getCommentsNum()+"" );

        // 分享
        helper.setText(R.id.view_notice_tv_shareNum, "分享");

        RankImageView levelView = helper.getView(R.id.view_notice_rank_level);

        // 等级
        if (item.getUser() != null) {
            levelView.setLevel(item.getUser().getLevel(), item.getUser().getSex());
        }
        // The level is set on the view but the view is then kept gone; the certification badge
        // below is handled the same way.
        helper.setGone(R.id.view_notice_rank_level, false);
        RankImageView legalizeView = helper.getView(R.id.view_notice_rank_legalize);

        // 认证
        if (item.getUser() != null) {
            legalizeView.setLegalize(item.getUser().getCertificationStatus(), item.getUser().getSex());
        }
        helper.setGone(R.id.view_notice_rank_legalize, false);

        helper.addOnClickListener(R.id.view_notice_iv_handIc);
        helper.addOnClickListener(R.id.view_notice_tv_Comment);
        helper.addOnClickListener(R.id.view_notice_tv_shareNum);
        helper.addOnClickListener(R.id.view_notice_tv_reward);
        helper.addOnClickListener(R.id.view_notice_bar_award);
        helper.addOnClickListener(R.id.view_notice_bar_award);
        helper.addOnClickListener(R.id.show_allart);

        // Records this row's photo views by position so callers can look them up through
        // `getSharedMap`.
        sharedMap.put(helper.getLayoutPosition(), ninePhotoView.getSharedMap());


        // The delegate is only installed when a listener exists at bind time. A click forwards the
        // row's current layout position along with the photo index, and the delete-photo click is
        // ignored.
        if (mOnItemClickNinePhotoListener != null) {
            ninePhotoView.setDelegate(new ThreePhotoLayout.Delegate() {

                @Override
                public void onItemClickNinePhoto(ThreePhotoLayout ninePhotoLayout, View itemView, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
                    mOnItemClickNinePhotoListener.onItemClickNinePhoto(ninePhotoLayout, itemView, helper.getLayoutPosition(), position, model, models);
                }

                @Override
                public void onItemClickDeletePhoto(ThreePhotoLayout ninePhotoLayout, View itemView, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
                }

                @Override
                public void onItemLongClickNinePhoto(ThreePhotoLayout ninePhotoLayout, View itemView, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
                    mOnItemClickNinePhotoListener.onItemLongClickNinePhoto(ninePhotoLayout, itemView, position, model, models);
                }

                @Override
                public void onItemClickAddNewPhoto(ThreePhotoLayout ninePhotoLayout, View itemView, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
                    mOnItemClickNinePhotoListener.onItemClickAddNewPhoto(ninePhotoLayout, itemView, position, model, models);
                }
            });
        }
    }

    /**
     * Only affects rows bound after the call unless the list is refreshed.
     */
    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
    }



    /**
     * Receives photo events from rows. Only the click callback carries the row position;
     * long-click and add-photo pass just the photo index.
     */
    public interface OnItemClickNinePhotoListener {
        void onItemClickNinePhoto(ThreePhotoLayout ninePhotoLayout, View itemView, int rvItemPosition, int clickNinePhotoItemPosition, NinePhotoInfoBean photoInfoBean, List<NinePhotoInfoBean> models);

        void onItemLongClickNinePhoto(ThreePhotoLayout ninePhotoLayout, View itemView, int clickNinePhotoItemPosition, NinePhotoInfoBean photoInfoBean, List<NinePhotoInfoBean> models);

        void onItemClickAddNewPhoto(ThreePhotoLayout ninePhotoLayout, View itemView, int clickNinePhotoItemPosition, NinePhotoInfoBean photoInfoBean, List<NinePhotoInfoBean> models);
    }

    public void setOnItemClickThreePhotoListener(OnItemClickNinePhotoListener onItemClickNinePhotoListener) {
        mOnItemClickNinePhotoListener = onItemClickNinePhotoListener;
    }



    @NonNull
    @Override
    public List<NinePhotoInfoBean> getPreloadItems(int position) {
        return null;
    }

    /**
     * Builds the Glide request for one photo from its URL through `ImageLoader`.
     */
    @Nullable
    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(@NonNull NinePhotoInfoBean photoInfoBean) {
        return ImageLoader.getRequestBuilder(mContext, photoInfoBean.getUrl());
    }

    /**
     * Returns the live map, not a copy, so callers see entries added by later binds.
     */
    public Map<Integer, Map<String, View>> getSharedMap() {
        return sharedMap;
    }
}
