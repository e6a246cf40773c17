/*
 * Binds a list of task entries to RecyclerView rows, each showing an icon, a title with a
 * finished/total count, a one-line hint and a progress label. onCreateViewHolder inflates the row
 * layout and ViewHolder looks up its four views once. onBindViewHolder then picks the icon and
 * texts from the entry's task name. For every task type except login, an unfinished entry makes
 * the progress label clickable, which forwards the row position and entry to the listener
 * registered through setOnItemClickListener.
 */
package com.ixbevo.closerange.page.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.LevelInfoBean;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XTextView;

import java.util.ArrayList;

/**
 * Reads entries from the list passed to the constructor on each call, so getItemCount and binding
 * reflect whatever that list holds at the time.
 */
public class MeTaskAdapterT extends RecyclerView.Adapter<MeTaskAdapterT.ViewHolder> {

    /**
     * Backing data, held as given and never copied here; callers that change it must notify the
     * adapter themselves.
     */
    private ArrayList<LevelInfoBean.TaskBean> list;
    /**
     * Used to inflate rows and to resolve the finished text color.
     */
    private Context mContext;

    /**
     * Neither argument is checked, and getItemCount dereferences list directly.
     */
    public MeTaskAdapterT(Context mContext, ArrayList<LevelInfoBean.TaskBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout params from the row XML apply
        // while RecyclerView does the attaching.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_me_task_recyler, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // position is also captured by the click handlers below, so a click reports the position
        // this row had when it was bound.
        final LevelInfoBean.TaskBean bean = list.get(position);
        XImageView icon = holder.item_me_task_icon_xiv;
        // Rows are recycled, so a listener from an earlier binding would otherwise survive; only
        // the unfinished non-login branches install a new one.
        holder.item_me_task_progress_xtv.setOnClickListener(null);
        // Entries with an empty task name skip all binding below.
        if (EmptyUtils.isNotEmpty(bean.getTaskName())) {
            // A task name matching none of these cases sets no icon, text or listener.
            switch (bean.getTaskName()) {
                case "login":
                    icon.loadGlideImage(R.drawable.pinglun);
                    // Each count falls back to "0" when EmptyUtils reports it empty; for example,
                    // finished 3 and total 5 give a title ending "(3/5)".
                    holder.item_me_task_title_xtv.setText("登录天数(" + (EmptyUtils.isEmpty(bean.getFinishNum()) ? "0" : bean.getFinishNum() + "") + "/" + (EmptyUtils.isEmpty(bean.getTotal()) ? "0" : bean.getTotal() + "") + ")");
                    // Unlike the other cases, this hint embeds the total count, with "0" standing
                    // in when it is empty.
                    holder.item_me_task_sign_xtv.setText("完成登录" + (EmptyUtils.isEmpty(bean.getTotal()) ? "0" : bean.getTotal() + "天"));
                    // Login compares counts only when both are present; otherwise it falls through
                    // to the plain count text.
                    if (EmptyUtils.isNotEmpty(bean.getFinishNum()) && EmptyUtils.isNotEmpty(bean.getTotal())) {
                        // When finished equals total, the label switches to the completed text and
                        // takes the bg_toast_color color.
                        if (bean.getFinishNum() == bean.getTotal()) {
                            //已经完成
                            holder.item_me_task_progress_xtv.setText("已完成");
                            holder.item_me_task_progress_xtv.setTextColor(mContext.getResources().getColor(R.color.bg_toast_color));
                        } else {
                            // An unfinished login shows the same "finished/total" pair as the
                            // title, such as "3/5", and gets no click action.
                            holder.item_me_task_progress_xtv.setText((EmptyUtils.isEmpty(bean.getFinishNum()) ? "0" : bean.getFinishNum() + "") + "/" + (EmptyUtils.isEmpty(bean.getTotal()) ? "0" : bean.getTotal() + ""));
                        }
                    } else {
                        // With one count missing, the fallback makes this read like "0/5" or
                        // "3/0".
                        holder.item_me_task_progress_xtv.setText((EmptyUtils.isEmpty(bean.getFinishNum()) ? "0" : bean.getFinishNum() + "") + "/" + (EmptyUtils.isEmpty(bean.getTotal()) ? "0" : bean.getTotal() + ""));
                    }
                    break;
                // This and the following cases share one pattern: the icon and two fixed texts,
                // then either the completed label or an action label wired to the listener.
                case "generalRelease":
                    icon.loadGlideImage(R.drawable.release);
                    holder.item_me_task_title_xtv.setText("发布普通内容(" + (EmptyUtils.isEmpty(bean.getFinishNum()) ? "0" : bean.getFinishNum() + "") + "/" + (EmptyUtils.isEmpty(bean.getTotal()) ? "0" : bean.getTotal() + "") + ")");
                    holder.item_me_task_sign_xtv.setText("发布您的心情、需求等普通内容");
                    // There is no empty check here, so two empty counts compare as equal and the
                    // row shows as completed.
                    if (bean.getFinishNum() == bean.getTotal()) {
                        holder.item_me_task_progress_xtv.setText("已完成");
                        holder.item_me_task_progress_xtv.setTextColor(mContext.getResources().getColor(R.color.bg_toast_color));
                    } else {
                        // Both branches set the same color, so the completed and action labels
                        // differ only in their text.
                        holder.item_me_task_progress_xtv.setText("去完成");
                        holder.item_me_task_progress_xtv.setTextColor(mContext.getResources().getColor(R.color.bg_toast_color));
                        // Only this unfinished branch makes the label clickable; the completed
                        // branch leaves it without a listener.
                        holder.item_me_task_progress_xtv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The listener is read at click time, so one registered after
                                // binding still receives clicks.
                                if (mListener != null) {
                                    mListener.onItemClick(position, list.get(position));
                                }
                            }
                        });
                    }
                    break;
                // Same structure as the general release case, with its own icon and texts.
                case "share":
                    icon.loadGlideImage(R.drawable.share_copy);
                    holder.item_me_task_title_xtv.setText("分享内容(" + (EmptyUtils.isEmpty(bean.getFinishNum()) ? "0" : bean.getFinishNum() + "") + "/" + (EmptyUtils.isEmpty(bean.getTotal()) ? "0" : bean.getTotal() + "") + ")");
                    holder.item_me_task_sign_xtv.setText("分享给好友你的内容");
                    if (bean.getFinishNum() == bean.getTotal()) {
                        holder.item_me_task_progress_xtv.setText("已完成");
                        holder.item_me_task_progress_xtv.setTextColor(mContext.getResources().getColor(R.color.bg_toast_color));
                    } else {
                        holder.item_me_task_progress_xtv.setText("去完成");
                        holder.item_me_task_progress_xtv.setTextColor(mContext.getResources().getColor(R.color.bg_toast_color));
                        holder.item_me_task_progress_xtv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mListener != null) {
                                    mListener.onItemClick(position, list.get(position));
                                }
                            }
                        });
                    }
                    break;
                // Uses the same pinglun icon as the login case.
                case "comment":
                    icon.loadGlideImage(R.drawable.pinglun);
                    holder.item_me_task_title_xtv.setText("评论内容(" + (EmptyUtils.isEmpty(bean.getFinishNum()) ? "0" : bean.getFinishNum() + "") + "/" + (EmptyUtils.isEmpty(bean.getTotal()) ? "0" : bean.getTotal() + "") + ")");
                    holder.item_me_task_sign_xtv.setText("评论你感兴趣的内容");
                    if (bean.getFinishNum() == bean.getTotal()) {
                        holder.item_me_task_progress_xtv.setText("已完成");
                        holder.item_me_task_progress_xtv.setTextColor(mContext.getResources().getColor(R.color.bg_toast_color));
                    } else {
                        holder.item_me_task_progress_xtv.setText("去完成");
                        holder.item_me_task_progress_xtv.setTextColor(mContext.getResources().getColor(R.color.bg_toast_color));
                        holder.item_me_task_progress_xtv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mListener != null) {
                                    mListener.onItemClick(position, list.get(position));
                                }
                            }
                        });
                    }
                    break;
                // Unfinished invites forward their click through the shared listener just like the
                // other actionable types.
                case "invite":
                    icon.loadGlideImage(R.drawable.yaoqing_2);
                    holder.item_me_task_title_xtv.setText("邀请注册(" + (EmptyUtils.isEmpty(bean.getFinishNum()) ? "0" : bean.getFinishNum() + "") + "/" + (EmptyUtils.isEmpty(bean.getTotal()) ? "0" : bean.getTotal() + "") + ")");
                    holder.item_me_task_sign_xtv.setText("邀请你的朋友一起");
                    if (bean.getFinishNum() == bean.getTotal()) {
                        holder.item_me_task_progress_xtv.setText("已完成");
                        holder.item_me_task_progress_xtv.setTextColor(mContext.getResources().getColor(R.color.bg_toast_color));
                    } else {
                        holder.item_me_task_progress_xtv.setText("去完成");
                        holder.item_me_task_progress_xtv.setTextColor(mContext.getResources().getColor(R.color.bg_toast_color));
                        holder.item_me_task_progress_xtv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mListener != null) {
                                    mListener.onItemClick(position, list.get(position));
                                }
                            }
                        });
                    }
                    break;
                // The last handled task type; any other name leaves the row as it was.
                case "redEnvelope":
                    icon.loadGlideImage(R.drawable.hongbao_2);
                    holder.item_me_task_title_xtv.setText("发布红包内容(" + (EmptyUtils.isEmpty(bean.getFinishNum()) ? "0" : bean.getFinishNum() + "") + "/" + (EmptyUtils.isEmpty(bean.getTotal()) ? "0" : bean.getTotal() + "") + ")");
                    holder.item_me_task_sign_xtv.setText("发布红包吸引更多的粉丝");
                    if (bean.getFinishNum() == bean.getTotal()) {
                        holder.item_me_task_progress_xtv.setText("已完成");
                        holder.item_me_task_progress_xtv.setTextColor(mContext.getResources().getColor(R.color.bg_toast_color));
                    } else {
                        holder.item_me_task_progress_xtv.setText("去完成");
                        holder.item_me_task_progress_xtv.setTextColor(mContext.getResources().getColor(R.color.bg_toast_color));
                        holder.item_me_task_progress_xtv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mListener != null) {
                                    mListener.onItemClick(position, list.get(position));
                                }
                            }
                        });
                    }
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        // Gives the row count straight from the backing list, so an empty list shows no rows.
        return list.size();
    }

    /**
     * Caches the row's child views so binding avoids repeated findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private XImageView item_me_task_icon_xiv;
        private XTextView item_me_task_title_xtv, item_me_task_sign_xtv, item_me_task_progress_xtv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // These ids must exist in item_me_task_recyler, or the fields stay null and binding
            // fails.
            item_me_task_icon_xiv = itemView.findViewById(R.id.item_me_task_icon_xiv);
            item_me_task_title_xtv = itemView.findViewById(R.id.item_me_task_title_xtv);
            item_me_task_sign_xtv = itemView.findViewById(R.id.item_me_task_sign_xtv);
            item_me_task_progress_xtv = itemView.findViewById(R.id.item_me_task_progress_xtv);
        }
    }

    /**
     * Holds at most one listener; setting a new one replaces it, and null turns clicks into
     * no-ops.
     */
    private OnItemClickListener mListener;

    /**
     * Receives the adapter position together with the entry at that position in the backing list
     * when it is clicked.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, LevelInfoBean.TaskBean bean);
    }

    /**
     * Can be called before or after the list is shown, since the click handlers read the field
     * only when a click happens.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
