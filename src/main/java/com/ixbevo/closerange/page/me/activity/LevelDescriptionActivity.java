/*
 * Shows a vertical list of level power entries. initView asks the presenter for the data, and
 * initData builds the adapter, layout manager and spacing. The presenter's reply arrives in
 * loadLevelInfo, which depends on the adapter created in initData.
 */
package com.ixbevo.closerange.page.me.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.LevelPowerbean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.adapter.MyLevelPowerAdapter;
import com.ixbevo.closerange.page.me.iview.LevelDescriptionView;
import com.ixbevo.closerange.page.me.presenter.LevelDescriptPresenter;
import com.ixbevo.closerange.widget.RVSpaceDecoration;
import com.ixbevo.closerange.widget.easy.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LevelDescriptionActivity extends MvpActivity<LevelDescriptionView, LevelDescriptPresenter>
        implements LevelDescriptionView {
    @BindView(R.id.me_level_description_title_tb)
    TitleBar mMeLevelDescriptionTitleTb;
    @BindView(R.id.me_level_description_xrv)
    XRecyclerView mMeLevelDescriptionXrv;

    private MyLevelPowerAdapter mLevelPowerAdapter;

    @Override
    protected void initView() {
        mPresenter.getLevelInfo();
    }

    @Override
    protected void initData() {
        // The adapter starts with an empty list so the RecyclerView can be attached before any
        // data arrives.
        mLevelPowerAdapter = new MyLevelPowerAdapter(R.layout.item_mylevel_description, new ArrayList<>());
        mMeLevelDescriptionXrv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // RVSpaceDecoration adds spacing between the rows.
        mMeLevelDescriptionXrv.addItemDecoration(new RVSpaceDecoration(this));
        mMeLevelDescriptionXrv.setAdapter(mLevelPowerAdapter);
    }

    @Override
    protected LevelDescriptPresenter createPresenter() {
        return new LevelDescriptPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_level_description;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.me_level_description_title_tb;
    }

    @Override
    public void loadLevelInfo(List<LevelPowerbean> data) {
        // A null or empty reply keeps whatever the adapter already shows instead of clearing it.
        if (data != null && data.size() > 0) {
            mLevelPowerAdapter.setNewData(data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's annotated fields after super.onCreate has run.
        ButterKnife.bind(this);
    }
}
