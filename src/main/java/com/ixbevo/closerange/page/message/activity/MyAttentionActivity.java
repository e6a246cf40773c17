/*
 * Lists followed users and lets each row be followed or unfollowed. initData asks the presenter
 * for getAttentionMeInfo when the intent extra "type" is 1, and for getAllAttentionInfo otherwise.
 * Either load callback replaces the adapter data. Tapping a row's follow icon stores an
 * AttentionListener that holds that row's icon and model, then sends the follow or unfollow
 * request. The success callbacks run that listener, which flips the icon and the follow flag.
 * Tapping a row, or its my_arrention_linear child, opens UserHomeCenterActivity with a
 * NoticeBean.UserBean built by GenerateUserInfo.
 */
package com.ixbevo.closerange.page.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.MyAttention;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.message.adapter.MyAttentionAdapter;
import com.ixbevo.closerange.page.message.iview.IMyAttentionView;
import com.ixbevo.closerange.page.message.presenter.IMyAttentionPresenter;
import com.ixbevo.closerange.page.square.activity.UserHomeCenterActivity;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.widget.RVSpaceDecoration;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注类
 */
public class MyAttentionActivity extends MvpActivity<IMyAttentionView, IMyAttentionPresenter>
        implements IMyAttentionView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.message_my_attention_title_tb)
    TitleBar mMessageMyAttentionTitleTb;
    @BindView(R.id.message_my_attention_xrv)
    XRecyclerView mMessageMyAttentionXrv;
    @BindView(R.id.message_my_attention_xsrl)
    XSmartRefreshLayout mMessageMyAttentionXsrl;

    /**
     * Only one pending toggle is remembered. Tapping another row's icon before a reply arrives
     * replaces it, and the next success callback updates the row tapped last.
     */
    private AttentionListener mAttentionListener;
    private MyAttentionAdapter mAdapter;

    @Override
    protected void initView() {
        // Starts with an empty list; the load callbacks fill it through setNewData.
        mAdapter = new MyAttentionAdapter(R.layout.item_my_attention, new ArrayList<>());
        mMessageMyAttentionXrv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mMessageMyAttentionXrv.addItemDecoration(new RVSpaceDecoration(this));
        mMessageMyAttentionXrv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        mMessageMyAttentionTitleTb.setTitle("关注的人");
        // getIntExtra returns 0 when the extra is missing, so a launch without "type" loads
        // getAllAttentionInfo.
        if (getIntent().getIntExtra("type", 0) == 1) mPresenter.getAttentionMeInfo();
        else mPresenter.getAllAttentionInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_attention;
    }


    @Override
    protected int getTitleBarId() {
        return R.id.message_my_attention_title_tb;
    }

    @Override
    protected IMyAttentionPresenter createPresenter() {
        return new IMyAttentionPresenter(this, this);
    }

    @Override
    public void loadMyAttentionInfo(List<MyAttention> myAttentions) {
        // Replaces the whole list rather than appending to it.
        mAdapter.setNewData(myAttentions);
    }

    @Override
    public void loadAttentionMeInfo(List<MyAttention> myAttentions) {
        mAdapter.setNewData(myAttentions);
    }

    @Override
    public void loadCancelAttentionUserInfo() {
        // Does nothing unless a follow icon was tapped first, because the listener is null until
        // then.
        if (mAttentionListener != null) {
            ToastUtils.show("取消关注");
            mAttentionListener.changeAttentionBackground();
        }
    }

    @Override
    public void loadAttentionUserSuccessInfo() {
        if (mAttentionListener != null) {
            ToastUtils.show("关注成功");
            mAttentionListener.changeAttentionBackground();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * 点击item的点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<MyAttention> data = adapter.getData();
        MyAttention myAttention = data.get(position);
        // Opens the detail screen only when the row has a user with a non-empty id; other taps are
        // ignored.
        if (EmptyUtils.isNotEmpty(myAttention.getUser()) && EmptyUtils.isNotEmpty(myAttention.getUser().getId()))
            enterUserDetailInfo(myAttention);
    }

    /**
     * 查看用户的详情
     */
    private void enterUserDetailInfo(MyAttention myAttention) {
        Intent intent = new Intent(this, UserHomeCenterActivity.class);
        Bundle bundle = new Bundle();
        // The value under "jumpDataUserID" is a Serializable NoticeBean.UserBean, not a String id.
        bundle.putSerializable("jumpDataUserID", GenerateUserInfo(myAttention));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Copies the fields from MyAttention.UserBean into a NoticeBean.UserBean, the type the detail
     * screen is given. MyFansActivity uses it for a fan's row.
     */
    static NoticeBean.UserBean GenerateUserInfo(MyAttention myAttention) {
        NoticeBean.UserBean userBean = new NoticeBean.UserBean();
        MyAttention.UserBean user = myAttention.getUser();
        // user must be non-null here. Both call sites in this class check it before calling.
        userBean.setId(user.getId());
        userBean.setNickName(user.getNickName());
        userBean.setAvatarUrl(user.getAvatarUrl());
        userBean.setSign(user.getSign());
        userBean.setFollow(user.isFollow());
        userBean.setFollowMe(user.isFollowMe());
        userBean.setCertificationStatus(user.getCertificationStatus());
        userBean.setSex(user.getSex());
        return userBean;

    }

    /**
     * 点击item的点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<MyAttention> data = adapter.getData();
        MyAttention myAttention = data.get(position);
        switch (view.getId()) {
            case R.id.guanzhu_img:
                // The clicked view already has this id, and View.findViewById returns the view
                // itself when the id matches, so viewById is the tapped icon.
                ImageView viewById = view.findViewById(R.id.guanzhu_img);
                // Rows without a user or id are ignored, so no request is sent and the listener is
                // left unchanged.
                if (myAttention.getUser() == null || StringUtils.isEmpty(myAttention.getUser().getId()))
                    return;
                // The row's current flag chooses the request. A followed user gets
                // cancelAttentionUser, and the listener later sets tianjiaguanzhu and
                // follow=false. An unfollowed user gets attentionUser, with yiguanzhu and
                // follow=true.
                if (myAttention.getUser().isFollow()) //取消关注
                {
                    mAttentionListener = new AttentionListener() {
                        @Override
                        public void changeAttentionBackground() {
                            viewById.setImageResource(R.drawable.tianjiaguanzhu);
                            myAttention.getUser().setFollow(false);
                            // Rebinding all rows makes the adapter redraw from the updated flag,
                            // not only from the icon set just above.
                            adapter.notifyDataSetChanged();
                        }
                    };
                    mPresenter.cancelAttentionUser(myAttention.getUser().getId());
                } else {
                    mAttentionListener = new AttentionListener() {
                        @Override
                        public void changeAttentionBackground() {
                            viewById.setImageResource(R.drawable.yiguanzhu);
                            myAttention.getUser().setFollow(true);
                            adapter.notifyDataSetChanged();

                        }
                    };
                    mPresenter.attentionUser(myAttention.getUser().getId());
                }

                break;
            case R.id.my_arrention_linear:  //查看用户详情
                if (EmptyUtils.isNotEmpty(myAttention.getUser()) && EmptyUtils.isNotEmpty(myAttention.getUser().getId()))
                    enterUserDetailInfo(myAttention);
                break;
        }

    }

    /**
     * Callback stored for each follow toggle, run by loadCancelAttentionUserInfo or
     * loadAttentionUserSuccessInfo once the presenter reports success.
     */
    public interface AttentionListener {
        void changeAttentionBackground();
    }
}
