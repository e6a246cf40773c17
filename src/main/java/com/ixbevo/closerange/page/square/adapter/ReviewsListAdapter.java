/*
 * Binds a three-level comment list in a RecyclerView through the BRVAH multi-item adapter. Each
 * item's type picks one of three row layouts, and convert fills the row by casting the item to the
 * bean class for that type. Top-level comment rows expand themselves when bound, so their replies
 * appear under them without a tap. Reply rows and level-2 rows pass their data to listeners the
 * host sets through the two setters. Until those setters are called the listeners are null, and a
 * click on those rows does nothing.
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
import com.ixbevo.closerange.bean.ReviewLookArtBean;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.widget.imageview.HandImageView;

import java.util.List;

public class ReviewsListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item type values that each entity reports; the constructor maps each value to a layout, and
     * convert casts by the same values, so an entity whose type and class disagree fails with a
     * ClassCastException.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    private Context context;
    private OnSubItemClick onSubItemClick;
    private OnArtItemClick onArtItemClick;

    /**
     * Registers the row layout that is inflated for each item type, level 0 to 2.
     */
    public ReviewsListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_review_level0);
        addItemType(TYPE_LEVEL_1, R.layout.item_review_level1);
        addItemType(TYPE_LEVEL_2, R.layout.item_review_level2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Logs the view type of every bound row at error level.
        Logger.e("条目的种类" + helper.getItemViewType());
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                ReviewContentBean lv0 = (ReviewContentBean) item;
                HandImageView iconHiv = helper.getView(R.id.item_user_icon_hiv);
                helper.setText(R.id.item_review_name, lv0.getTitle());
                helper.setText(R.id.item_review_time, lv0.getTime());
                helper.setText(R.id.item_review_content_xtv, lv0.getContent());
                // Registers the toggle as a child click, which goes to the base adapter's
                // item-child click listener and not to the listeners in this class. setGone then
                // shows the toggle only while isShow is true and removes it from layout otherwise.
                helper.addOnClickListener(R.id.item_review_xtv);
                helper.setGone(R.id.item_review_xtv, lv0.isShow());
                iconHiv.loadGlideImage(lv0.getUrl());
                // If the comment is collapsed, expand inserts its sub-items right after pos.
                // isExpanded is then true, so rebinding the same row does not expand it again.
                int pos = helper.getAdapterPosition();
                if (!lv0.isExpanded()) {
                    expand(pos);
                }

                break;
            case TYPE_LEVEL_1:
                Logger.e("adapter加载了");
                ReviewContentSubBean lv1 = (ReviewContentSubBean) item;
                int adapterPosition = helper.getAdapterPosition();
                if (EmptyUtils.isNotEmpty(lv1)) {
                    // When userId equals beSureUserId, the title is only the colored name and a
                    // colon. Any other reply shows the colored name, the literal 回复, then the
                    // colored @ name of the user replied to.
                    if (lv1.getUserId().equals(lv1.getBeSureUserId())) {
                        helper.setText(R.id.item_review_level1_title, Html.fromHtml("<font color=\"#7b9992\">" + lv1.getTitle() + "</font>:"));
                    } else {
                        helper.setText(R.id.item_review_level1_title, Html.fromHtml("<font color=\"#7b9992\">" + lv1.getTitle() + "</font>"
                                + "回复<font color=\"#7b9992\">@" + lv1.getBeReviewUserName() + "</font>:"));
                    }
                }

                helper.setText(R.id.item_review_level1_content, lv1.getContent());

                // A new listener is set on every bind, so a recycled row reports the reply it
                // shows now.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onArtItemClick != null) {
                            onArtItemClick.onArtItemClick(lv1.getTitle(), lv1.getCommentId(), lv1.getContentId(),
                                    lv1.getUserId(), lv1.getUserBean(), lv1.getContent(), lv1.getTime(), lv1.getBeSureUserId());
                        }
                    }
                });

                break;
            case TYPE_LEVEL_2:
                ReviewLookArtBean lv2 = (ReviewLookArtBean) item;
                if (EmptyUtils.isNotEmpty(lv2)) {
                    // A non-empty bean makes the container visible and opens the second-level list
                    // on tap; otherwise the container is removed from layout.
                    helper.setVisible(R.id.linear_level2, true);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击查看二级评论
                            if (onSubItemClick != null) {
                                onSubItemClick.onSubItem(lv2.getCommentId(), lv2.getContentId(), lv2.getUserId(), lv2.getUserBean(),
                                        lv2.getContent(), lv2.getTime());
                            }
                        }
                    });
                } else {
                    helper.setGone(R.id.linear_level2, false);
                }

                break;
            default:

                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns level-2 clicks off.
     */
    public void setOnSubItemClickListener(OnSubItemClick onSubItemClick) {
        this.onSubItemClick = onSubItemClick;
    }

    /**
     * Replaces any earlier listener; passing null turns reply clicks off.
     */
    public void setOnArtItemClickClickListener(OnArtItemClick onArtItemClick) {
        this.onArtItemClick = onArtItemClick;
    }

    /**
     * Receives what a level-2 row needs to load the replies of its comment.
     */
    public interface OnSubItemClick {
        void onSubItem(String commentId, String contentId, String userId, ReviewBean.UserBean userBean, String content, String time);
    }

    /**
     * Receives the data of a tapped level-1 reply, including the beSureUserId that chose its title
     * format.
     */
    public interface OnArtItemClick {
        void onArtItemClick(String title, String commentId, String contentId, String userId, ReviewBean.UserBean userBean, String content, String time, String beSureUserId);
    }


}
