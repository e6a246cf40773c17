/*
 * Shows the logged-in user's conversation list from the local message database and keeps it
 * current. initView builds the adapter, attaches it to the list, hooks up the refresh layout,
 * starts an automatic refresh and registers for socket messages with MyApplication; onDestroy
 * unregisters. Every reload path (the first data load, pull to refresh and an incoming socket
 * message) goes through showData, which queries MessageUtils for the current user and replaces the
 * adapter's data. A child click on a row either deletes that conversation from the database and
 * the list, or opens ChatActivity for the other user.
 */
package com.ixbevo.closerange.page.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.db.MessageDb;
import com.ixbevo.closerange.db.MessageUtils;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.page.home.iview.IMessageView;
import com.ixbevo.closerange.page.home.presenter.MessagePresenter;
import com.ixbevo.closerange.page.message.activity.ChatActivity;
import com.ixbevo.closerange.page.message.adapter.NetizenMsgListAdapter;
import com.ixbevo.closerange.socket.response.MessageResponse;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.MyUtils;
import com.ixbevo.closerange.widget.RVSpaceDecoration;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息界面
 */
public class MessageFragment extends MvpLazyFragment<IMessageView, MessagePresenter>
        implements IMessageView, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, MyApplication.OnSocketListener{
    @BindView(R.id.home_message_titleBar)
    TitleBar mHomeMessageTitleBar;
    @BindView(R.id.home_message_rv_netizen)
    XRecyclerView mHomeMessageRvNetizen;
    @BindView(R.id.home_message_reView_netizen)
    XSmartRefreshLayout mHomeMessageReViewNetizen;

    /**
     * Created in initView; showData and clickDelete use it, so they must not run before initView.
     */
    private NetizenMsgListAdapter mNetizenMsgListAdapter;

    @Override
    protected MessagePresenter createPresent() {
        return new MessagePresenter(this,this);
    }
    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_message;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.home_message_titleBar;
    }

    @Override
    protected void initView() {
        // Starts empty; rows arrive only through setNewData in showData.
        mNetizenMsgListAdapter = new NetizenMsgListAdapter(R.layout.item_msg_netizen_msg,new ArrayList<>());
        // Clicks on a row's delete button and content area go to onItemChildClick below.
        mNetizenMsgListAdapter.setOnItemChildClickListener(this);
        mHomeMessageRvNetizen.setLayoutManager(new LinearLayoutManager(getContext()));
        mHomeMessageRvNetizen.addItemDecoration(new RVSpaceDecoration(getContext()));
        mHomeMessageRvNetizen.setAdapter(mNetizenMsgListAdapter);

        mHomeMessageReViewNetizen.setOnRefreshLoadMoreListener(this);
        // autoRefresh ends in onRefresh, which reloads the list from the database through
        // showData.
        mHomeMessageReViewNetizen.autoRefresh();
        // Removed again in onDestroy; without that removal the application would keep calling a
        // destroyed fragment.
        MyApplication.getInstance().addOnSocketListener(this);
    }

    @Override
    protected void initData() {
        // Loads the list once directly, separately from the automatic refresh started in initView.
        showData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().delOnSocketListener(this);
    }

    @Override
    public void loadNewMessage(List<MessageResponse> list) {

    }

    @Override
    public void loadNewMessageFaile() {

    }

    /**
     * 点击进入聊天
     */
    @Override
    public void enterChat(MessageDb item) {
        Intent intent = new Intent(getContext(), ChatActivity.class);
        Bundle bundle = new Bundle();
        // The opponent ID decides which side of the stored message is the other user: if it equals
        // the sender ID, the sender's id, name and avatar are passed; if it equals the receiver
        // ID, the receiver's are passed. If it matches neither, the bundle stays empty and
        // ChatActivity starts with no user extras.
        if (item.getOpponentUserID().equals(item.getUserId())) {
            bundle.putString("jumpDataUserId",item.getUserId());
            bundle.putString("jumpDataUserName",item.getUserNickName());
            bundle.putString("jumpDataUserHand",item.getUserAvatarUrl());
        }else if (item.getOpponentUserID().equals(item.getToUserId())) {
            bundle.putString("jumpDataUserId",item.getToUserId());
            bundle.putString("jumpDataUserName",item.getToUserNickName());
            bundle.putString("jumpDataUserHand",item.getToUserAvatarUrl());
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void loadNoReadSuccess() {

    }

    /**
     * 点击删除按钮
     */
    @Override
    public void clickDelete(int position) {
        // Only the adapter row is removed here; the database delete has already happened in
        // onItemChildClick before this call.
        mNetizenMsgListAdapter.remove(position);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // The database query is synchronous, so the refresh indicator can be finished right after
        // it returns.
        showData();
        mHomeMessageReViewNetizen.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {

    }

    @Override
    public void showData() {
        List<MessageDb> list;
        // When no user is logged in the adapter keeps whatever rows it already has; nothing is
        // cleared.
        if (LoginSp.getInstance().isLogin(getContext())) {
            list = MessageUtils.queryMyMsg(LoginSp.getInstance().getSpUserId(getContext()));
            mNetizenMsgListAdapter.setNewData(list);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks do nothing unless MyUtils.isLogin returns true.
        if (MyUtils.isLogin(getActivity())) {
            switch (view.getId()) {
                // The item is read for its opponent ID before clickDelete removes the row at
                // position, because that removal shifts the next row into the same slot.
                case R.id.menu_drawerMsgNetizen_tv_delete:
                    //在数据库中删掉这条消息
                    MessageUtils.delete2UserMsgData(LoginSp.getInstance().getSpUserId(getActivity()), ((MessageDb)adapter.getItem(position)).getOpponentUserID());
                    //调用删除方法，参数--position
                    clickDelete(position);
                    break;
                case R.id.item_msg_netizenMsg_content:
                    //点击跳转至私聊界面enterChat(参数)
                    enterChat((MessageDb)adapter.getItem(position));
                    break;
            }
        }
    }

    @Override
    public void onMessageResponse(MessageDb messageDb, MessageResponse messageResponse) {
        // Any incoming socket message reloads the whole list from the database instead of updating
        // a single row.
        showData();
    }
}
