/*
 * A report form for one user: a grid of eight fixed category tabs that can each be toggled, a
 * free-text reason and a submit button. Submit calls the presenter's reportUser, which reads the
 * reason, the selected categories and the target user id through this view's getters. On success
 * it calls loadReportSuccessInfo, which closes the screen.
 */
package com.ixbevo.closerange.page.square.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.ReportBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.square.adapter.ReportUserAdapter;
import com.ixbevo.closerange.page.square.iview.IReportUserView;
import com.ixbevo.closerange.page.square.presenter.IReportUserPresenter;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XEditText;
import com.ixbevo.closerange.widget.easy.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ReportUserActivity extends MvpActivity<IReportUserView, IReportUserPresenter> implements IReportUserView,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.square_add_blackList_title_tb)
    TitleBar mSquareAddBlackListTitleTb;
    @BindView(R.id.square_report_user_tab_xrv)
    XRecyclerView mSquareReportUserTabXrv;
    @BindView(R.id.square_report_user_content_xet)
    XEditText mSquareReportUserContentXet;
    @BindView(R.id.square_report_user_sumbit_xbtn)
    XButton mSquareReportUserSumbitXbtn;

    /**
     * Category labels: illegal, harassment, fraud, account theft, pornography, infringement,
     * political, gambling. Each label's index becomes its ReportBean type, so the order fixes each
     * type number, for example fraud is 2.
     */
    private String mStrings[] = {"违法", "骚扰", "诈骗", "盗号", "色情", "侵权", "政治", "赌博"};

    private ReportUserAdapter mReportUserAdapter;
    private List<ReportBean> data = new ArrayList<>();
    private String userId;

    @Override
    protected IReportUserPresenter createPresenter() {
        return new IReportUserPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_black_user_list;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.square_add_blackList_title_tb;
    }

    @Override
    protected void initView() {
        this.mReportUserAdapter = new ReportUserAdapter(R.layout.item_square_report, new ArrayList<>());
        // Four columns lay out the eight tabs in two rows.
        mSquareReportUserTabXrv.setLayoutManager(new GridLayoutManager(this, 4));
        mSquareReportUserTabXrv.setAdapter(mReportUserAdapter);
        mReportUserAdapter.setOnItemClickListener(this);
        mSquareReportUserSumbitXbtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // The reported user's id comes from the "userId" extra.
            userId = getIntent().getExtras().getString("userId");
        }
        // Builds one unselected bean per label, with the type set to the label's index.
        for (int i = 0; i < mStrings.length; i++) {
            ReportBean reportBeans = new ReportBean();
            reportBeans.setType(i);
            reportBeans.setName(mStrings[i]);
            reportBeans.setSelect(false);
            data.add(reportBeans);
        }
        mReportUserAdapter.setNewData(data);
    }

    @Override
    public void loadReportSuccessInfo() {
        finish();
    }

    @Override
    public String getReportContent() {
        // The text is trimmed, so a reason of only spaces is sent as empty.
        return mSquareReportUserContentXet.getText().toString().trim();
    }

    @Override
    public List<Integer> getReprotCategoriesList() {
        // The adapter works out the selection from the beans toggled in onItemClick.
        return mReportUserAdapter.getSelectedTabType();
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Flips the tapped bean's select flag and redraws only that row, passing the bean as
        // payload; a second tap clears it again.
        ReportBean reportBeans = (ReportBean) adapter.getData().get(position);
        if (reportBeans.isSelect()) {
            reportBeans.setSelect(false);
            adapter.notifyItemChanged(position, reportBeans);
        } else {
            reportBeans.setSelect(true);
            adapter.notifyItemChanged(position, reportBeans);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.square_report_user_sumbit_xbtn:
                // The presenter collects its input through the getters above.
                mPresenter.reportUser();
                break;
            default:
        }
    }
}
