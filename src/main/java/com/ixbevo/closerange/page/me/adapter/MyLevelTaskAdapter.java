/*
 * Shows each daily level task as a row with a round progress bar and a title. Progress comes from
 * the finished and total counts, and the title from a fixed task-name key. The bar's text is
 * written first from the remaining count and then overwritten with the done label once the task is
 * complete.
 */
package com.ixbevo.closerange.page.me.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.LevelInfoBean;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.widget.progressbar.RoundProgressBar;

import java.util.List;

public class MyLevelTaskAdapter extends BaseQuickAdapter<LevelInfoBean.TaskBean, BaseViewHolder> {
    public MyLevelTaskAdapter(int layoutResId, @Nullable List<LevelInfoBean.TaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelInfoBean.TaskBean item) {

        RoundProgressBar roundProgressBar = helper.getView(R.id.item_me_level_task_progress_rpb);
        // Shows "还差N次" (N times still to go) when a remaining count exists, otherwise an empty
        // string.
        roundProgressBar.setText(EmptyUtils.isEmpty(item.getWaitFinishNum()) ? "" : "还差" + item.getWaitFinishNum() + "次");

        // Equal counts mean done: the bar is filled to 100 and its text is replaced. A task with
        // total 0 and finished 0 also lands here, so the division below is not reached for it.
        if (item.getFinishNum() == item.getTotal()) {
            roundProgressBar.setProgress(100);
            roundProgressBar.setText("完成");
        } else {
            if (item.getFinishNum() != 0) {
                // Integer arithmetic truncates the percentage. For example, 2 finished of 3 gives
                // 200 / 3 = 66.
                int progress = item.getFinishNum() * 100 / item.getTotal();
                Logger.e("进程" + progress);
                roundProgressBar.setProgress(progress);
            } else {
                // Zero finished is set to 0 directly, without the division.
                roundProgressBar.setProgress(0);
            }

        }

        if (EmptyUtils.isNotEmpty(item.getTaskName())) {
            // The name is first mapped to an index, then the index to a title. An unknown name
            // leaves -1, which no case in the second switch matches, so the title view keeps
            // whatever text it already had.
            int titleResId = -1;
            String taskName = item.getTaskName();
            switch (taskName) {
                case "login":
                    titleResId = 0;
                    break;
                case "generalRelease":
                    titleResId = 1;
                    break;
                case "share":
                    titleResId = 2;
                    break;
                case "comment":
                    titleResId = 3;
                    break;
                case "invite":
                    titleResId = 4;
                    break;
                case "redEnvelope":
                    titleResId = 5;
                    break;

                default:
                    break;
            }
            switch (titleResId) {
                case 0:
                    helper.setText(R.id.item_me_level_task_title_xtv, "登录");
                    break;
                case 1:
                    helper.setText(R.id.item_me_level_task_title_xtv, "发布普通内容");
                    break;
                case 2:
                    helper.setText(R.id.item_me_level_task_title_xtv, "分享内容");
                    break;
                case 3:
                    helper.setText(R.id.item_me_level_task_title_xtv, "评论内容");
                    break;
                case 4:
                    helper.setText(R.id.item_me_level_task_title_xtv, "邀请注册");
                    break;
                case 5:
                    helper.setText(R.id.item_me_level_task_title_xtv, "红包发布");
                    break;

            }
        }
    }
}
