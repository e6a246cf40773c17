/*
 * Lets the user choose how a place is labelled: one of two header rows, or a nearby residential or
 * office point of interest found around the current location. initData asks the presenter for the
 * user's level info, which loadLevelInfo uses to show or hide the first header row, and starts an
 * asynchronous AMap POI search whose results onPoiSearched appends below two fixed rows added in
 * initView. Header taps and list taps share state, lastposition and the adapter's click position,
 * so only one choice is marked at a time. The title bar's right button returns state to the
 * caller, plus the chosen PoiItem when state is 2.
 */
package com.ixbevo.closerange.page.place.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.LevelInfoBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.place.adapter.NearAddressAdapter;
import com.ixbevo.closerange.page.place.iview.NearAddressView;
import com.ixbevo.closerange.page.place.presenter.NearAddressPresenter;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.widget.RVSpaceDecoration;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NearAddressActivity  extends MvpActivity<NearAddressView, NearAddressPresenter> implements NearAddressView,
    PoiSearch.OnPoiSearchListener, BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.near_address_tb)
    TitleBar mNearAddressTb;
    private NearAddressAdapter mNearAddressAdapter;
    @BindView(R.id.near_address_rv)
    XRecyclerView mNearAddressRv;
    @BindView(R.id.place_nearaddress_noshowpoi_xiv)
    XImageView mPlaceNearaddressNoshowpoiXiv;
    @BindView(R.id.place_nearaddress_rl)
    RelativeLayout mPlaceNearaddressRl;
    @BindView(R.id.place_nearaddress_noshowname)
    XImageView mPlaceNearaddressNoshowname;
    @BindView(R.id.place_nearaddress_noshowname_rl)
    RelativeLayout mPlaceNearaddressNoshownameRl;
    /**
     * Kept so onPoiSearched can drop any result whose query is not the one most recently sent.
     */
    private PoiSearch.Query query;    //查询条件
    private LatLonPoint searchLatlonPoint;    //搜索的中心点
    private PoiSearch poiSearch;
    /**
     * Last list row tapped; it is returned to the caller only when state is 2.
     */
    private PoiItem mItem;
    private List<PoiItem> mDatas= new ArrayList<PoiItem>();
    //选择状态，2表示选中了列表中的地点
    private int state = 0;
    /**
     * Adapter index of the list row currently marked, or -1 when none is, so that row can be
     * redrawn when the mark moves elsewhere.
     */
    private int lastposition=-1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields and the two header click handlers through
        // NearAddressActivity_ViewBinding, which looks views up in the window's decor view, so the
        // layout must already be in place by now.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_near_address;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.near_address_tb;
    }

    @Override
    protected void initView() {
        mNearAddressAdapter = new NearAddressAdapter(R.layout.item_near_address_xrv, new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        mNearAddressRv.setLayoutManager(manager);
        mNearAddressRv.addItemDecoration(new RVSpaceDecoration(this));
        mNearAddressRv.setAdapter(mNearAddressAdapter);
        mNearAddressAdapter.setOnItemClickListener(this);
        // These two rows have no coordinates and always sit at adapter indices 0 and 1, because
        // search results are only appended after them.
        PoiItem item=new PoiItem("",null,"蜜汁距离","");
        PoiItem item1=new PoiItem("",null,"不显示距离","");
        mNearAddressAdapter.addData(item);
        mNearAddressAdapter.addData(item1);
    }

    @Override
    protected void initData() {
        // The level-info request and the POI search run independently; either may come back first.
        mPresenter.getUserLevelInfo(this);
        doSearchQuery();
    }

    @Override
    protected NearAddressPresenter createPresenter() {
        return new NearAddressPresenter(this,this);
    }

    @OnClick({R.id.place_nearaddress_rl,R.id.place_nearaddress_noshowname_rl})
    public void itemClick(View view){
        // Tapping place_nearaddress_rl sets state 1 and tapping place_nearaddress_noshowname_rl
        // sets state 0; each shows its own check image, hides the other, and clears any list
        // selection.
        switch (view.getId()){
            case R.id.place_nearaddress_rl:
                state = 1;
                // An empty click position followed by redrawing the old row removes its mark
                // before lastposition is reset to -1.
                if(EmptyUtils.isNotEmpty(lastposition)){
                    mNearAddressAdapter.setClickPosition("");
                    mNearAddressAdapter.notifyItemChanged(lastposition);
                }
                lastposition = -1;
                mPlaceNearaddressNoshowpoiXiv.setVisibility(View.VISIBLE);
                mPlaceNearaddressNoshowname.setVisibility(View.INVISIBLE);
                break;
            case R.id.place_nearaddress_noshowname_rl:
                state = 0;
                if(EmptyUtils.isNotEmpty(lastposition)){
                    mNearAddressAdapter.setClickPosition("");
                    mNearAddressAdapter.notifyItemChanged(lastposition);
                }
                lastposition = -1;
                mPlaceNearaddressNoshowpoiXiv.setVisibility(View.INVISIBLE);
                mPlaceNearaddressNoshowname.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Any error code is ignored without a message, so the list keeps only the two fixed rows.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                // A result for an older query is discarded, since query is replaced on each
                // doSearchQuery call.
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    this.mDatas = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    if(mDatas!=null&&mDatas.size()>0){
                        // Results go after the rows already present, so the first POI lands at
                        // index 2; a second successful search would append again rather than
                        // replace.
                        mNearAddressAdapter.addData(mDatas);
                    }else{
                        ToastUtils.show("无搜索结果");
                    }
                }
            } else {
                ToastUtils.show("无搜索结果");
            }
        }
    }

    //执行搜索
    @Override
    public void doSearchQuery() {
        // Without a location fix no search is sent, and getAMapLocation has already asked the
        // application to bind its location service.
        if(EmptyUtils.isEmpty(getAMapLocation())){
            return;
        }
        // An empty keyword with the type filter returns every POI of those two types in the
        // current city.
        query = new PoiSearch.Query("", "小区|写字楼", getAMapLocation().getCity());// 第一个参数表示搜索字符串，
        // 第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        query.setCityLimit(true);// 设置是否只搜索制定的城市
        // Page size 20 with page 0 means one call adds at most 20 rows.
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页

        searchLatlonPoint = new LatLonPoint(getAMapLocation().getLatitude(),getAMapLocation().getLongitude());//当前定位的经纬度
        if (searchLatlonPoint != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // Results are limited to a 1000 m radius around the current coordinates.
            poiSearch.setBound(new PoiSearch.SearchBound(searchLatlonPoint, 1000, true));
            // 设置搜索区域为以SearchLatlonPoint点为圆心，其周围1000米范围
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        Intent intent= new Intent();
        intent.putExtra("state",state);
        // The state extra is always set, but poidata is added only for a list pick, so the
        // receiver must check state before reading it.
        if(state==2){
            intent.putExtra("poidata",mItem);
        }
        setResult(Activity.RESULT_CANCELED,intent);
        finish();
    }

    @Override
    public AMapLocation getAMapLocation() {
        // Returns null when the service or its location is missing, and in that case starts
        // binding the service so a later call can succeed.
        if (!EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService()) &&
            !EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService().getaMapLocation())) {
            return MyApplication.getInstance().getLocationService().getaMapLocation();
        } else {    //如果无法获取当前位置时 先连接服务
            MyApplication.getInstance().bindLocationService();
        }
        return null;
    }

    @Override
    public void loadLevelInfo(LevelInfoBean levelInfoBean) {
        if(EmptyUtils.isNotEmpty(levelInfoBean)&&EmptyUtils.isNotEmpty(levelInfoBean.getPower())){
            // The first header row is shown only when the power info has a nonzero riddle
            // distance; a missing bean, missing power or a value of 0 hides it with GONE.
            if(EmptyUtils.isNotEmpty(levelInfoBean.getPower().getRiddleDistance())&&levelInfoBean.getPower().getRiddleDistance()!=0){
                mPlaceNearaddressRl.setVisibility(View.VISIBLE);
            }else{
                mPlaceNearaddressRl.setVisibility(View.GONE);
            }
        }else{
            mPlaceNearaddressRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mPlaceNearaddressNoshowpoiXiv.setVisibility(View.INVISIBLE);
        mPlaceNearaddressNoshowname.setVisibility(View.INVISIBLE);
        // Both header check images are hidden above, so the list row becomes the only marked
        // choice.
        mItem = (PoiItem) adapter.getData().get(position);
        Logger.e("选中条目");
        mNearAddressAdapter.setClickPosition(mItem.getTitle());
        // Example: first tap on row 3 redraws only row 3; a later tap on row 5 redraws rows 5 and
        // 3. Tapping the marked row again redraws nothing.
        if(lastposition!=-1){
            if(lastposition!=position){
                Logger.e("通知了条目1");
                adapter.notifyItemChanged(position);
                adapter.notifyItemChanged(lastposition);
            }
        }else{
            Logger.e("通知了条目");
            mNearAddressAdapter.notifyItemChanged(position);
        }
        lastposition = position;
        // The two fixed rows carry no point: they choose 蜜汁距离 (1) or 不显示距离 (0), as the rows above the list do.
        state = mItem.getLatLonPoint() != null ? 2 : 1 - position;
    }
}
