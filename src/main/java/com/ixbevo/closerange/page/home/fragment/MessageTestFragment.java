/*
 * Shows the signed-in user's private conversations held in the local message database, with entry
 * points to official notices, footprints and collections. Each resume reruns initView and then
 * initData. initView rebuilds the adapter and the empty view, and initData asks the presenter for
 * unread messages. loadNewMessage stores incoming messages, recomputes per-conversation unread
 * counts and passes their ids back through getNoReadMessageSuccess. Socket pushes, pull-to-refresh
 * and page-wide notifications all redraw the list through showData, which reads the database and
 * reverses its order. The title bar's right button opens a popup whose four entries send "0" to
 * "3" to setMessageAuth.
 */
package com.ixbevo.closerange.page.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.db.MessageDb;
import com.ixbevo.closerange.db.MessageUtils;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.page.home.iview.IMessageView;
import com.ixbevo.closerange.page.home.presenter.MessagePresenter;
import com.ixbevo.closerange.page.me.activity.LoginActivity;
import com.ixbevo.closerange.page.message.activity.ChatActivity;
import com.ixbevo.closerange.page.message.activity.CollectionAttentionShareChoiceActivity;
import com.ixbevo.closerange.page.message.activity.MyShareActivity;
import com.ixbevo.closerange.page.message.activity.OfficialNoticeActivity;
import com.ixbevo.closerange.page.message.adapter.NetizenMsgListAdapter;
import com.ixbevo.closerange.socket.response.MessageResponse;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.MyUtils;
import com.ixbevo.closerange.widget.RVSpaceDecoration;
import com.ixbevo.closerange.widget.Toast;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.notifyallpages.IListener;
import com.ixbevo.closerange.widget.notifyallpages.ListenerManager;
import com.ixbevo.closerange.widget.popupwindow.CustomPopupWindow;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//消息
public class MessageTestFragment extends MvpLazyFragment<IMessageView, MessagePresenter> implements IMessageView,
        OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, MyApplication.OnSocketListener, View.OnClickListener, IListener, OnTitleBarListener {

    /**
     * Filled by MessageTestFragment_ViewBinding from the inflated layout and set back to null when
     * it unbinds, so these fields are usable only between binding and unbinding.
     */
    @BindView(R.id.home_message_titleBar)
    TitleBar mHomeMessageTitleBar;
    @BindView(R.id.home_message_rv_netizen)
    XRecyclerView mHomeMessageRvNetizen;
    @BindView(R.id.home_message_reView_netizen)
    XSmartRefreshLayout mHomeMessageReViewNetizen;
    @BindView(R.id.message_official_notice)
    XTextView mMessageOfficialNotice;
    @BindView(R.id.message_hstorical_footprint)
    XTextView mMessageHstoricalFootprint;
    @BindView(R.id.message_collection_xtv)
    XTextView mMessageCollectionXtv;
    @BindView(R.id.message_official_notice_rl)
    RelativeLayout mMessageOfficialNoticeRl;
    @BindView(R.id.message_collection_rl)
    RelativeLayout mMessageCollectionRl;

    /**
     * Views inside the empty view inflated in initView. When signed out, mEmptyTv becomes a login
     * prompt and its clicks reach onClick.
     */
    private TextView mEmptyTv;
    private TextView mEmptyTvNoLogin;

    /**
     * A new instance replaces this on every initView call, so the click listener and the empty
     * view are attached again each time.
     */
    private NetizenMsgListAdapter mNetizenMsgListAdapter;

    /**
     * Runs on every onResume, so each step must tolerate being repeated on the same views.
     */
    @Override
    protected void initView() {
        ListenerManager.getInstance().registerListtener(this);
        //网友私信列表
        mNetizenMsgListAdapter = new NetizenMsgListAdapter(R.layout.item_msg_netizen_msg, new ArrayList<>());
        mNetizenMsgListAdapter.setOnItemChildClickListener(this);
        mHomeMessageRvNetizen.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a decoration only when none is present; without this check each resume would stack
        // another spacing decoration and widen the gaps between rows.
        if (mHomeMessageRvNetizen.getItemDecorationCount() == 0) {
            mHomeMessageRvNetizen.addItemDecoration(new RVSpaceDecoration(getContext()));
        }
        mHomeMessageRvNetizen.setAdapter(mNetizenMsgListAdapter);
        mHomeMessageReViewNetizen.setOnRefreshLoadMoreListener(this);
        MyApplication.getInstance().addOnSocketListener(this);
        //设置事件
        mMessageOfficialNotice.setOnClickListener(this);
        mMessageHstoricalFootprint.setOnClickListener(this);
        mMessageCollectionXtv.setOnClickListener(this);
        mMessageOfficialNoticeRl.setOnClickListener(this);
        mMessageCollectionRl.setOnClickListener(this);
        mHomeMessageTitleBar.setOnTitleBarListener(this);
        //设置空布局
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) mHomeMessageRvNetizen.getParent(), false);
        mEmptyTv = emptyView.findViewById(R.id.view_empty_tv);
        mEmptyTvNoLogin = emptyView.findViewById(R.id.view_empty_tv_nologin);
        // Signed out, the empty text becomes a coloured login prompt; signed in, it is hidden, so
        // an empty list shows no text.
        if (!MyUtils.login(getActivity())) {
            mEmptyTv.setTextColor(getResources().getColor(R.color.bg_home_title));
            mEmptyTv.setText("立即登录");
        } else {
            mEmptyTv.setTextColor(getResources().getColor(R.color.font_gray_color));
            mEmptyTv.setVisibility(View.GONE);
        }
        mEmptyTv.setOnClickListener(this);
        mNetizenMsgListAdapter.setEmptyView(emptyView);
    }


    /**
     * Builds a new popup on each call and keeps it in customPopupWindow so onClick can dismiss it
     * after a choice; all four entries report to this fragment's onClick.
     */
    private void initPop() {
        CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder(getActivity());
        customPopupWindow = builder.setContentView(R.layout.pop_layout)
                .setwidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setheight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .build();

        TextView popAll = (TextView) customPopupWindow.getItemView(R.id.pop_all_xbt);
        TextView popFollowMe = (TextView) customPopupWindow.getItemView(R.id.pop_follow_me_xbt);
        TextView popFansMe = (TextView) customPopupWindow.getItemView(R.id.pop_fans_me_xbt);
        TextView popEachOther = (TextView) customPopupWindow.getItemView(R.id.pop_each_other_xbt);
        popAll.setOnClickListener(this);
        popFollowMe.setOnClickListener(this);
        popFansMe.setOnClickListener(this);
        popEachOther.setOnClickListener(this);
        customPopupWindow.showAsDropDown(mHomeMessageTitleBar, 0, 0, 5);
    }

    /**
     * Also rerun from onResume right after initView.
     */
    @Override
    protected void initData(){
        mPresenter.getNoReadMessage();
    }

    /**
     * Removes the registrations made in initView, so the listener manager and the application stop
     * calling back into this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ListenerManager.getInstance().unRegisterListener(this);
        MyApplication.getInstance().delOnSocketListener(this);
    }

    /**
     * One handler serves the header entries, the popup entries and the empty-view prompt,
     * dispatched by view id. The notice entries check login first, while footprint and collection
     * open without a check.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_official_notice:      //官方通知
            case R.id.message_official_notice_rl:
                if (MyUtils.login(getActivity())) {
                    enterOfficicalNotice();
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.message_hstorical_footprint:
                enterHstoricalFootprint();
                break;
            case R.id.message_collection_xtv:
            case R.id.message_collection_rl:
                enterCollectionPage();
                break;
            // The popup entries all, follow-me, fans-me and each-other send "0", "1", "2" and "3"
            // in that order, and each one closes the popup.
            case R.id.pop_all_xbt:
                mPresenter.setMessageAuth("0");
                if (customPopupWindow != null) {
                    customPopupWindow.dismiss();
                }
                break;
            case R.id.pop_follow_me_xbt:
                mPresenter.setMessageAuth("1");
                if (customPopupWindow != null) {
                    customPopupWindow.dismiss();
                }
                break;
            case R.id.pop_fans_me_xbt:
                mPresenter.setMessageAuth("2");
                if (customPopupWindow != null) {
                    customPopupWindow.dismiss();
                }
                break;
            case R.id.pop_each_other_xbt:
                mPresenter.setMessageAuth("3");
                if (customPopupWindow != null) {
                    customPopupWindow.dismiss();
                }
                break;
            // Acts only when signed out; when signed in, the text is hidden or shows the no-data
            // placeholder.
            case R.id.view_empty_tv:
                if (!MyUtils.login(getActivity())) {
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Shows stored data and ends the refresh indicator straight away, without waiting for the
     * presenter's request to finish.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mPresenter.getNoReadMessage();
        showData();
        mHomeMessageReViewNetizen.finishRefresh();
    }

    /**
     * Load-more does nothing; showData reads the whole conversation list from the database in one
     * query.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

    }

    /**
     * Saves each incoming message, rebuilds the list with fresh unread counts, then hands every
     * message id to the presenter. Example: with messages from users "5" and "0", only user 5's
     * message is stored, but both ids go into idBeans.
     */
    @Override
    public void loadNewMessage(List<MessageResponse> dataList) {
        if (dataList != null && dataList.size() > 0) {
            String[] idBeans = new String[dataList.size()];
            for (int i = 0; i < dataList.size(); i++) {
                // Messages whose userId is "0" are not saved locally, yet their slot in idBeans is
                // still filled below, so the array has no null entries.
                if (!dataList.get(i).getUserId().equals("0")) {
                    MessageDb newMessageDb = MessageUtils.beanChange(LoginSp.getInstance().getSpUserId(MyApplication.getInstance()), dataList.get(i));
                    newMessageDb.setSignedStatus(0);
                    MessageUtils.insertOrReplaceData(newMessageDb);
                }
                idBeans[i] = dataList.get(i).getId();
            }
            // 根据userId查询出所有消息
            List<MessageDb> dbList = MessageUtils.queryMyMsg(LoginSp.getInstance().getSpUserId(getContext()));
            // Each conversation's unread count is recounted from the database, keyed by the
            // opponent and the current user.
            for (int i = 0; i < dbList.size(); i++) {
                int number = MessageUtils.queryNoReadMessage(dbList.get(i).getOpponentUserID(), LoginSp.getInstance().getSpUserId(getActivity()), getActivity());
                dbList.get(i).setNoReadNum(number);
            }
            mNetizenMsgListAdapter.setNewData(dbList);
            //更新消息为已读
            mPresenter.getNoReadMessageSuccess(idBeans);
        } else {
            showData();
        }
    }

    @Override
    public void loadNewMessageFaile() {
        // Shows the stored conversations and ends the refresh state. A new request is made on the
        // next pull-to-refresh or resume.
        showData();
        mHomeMessageReViewNetizen.finishRefresh();
    }


    @Override
    public void loadNoReadSuccess() {

    }

    /**
     * Takes whichever side of the stored message is the opponent and passes that user's id,
     * nickname and avatar to ChatActivity. If the opponent matches neither userId nor toUserId,
     * the bundle is sent empty.
     */
    @Override
    public void enterChat(MessageDb userBean) {
        Intent intent = new Intent(getContext(), ChatActivity.class);
        Bundle bundle = new Bundle();
        //判断跳转详情设置
        if (userBean.getOpponentUserID().equals(userBean.getUserId())) {
            //对方是发送者
            bundle.putString("jumpDataUserId", userBean.getUserId());
            bundle.putString("jumpDataUserName", userBean.getUserNickName());
            bundle.putString("jumpDataUserHand", userBean.getUserAvatarUrl());
        } else if (userBean.getOpponentUserID().equals(userBean.getToUserId())) {
            //对方是接收者
            bundle.putString("jumpDataUserId", userBean.getToUserId());
            bundle.putString("jumpDataUserName", userBean.getToUserNickName());
            bundle.putString("jumpDataUserHand", userBean.getToUserAvatarUrl());
        }
        intent.putExtras(bundle);
        startActivity(intent);

    }


    /**
     * Removes only the adapter row; the caller deletes the database rows first.
     */
    @Override
    public void clickDelete(int pos) {
        mNetizenMsgListAdapter.remove(pos);
    }

    @Override
    public void onLeftClick(View view) {

    }

    /**
     * Signed-out users get a toast instead of the popup.
     */
    @Override
    public void onRightClick(View view) {
        if (MyUtils.isLogin(getActivity())) {
            initPop();
        } else {
            Toast.showToast(getActivity(), "您还未登录请登录");
        }
    }

    @Override
    public void onTitleClick(View view) {

    }

    /**
     * Reads every stored conversation for the current user and reverses it, so a query result [A,
     * B, C] is shown as C, B, A. When signed out the adapter is left untouched and earlier rows
     * stay on screen.
     */
    @Override
    public void showData() {
        if (LoginSp.getInstance().isLogin(getContext())) {
            Log.e("数据的内容 用户的id", LoginSp.getInstance().getSpUserId(getContext()));
            // 根据userId查询出所有消息
            List<MessageDb> dbList = MessageUtils.queryMyMsg(LoginSp.getInstance().getSpUserId(getContext()));
            Collections.reverse(dbList);
            mNetizenMsgListAdapter.setNewData(dbList);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_message_test;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.home_message_titleBar;
    }

    /**
     * All child clicks are ignored while signed out.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (MyUtils.isLogin(getActivity())) {
            switch (view.getId()) {
                case R.id.item_msg_netizenMsg_content:      //点击每行私信人 消息
                    // Clears the row's unread badge and redraws just that row through the payload
                    // form of notifyItemChanged, then saves the read state before opening the
                    // chat.
                    MessageDb item = (MessageDb) adapter.getData().get(position);
                    item.setNoReadNum(0);
                    adapter.notifyItemChanged(position, item);
                    // 点击更改未读消息的状态
                    MessageUtils.upDateNoReadMessageState(item.getOpponentUserID(), item.getPrincipalUserId(), getActivity());
                    enterChat((MessageDb) adapter.getItem(position));
                    break;
                case R.id.menu_drawerMsgNetizen_tv_delete:      //删除网友私信
                    // Deletes the stored messages between the current user and this opponent. The
                    // item is read before clickDelete removes the row, because after removal
                    // position would point at the next row.
                    MessageUtils.delete2UserMsgData(LoginSp.getInstance().getSpUserId(MyApplication.getAppContext()), ((MessageDb) adapter.getItem(position)).getOpponentUserID());
                    clickDelete(position);
                    break;
            }
        }
    }

    private void enterCollectionPage() {
        startActivity(CollectionAttentionShareChoiceActivity.class);
    }

    private void enterOfficicalNotice() {
        startActivity(OfficialNoticeActivity.class);
    }

    private void enterHstoricalFootprint() {
        startActivity(MyShareActivity.class);
    }

    /**
     * Each socket message redraws the list from the database; the pushed objects themselves are
     * not used.
     */
    @Override
    public void onMessageResponse(MessageDb msgDb, MessageResponse messageResponse) {
        showData();
    }

    /**
     * Handles four page-wide events and ignores any others. It reloads the list, ends refreshing
     * and restyles the empty text for the current login state, changing colour and text but not
     * visibility.
     */
    @Override
    public void notifyAllActivity(String type) {
        if (type.equals("updata") || type.equals("login") || type.equals("message") || type.equals("exit")) {
            showData();
            mHomeMessageReViewNetizen.finishRefresh();
            if (EmptyUtils.isNotEmpty(mEmptyTv)) {
                if (!MyUtils.login(getActivity())) {
                    mEmptyTv.setTextColor(getResources().getColor(R.color.bg_home_title));
                    mEmptyTv.setText("立即登录");
                } else {
                    mEmptyTv.setTextColor(getResources().getColor(R.color.font_gray_color));
                    mEmptyTv.setText("暂无数据");
                }
            }
        }
    }

    @Override
    protected MessagePresenter createPresent() {
        return new MessagePresenter(this, this);
    }

    public static MessageTestFragment newInstance() {
        return new MessageTestFragment();
    }

    /**
     * Null until the first right-button click builds the popup; each later click replaces it with
     * a new one.
     */
    private CustomPopupWindow customPopupWindow;

    /**
     * Rebuilds the views and requests unread messages on every return to the page, so messages
     * that arrived while away are shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        initView();
        initData();
    }
}
