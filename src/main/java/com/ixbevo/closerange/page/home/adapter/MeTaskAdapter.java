/*
 * Binds one task-center row per LevelInfoBean.TaskBean, but only while LoginSp reports a logged-in
 * user. The task name selects one of six cases. Each case loads a local icon with a circle crop
 * and rounded corners, and sets a title with finished/total counts and a subtitle. A row shows
 * "已完成" in the toast color when the finished count equals the total. Otherwise the login task
 * shows the counts, and the other tasks show "去完成", registered as a child click so the adapter's
 * listener receives it.
 */
package com.ixbevo.closerange.page.home.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.LevelInfoBean;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.widget.easy.XImageView;

import java.util.List;

/**
 * 描述：任务中心列表适配器
 */
public class MeTaskAdapter extends BaseQuickAdapter<LevelInfoBean.TaskBean, BaseViewHolder> {


    public MeTaskAdapter(int layoutResId, @Nullable List<LevelInfoBean.TaskBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, LevelInfoBean.TaskBean item) {
        // A reused holder may still carry an earlier row's "去完成" click; only the unfinished
        // branches below register it again.
        helper.getView(R.id.item_me_task_progress_xtv).setOnClickListener(null);
        // A radius of 5 pixels, shared by whichever icon request the case below builds.
        RoundedCorners roundedCorners= new RoundedCorners(5);
        // When no user is logged in nothing is bound. The icon, title, subtitle and progress keep
        // what the holder last showed, and only the click reset above applies.
        if (LoginSp.getInstance().isLogin(mContext)) {
            XImageView mXImageView = helper.getView(R.id.item_me_task_icon_xiv);
            // An empty task name skips the switch. A name matching none of the six cases does the
            // same, because there is no default branch.
            if (EmptyUtils.isNotEmpty(item.getTaskName())) {
                switch (item.getTaskName()) {
                    case "login":
                        // Every case loads its icon the same way; only the drawable resource
                        // differs.
                        Glide.with(mContext)
                                .load(R.mipmap.center_denglu)
                                .transforms(new CircleCrop())
                                .apply(RequestOptions.bitmapTransform(roundedCorners))
                                .into(mXImageView);
                        // In the title, 3 finished of a total of 7 gives "登录天数(3/7)", and an empty
                        // count shows as 0. In the subtitle, a total of 7 gives "完成登录7天", while an
                        // empty total gives "完成登录0" without the day unit.
                        helper.setText(R.id.item_me_task_title_xtv, "登录天数"+"(" + (EmptyUtils.isEmpty(item.getFinishNum())? "0" : ("" + item.getFinishNum())) + "/" + (EmptyUtils.isEmpty(item.getTotal())? "0" : ("" +item.getTotal())) + ")");
                        helper.setText(R.id.item_me_task_sign_xtv, "完成登录"+ (EmptyUtils.isEmpty(item.getTotal())? "0" : (item.getTotal()+"天")));
                        // The login row compares the counts only when both are present. It never
                        // registers a click, so it never offers "去完成".
                        if (EmptyUtils.isNotEmpty(item.getFinishNum()) && EmptyUtils.isNotEmpty(item.getTotal())) {
                            if (item.getFinishNum() == item.getTotal()) {
                                helper.setText(R.id.item_me_task_progress_xtv, "已完成");
                                // The toast color marks the finished state and is set only in this
                                // branch.
                                helper.setTextColor(R.id.item_me_task_progress_xtv, mContext.getResources().getColor(R.color.bg_toast_color));
                            } else {
                                // Unequal counts, such as 3 and 7, show "3/7".
                                helper.setText(R.id.item_me_task_progress_xtv, (EmptyUtils.isEmpty(item.getFinishNum())? "0" : ("" + item.getFinishNum())) + "/" + (EmptyUtils.isEmpty(item.getTotal())? "0" : ("" +item.getTotal())));
                            }
                        } else {
                            // When a count is missing, the same text is built with 0 in its place:
                            // an empty finished count with a total of 7 gives "0/7".
                            helper.setText(R.id.item_me_task_progress_xtv, (EmptyUtils.isEmpty(item.getFinishNum())? "0" : ("" + item.getFinishNum())) + "/" + (EmptyUtils.isEmpty(item.getTotal())? "0" : ("" +item.getTotal())));
                        }
                        break;
                    case "generalRelease":
                        Glide.with(mContext)
                                .load(R.drawable.release)
                                .transforms(new CircleCrop())
                                .apply(RequestOptions.bitmapTransform(roundedCorners))
                                .into(mXImageView);
                        // Same title format as the login row: 1 finished of a total of 2 gives
                        // "发布普通内容(1/2)".
                        helper.setText(R.id.item_me_task_title_xtv, "发布普通内容"+"(" + (EmptyUtils.isEmpty(item.getFinishNum())? "0" : ("" + item.getFinishNum())) + "/" + (EmptyUtils.isEmpty(item.getTotal())? "0" : ("" +item.getTotal())) + ")");
                        helper.setText(R.id.item_me_task_sign_xtv, "发布您的心情、需求等普通内容");
                        // Unlike the login row, this comparison runs without checking either count
                        // for emptiness.
                        if (item.getFinishNum() == item.getTotal()) {
                            helper.setText(R.id.item_me_task_progress_xtv, "已完成");
                            helper.setTextColor(R.id.item_me_task_progress_xtv, mContext.getResources().getColor(R.color.bg_toast_color));
                        } else {
                            helper.setText(R.id.item_me_task_progress_xtv, "去完成");
                            // Routes the tap to the adapter's item-child click listener. A holder
                            // later bound to a finished task loses the click through the reset at
                            // the top of convert.
                            helper.addOnClickListener(R.id.item_me_task_progress_xtv);
                        }
                        break;
                    // The share, comment, invite and redEnvelope cases repeat the generalRelease
                    // logic, each with its own icon, title prefix and subtitle.
                    case "share":
                        Glide.with(mContext)
                                .load(R.drawable.share_copy)
                                .transforms(new CircleCrop())
                                .apply(RequestOptions.bitmapTransform(roundedCorners))
                                .into(mXImageView);
                        helper.setText(R.id.item_me_task_title_xtv, "分享内容"+"(" + (EmptyUtils.isEmpty(item.getFinishNum())? "0" : ("" + item.getFinishNum())) + "/" + (EmptyUtils.isEmpty(item.getTotal())? "0" : ("" +item.getTotal())) + ")");
                        helper.setText(R.id.item_me_task_sign_xtv, "分享给好友你的内容");
                        // Equal counts mark sharing as done; unequal counts offer "去完成" as a
                        // clickable child.
                        if (item.getFinishNum() == item.getTotal()) {
                            helper.setText(R.id.item_me_task_progress_xtv, "已完成");
                            helper.setTextColor(R.id.item_me_task_progress_xtv, mContext.getResources().getColor(R.color.bg_toast_color));
                        } else {
                            helper.setText(R.id.item_me_task_progress_xtv, "去完成");
                            helper.addOnClickListener(R.id.item_me_task_progress_xtv);
                        }
                        break;
                    case "comment":
                        Glide.with(mContext)
                                .load(R.mipmap.center_pinglun)
                                .transforms(new CircleCrop())
                                .apply(RequestOptions.bitmapTransform(roundedCorners))
                                .into(mXImageView);
                        helper.setText(R.id.item_me_task_title_xtv, "评论内容"+"(" + (EmptyUtils.isEmpty(item.getFinishNum())? "0" : ("" + item.getFinishNum())) + "/" + (EmptyUtils.isEmpty(item.getTotal())? "0" : ("" +item.getTotal())) + ")");
                        helper.setText(R.id.item_me_task_sign_xtv, "评论你感兴趣的内容");
                        // Same finished check as the other non-login cases, applied to the comment
                        // counts.
                        if (item.getFinishNum() == item.getTotal()) {
                            helper.setText(R.id.item_me_task_progress_xtv, "已完成");
                            helper.setTextColor(R.id.item_me_task_progress_xtv, mContext.getResources().getColor(R.color.bg_toast_color));
                        } else {
                            helper.setText(R.id.item_me_task_progress_xtv, "去完成");
                            helper.addOnClickListener(R.id.item_me_task_progress_xtv);
                        }
                        break;
                    case "invite":
                        Glide.with(mContext)
                                .load(R.drawable.yaoqing_2)
                                .transforms(new CircleCrop())
                                .apply(RequestOptions.bitmapTransform(roundedCorners))
                                .into(mXImageView);
                        helper.setText(R.id.item_me_task_title_xtv, "邀请注册"+"(" + (EmptyUtils.isEmpty(item.getFinishNum())? "0" : ("" + item.getFinishNum())) + "/" + (EmptyUtils.isEmpty(item.getTotal())? "0" : ("" +item.getTotal())) + ")");
                        helper.setText(R.id.item_me_task_sign_xtv, "邀请你的朋友一起");
                        // Same finished check, applied to the invitation counts.
                        if (item.getFinishNum() == item.getTotal()) {
                            helper.setText(R.id.item_me_task_progress_xtv, "已完成");
                            helper.setTextColor(R.id.item_me_task_progress_xtv, mContext.getResources().getColor(R.color.bg_toast_color));
                        } else {
                            helper.setText(R.id.item_me_task_progress_xtv, "去完成");
                            helper.addOnClickListener(R.id.item_me_task_progress_xtv);
                        }
                        break;
                    case "redEnvelope":
                        Glide.with(mContext)
                                .load(R.drawable.hongbao_2)
                                .transforms(new CircleCrop())
                                .apply(RequestOptions.bitmapTransform(roundedCorners))
                                .into(mXImageView);
                        helper.setText(R.id.item_me_task_title_xtv, "发布红包内容"+"(" + (EmptyUtils.isEmpty(item.getFinishNum())? "0" : ("" + item.getFinishNum())) + "/" + (EmptyUtils.isEmpty(item.getTotal())? "0" : ("" +item.getTotal())) + ")");
                        helper.setText(R.id.item_me_task_sign_xtv, "发布红包吸引更多的粉丝");
                        // Same finished check, applied to the red-envelope counts; this is the
                        // last of the six recognised task names.
                        if (item.getFinishNum() == item.getTotal()) {
                            helper.setText(R.id.item_me_task_progress_xtv, "已完成");
                            helper.setTextColor(R.id.item_me_task_progress_xtv, mContext.getResources().getColor(R.color.bg_toast_color));
                        } else {
                            helper.setText(R.id.item_me_task_progress_xtv, "去完成");
                            helper.addOnClickListener(R.id.item_me_task_progress_xtv);
                        }
                        break;

                }
            }
        }


    }
}
