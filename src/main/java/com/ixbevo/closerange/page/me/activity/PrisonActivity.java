/*
 * Lists blacklisted users one page at a time, with pull-to-refresh and load-more. A button on each
 * item releases that user, and the title bar's right action toggles whether those buttons show.
 * Each release gets its own request number, mapped to the user id in mPendingFreed; when
 * blacklistDelOk confirms, the id is looked up and the matching row is removed. getDataOk relies
 * on the inherited pageNum: page 1 replaces the list, any later page appends, and then the counter
 * advances.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.BlacklistListBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.adapter.PrisonListAdapter;
import com.ixbevo.closerange.page.me.iview.IPrisonView;
import com.ixbevo.closerange.page.me.presenter.PrisonPresenter;
import com.ixbevo.closerange.widget.RVSpaceDecoration;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PrisonActivity extends MvpActivity<IPrisonView, PrisonPresenter> implements IPrisonView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.me_prison_titleBar)
    TitleBar mMePrisonTitleBar;
    @BindView(R.id.me_prison_rv_prisonList)
    XRecyclerView mMePrisonRvPrisonList;
    @BindView(R.id.me_prison_reView_prisonList)
    XSmartRefreshLayout mMePrisonReViewPrisonList;
    private PrisonListAdapter mPrisonListAdapter;
    /**
     * Maps a request number to a user id for each release still awaiting confirmation; the entry
     * is taken out when blacklistDelOk handles that number.
     */
    private final Map<Integer, String> mPendingFreed = new HashMap<>();
    /**
     * The next request number to hand out. It goes up by one for each release tap and is never
     * reset, so the numbers stay distinct while the activity lives.
     */
    private int mFreeRequests;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_prison;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.me_prison_titleBar;
    }

    @Override
    protected PrisonPresenter createPresenter() {
        return new PrisonPresenter(this, this);
    }

    @Override
    protected void initView() {
        mPrisonListAdapter = new PrisonListAdapter(R.layout.item_me_prison_list, new ArrayList<>());
        mPrisonListAdapter.setOnItemChildClickListener(this);
        mMePrisonRvPrisonList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMePrisonRvPrisonList.addItemDecoration(new RVSpaceDecoration(getActivity(), 1));
        mMePrisonRvPrisonList.setAdapter(mPrisonListAdapter);
        // The first page is requested here, which leaves initData empty.
        mPresenter.blacklistList();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initRefresh() {
        super.initRefresh();
        mMePrisonReViewPrisonList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // pageNumClear resets the inherited counter first, and getDataOk replaces the list
                // only when that counter reads 1.
                pageNumClear();
                mPresenter.blacklistList();
            }
        });
        mMePrisonReViewPrisonList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more fetches with the counter as getDataOk last advanced it.
                mPresenter.blacklistList();
            }
        });
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The right title always shows the opposite action: manage while the buttons are hidden,
        // and close while they show.
        if (mPrisonListAdapter.getShowFreed()) {
            mMePrisonTitleBar.setRightTitle(getString(R.string.prison_manage));
            mPrisonListAdapter.setShowFreed(false);
        } else {
            mMePrisonTitleBar.setRightTitle(getString(R.string.prison_manageClose));
            mPrisonListAdapter.setShowFreed(true);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_me_prisonList_bar_freed:
                // 释放
                BlacklistListBean item = (BlacklistListBean) adapter.getItem(position);
                String id = item.getId();
                // A number of its own goes with the request, so blacklistDelOk finds the released
                // user by id wherever that row now sits, even after a refresh.
                int request = mFreeRequests++;
                mPendingFreed.put(request, id);
                mPresenter.blacklistDel(id, request);
                break;
        }
    }

    @Override
    public int getPageNum() {
        return pageNum;
    }

    @Override
    public void getDataOk(ListBean<BlacklistListBean> bean) {
        // This is read before nextPage advances the counter, so the check sees the page that this
        // reply answers.
        boolean isRefresh = getPageNum() == 1;
        // Null records count as zero, so a null reply ends load-more below.
        int size = bean.getRecords() == null ? 0 : bean.getRecords().size();
        nextPage();
        if (isRefresh) {
            mMePrisonReViewPrisonList.finishRefresh();
            mPrisonListAdapter.setNewData(bean.getRecords());
        } else {
            mMePrisonReViewPrisonList.finishLoadMore();
            // An empty later page appends nothing but still closes the load-more state.
            if (size > 0) {
                mPrisonListAdapter.addData(bean.getRecords());
            }
        }
        // 20 is taken as a full page. A reply with 20 records keeps load-more on, while 19 or 0
        // records turns it off.
        if (size < 20) {
            mMePrisonReViewPrisonList.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void blacklistDelOk(String message, int request) {
        toast(message);
        // The entry is removed whether or not a row matches; an unknown number gives null, and
        // then the loop does nothing.
        String id = mPendingFreed.remove(request);
        for (int i = 0; id != null && i < mPrisonListAdapter.getData().size(); i++) {
            // Rows are matched by id because a refresh or an earlier removal may have moved them;
            // only the first match is removed.
            if (id.equals(mPrisonListAdapter.getData().get(i).getId())) {
                mPrisonListAdapter.remove(i);
                break;
            }
        }
    }
}
