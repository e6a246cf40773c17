/*
 * Shows a vertical list of article sorts and returns the one the user taps to whichever screen
 * started it. initView wires the adapter, empty view and listeners, then initData asks the
 * presenter for all sorts, which arrive through loadSortInfo. The title bar's right button opens a
 * dialog, and non-empty text from it goes to the presenter's addArticleSort. loadAddSortInfo
 * appends a single sort to the end of the list. Tapping a row puts that sort's name and id into
 * the result Intent and closes the screen.
 */
package com.ixbevo.closerange.page.place.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.SortBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.place.iview.IChooseAndAddSortView;
import com.ixbevo.closerange.page.place.presenter.IChooseAndAddSortPresenter;
import com.ixbevo.closerange.page.square.adapter.MoreSortAdapter;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.widget.dialog.AddArticleSortDialog;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ChooseAndAddSortActivity extends MvpActivity<IChooseAndAddSortView, IChooseAndAddSortPresenter>
        implements IChooseAndAddSortView, BaseQuickAdapter.OnItemClickListener, OnTitleBarListener {

    @BindView(R.id.place_addsort_title_tb)
    TitleBar mPlaceAddsortTitleTb;
    @BindView(R.id.place_addsort_content_xrv)
    XRecyclerView mPlaceAddsortContentXrv;
    @BindView(R.id.place_addsort_refresh_xsrl)
    XSmartRefreshLayout mPlaceAddsortRefreshXsrl;

    /**
     * Starts with an empty list, so the empty view set in initView is what shows until the
     * presenter delivers data.
     */
    private MoreSortAdapter mMoreSortAdapter;

    @Override
    protected void initView() {
        //初始化适配器
        mMoreSortAdapter = new MoreSortAdapter(R.layout.item_airicle_sort, new ArrayList<>());
        mPlaceAddsortContentXrv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mPlaceAddsortContentXrv.setAdapter(mMoreSortAdapter);
        //设置空白布局
        View empty = getLayoutInflater().inflate(R.layout.view_empty,
                (ViewGroup) mPlaceAddsortContentXrv.getParent(), false);
        mMoreSortAdapter.setEmptyView(empty);
        mMoreSortAdapter.setOnItemClickListener(this);
        mPlaceAddsortTitleTb.setOnTitleBarListener(this);
    }

    @Override
    protected void initData() {
        mPresenter.getAllArticleSort();
    }

    @Override
    protected IChooseAndAddSortPresenter createPresenter() {
        return new IChooseAndAddSortPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_and_add_sort;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.place_addsort_title_tb;
    }

    @Override
    public void loadSortInfo(List<SortBean> sortInfoList) {
        // A null or empty list is ignored, so whatever the adapter already holds stays on screen
        // instead of being cleared.
        if (sortInfoList != null && sortInfoList.size() > 0) {
            mMoreSortAdapter.setNewData(sortInfoList);
        }
    }

    @Override
    public void loadAddSortInfo(SortBean sortData) {
        if (sortData != null) {
            // Appends after the current data, so a newly added sort appears last without reloading
            // the whole list.
            mMoreSortAdapter.addData(sortData);
        }
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        showAddSortDialog();
    }

    @Override
    public void showAddSortDialog() {
        new AddArticleSortDialog.Builder(this)
                .setEditContentListener(new AddArticleSortDialog.Builder.OnEditContentListener() {
                    @Override
                    public void onContentListener(String content) {
                        // Blank input sends no request to the presenter.
                        if (!StringUtils.isEmpty(content)) {
                            mPresenter.addArticleSort(content);
                        }
                    }
                })
                .show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<SortBean> sortBeans = adapter.getData();
        // position indexes the adapter's data, which is the list from loadSortInfo followed by any
        // sorts appended through loadAddSortInfo.
        SortBean sortBean = sortBeans.get(position);
        Intent intent = new Intent();
        intent.putExtra("name", sortBean.getName());
        intent.putExtra("id", sortBean.getId());
        // The caller reads the choice from the "name" and "id" extras under result code 2, not
        // RESULT_OK.
        setResult(2, intent);
        finish();
    }

    @Override
    public String getNeedAddSortName() {
        return null;
    }
}
