/*
 * Shows the user's bank cards in a paged, pull-to-refresh list, opens BankCardAddActivity to add a
 * card, and deletes cards on request. MyBankCardPresenter gets this activity as IMyBankCardView.
 * Refresh and load-more both call bankcardList, which can read the page through getPageNum and is
 * answered in getDataOk. A delete tap calls bankcardDel on the presenter, and the bankcardDel
 * callback handles the reply. The title bar's right action switches the adapter's delete mode.
 * Pending deletes wait in mPendingDel until their replies arrive, so several can be in flight at
 * once.
 */
package com.ixbevo.closerange.page.purse.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.UserBankInfoBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.purse.adapter.MyBankCardListAdapter;
import com.ixbevo.closerange.page.purse.iview.IMyBankCardView;
import com.ixbevo.closerange.page.purse.presenter.MyBankCardPresenter;
import com.ixbevo.closerange.widget.ImageToolLayout;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class MyBankCardActivity extends MvpActivity<IMyBankCardView,MyBankCardPresenter> implements IMyBankCardView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.purse_myBankCard_titleBar)
    TitleBar mPurseMyBankCardTitleBar;
    @BindView(R.id.view_bankCardInfo_iv_bankIcon)
    XImageView mViewBankCardInfoIvBankIcon;
    @BindView(R.id.view_bankCardInfo_tv_bankName)
    XTextView mViewBankCardInfoTvBankName;
    @BindView(R.id.view_bankCardInfo_itl_rightIcon)
    ImageToolLayout mViewBankCardInfoItlRightIcon;
    @BindView(R.id.purse_myBankCard_ll_newCard)
    LinearLayout mPurseMyBankCardLlNewCard;
    @BindView(R.id.purse_myBankCard_rv_cardList)
    XRecyclerView mPurseMyBankCardRvCardList;
    @BindView(R.id.purse_myBankCard_re_bankList)
    XSmartRefreshLayout mPurseMyBankCardReBankList;
    private MyBankCardListAdapter mAdapter;
    /**
     * Maps each delete request number to the card that was tapped; an entry lasts from the tap
     * until its reply is handled.
     */
    private final Map<Integer, UserBankInfoBean> mPendingDel = new HashMap<>();
    /**
     * The next request number; it goes up by one on each delete tap, so numbers are unique within
     * this activity.
     */
    private int mDelRequests;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purse_my_bank_card;
    }

    @Override
    protected MyBankCardPresenter createPresenter() {
        return new MyBankCardPresenter(this,this);
    }
    @Override
    protected int getTitleBarId() {
        return R.id.purse_myBankCard_titleBar;
    }

    @Override
    protected void initView() {
        // The bound card-info views are filled in as the add-new-card entry, not with a real card.
        mViewBankCardInfoTvBankName.setText(getString(R.string.bankCard_addNew));
        mViewBankCardInfoIvBankIcon.setBackgroundResource(R.mipmap.yinghangka_xiaolan);
        mAdapter = new MyBankCardListAdapter(R.layout.view_bank_card_info,new ArrayList<>());
        mAdapter.setOnItemChildClickListener(this);
        mPurseMyBankCardRvCardList.setLayoutManager(new LinearLayoutManager(this));
        mPurseMyBankCardRvCardList.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        mPurseMyBankCardRvCardList.setAdapter(mAdapter);
    }

    @Override
    protected void initRefresh() {
        super.initRefresh();
        mPurseMyBankCardReBankList.autoRefresh();
        mPurseMyBankCardReBankList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh resets the page before fetching, so getDataOk treats the reply as page
                // 1; load more keeps the current page.
                pageNumClear();
                mPresenter.bankcardList();
            }
        });
        mPurseMyBankCardReBankList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.bankcardList();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.purse_myBankCard_ll_newCard)
    public void onClick(View view) {
        if(view.getId()==R.id.purse_myBankCard_ll_newCard){
            enterAddBankCard();
        }
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The right title is changed together with the adapter flag so the two stay in step.
        if(mAdapter.getShowFreed()){
            mPurseMyBankCardTitleBar.setRightTitle(getString(R.string.prison_manage));
            mAdapter.setShowFreed(false);
        }else {
            mPurseMyBankCardTitleBar.setRightTitle(getString(R.string.prison_manageClose));
            mAdapter.setShowFreed(true);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(view.getId()==R.id.view_bankCardInfo_itl_delete){
            // The card id goes to the server, and the tapped card is kept under a number of its own
            // so the same card can be found and removed when the presenter reports back.
            UserBankInfoBean bean = (UserBankInfoBean)adapter.getItem(position);
            // Post-increment means the first tap gets 0, the next gets 1, and so on.
            int request = mDelRequests++;
            mPendingDel.put(request, bean);
            mPresenter.bankcardDel(bean.getId(),request);
        }
    }

    @Override
    public void enterAddBankCard() {
        startActivityForResult(BankCardAddActivity.class, new ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if(resultCode==RESULT_OK){
                    // Only a successful add reloads the list from page 1.
                    mPurseMyBankCardReBankList.autoRefresh();
                }
            }
        });
    }

    @Override
    public void getDataOk(ListBean<UserBankInfoBean> listBean) {
        // Read before nextPage so it describes the page this reply answers.
        boolean first = getPageNum() == 1;
        int count = listBean.getRecords()==null?0:listBean.getRecords().size();
        nextPage();
        if(first){
            mPurseMyBankCardReBankList.finishRefresh();
            mAdapter.setNewData(listBean.getRecords());
        }else {
            mPurseMyBankCardReBankList.finishLoadMore();
            if(count>0)mAdapter.addData(listBean.getRecords());
        }
        // Fewer than 20 records marks the end of the list. With 20 records, load more stays on;
        // with 7, or with a null list (count 0), it stops. This check also runs on the first page.
        if(!(count>=20))mPurseMyBankCardReBankList.finishLoadMoreWithNoMoreData();
    }

    @Override
    public int getPageNum() {
        return pageNum;
    }

    @Override
    public void bankcardDel(String message,int request) {
        toast(message);
        // The number is the one given at tap time, and the card is looked up by id in the
        // current list in case rows have shifted before this reply arrives.
        UserBankInfoBean bean = mPendingDel.remove(request);
        // No entry means the number was already handled or never issued, so nothing is removed.
        if(bean==null)return;
        for(int i=0;i<mAdapter.getData().size();i++){
            // Objects.equals tolerates a null id. If the card is no longer in the list, the loop
            // ends without removing anything.
            if(Objects.equals(mAdapter.getData().get(i).getId(),bean.getId())){
                // Breaking at the first match removes only one row.
                mAdapter.remove(i);
                break;
            }
        }
    }
}
