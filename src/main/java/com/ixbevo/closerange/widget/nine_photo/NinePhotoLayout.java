/*
 * A FrameLayout that shows a grid of photos in a NinePhotoRecyclerView, driven by
 * NinePhotoAdapter. The constructor reads XML attributes (add-new cell, column count, delete
 * buttons, max count, one-line mode) before it creates the adapter, and the RecyclerView gets its
 * grid layout manager only when setData runs. setData refills one shared list, may append an
 * add-new cell, picks a span count and rebinds; onMeasure then sizes the RecyclerView's width from
 * that span count. Clicks, long clicks and delete-button taps go to an optional Delegate along
 * with the position, the item and the adapter's full list.
 */
package com.ixbevo.closerange.widget.nine_photo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.GridViewSpaceDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.panpf.sketch.SketchImageView;

import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;

public class NinePhotoLayout extends FrameLayout implements BaseQuickAdapter.OnItemClickListener
        , BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private Context mContext;
    private int mSpacing;//元素之间的间隔
    private int mSpanCount;
    private NinePhotoRecyclerView mRecyclerView;
    /**
     * The adapter receives this same list instance at creation, and setData clears and refills it
     * before passing it to setNewData again.
     */
    private List<NinePhotoInfoBean> mPhotoInfoList = new ArrayList<>();
    private int mCurrentClickItemPosition;
    private NinePhotoAdapter mPhotoAdapter;
    private int mWidthMeasureSpec;

    private  Delegate mDelegate;

    /**
     * -1 means no fixed column count; any positive value set here replaces the computed span count
     * in setData.
     */
    private int mAttrColumn = -1;
    private boolean mAttrIsAddNewImg = false;
    private int mAttrImgMaxSize = 999 ;
    private boolean mAttrIsDeleteImg = false;
    private boolean mAttrShowOnlyOneLine = false;

    public NinePhotoLayout(@NonNull Context context) {
        this(context, null);
    }

    public NinePhotoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttrs must run before initControl, because the adapter is built with the one-line and
     * delete flags read from XML; the delete flag is copied to the adapter only here.
     */
    public NinePhotoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        initDefaultAttrs();
        initAttrs(attrs);
        initControl();
    }

    private void initDefaultAttrs() {
        mSpacing = 2;
        mSpanCount = 1;
    }

    private void initAttrs(AttributeSet attrs) {
        // The indexes match the code below: 0 add-new cell, 1 column count, 2 delete button, 3 max
        // count, 4 one-line mode; hasValue keeps the field defaults for absent attributes, and the
        // TypedArray is recycled once read.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.NinePhotoLayout);
        if (ta.hasValue(1)){
            setAttrColumn(ta.getInt(1, mAttrColumn));
        }
        if(ta.hasValue(0)){
            setAttrIsAddNewImg(ta.getBoolean(0, mAttrIsAddNewImg));
        }
        if(ta.hasValue(3)){
            setAttrImgMaxSize(ta.getInt(3, mAttrImgMaxSize));
        }
        if(ta.hasValue(2)){
            setAttrIsDeleteImg(ta.getBoolean(2, mAttrIsDeleteImg));
        }
        if(ta.hasValue(4)){
            setAttrShowOneLine(ta.getBoolean(4, mAttrShowOnlyOneLine));
        }
        ta.recycle();
    }

    /**
     * No layout manager is set here; setData installs a GridLayoutManager, and the child-click
     * listener is what receives delete-button taps.
     */
    private void initControl() {
        mPhotoAdapter = new NinePhotoAdapter(mPhotoInfoList,mAttrShowOnlyOneLine);
        mPhotoAdapter.setOnItemClickListener(this);
        mPhotoAdapter.setOnItemLongClickListener(this);
        mRecyclerView = new NinePhotoRecyclerView(getContext());
        mRecyclerView.addItemDecoration(new GridViewSpaceDecoration(getContext()));
        mPhotoAdapter.setOnItemChildClickListener(this);
        mPhotoAdapter.setDeteleImg(mAttrIsDeleteImg);
        mRecyclerView.setAdapter(mPhotoAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        addView(mRecyclerView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The RecyclerView's width is rewritten before super.onMeasure measures its children, so
        // the new width applies in this same measure pass.
        mWidthMeasureSpec = widthMeasureSpec; // 测量出来  宽度确定
        ninePhotoWeight(mWidthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 直接设置数据 方法2
     * @param photoInfoList
     */
    public void setData2String(List<String> photoInfoList, boolean ifOneLine) {
        // Must be set before setData, because getSpanCount reads it there. The adapter gets the
        // same flag, so its image loading matches the span count.
        mAttrShowOnlyOneLine = ifOneLine;
        mPhotoAdapter.setOnlyOneLine(ifOneLine);
        // Null or empty input becomes an empty list, so setData hides the layout unless an add-new
        // cell is allowed.
        if(photoInfoList==null||photoInfoList.size() == 0){
            setData(new ArrayList<>());
        }else {
            List<NinePhotoInfoBean> photoInfoBeans = new ArrayList<>();
            for (int i = 0; i < photoInfoList.size(); i++) {

                photoInfoBeans.add(new NinePhotoInfoBean(photoInfoList.get(i)));
            }
            setData(photoInfoBeans);
        }
    }


    public void setData(List<NinePhotoInfoBean> photoInfoList) {
        // With no photos this returns only when no add-new cell is allowed, and then the list and
        // adapter keep their earlier contents; isAttrIsAddNewImg(0) is true when the flag is on
        // and the max count is above 0.
        if ((photoInfoList == null || photoInfoList.size() == 0) && !isAttrIsAddNewImg(photoInfoList == null ? 0 : photoInfoList.size()) ) {
            setVisibility(GONE);//如果页面请求数据为空就不显示ninePhoto
            return;
        }
        setVisibility(VISIBLE);
        mPhotoInfoList.clear();
        if (photoInfoList != null) {
            mPhotoInfoList.addAll(photoInfoList);
        }
        // The add-new cell is added only below the max count, e.g. with max 9, 8 photos give 9
        // cells including it and 9 photos give no add-new cell.
        if (isAttrIsAddNewImg(mPhotoInfoList.size())) {
            NinePhotoInfoBean photoInfoBean = new NinePhotoInfoBean(NinePhotoInfoBean.LIST_TYPE_ADD_NEW, "");
            mPhotoInfoList.add(photoInfoBean);
        }
        // A positive column attribute wins; otherwise getSpanCount counts the add-new cell too,
        // e.g. 3 photos plus the add cell makes 4, giving span 2 outside one-line mode.
        if (mAttrColumn > 0) {
            mSpanCount = mAttrColumn;
        } else {
            mSpanCount = getSpanCount();
        }
        // A new GridLayoutManager is created on every call, so the span count always matches the
        // current data.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, mSpanCount));
        mPhotoAdapter.setNewData(mPhotoInfoList);
    }


    /**
     * 提取 list 数据
     * @return
     */
    public List<String> getData(){
        // Only display items are returned, so the add-new cell's empty url is left out.
        List<NinePhotoInfoBean> photoAdapterData = mPhotoAdapter.getData();
        List<String> list = new ArrayList<>();
        for(int i =0 ;i< photoAdapterData.size();i++){
            if( photoAdapterData.get(i).getItemType() == NinePhotoInfoBean.LIST_TYPE_DISPLAY){
                list.add(photoAdapterData.get(i).getUrl());
            }
        }
        return  list;
    }


    /**
     * 根据列数设置列表宽度
     * @param widthMeasureSpec 测量出来的宽度
     */
    private void ninePhotoWeight(int widthMeasureSpec) {
        // Worked example with width 300 and spacing 2: decorations 6, itemWidth (300 - 6) / 3 =
        // 98; span 1 gives 150, span 2 gives 98 * 2 + 4 = 200, span 3 gives 300; any other span,
        // such as a column attribute of 4, leaves the width unchanged. Before the first setData,
        // mSpanCount is 1, so the width is half.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
        int decorationsWidth = mSpacing * 3;
        int itemWidth = (widthSize - decorationsWidth) / 3;

        if (mSpanCount == 1) {
            // 宽度减半
            params.width = widthSize /2;
        } else if (mSpanCount == 2) {
            params.width = itemWidth * 2 + mSpacing * 2;
        } else if (mSpanCount == 3) {
            params.width = widthSize;

        }
        mRecyclerView.setLayoutParams(params);
    }


    /**
     * size includes any add-new cell. One-line mode: 1 cell gives 1 column, anything else 3;
     * otherwise 1 cell gives 1, 4 cells give 2 (a two-by-two grid) and all other counts give 3.
     */
    private int getSpanCount() {
        int size = mPhotoInfoList.size();

        int spanCount = 3;
        //如果是单行模式
        if (mAttrShowOnlyOneLine) {
             if (size ==1) {
                spanCount = 1;
            }
        }else {
            if (size == 1) {
                spanCount = 1;
            } else if (size == 4) {
                spanCount = 2;
            }
        }

        return spanCount;
    }


    /**
     * The position is stored even with no delegate; an add-new cell calls only
     * onItemClickAddNewPhoto, and every other cell goes to onItemClickNinePhoto.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        NinePhotoInfoBean item = (NinePhotoInfoBean) adapter.getItem(position);

        mCurrentClickItemPosition = position;
        if (mDelegate != null) {
            if (item.getItemType() == NinePhotoInfoBean.LIST_TYPE_ADD_NEW) {
                mDelegate.onItemClickAddNewPhoto(this, view, mCurrentClickItemPosition, (NinePhotoInfoBean)adapter.getData().get(mCurrentClickItemPosition), adapter.getData());

                return;
            }
            mDelegate.onItemClickNinePhoto(this, view, mCurrentClickItemPosition, (NinePhotoInfoBean)adapter.getData().get(mCurrentClickItemPosition), adapter.getData());
        }

    }

    /**
     * 配置一个默认的图片查看方法
     */
    private void photoPreview(BaseQuickAdapter adapter, View view, int position) {
        // Array index i holds the url of adapter item i, including the add-new cell's empty url,
        // so the adapter position can go straight to the viewer as its start position.
        List data = adapter.getData();
        String[] urls = new String[data.size()];
        for(int i = 0 ;i<data.size();i++){
            NinePhotoInfoBean ninePhotoInfoBean = (NinePhotoInfoBean) data.get(i);
            urls[i] = ninePhotoInfoBean.getUrl();
        }
        //使用内置imageview
        new Diooto(mContext)
                .urls(urls)//urls  数组
                .type(DiootoConfig.PHOTO)//大图样式
                .immersive(true)
                .position(position)
                .views(mRecyclerView, R.id.item_ninePhoto_img_photo)
                .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                    @Override
                    public void loadView(SketchImageView imageView,int position) {
                        imageView.setShowImageFromEnabled(true);
                        // The viewer's position indexes the same adapter list, so each page shows
                        // the url of the item at that position.
                        imageView.displayImage(((NinePhotoInfoBean) adapter.getData().get(position)).getUrl());

                        imageView.setOnLongClickListener(new OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                // Returning false leaves long presses on the big image unconsumed.
                                return false;
                            }
                        });
                    }
                })
                .start();
    }

    /**
     * The position is recorded before the delegate call, and returning false leaves the long press
     * unconsumed.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        mCurrentClickItemPosition = position;
        if (mDelegate != null) {
            mDelegate.onItemLongClickNinePhoto(this, view, mCurrentClickItemPosition, (NinePhotoInfoBean)adapter.getData().get(mCurrentClickItemPosition), adapter.getData());
        }
        return false;
    }



    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (mDelegate ==null ){
            return;
        }
        // Only the delete button's id is handled; taps on any other child view do nothing.
        switch (view.getId()){
            case R.id.item_ninePhoto_fl_deleteImg:
                mDelegate.onItemClickDeletePhoto(this, view, position, (NinePhotoInfoBean)adapter.getData().get(position), adapter.getData());
                break;
            default:
                break;
        }
    }

    public void setAttrColumn(int attrColumn) {
        mAttrColumn = attrColumn;
    }

    public void setAttrIsAddNewImg(boolean attrIsAddNewImg) {
        mAttrIsAddNewImg = attrIsAddNewImg;
    }

    public void setAttrImgMaxSize(int attrImgMaxSize) {
        mAttrImgMaxSize = attrImgMaxSize;
    }

    /**
     * The argument is the current cell count despite its name: with the flag on and max 9, a count
     * of 8 gives true and 9 gives false.
     */
    public boolean isAttrIsAddNewImg(int maxSize) {
        return mAttrIsAddNewImg && maxSize < mAttrImgMaxSize;
    }

    public void setAttrIsDeleteImg(boolean attrIsDeleteImg) {
        mAttrIsDeleteImg = attrIsDeleteImg;
    }

    /**
     * Changes only this field, which getSpanCount reads at the next setData; the adapter's own
     * flag is updated only through setData2String.
     */
    public void setAttrShowOneLine(boolean attrShowOnlyOneLine) {
        this.mAttrShowOnlyOneLine = attrShowOnlyOneLine;
    }

    public Map<String , View> getSharedMap(){
        return  mPhotoAdapter.getSharedMap();
    }




    /**
     * Each callback gets this layout, the tapped view, the adapter position, the item at that
     * position and the adapter's whole list, which can include the add-new cell.
     */
    public interface Delegate {

        void onItemClickNinePhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models);
        void onItemLongClickNinePhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models);
        void onItemClickAddNewPhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models);
        void onItemClickDeletePhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models);

    }

}
