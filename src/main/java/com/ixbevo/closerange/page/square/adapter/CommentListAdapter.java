/*
 * Binds each CommentBean to one comment row of a BaseQuickAdapter list, with convert run on every
 * bind of a recycled holder. It fills the commenter header, relative time, distance, text and an
 * optional picture. A type other than 0 hides the commenter and shows an incognito name in its
 * place. Taps on the avatar go through the adapter's child-click callback.
 */
package com.ixbevo.closerange.page.square.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.CommentBean;
import com.ixbevo.closerange.utils.DataUtils;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.TimeUtils;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.ixbevo.closerange.widget.imageview.RankImageView;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public CommentListAdapter(int layoutId, @Nullable List<CommentBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {

        HandImageView item_commentList_iv_handIMG = helper.getView(R.id.item_commentList_iv_handIMG);
        RankImageView item_commentList_rank_Legalize = helper.getView(R.id.item_commentList_rank_Legalize);
        RankImageView item_commentList_rank_level = helper.getView(R.id.item_commentList_rank_level);

        // The avatar is registered for the child-click callback on every bind, whatever the
        // comment type.
        helper.addOnClickListener(R.id.item_commentList_iv_handIMG);

        // Type 0 is the only case that shows the commenter. The three views are made VISIBLE again
        // here because a recycled holder may come from an incognito row where they were hidden.
        if (item.getType()==0){
            item_commentList_iv_handIMG.setVisibility(View.VISIBLE);
            item_commentList_rank_level.setVisibility(View.VISIBLE);
            item_commentList_rank_Legalize.setVisibility(View.VISIBLE);
            // The avatar and its sex-based paint colour are set on every bind. An empty avatar
            // URL shows the placeholder (HandImageView.loadGlideImage), so a reused row keeps no
            // earlier user's avatar.
            item_commentList_iv_handIMG.setPaintColor(item.getUser().getSex());
            item_commentList_iv_handIMG.loadGlideImage(item.getUser().getAvatarUrl());

            helper.setText(R.id.item_commentList_tv_name, item.getUser().getNickName());

            item_commentList_rank_level.setLevel(item.getUser().getLevel(), item.getUser().getSex());
            item_commentList_rank_Legalize.setLegalize(item.getUser().getCertificationStatus(), item.getUser().getSex());
        }else{
            helper.setText(R.id.item_commentList_tv_name, mContext.getString(R.string.incognitoUser));
            // INVISIBLE keeps the avatar's layout space, while the two rank badges are GONE and
            // give up theirs.
            item_commentList_iv_handIMG.setVisibility(View.INVISIBLE);
            item_commentList_rank_level.setVisibility(View.GONE);
            item_commentList_rank_Legalize.setVisibility(View.GONE);
        }
        // The creation time is shown relative to now and the offset distance as a formatted
        // string, both through the shared utility classes.
        helper.setText(R.id.item_commentList_time, TimeUtils.getFriendlyTimeSpanByNow(item.getCreateTime()));
        helper.setText(R.id.item_commentList_tv_range, DataUtils.getDistanceString(item.getOffsetDistance()));
        helper.setText(R.id.item_commentList_tv_comment, item.getContent());

        XImageView item_commentList_iv_illustration = helper.getView(R.id.item_commentList_iv_illustration);
        // The picture view is hidden when getPicUrl is empty, so a recycled row does not show the
        // previous comment's picture.
        if (EmptyUtils.isNotEmpty(item.getPicUrl())) {
            item_commentList_iv_illustration.loadGlideImage(item.getPicUrl());
            item_commentList_iv_illustration.setVisibility(View.VISIBLE);
        } else {
            item_commentList_iv_illustration.setVisibility(View.GONE);
        }
    }
}
