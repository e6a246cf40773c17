/*
 * Lists the users who follow the signed-in user and opens a user's home page when a row is tapped.
 * The presenter's getAttentionMeInfo request runs once from initData. Its result arrives through
 * loadMyAttentionInfo and replaces the adapter's whole list. Row taps and child taps both go
 * through enterUserDetailInfo, which reuses MyAttentionActivity's conversion to build the user
 * extra.
 */
package com.ixbevo.closerange.page.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.MyAttention;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.home.iview.IMyFansView;
import com.ixbevo.closerange.page.home.presenter.MyFansPresenter;
import com.ixbevo.closerange.page.message.adapter.MyFansAdapter;
import com.ixbevo.closerange.page.square.activity.UserHomeCenterActivity;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.widget.RVSpaceDecoration;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyFansActivity extends MvpActivity<IMyFansView, MyFansPresenter> implements IMyFansView,BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.OnItemChildClickListener{
    @BindView(R.id.message_my_fans_title_tb)
    TitleBar mMessageMyFansTitleTb;
    @BindView(R.id.message_my_fans_xrv)
    XRecyclerView mMessageMyFansXrv;
    @BindView(R.id.message_my_fans_xsrl)
    XSmartRefreshLayout mMessageMyFansXsrl;
    /**
     * Holds the MyAttention rows; the click handlers read the tapped row from it by position.
     */
    private MyFansAdapter mMAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.message_my_fans_title_tb;
    }

    @Override
    protected void initView() {
        // The title is set in code, in addition to the title bar id given to the base class.
        mMessageMyFansTitleTb.setTitle("我的粉丝");
        mMAdapter = new MyFansAdapter(R.layout.item_my_fans, new ArrayList<>());
        mMessageMyFansXrv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        mMessageMyFansXrv.addItemDecoration(new RVSpaceDecoration(this));
        mMessageMyFansXrv.setAdapter(mMAdapter);
        mMAdapter.setOnItemClickListener(this);
        mMAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        mPresenter.getAttentionMeInfo();
    }

    @Override
    protected MyFansPresenter createPresenter() {
        return new MyFansPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields from this activity's window after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void loadMyAttentionInfo(List<MyAttention> data) {
        // Each result replaces the whole list; this screen loads no further pages.
        mMAdapter.setNewData(data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        enterUserDetailInfo((MyAttention) adapter.getData().get(position));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any clickable child in a row opens the same user page as the row itself.
        enterUserDetailInfo((MyAttention) adapter.getData().get(position));
    }

    /**
     * 查看粉丝的详情, as MyAttentionActivity opens a followed user's page.
     */
    private void enterUserDetailInfo(MyAttention myAttention) {
        // Opens nothing unless the row has a user with a non-empty id.
        if (EmptyUtils.isNotEmpty(myAttention.getUser()) && EmptyUtils.isNotEmpty(myAttention.getUser().getId())) {
            Intent intent = new Intent(this, UserHomeCenterActivity.class);
            // The user extra is built by the static GenerateUserInfo in MyAttentionActivity and
            // passed under "jumpDataUserID".
            intent.putExtra("jumpDataUserID", MyAttentionActivity.GenerateUserInfo(myAttention));
            startActivity(intent);
        }
    }
}
