/*
 * Shows up to three photo items in a grid inside a frame layout, with an optional trailing
 * add-photo cell and delete buttons, and reports taps to a Delegate. XML attributes are read in
 * the constructor before the adapter and RecyclerView are built. setData (or setData2String) fills
 * the list, appends the add cell when allowed and picks a column count from the item count.
 * onMeasure then sizes the RecyclerView from that column count. Adapter click, long-press and
 * child-click events are routed to the Delegate, which receives the clicked item and the adapter's
 * full list.
 */
package com.ixbevo.closerange.widget.three_photo;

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
import com.ixbevo.closerange.widget.nine_photo.NinePhotoInfoBean;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.panpf.sketch.SketchImageView;

import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;

public class ThreePhotoLayout extends FrameLayout implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private Context mContext;
    private List<NinePhotoInfoBean> mPhotoInfoList = new ArrayList<>();

    private NinePhotoRecyclerView mRecyclerView;
    private ThreePhotoAdapter mPhotoAdapter;

    /**
     * Receives all click callbacks; when null, clicks are still recorded in
     * mCurrentClickItemPosition but nothing is reported.
     */
    private Delegate mDelegate;


    /// 最好再列数为1的情况下  因为这个条目内部 根据图片个数可以改变列数  去适配
    private int mAttrColumn = -1;
    /// 是否允许添加图片
    private boolean mAttrIsAddNewImg = false;
    /// 如果添加图片  最多支持多少张图
    private int mAttrImgMaxSize = 999;
    /// 是否可以删除图片
    private boolean mAttrIsDeleteImg = false;

    private boolean mAttrShowOnlyOneLine = false;

    public ThreePhotoLayout(@NonNull Context context) {
        this(context, null);
    }

    public ThreePhotoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreePhotoLayout(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The order matters: initControl passes the show-one-line and delete flags to the adapter
        // once, so they must already hold their XML values.
        initDefaultAttrs();
        initAttrs(attrs);
        initControl();
    }

    private int mWidthMeasureSpec;
    /// 宫格间的间距
    private int mSpacing;
    /// 列数
    private int mSpanCount;

    /**
     * 设置默认属性
     */
    private void initDefaultAttrs() {
        mSpacing = 2;
        mSpanCount = 1;
    }

    /**
     * 根据属性进行初始化
     *
     * @param attrs 属性
     */
    private void initAttrs(AttributeSet attrs) {
        // Each attribute is applied only when present in XML, so absent ones keep the field
        // defaults; index 1 is the column count, 0 add-image, 3 max size, 2 delete and 4
        // show-one-line.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.NinePhotoLayout);

        if (ta.hasValue(1)) {
            setAttrColumn(ta.getInt(1, mAttrColumn));
        }

        /// 如果是true  表示在最后一个位置显示添加图片的按钮
        if (ta.hasValue(0)) {
            setAttrIsAddNewImg(ta.getBoolean(0, mAttrIsAddNewImg));
        }

        if (ta.hasValue(3)) {
            setAttrImgMaxSize(ta.getInt(3, mAttrImgMaxSize));
        }

        if (ta.hasValue(2)) {
            setAttrIsDeleteImg(ta.getBoolean(2, mAttrIsDeleteImg));
        }

        if (ta.hasValue(4)) {
            setAttrShowOneLine(ta.getBoolean(4, mAttrShowOnlyOneLine));
        }
        ta.recycle();
    }


    /**
     * The adapter receives mPhotoInfoList and this layout as its item, long-press and child-click
     * listener before being attached to a new RecyclerView that becomes this frame's only child.
     */
    private void initControl() {
        /// 加载适配器
        mPhotoAdapter = new ThreePhotoAdapter(mPhotoInfoList,mAttrShowOnlyOneLine);
        mPhotoAdapter.setOnItemClickListener(this);
        mPhotoAdapter.setOnItemLongClickListener(this);

        mRecyclerView = new NinePhotoRecyclerView(getContext());
        mRecyclerView.addItemDecoration(new GridViewSpaceDecoration(getContext()));
        mPhotoAdapter.setOnItemChildClickListener(this);
        mPhotoAdapter.setDeteleImg(mAttrIsDeleteImg);

        mRecyclerView.setAdapter(mPhotoAdapter);
        // 取消嵌套滑动
        mRecyclerView.setNestedScrollingEnabled(false);
        this.addView(mRecyclerView);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The RecyclerView width is set before super.onMeasure so the frame measures its child
        // with the new width.
        mWidthMeasureSpec = widthMeasureSpec;
        ninePhotoWeight(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * 支持传String, 最多取前三张
     *
     * @param data_string
     */
    public void setData2String(List<String> data_string, boolean showonlyImg) {
        // The flag is set even on null input; it changes getSpanCount only, since the adapter
        // already got its copy at construction.
        mAttrShowOnlyOneLine = showonlyImg;
        if (data_string == null) {
            return;
        }
        if (data_string.size()==0) {
            setData(new ArrayList<>(), 0);
            return;
        }
        List<NinePhotoInfoBean> mData = new ArrayList<>();

        for (int i = 0; i < data_string.size(); i++) {
           // Only the first three URLs become beans, but the full count is passed on: five URLs
           // give three beans and setData(beans, 5).
           if(data_string.size()>3){
               if(i<=2){
                   mData.add(new NinePhotoInfoBean(data_string.get(i)));
               }
           }else{
               mData.add(new NinePhotoInfoBean(data_string.get(i)));
           }
        }
        setData(mData, data_string.size() );
    }

    /**
     * nub is handed to the adapter via setSize and can exceed the list size, as with
     * setData2String.
     */
    public void setData(List<NinePhotoInfoBean> datas, int nub) {
        if (datas == null) datas = new ArrayList<>();
        if (datas.size() == 0) {
            // An empty list with no add cell hides the view and returns before clearing, so the
            // previous items stay in the list.
            if (!isAttrIsAddNewImg(datas.size())) {
                setVisibility(View.GONE);
                return;
            }
        }
        setVisibility(View.VISIBLE);
        mPhotoInfoList.clear();
        mPhotoInfoList.addAll(datas);
         // The add cell is item type 1 with an empty URL; e.g. with adding on, max 9 and 9 photos
         // it is not added.
         if (isAttrIsAddNewImg(mPhotoInfoList.size())) {
            NinePhotoInfoBean ninePhotoInfoBean = new NinePhotoInfoBean(1, "");
            mPhotoInfoList.add(ninePhotoInfoBean);
        }
        // The span is computed after the list is filled because getSpanCount counts mPhotoInfoList
        // including the add cell: two photos plus add cell give 3 columns.
        if (mAttrColumn > 0) {
            mSpanCount = mAttrColumn;
        } else {
            mSpanCount = getSpanCount();
        }

        // A new GridLayoutManager is set on each call so the column count follows the current
        // data.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, mSpanCount));
        mPhotoAdapter.setSize(nub);
        mPhotoAdapter.setNewData(mPhotoInfoList);
    }


    public List<String> getData() {
        // Only type 0 items are returned as URLs, so the add cell never appears in the result.
        List<NinePhotoInfoBean> data = mPhotoAdapter.getData();
        List<String> strings = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            // 不是添加图片
            if (data.get(i).getItemType() == 0) {
                strings.add(data.get(i).getUrl());
            }
        }
        return strings;
    }


    /**
     * Item size is (width - 3 * spacing) / 3; for width 1080 and spacing 2 it is 358, giving 648
     * for one column (3/5 of width), 358 * 3 + 4 = 1078 for two and 1080 for three. Any other
     * column count, e.g. a fixed mAttrColumn of 4, leaves the width unchanged.
     */
    private void ninePhotoWeight(int widthMeasureSpec) {
        int mNewWidth = MeasureSpec.getSize(widthMeasureSpec);
        ViewGroup.LayoutParams mLayoutParams = mRecyclerView.getLayoutParams();
        //宽减去间距的总和再除以3等于单个Item的边长
        int mItemSize = (mNewWidth - mSpacing * 3) / 3;
        if (mSpanCount == 1) {
            mLayoutParams.width = mNewWidth*3/5;
        } else if (mSpanCount == 2) {
            mLayoutParams.width = mItemSize * 3 + mSpacing * 2;
        } else if (mSpanCount == 3) {
            mLayoutParams.width = mNewWidth;
        }
        mRecyclerView.setLayoutParams(mLayoutParams);

    }


    /**
     * Worked cases: in one-line mode 1 item gives 1 column, 2 give 2 and 3 or more give 3;
     * otherwise 4 items also give 2 so they form a 2x2 grid.
     */
    private int getSpanCount() {

        int size = mPhotoInfoList.size();

        int spanCount = 1;
        if (mAttrShowOnlyOneLine) {
            /// 正好是占一行的情况
            if (size == 2) {
                spanCount = 2;
            } else if (size == 1) {
                spanCount = 1;
            } else {
                spanCount = 3;
            }
        } else {
            if (size == 1) {
                spanCount = 1;
            } else if (size == 2 || size == 4) {
                spanCount = 2;
            } else {
                spanCount = 3;
            }
        }
        return spanCount;
    }

    /**
     * Last position passed to onItemClick or onItemLongClick.
     */
    private int mCurrentClickItemPosition;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NinePhotoInfoBean item = (NinePhotoInfoBean) adapter.getItem(position);
        mCurrentClickItemPosition = position;

        if (mDelegate != null) {
            //如果是添加图片
            if (item.getItemType() == 1) {
                mDelegate.onItemClickAddNewPhoto(ThreePhotoLayout.this, view, mCurrentClickItemPosition, (NinePhotoInfoBean) adapter.getData().get(mCurrentClickItemPosition), adapter.getData());
            } else {
                mDelegate.onItemClickNinePhoto(ThreePhotoLayout.this, view, mCurrentClickItemPosition, (NinePhotoInfoBean) adapter.getData().get(mCurrentClickItemPosition), adapter.getData());
            }
        }
    }

    /**
     * 预览图片
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void photoPreview(BaseQuickAdapter adapter, View view, int position) {
        // URLs are taken from every adapter item, so the array indexes line up with the preview
        // position; an add cell contributes its empty URL.
        List<NinePhotoInfoBean> data = adapter.getData();

        final String[] urlT = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            urlT[i] = data.get(i).getUrl();
        }

        Diooto mDiooto = new Diooto(mContext);
        mDiooto.urls(urlT)
                .type(DiootoConfig.PHOTO)//预览类型  视频-图片
                .immersive(true)//沉浸式模式
                .position(position)
                .views(mRecyclerView, R.id.item_ninePhoto_img_photo)
                .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                    @Override
                    public void loadView(SketchImageView view, int position) {

                        view.setShowImageFromEnabled(true);
                        view.displayImage(((NinePhotoInfoBean) adapter.getData().get(position)).getUrl());

                        /// 长按的监听
                        view.setOnLongClickListener(new OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {

                                // Returning false leaves the long press unconsumed in the preview.
                                return false;
                            }
                        });

                    }
                })
                .start();
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        mCurrentClickItemPosition = position;
        if (mDelegate != null) {
            mDelegate.onItemLongClickNinePhoto(ThreePhotoLayout.this, view, mCurrentClickItemPosition, (NinePhotoInfoBean) adapter.getData().get(mCurrentClickItemPosition), adapter.getData());
        }

        // Returns false, so the long press is not reported as consumed.
        return false;
    }


    /**
     * Every method receives this layout, the tapped view, its position, the item at that position
     * and the adapter's whole list.
     */
    public interface Delegate {
        void onItemClickNinePhoto(ThreePhotoLayout layout, View view, int clickPosition, NinePhotoInfoBean item, List<NinePhotoInfoBean> items);

        // / 添加图片的处理
        void onItemClickAddNewPhoto(ThreePhotoLayout layout, View view, int clickPosition, NinePhotoInfoBean item, List<NinePhotoInfoBean> items);

        // / 删除当前图片
        void onItemClickDeletePhoto(ThreePhotoLayout layout, View view, int clickPosition, NinePhotoInfoBean item, List<NinePhotoInfoBean> items);

        // / 长按图片进行处理
        void onItemLongClickNinePhoto(ThreePhotoLayout layout, View view, int clickPosition, NinePhotoInfoBean item, List<NinePhotoInfoBean> items);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (mDelegate == null) {
            return;
        }
        // Only the delete button's id is forwarded; taps on other child views are ignored.
        if (view.getId() == R.id.item_ninePhoto_fl_deleteImg) {
            mDelegate.onItemClickDeletePhoto(ThreePhotoLayout.this, view, position, (NinePhotoInfoBean) adapter.getData().get(position), adapter.getData());
        }


    }


    /**
     * 最好再列数为1的情况下  因为这个条目内部 根据图片个数可以改变列数  去适配
     *
     * @param attrColumn
     */
    public void setAttrColumn(int attrColumn) {
        this.mAttrColumn = attrColumn;
    }

    /**
     * 是否允许添加图片
     *
     * @param attrIsAddNewImg
     */
    public void setAttrIsAddNewImg(boolean attrIsAddNewImg) {
        this.mAttrIsAddNewImg = attrIsAddNewImg;
    }

    /**
     * 如果添加图片  最多支持多少张图
     *
     * @param attrImgMaxSize
     */
    public void setAttrImgMaxSize(int attrImgMaxSize) {
        this.mAttrImgMaxSize = attrImgMaxSize;
    }

    /**
     * 是否还能添加图片
     */
    public boolean isAttrIsAddNewImg(int size) {
        // True only when adding is enabled and size is below the maximum; e.g. max 3 with size 3
        // gives false.
        return mAttrIsAddNewImg && size < mAttrImgMaxSize;
    }

    /// 设置是否可以删除图片
    public void setAttrIsDeleteImg(boolean attrIsDeleteImg) {
        this.mAttrIsDeleteImg = attrIsDeleteImg;
    }

    public void setAttrShowOneLine(boolean attrShowOnlyOneLine) {
        this.mAttrShowOnlyOneLine = attrShowOnlyOneLine;
    }

    public Map<String, View> getSharedMap() {
        // Delegates to the adapter's map of shared views.
        return this.mPhotoAdapter.getSharedMap();
    }
 

}
