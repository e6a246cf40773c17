/*
 * Binds a two-level comment list with the BRVAH multi-item adapter. Level-0 rows show a comment
 * with avatar, time and an optional reply prefix, and level-1 rows show the replies under it. Each
 * level-0 row expands itself when bound, so its replies are inserted right below it. Tapping a
 * reply calls the OnSubItemClick listener, if one is set, with the reply's ids, author and text.
 */
package com.ixbevo.closerange.page.square.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.ReviewBean;
import com.ixbevo.closerange.bean.ReviewContentBean;
import com.ixbevo.closerange.bean.ReviewContentSubBean;
import com.ixbevo.closerange.widget.imageview.HandImageView;

import java.util.List;

public class ReviewsSubListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    private Context context;
    private OnSubItemClick onSubItemClick;

    /**
     * Maps types 0 and 1 to the same layouts the three-level adapter uses.
     */
    public ReviewsSubListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_review_level0);
        addItemType(TYPE_LEVEL_1, R.layout.item_review_level1);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        Logger.e("条目的种类" + helper.getItemViewType());
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                ReviewContentBean lv0 = (ReviewContentBean) item;
                HandImageView iconHiv = helper.getView(R.id.item_user_icon_hiv);
                helper.setText(R.id.item_review_name, lv0.getTitle());
                helper.setText(R.id.item_review_time, lv0.getTime());
                // When beSureUserId matches beReviewUserId the content is shown as is. Otherwise
                // it gets a prefix: the literal 回复:, then the colored @ name, then two spaces
                // before the content.
                if (lv0.getBeSureUserId().equals(lv0.getBeReviewUserId())) {
                    helper.setText(R.id.item_review_content_xtv, lv0.getContent());
                } else {
                    helper.setText(R.id.item_review_content_xtv, Html.fromHtml("回复:<font color=\"#7b9992\">@" + lv0.getBeReviewUserName() + "</font>" + "  " + lv0.getContent()));
                }

                // mContext comes from the base adapter. The background is set on every bind
                // because rows are reused.
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_new));
                helper.addOnClickListener(R.id.item_review_xtv);
                helper.setGone(R.id.item_review_xtv, lv0.isShow());
                iconHiv.loadGlideImage(lv0.getUrl());
                // Expands a collapsed comment once. After expand, isExpanded is true, so rebinding
                // skips this step.
                int pos = helper.getAdapterPosition();
                if (!lv0.isExpanded()) {
                    expand(pos);
                }

                break;
            case TYPE_LEVEL_1:
                Logger.e("adapter加载了");
                ReviewContentSubBean lv1 = (ReviewContentSubBean) item;
                helper.setText(R.id.item_review_level1_title, lv1.getTitle());
                helper.setText(R.id.item_review_level1_content, lv1.getContent());

                // A fresh listener on each bind ties the click to the reply now shown in the
                // recycled row.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSubItemClick != null) {
                            onSubItemClick.onSubItem(lv1.getCommentId(), lv1.getContentId(), lv1.getUserId(), lv1.getUserBean(), lv1.getContent());
                        }
                    }
                });

                break;

            default:

                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null stops reply taps from being reported.
     */
    public void setOnSubItemClickListener(OnSubItemClick onSubItemClick) {
        this.onSubItemClick = onSubItemClick;
    }


    /**
     * Unlike the callback in the three-level adapter, this one carries no time.
     */
    public interface OnSubItemClick {
        void onSubItem(String commentId, String contentId, String userId, ReviewBean.UserBean userBean, String content);
    }

}
