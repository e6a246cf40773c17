/*
 * Binds stored conversations (MessageDb rows) into a message list. Each row gets an unread badge,
 * a name and avatar picked by comparing the opponent ID with the sender ID, a one-line preview
 * chosen from the message type and content type, and a time relative to now. Each row also
 * registers two click targets: the content area and the drawer menu view.
 */
package com.ixbevo.closerange.page.message.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.db.MessageDb;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.TimeUtils;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class NetizenMsgListAdapter extends BaseQuickAdapter<MessageDb, NetizenMsgListAdapter.NetizenMsgViewHolder> {

    public NetizenMsgListAdapter(int layoutResId, @Nullable List<MessageDb> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(NetizenMsgViewHolder helper, MessageDb item) {

        Logger.e("是否置顶"+ item.getIsTopping());
        HandImageView mHandImageView = helper.getView(R.id.view_msg_netizenMsg_iv_handImg);
        LinearLayout mLinearLayout = helper.getView(R.id.view_msg_netizenMsg_ll_content);
        XTextView xTextView = helper.getView(R.id.view_msg_red_point);
        // Counts above 99 are capped in the text: 150 shows "99+" and 7 shows "7". A null or
        // non-positive count resets the text to 0 and hides the badge with INVISIBLE, which keeps
        // its space in the layout.
        if (EmptyUtils.isNotEmpty(item.getNoReadNum()) && item.getNoReadNum() > 0) {
            xTextView.setVisibility(View.VISIBLE);
            if (item.getNoReadNum() > 99) {
                xTextView.setText("99+");
            } else {
                xTextView.setText(item.getNoReadNum() + "");
            }
        } else {
            xTextView.setText("0");
            xTextView.setVisibility(View.INVISIBLE);
        }
        // When the opponent ID equals the sender's userId, the sender's name and avatar are shown;
        // otherwise the recipient's toUser fields are used, so the row shows whichever party
        // matches the opponent ID.
        if (item.getOpponentUserID().equals(item.getUserId())) {
            helper.setText(R.id.view_msg_netizenMsg_tv_name, item.getUserNickName());
            mHandImageView.loadGlideImage(item.getUserAvatarUrl());
        } else {
            helper.setText(R.id.view_msg_netizenMsg_tv_name, item.getToUserNickName());
            mHandImageView.loadGlideImage(item.getToUserAvatarUrl());
        }
        XTextView textView = helper.getView(R.id.view_msg_netizenMsg_tv_message);
        // Starts null on every bind and is set only in the reward, mention and share cases. It is
        // applied to the text view unconditionally after the switch.
        Drawable drawable = null;
        // Type 1 maps content types 0 to 4 to text, image, audio, video and file previews; any
        // other type uses the notification mapping below. Content types outside 0 to 4 set no
        // text, so the view keeps what it showed before.
        if (item.getType() == 1) {
            switch (item.getContentType()) {
                case 0:
                    //文字
                    textView.setText(item.getContent());
                    break;
                case 1:
                    //图片
                    textView.setText(mContext.getString(R.string.message_type_img));
                    break;
                case 2://音频
                    textView.setText(mContext.getString(R.string.message_type_yinpin));
                    break;
                case 3://视频
                    textView.setText(mContext.getString(R.string.message_type_shipin));
                    break;
                case 4://文件
                    textView.setText(mContext.getString(R.string.message_type_wenjian));
                    break;
            }
        } else {
            switch (item.getContentType()) {
                case 0:
                    //文字
                    textView.setText(item.getContent());
                    break;
                case 1:
                    //打赏
                    drawable = mContext.getResources().getDrawable(R.mipmap.dashang_xiaocheng);
                    textView.setText(mContext.getString(R.string.message_type_dashang));
                    break;
                case 2:
                    //提到你
                    drawable = mContext.getResources().getDrawable(R.mipmap.at_xiaocheng);
                    textView.setText(mContext.getString(R.string.message_type_tidaoni));
                    break;
                case 3://分享
                    drawable = mContext.getResources().getDrawable(R.mipmap.zhuanfa_xiaocheng);
                    textView.setText(mContext.getString(R.string.message_type_fenxiang));
                    break;
                case 4://评论
                    textView.setText(mContext.getString(R.string.message_type_pinglun));
                    break;
            }
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are taken from its
        // minimum size here. Passing null in the other cases clears an icon left over from a
        // recycled row.
        if (drawable != null)
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        helper.setText(R.id.view_msg_netizenMsg_tv_date, TimeUtils.getFriendlyTimeSpanByNow(item.getCreateTime()));
        helper.addOnClickListener(R.id.item_msg_netizenMsg_content).addOnClickListener(R.id.menu_drawerMsgNetizen_tv_delete);
    }

    /**
     * Used as the adapter's holder type; the only thing it adds is a badge view created from the
     * adapter's context.
     */
    class NetizenMsgViewHolder extends BaseViewHolder {
        public NetizenMsgViewHolder(View view) {
            super(view);
        }

        private Badge badge = new QBadgeView(mContext);
    }
}
