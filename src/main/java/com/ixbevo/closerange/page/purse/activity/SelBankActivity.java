/*
 * Shows banks in a three-column grid and closes with RESULT_OK when one is tapped. initView hands
 * mBankList to the adapter, and initData fills that same list with 17 entries that all have the
 * same name, then tells the adapter to redraw. The presenter is created but none of its methods is
 * called in this class. A tap returns only the result code, with no Intent data.
 */
package com.ixbevo.closerange.page.purse.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.BankInfoBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.purse.adapter.BankListAdapter;
import com.ixbevo.closerange.page.purse.iview.ISelBankView;
import com.ixbevo.closerange.page.purse.presenter.SelBankPresenter;
import com.ixbevo.closerange.widget.GridViewSpaceDecoration;
import com.ixbevo.closerange.widget.easy.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelBankActivity extends MvpActivity<ISelBankView,SelBankPresenter> implements ISelBankView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.purse_selBank_titleBar)
    TitleBar mPurseSelBankTitleBar;
    @BindView(R.id.purse_selBank_rv_bankLsit)
    XRecyclerView mPurseSelBankRvBankLsit;
    /**
     * The adapter holds this same list instance, so adding to it and notifying the adapter updates
     * the grid.
     */
    private List<BankInfoBean> mBankList = new ArrayList<>();
    private BankListAdapter mBankListAdapter;
    @Override
    protected SelBankPresenter createPresenter() {
        return new SelBankPresenter(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purse_sel_bank;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.purse_selBank_titleBar;
    }

    @Override
    protected void initView() {
        mBankListAdapter = new BankListAdapter(R.layout.item_bank_list, mBankList);
        mBankListAdapter.setOnItemClickListener(this);
        mPurseSelBankRvBankLsit.setLayoutManager(new GridLayoutManager(this, 3));
        mPurseSelBankRvBankLsit.addItemDecoration(new GridViewSpaceDecoration(getActivity()));
        mPurseSelBankRvBankLsit.setAdapter(mBankListAdapter);

    }

    @Override
    protected void initData() {
        // 17 entries are added, all with the same name.
        for (int i = 0; i < 17; i++) {
            BankInfoBean bean = new BankInfoBean();
            bean.setName("中国人民银行");
            mBankList.add(bean);
        }
            // Needed because the list is changed directly and not through the adapter.
            mBankListAdapter.notifyDataSetChanged();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The returned item is not used.
        adapter.getItem(position);
        setResult(RESULT_OK);
        finish();
    }
}
