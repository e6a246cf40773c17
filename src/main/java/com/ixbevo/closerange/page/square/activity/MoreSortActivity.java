/*
 * Lists all sorts in a pull-to-refresh list and opens SortDetailActivity for a tapped sort.
 * initData and the refresh listener both call the presenter's getAllSort, and results come back
 * through loadMoreSortInfo. That method replaces or appends rows depending on pageNum. pageNum is
 * kept in this class: pageNumClear resets it to 1 before a refresh, and nextPage advances it after
 * each response.
 */
package com.ixbevo.closerange.page.square.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.SortBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.square.adapter.MoreSortAdapter;
import com.ixbevo.closerange.page.square.iview.IMoreSortView;
import com.ixbevo.closerange.page.square.presenter.IMoreSortPersenter;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.widget.RVSpaceDecoration;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MoreSortActivity extends MvpActivity<IMoreSortView, IMoreSortPersenter> implements IMoreSortView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.square_moreSort_title_tb)
    TitleBar mSquareMoreSortTitleTb;
    @BindView(R.id.square_moreSort_content_xrv)
    XRecyclerView mSquareMoreSortContentXrv;
    @BindView(R.id.sqare_moreSort_refresh_xsrl)
    XSmartRefreshLayout mSqareMoreSortRefreshXsrl;
    private MoreSortAdapter mMoreSortAdapter;
    /**
     * A value of 1 marks the next response as a refresh that replaces all rows.
     */
    protected int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_sort;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.square_moreSort_title_tb;
    }

    @Override
    protected void initView() {
        mMoreSortAdapter = new MoreSortAdapter(R.layout.item_airicle_sort, new ArrayList<>());
        mSquareMoreSortContentXrv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSquareMoreSortContentXrv.setAdapter(mMoreSortAdapter);
        mSquareMoreSortContentXrv.addItemDecoration(new RVSpaceDecoration(this));
        // The empty layout is inflated against the list's parent but not attached to it; the
        // adapter shows it whenever it has no data.
        View view = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) mSquareMoreSortContentXrv.getParent(), false);
        mMoreSortAdapter.setEmptyView(view);
        mMoreSortAdapter.setOnItemClickListener(this);

    }

    @Override
    protected void initData() {
        mPresenter.getAllSort();
    }

    @Override
    protected IMoreSortPersenter createPresenter() {
        return new IMoreSortPersenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void loadMoreSortInfo(List<SortBean> sortBeans) {
        // Example: on the first load pageNum is 1, so the data is replaced and pageNum becomes 2.
        // Later responses are appended until a refresh resets pageNum to 1.
        boolean isRefresh = getPageNum() == 1 ? true : false;
        int count = sortBeans == null ? 0 : sortBeans.size();
        nextPage();

        if (isRefresh) {
            mSqareMoreSortRefreshXsrl.finishRefresh();
            mMoreSortAdapter.setNewData(sortBeans);
        } else {
            mSqareMoreSortRefreshXsrl.finishLoadMore();
            if (count > 0) {
                mMoreSortAdapter.addData(sortBeans);
            }
        }
        // A response with fewer than 20 sorts, including an empty or null one, turns off further
        // load-more.
        if (count < 20) {
            mSqareMoreSortRefreshXsrl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SortBean bean = (SortBean) adapter.getData().get(position);
        // Only sorts with a non-empty id open the detail screen. "kind" always carries the id, and
        // "kindname" is added only when the name is non-empty.
        if (!StringUtils.isEmpty(bean.getId())) {
            Intent intent = new Intent(this, SortDetailActivity.class);
            if (!StringUtils.isEmpty(bean.getName())) {
                intent.putExtra("kindname", bean.getName());
            }
            intent.putExtra("kind", bean.getId());
            startActivity(intent);
        }
    }

    public int getPageNum() {
        return pageNum;
    }

    @Override
    protected void initRefresh() {
        super.initRefresh();
        mSqareMoreSortRefreshXsrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // pageNum is reset before the request so that loadMoreSortInfo treats the result
                // as a refresh.
                pageNumClear();
                mPresenter.getAllSort();
            }
        });
    }

    @Override
    protected void pageNumClear() {
        pageNum = 1;
    }

    @Override
    protected void nextPage() {
        pageNum += 1;
    }
}
