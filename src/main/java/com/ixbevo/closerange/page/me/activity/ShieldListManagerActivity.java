/*
 * Screen listing blocked users that can be paged in and unblocked one at a time. The presenter
 * fetches pages and calls loadShieldList, which replaces the list on page one and appends on later
 * pages. A title-bar tap toggles the adapter's unblock buttons. An unblock tap records the item
 * under a new request number before asking the presenter to delete that user, and
 * loadDelShieldUserInfo later uses that number to remove the same item from the list.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.ShieldUserInfoBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.adapter.ShieldListAdapter;
import com.ixbevo.closerange.page.me.iview.ShieldListView;
import com.ixbevo.closerange.page.me.presenter.ShieldListPresenter;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.widget.RVSpaceDecoration;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：屏蔽列表管理
 */
public class ShieldListManagerActivity extends MvpActivity<ShieldListView, ShieldListPresenter> implements ShieldListView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.me_shield_titleBar)
    TitleBar mMeShieldTitleBar;

    @BindView(R.id.me_prison_rv_shieldList)
    XRecyclerView mMePrisonRvShieldList;
    /**
     * Created in initView; later methods assume it exists.
     */
    private ShieldListAdapter mShieldListAdapter;
    /**
     * Items waiting for a delete result, keyed by request number; an entry is removed when its
     * result arrives.
     */
    private final Map<Integer, ShieldUserInfoBean> mPendingDel = new HashMap<>();
    /**
     * Counter that hands out request numbers: the first unblock gets 0, the next 1, and so on.
     */
    private int mDelRequests;
    @BindView(R.id.me_prison_reView_shieldList)
    XSmartRefreshLayout mMePrisonReViewShieldList;

    @Override
    protected void initView() {
        // Starts with an empty list, so the screen shows nothing until the first page arrives.
        mShieldListAdapter = new ShieldListAdapter(R.layout.item_me_prison_list, new ArrayList<>());
        mShieldListAdapter.setOnItemChildClickListener(this);
        mMePrisonRvShieldList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMePrisonRvShieldList.addItemDecoration(new RVSpaceDecoration(getActivity(), 1));
        mMePrisonRvShieldList.setAdapter(mShieldListAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getShieldList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shield_list_manager;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.me_shield_titleBar;
    }

    @Override
    protected ShieldListPresenter createPresenter() {
        return new ShieldListPresenter(this, this);
    }


    @Override
    public void loadShieldList(List<ShieldUserInfoBean> shieldUserInfoBeans) {
        // Read before nextPage(), which may change pageNum, so this tests the page this batch was
        // fetched for.
        boolean isRefresh = getPageNum() == 1;
        // A null batch counts as zero items, which on a later page adds nothing and ends loading.
        int size = shieldUserInfoBeans == null ? 0 : shieldUserInfoBeans.size();

        // The page counter advances whether or not the batch had items.
        nextPage();

        if (isRefresh) {
            mMePrisonReViewShieldList.finishRefresh();
            // On a refresh the batch replaces everything, even when it is shorter than before.
            mShieldListAdapter.setNewData(shieldUserInfoBeans);
        } else {
            mMePrisonReViewShieldList.finishLoadMore();
            // Empty later pages are skipped, so addData is only called with items.
            if (size > 0) {
                mShieldListAdapter.addData(shieldUserInfoBeans);
            }
        }

        // A batch shorter than 20 is taken as the last page: 20 items leave loading on, while 7 or
        // none turn it off.
        if (size < 20) {
            mMePrisonReViewShieldList.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 删除相应屏蔽用户回调结果
     *
     * @param position
     */
    @Override
    public void loadDelShieldUserInfo(int request) {
        if (EmptyUtils.isNotEmpty(mShieldListAdapter)) {
            // Looks up the item captured in onItemChildClick for this request and removes it
            // wherever it now sits in the list.
            ShieldUserInfoBean item = mPendingDel.remove(request);
            // A missing entry or an item no longer in the list both give -1, and then nothing is
            // removed.
            int index = item == null ? -1 : mShieldListAdapter.getData().indexOf(item);
            if (index >= 0) {
                mShieldListAdapter.remove(index);
            }
        }
    }


    @Override
    public int getPageNum() {
        return pageNum;
    }


    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);

        // Each right-title tap flips the adapter's flag and swaps the title text to match, so the
        // two always agree.
        if (mShieldListAdapter.getShowFreed()) {
            mMeShieldTitleBar.setRightTitle(getString(R.string.prison_manage));
            mShieldListAdapter.setShowFreed(false);
        } else {
            mMeShieldTitleBar.setRightTitle(getString(R.string.prison_manageClose));
            mShieldListAdapter.setShowFreed(true);
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the unblock button is handled; other child ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.item_me_prisonList_bar_freed:
                //解除屏蔽
                ShieldUserInfoBean item = (ShieldUserInfoBean) adapter.getItem(position);
                // A number of its own is passed along so the delete callback can remove the same
                // item.
                int request = mDelRequests++;
                mPendingDel.put(request, item);
                mPresenter.delShieldUser(item.getUserId(), request);
                break;
        }
    }

}
