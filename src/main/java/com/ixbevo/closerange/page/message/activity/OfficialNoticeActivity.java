/*
 * Shows official notices in a paged list with pull-to-refresh and load-more, fetching each page
 * through the presenter, which calls back loadOfficialNoticeInfo. The inherited pageNum decides
 * whether a response replaces the list (page 1) or is appended to it; it is advanced after each
 * response and reset by refresh before the request.
 */
package com.ixbevo.closerange.page.message.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.OfficialNoticeBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.message.adapter.OfficialNoticeAdapter;
import com.ixbevo.closerange.page.message.iview.IOfficialNoticeView;
import com.ixbevo.closerange.page.message.presenter.OfficialNoticePresenter;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;

import java.util.ArrayList;

public class OfficialNoticeActivity extends MvpActivity<IOfficialNoticeView, OfficialNoticePresenter>
        implements IOfficialNoticeView {
    @BindView(R.id.message_official_title_tb)
    TitleBar mMessageOfficialTitleTb;
    @BindView(R.id.message_official_content_xrv)
    XRecyclerView mMessageOfficialContentXrv;
    @BindView(R.id.message_official_refresh_xsrl)
    XSmartRefreshLayout mMessageOfficialRefreshXsrl;
    private OfficialNoticeAdapter mOfficialNoticeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_official_notice;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.message_official_title_tb;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity's views once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mOfficialNoticeAdapter = new OfficialNoticeAdapter(R.layout.item_officel_notify,new ArrayList<>());
        mMessageOfficialContentXrv.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        mMessageOfficialContentXrv.setAdapter(mOfficialNoticeAdapter);
        // Refresh resets the page counter before requesting, so the response counts as page 1;
        // load-more requests whatever page nextPage left behind.
        mMessageOfficialRefreshXsrl.setOnRefreshListener(refreshLayout -> {
            pageNumClear();
            mPresenter.getOfficialNotice();
        });
        mMessageOfficialRefreshXsrl.setOnLoadMoreListener(refreshLayout -> mPresenter.getOfficialNotice());
    }

    @Override
    protected void initData() {
        mPresenter.getOfficialNotice();
    }

    @Override
    protected OfficialNoticePresenter createPresenter() {
        return new OfficialNoticePresenter(this,this);
    }

    @Override
    public void loadOfficialNoticeInfo(OfficialNoticeBean bean) {
        // Page 1 means a first load or a refresh, so the list is replaced; any later page is
        // appended.
        boolean isRefresh = getPageNum() == 1 ? true : false;
        int dataSize = 0;
        if (bean.getList()!=null){
            dataSize = bean.getList().size();
        }
        // Advanced after isRefresh is read, so the next load-more fetches the following page.
        nextPage();

        if (isRefresh){
            mMessageOfficialRefreshXsrl.finishRefresh();
            mOfficialNoticeAdapter.setNewData(bean.getList());
        }else{
            mMessageOfficialRefreshXsrl.finishLoadMore();
            if (dataSize > 0){
                mOfficialNoticeAdapter.addData(bean.getList());
            }
        }
        // Fewer than 20 items ends paging: a full page of 20 keeps load-more active, while 12
        // marks the list as having no more data.
        if(dataSize<20){
            mMessageOfficialRefreshXsrl.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Read by loadOfficialNoticeInfo to tell a refresh response from a load-more response.
     */
    @Override
    public int getPageNum() {
        return pageNum;
    }

}
