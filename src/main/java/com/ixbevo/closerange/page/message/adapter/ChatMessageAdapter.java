/*
 * Renders a chat thread as MessageDb rows, giving each row one of six view types that choose a
 * right-side (own) or left-side (received) text or image layout. The delegate chooses the type
 * from the message type, from whether the principal user is the sender or the receiver, and from
 * the content type. convert then hands the row to the binder for that type. Each of the five
 * binders shows a time tag on the first row or on a row more than 10,000 after the row above, and
 * loads an avatar taken from the last item in the list. Rows the delegate cannot place become
 * NULL_MSG and collapse to zero height.
 */
package com.ixbevo.closerange.page.message.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.db.MessageDb;
import com.ixbevo.closerange.utils.TimeUtils;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.imageview.HandImageView;

public class ChatMessageAdapter extends BaseQuickAdapter<MessageDb, BaseViewHolder> {
    /**
     * The type values only need to be distinct keys for the delegate; 0, 6 and 7 use right-side
     * layouts and 100 and 106 use left-side layouts.
     */
    private static final int TO_MSG_TXT = 0;//我发出去的文本
    private static final int TO_MSG_IMG = 6;//我发出去的图片
    private static final int TO_MSG_LOCAIL_IMG = 7;//我发出去的图片未上传服务器当前直接在本地上显示
    private static final int OUT_MSG_TXT = 100;//由我接收的文本
    private static final int OUT_MSG_IMG = 106;//由我接收的图片
    /**
     * Registered with the received text layout below; convert binds nothing and collapses its row.
     */
    private static final int NULL_MSG = 999;//空数据消息


    public ChatMessageAdapter() {
        // Starts with no data, and rows appear once data is set through the base adapter.
        super(null);
        this.setMultiTypeDelegate(new MultiTypeDelegate<MessageDb>() {
            @Override
            protected int getItemType(MessageDb messagedb) {
                // Messages of type 1 are sorted by direction: the principal as sender means an own
                // message, and the principal as receiver means a received one. If the principal is
                // neither, the method falls through to NULL_MSG.
                if (messagedb.getType() == 1) {
                    // Content types 0, 2, 3, 4, 5 and any unknown value use the text layout; only
                    // 1 and 7 get image layouts.
                    if (messagedb.getPrincipalUserId().equals(messagedb.getUserId())) {
                        switch (messagedb.getContentType()) {
                            case 0://普通文字消息
                                return TO_MSG_TXT;
                            case 1://图片
                                return TO_MSG_IMG;
                            case 2://普通语音消息
                                return TO_MSG_TXT;
                            case 3://背景图
                                return TO_MSG_TXT;
                            case 4://心动值
                                return TO_MSG_TXT;
                            case 5://点赞
                                return TO_MSG_TXT;
                            case 7://本地图片
                                return TO_MSG_LOCAIL_IMG;
                            default:
                                return TO_MSG_TXT;

                        }
                    } else if (messagedb.getPrincipalUserId().equals(messagedb.getToUserId())) {
                        // No case exists for content type 7 here, so a received local image falls
                        // to the default and shows as text.
                        switch (messagedb.getContentType()) {
                            case 0://普通文字消息
                                return OUT_MSG_TXT;
                            case 1://图片
                                return OUT_MSG_IMG;
                            case 2://普通语音消息
                                return OUT_MSG_TXT;
                            case 3://背景图
                                return OUT_MSG_TXT;
                            case 4://心动值
                                return OUT_MSG_TXT;
                            case 5://点赞
                                return OUT_MSG_TXT;
                            default:
                                return OUT_MSG_TXT;
                        }
                    }
                } else {
                    // Any message type other than 1 shows content types 0 to 4 as received text,
                    // including type 1 images, whose content string becomes the text. Content type
                    // 5 or any other value breaks out to NULL_MSG.
                    switch (messagedb.getContentType()) {
                        case 0://普通文字消息
                            return OUT_MSG_TXT;
                        case 1://图片
                            return OUT_MSG_TXT;
                        case 2://普通语音消息
                            return OUT_MSG_TXT;
                        case 3://背景图
                            return OUT_MSG_TXT;
                        case 4://心动值
                            return OUT_MSG_TXT;
                        default:
                            break;
                    }

                }
                //其余情况作为空数据消息
                return NULL_MSG;
            }
        });
        // TO_MSG_LOCAIL_IMG shares the right image layout and NULL_MSG shares the left text
        // layout, so the view ids their binders look up exist.
        this.getMultiTypeDelegate().registerItemType(TO_MSG_TXT, R.layout.item_message_chat_right_txt)
                .registerItemType(TO_MSG_IMG, R.layout.item_message_chat_right_img)
                .registerItemType(OUT_MSG_TXT, R.layout.item_message_chat_left_txt)
                .registerItemType(OUT_MSG_IMG, R.layout.item_message_chat_left_img)
                .registerItemType(TO_MSG_LOCAIL_IMG, R.layout.item_message_chat_right_img)
                .registerItemType(NULL_MSG, R.layout.item_message_chat_left_txt);

    }

    @Override
    protected void convert(BaseViewHolder helper, MessageDb item) {
        switch (helper.getItemViewType()) {
            case TO_MSG_TXT://我发出去的文本
                toMsgTxt(helper, item);
                break;
            case TO_MSG_IMG://我发出去图片
                toMsgImg(helper, item);
                break;
            case TO_MSG_LOCAIL_IMG://本地图
                Logger.e("本地图片");
                toLocalMsgImg(helper, item);
                break;
            case OUT_MSG_TXT://由我接收的文本
                outMsgTxt(helper, item);
                break;
            case OUT_MSG_IMG://由我接收图片
                outMsgImg(helper, item);
                break;
            case NULL_MSG://空数据消息不显示
                // RecyclerView reuses holders only within the same view type, so this zero height
                // stays on NULL_MSG rows.
                helper.itemView.getLayoutParams().height = 0;
                break;
            default://其他类型不显示
                break;
        }
    }

    /**
     * 我发出去的本地图片
     *
     * @param helper
     * @param item
     */
    private void toLocalMsgImg(BaseViewHolder helper, MessageDb item) {
        //时间显示
        timeShow(helper);

        //加载头像
        HandImageView handView = helper.getView(R.id.item_message_chatRightImg_iv_hand);
        showHandImg(item.getPrincipalUserId(), handView);
        XImageView imageView = helper.getView(R.id.item_message_chatRightImg_iv_msg);
        // The content string is passed straight to Glide as the load model; for this type it
        // refers to the locally held image.
        Glide.with(mContext)
                .load(item.getContent())
                .into(imageView);
    }

    /**
     * Shows the tag on row 0 and on any row whose createTime is more than 10,000 past the row
     * above. For example, times 1000 and 12000 differ by 11000, so the second row shows its tag,
     * while 1000 and 9000 differ by 8000, so it hides. In this helper, setGone(id, true) makes the
     * view visible and false hides it.
     */
    private void timeShow(BaseViewHolder helper) {
        boolean isShow = false;
        if (helper.getLayoutPosition() == 0) {
            isShow = true;
        } else if ((getItem(helper.getLayoutPosition()).getCreateTime() - getItem(helper.getLayoutPosition() - 1).getCreateTime()) > 10 * 1000L) {
            isShow = true;
        }
        if (isShow) {
            helper.setText(R.id.view_messageTimeTag_tv_time, TimeUtils.getFriendlyTimeSpanByNow(getItem(helper.getLayoutPosition()).getCreateTime()));
            helper.setGone(R.id.view_messageTimeTag_tv_time, true);
        } else {
            helper.setGone(R.id.view_messageTimeTag_tv_time, false);
        }

    }

    /**
     * Takes the avatar from the last item of the whole list, not from the row being bound. If
     * userId is that item's sender, its sender avatar loads; otherwise its receiver avatar loads.
     * With an empty list, nothing is loaded.
     */
    private void showHandImg(String userId, HandImageView view) {
        if (getData().size() == 0) {
            return;
        }
        MessageDb item = getItem(getData().size() - 1);
        if (userId.equals(item.getUserId())) {
            view.loadGlideImage(item.getUserAvatarUrl());
        } else {
            view.loadGlideImage(item.getToUserAvatarUrl());
        }
    }

    /**
     * 我发出去的文本消息
     *
     * @param helper
     * @param item
     */
    private void toMsgTxt(BaseViewHolder helper, MessageDb item) {
        //时间显示
        timeShow(helper);
        //加载头像
        HandImageView handView = helper.getView(R.id.item_message_chatRightTxt_iv_hand);
        showHandImg(item.getPrincipalUserId(), handView);
        //加载信息
        helper.setText(R.id.item_message_chatRightTxt_tv_msg,
                item.getContent());
    }

    /**
     * 我发出去的图片信息
     *
     * @param helper
     * @param item
     */
    private void toMsgImg(BaseViewHolder helper, MessageDb item) {
        //时间显示
        timeShow(helper);
        //加载头像
        HandImageView handView = helper.getView(R.id.item_message_chatRightImg_iv_hand);
        showHandImg(item.getPrincipalUserId(), handView);
        XImageView imageView = helper.getView(R.id.item_message_chatRightImg_iv_msg);
        Glide.with(mContext)
                .load(item.getContent())
                .into(imageView);

    }

    /**
     * 对方发送过来的文本消息
     *
     * @param helper
     * @param item
     */
    private void outMsgTxt(BaseViewHolder helper, MessageDb item) {
        //时间显示
        timeShow(helper);
        //加载头像
        HandImageView handView = helper.getView(R.id.item_message_chatLeftTxt_iv_hand);
        // Passing the opponent's id loads the last item's sender avatar when the opponent sent
        // that item, and its receiver avatar otherwise.
        showHandImg(item.getOpponentUserID(), handView);
        //加载信息
        helper.setText(R.id.item_message_chatLeftTxt_tv_msg,
                item.getContent());
    }

    /**
     * 对方发送过来的图片信息
     *
     * @param helper
     * @param item
     */
    private void outMsgImg(BaseViewHolder helper, MessageDb item) {
        //时间显示
        timeShow(helper);
        //加载头像
        HandImageView handView = helper.getView(R.id.item_message_chatLeftImg_iv_hand);
        showHandImg(item.getOpponentUserID(), handView);

        XImageView imageView = helper.getView(R.id.item_message_chatLeftImg_iv_msg);
        // Received images load through the view's own loadGlideImage rather than through
        // Glide.with as sent images do.
        imageView.loadGlideImage(item.getContent());


    }

}
