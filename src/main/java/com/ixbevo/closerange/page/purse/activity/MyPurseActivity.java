/*
 * Shows the user's balance and a paged list of balance-change records that can be filtered by
 * type. initData asks the presenter for the user details and the first page, and the answers come
 * back through getUserDetailOk and financialLogListOver. The page number kept by the base class
 * decides what a list response does: page 1 replaces the list and later pages are appended.
 * Pull-to-refresh, the filter popup and load-more all call financialLogList with the current type,
 * and the first two reset the page number before they do.
 */
package com.ixbevo.closerange.page.purse.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.FinancialLogListBean;
import com.ixbevo.closerange.bean.GetUserDetailBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.purse.adapter.MyPurseAdapter;
import com.ixbevo.closerange.page.purse.iview.IMyPurseView;
import com.ixbevo.closerange.page.purse.presenter.MyPursePresenter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.widget.RVSpaceDecoration;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.popupwindow.CustomPopupWindow;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class MyPurseActivity extends MvpActivity<IMyPurseView, MyPursePresenter> implements IMyPurseView, OnTitleBarListener, View.OnClickListener {


    @BindView(R.id.purse_my_titleBar)
    TitleBar mPurseMyTitleBar;
    @BindView(R.id.purse_my_tv_allMoney)
    XTextView mPurseMyTvAllMoney;
    @BindView(R.id.purse_my_tv_withdraw)
    XTextView mPurseMyTvWithdraw;
    private int transactionType = 0;

    @Override
    public int getTransactionType() {
        return transactionType;
    }

    @BindView(R.id.purse_my_tv_listType)
    XTextView mPurseMyTvListType;
    @BindView(R.id.purse_my_rv_bill)
    XRecyclerView mPurseMyRvBill;
    @BindView(R.id.purse_my_reView_header)
    ClassicsHeader mPurseMyReViewHeader;
    @BindView(R.id.purse_my_reView_me)
    XSmartRefreshLayout mPurseMyReViewMe;
    private CustomPopupWindow customPopupWindow;
    private MyPurseAdapter mMyPurseAdapter;
    /**
     * Every financialLogList call passes this value, so refresh and load-more keep the filter
     * chosen in the popup.
     */
    private int type = 0; //余额变动类型：0=所有，1=收入，2=支出
    /**
     * Holds the last list response from financialLogListOver. It is null until the first response
     * arrives; the popup handlers clear the list instead of reading it.
     */
    private ListBean<FinancialLogListBean> mFinancialLogListBeanList1;

    @Override
    protected MyPursePresenter createPresenter() {
        return new MyPursePresenter(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purse_my;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.purse_my_titleBar;
    }

    @Override
    protected void initView() {
        mPurseMyTitleBar.setOnTitleBarListener(this);
        // The adapter starts with an empty list, and financialLogListOver fills it.
        mMyPurseAdapter = new MyPurseAdapter(R.layout.item_my_purse, new ArrayList<>());
        mPurseMyRvBill.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mPurseMyRvBill.addItemDecoration(new RVSpaceDecoration(this));
        mPurseMyRvBill.setAdapter(mMyPurseAdapter);

        // The activity handles these clicks itself, and onClick dispatches on the view id.
        mPurseMyTvWithdraw.setOnClickListener(this);
        mPurseMyTvListType.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mPresenter.getUserDetail();
        mPresenter.financialLogList(type);
    }

    @Override
    protected void initRefresh() {
        super.initRefresh();
        // Refresh resets the page number, so the response counts as page 1 and replaces the list.
        mPurseMyReViewMe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumClear(); //重置当前页码
                mPresenter.financialLogList(type);
            }
        });
        mPurseMyReViewMe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the page number set by nextPage after the last response, so the
                // response is appended.
                mPresenter.financialLogList(type);
            }
        });
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.purse_my_tv_withdraw: //提现
                clickWithdraw();
                break;
            case R.id.purse_my_tv_listType: //类型点击
                initPop();
                break;
            // The popup items reach this method because initPop registers the activity as their
            // listener. Each filter case resets the page, sends the request and clears the list at
            // once, so the old rows vanish before the filtered rows arrive.
            case R.id.pop_all_red: //全部
                type = 0;
                pageNumClear();
                mPresenter.financialLogList(type);
                mMyPurseAdapter.setNewData(new ArrayList<>());
                mPurseMyTvListType.setText("全部");
                // customPopupWindow is set here because these ids only belong to the popup built
                // in initPop.
                customPopupWindow.dismiss();
                break;
            case R.id.pop_shouru: //收入
                type = 1;
                pageNumClear();
                mPresenter.financialLogList(type);
                mMyPurseAdapter.setNewData(new ArrayList<>());
                mPurseMyTvListType.setText("我的收入");
                customPopupWindow.dismiss();
                break;
            case R.id.pop_chichu: //支出
                type = 2;
                pageNumClear();
                mPresenter.financialLogList(type);
                mMyPurseAdapter.setNewData(new ArrayList<>());
                mPurseMyTvListType.setText("我的支出");
                customPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化类型选择框
     */
    private void initPop() {
        int itemId = R.layout.red_pop_layout;
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A new popup is built on every tap of the type label, and the field keeps the latest one
        // so the item handlers can dismiss it.
        customPopupWindow = new CustomPopupWindow.Builder(getActivity())
                .setContentView(itemId)
                .setwidth(width)
                .setheight(height)
                .build();
        //全部
        TextView mPopAllRed = (TextView) customPopupWindow.getItemView(R.id.pop_all_red);
        //收入
        TextView mPopShouru = (TextView) customPopupWindow.getItemView(R.id.pop_shouru);
        //支出
        TextView mPopChichu = (TextView) customPopupWindow.getItemView(R.id.pop_chichu);
        mPopAllRed.setOnClickListener(this);
        mPopShouru.setOnClickListener(this);
        mPopChichu.setOnClickListener(this);

        customPopupWindow.showAsDropDown(mPurseMyTvListType, 0, 0, 5);
    }

    /**
     * 展示当前金额
     *
     * @param balance 当前金额
     */
    @Override
    public void showWithdraw(Double balance) {
        // String.valueOf prints the Double as it is, so 12.5 shows as "12.5" and not "12.50".
        String string = String.valueOf(balance);
        mPurseMyTvAllMoney.setText(string);
    }


    /**
     * 点击提现
     */
    @Override
    public void clickWithdraw() {
        // Withdrawal clicks go straight on to enterWithdraw.
        enterWithdraw();
    }

    /**
     * 进入提现
     */
    @Override
    public void enterWithdraw() {
        startActivity(WithdrawalActivity.class);
    }

    /**
     * 进入我的银行卡
     */
    @Override
    public void enterMyBankCard() {
        startActivity(MyBankCardActivity.class);
    }


    @Override
    public void getUserDetailOk(GetUserDetailBean bean) {
        // The withdrawal screen reads its balance from this same LoginSp.
        LoginSp.getInstance().saveUserInfo(getActivity(), bean);
        //显示提现金额
        if (EmptyUtils.isNotEmpty(bean.getBalance())) {
            showWithdraw(bean.getBalance());
        }
    }

    @Override
    public int getPageNum() {
        // pageNum belongs to the base class, and pageNumClear and nextPage change it.
        return pageNum;
    }

    /**
     * 获取资金流水列表成功
     *
     * @param bean
     */
    @Override
    public void financialLogListOver(ListBean<FinancialLogListBean> bean) {
        mFinancialLogListBeanList1 = bean;
        // Read before nextPage runs, so the check sees the page this response belongs to.
        boolean isRefresh = getPageNum() == 1;
        nextPage();
        // A null record list counts as 0 records.
        int size = bean.getRecords() == null ? 0 : bean.getRecords().size();

        if (isRefresh) {
            //刷新完成
            mPurseMyReViewMe.finishRefresh();
            mMyPurseAdapter.setNewData(bean.getRecords());
        } else {
            //加载更多完成
            mPurseMyReViewMe.finishLoadMore();
            // An empty later page adds nothing but still stops paging below.
            if (size > 0) {
                mMyPurseAdapter.addData(bean.getRecords());
            }
        }
        //如果返回的数量小于每页数量，则禁用上拉加载
        if (size < 20) {
            mPurseMyReViewMe.finishLoadMoreWithNoMoreData();
        }
    }
}
