// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), written for this app from its call sites:
// a layout around one content view (a list or a scroll view) that refreshes on a pull-down gesture or autoRefresh(),
// and loads more when the content is scrolled to its end or pulled up there. The header and footer slide in above and
// below the content (the content is translated) while pulling, refreshing, loading, or showing "no more data".
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevo.closerange.R;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** Content offset per pixel of finger movement while pulling. */
    private static final float DRAG_RATE = 0.5f;
    /** Content offset (dp) beyond which releasing the pull starts the refresh / load-more. */
    private static final int TRIGGER_OFFSET_DP = 50;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    /**
     * This stub uses a fixed 50dp for both pull directions, while the library derives the trigger
     * point from the header or footer height and a configurable trigger rate.
     */
    private final int mTriggerOffset;
    private boolean mEnableRefresh;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mEnableAutoLoadMore;
    private boolean mNoMoreData;
    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private int[] mPrimaryColors;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mContent;
    private View mScrollTarget;
    private float mDownY;
    private float mDragStartOffset;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mDragDirection;

    private final Runnable mCheckContentEnd = new Runnable() {
        @Override
        public void run() {
            if (mState != RefreshState.None || mDragDirection != 0) {
                return;
            }
            if (mEnableAutoLoadMore && mEnableLoadMore && !mNoMoreData && isContentAtEnd()) {
                startLoadMore();
            } else {
                settle();
            }
        }
    };

    private final RecyclerView.OnScrollListener mRecyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            onContentScrolled();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerOffset = (int) (TRIGGER_OFFSET_DP * getResources().getDisplayMetrics().density);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SmartRefreshLayout, defStyleAttr, 0);
        mEnableRefresh = ta.getBoolean(R.styleable.SmartRefreshLayout_srlEnableRefresh, true);
        mEnableAutoLoadMore = ta.getBoolean(R.styleable.SmartRefreshLayout_srlEnableAutoLoadMore, true);
        if (ta.hasValue(R.styleable.SmartRefreshLayout_srlEnableLoadMore)) {
            mManualLoadMore = true;
            mEnableLoadMore = ta.getBoolean(R.styleable.SmartRefreshLayout_srlEnableLoadMore, false);
        }
        ta.recycle();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ---- API used by the app ----

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Also enables load-more, unless it was set explicitly (setEnableLoadMore or srlEnableLoadMore). */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // A null listener here still turns load-more on when it was not set by hand, while the
        // library enables load-more only for a non-null listener.
        mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        settle();
        return this;
    }

    /**
     * Refreshes as if pulled down: in state None with refresh enabled, shows the header at once and, on the next
     * turn of the main looper, enters Refreshing and calls the refresh listener current at that time.
     */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != RefreshState.None) {
            return false;
        }
        setState(RefreshState.ReleaseToRefresh);
        settle();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.ReleaseToRefresh && mDragDirection == 0) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    /** Ends a refresh and clears the no-more-data flag. */
    @Override
    public RefreshLayout finishRefresh() {
        // This stub closes the header at once, while the library first holds it in a finished
        // state for a short time and then slides it away.
        setNoMoreData(false);
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.None);
        }
        settle();
        return this;
    }

    public RefreshLayout finishRefreshWithNoMoreData() {
        finishRefresh();
        setNoMoreData(true);
        settle();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // This stub closes the footer at once, while the library first shows a finished state for
        // a short time and then hides the footer.
        if (mState == RefreshState.Loading) {
            setState(RefreshState.None);
        }
        settle();
        return this;
    }

    /** Ends a load-more; no further load-more until finishRefresh(). */
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        setNoMoreData(true);
        return finishLoadMore();
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    /** Colours (resource ids) for the header and footer: the first is their background, the second their text. */
    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        mPrimaryColors = colors;
        if (mHeader != null) {
            mHeader.setPrimaryColors(colors);
        }
        if (mFooter != null) {
            mFooter.setPrimaryColors(colors);
        }
        return this;
    }

    // ---- state ----

    private void setState(RefreshState state) {
        if (mState == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(state);
        }
    }

    private void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        settle();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        settle();
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
    }

    // ---- header, footer and content ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupParts();
    }

    /** Finds the parts among the children and makes the default header/footer where there is none. */
    private void setupParts() {
        findParts();
        // Without a creator this stub leaves out the header or footer, while the library falls
        // back to a built-in header and footer.
        if (mHeader == null && sHeaderCreator != null) {
            mHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
            addView(mHeader.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (mPrimaryColors != null) {
                mHeader.setPrimaryColors(mPrimaryColors);
            }
            mHeader.onStateChanged(mState);
        }
        if (mFooter == null && sFooterCreator != null) {
            mFooter = sFooterCreator.createRefreshFooter(getContext(), this);
            addView(mFooter.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (mPrimaryColors != null) {
                mFooter.setPrimaryColors(mPrimaryColors);
            }
            mFooter.onStateChanged(mState);
            mFooter.setNoMoreData(mNoMoreData);
        }
    }

    /** The content is the first child that is not a header or footer. */
    private void findParts() {
        View content = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                if (mHeader == null) {
                    mHeader = (RefreshHeader) child;
                }
            } else if (child instanceof RefreshFooter) {
                if (mFooter == null) {
                    mFooter = (RefreshFooter) child;
                }
            } else if (content == null && !isPart(child)) {
                content = child;
            }
        }
        if (content == mContent) {
            return;
        }
        mContent = content;
        View target = content == null ? null : findScrollTarget(content);
        if (target == mScrollTarget) {
            return;
        }
        mScrollTarget = target;
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(mRecyclerScrollListener);
        } else if (target != null) {
            target.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    onContentScrolled();
                }
            });
        }
    }

    /** The content itself if it scrolls, else its first scrolling descendant (breadth first), else the content. */
    private static View findScrollTarget(View content) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof ScrollingView || view instanceof ScrollView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    private boolean isPart(View child) {
        return (mHeader != null && child == mHeader.getView()) || (mFooter != null && child == mFooter.getView());
    }

    private boolean canContentScroll(int direction) {
        return mScrollTarget != null && mScrollTarget.canScrollVertically(direction);
    }

    /** Scrolled down to its end (and not merely too short to scroll). */
    private boolean isContentAtEnd() {
        return canContentScroll(-1) && !canContentScroll(1);
    }

    private void onContentScrolled() {
        mHandler.removeCallbacks(mCheckContentEnd);
        mHandler.post(mCheckContentEnd);
    }

    /** Moves the content (and the header/footer with it) to where the current state keeps it. */
    private void settle() {
        if (mDragDirection != 0) {
            return;
        }
        float offset = 0;
        if (mState == RefreshState.Refreshing || mState == RefreshState.ReleaseToRefresh) {
            offset = mHeader == null ? 0 : mHeader.getView().getHeight();
        } else if (mState == RefreshState.Loading
                || (mNoMoreData && mEnableLoadMore && mState == RefreshState.None && isContentAtEnd())) {
            offset = mFooter == null ? 0 : -mFooter.getView().getHeight();
        }
        moveContent(offset);
    }

    /**
     * This stub moves offsets in a single jump, while the library animates the header, footer and
     * content to each new position.
     */
    private void moveContent(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mHeader != null && child == mHeader.getView()) {
                child.setTranslationY(offset - child.getHeight());
            } else if (mFooter != null && child == mFooter.getView()) {
                child.setTranslationY(offset + child.getHeight());
            } else {
                child.setTranslationY(offset);
            }
        }
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Pulls in this stub come only from raw touch events, while the library also takes them
        // from the content's nested scrolling.
        return handleTouch(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = handleTouch(ev);
        return handled || (ev.getActionMasked() == MotionEvent.ACTION_DOWN && (mEnableRefresh || mEnableLoadMore));
    }

    private boolean handleTouch(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                findParts();
                mDownY = y;
                mDragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    float dy = y - mDownY;
                    if (dy > mTouchSlop && mEnableRefresh && mState == RefreshState.None && !canContentScroll(-1)) {
                        mDragDirection = 1;
                    } else if (dy < -mTouchSlop && mEnableLoadMore && mState == RefreshState.None
                            && !canContentScroll(1)) {
                        mDragDirection = -1;
                    } else {
                        return false;
                    }
                    mDownY += mDragDirection * mTouchSlop;
                    mDragStartOffset = mContent == null ? 0 : mContent.getTranslationY();
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                onPull(y - mDownY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection == 0) {
                    return false;
                }
                mDragDirection = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && mState == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mState == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else {
                    setState(RefreshState.None);
                    settle();
                }
                return true;
            default:
                return false;
        }
    }

    private void onPull(float distance) {
        // The offset here grows linearly with the finger and has no limit, while the library damps
        // the pull and caps it at a multiple of the header or footer height.
        float offset = mDragStartOffset + distance * DRAG_RATE;
        if (mDragDirection > 0) {
            offset = Math.max(0, offset);
            setState(offset >= mTriggerOffset ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            offset = Math.min(0, offset);
            if (!mNoMoreData) {
                setState(-offset >= mTriggerOffset ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            }
        }
        moveContent(offset);
    }

    // ---- measure and layout: the content fills the layout, the header sits above it, the footer below ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findParts();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && !isPart(child)) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        width = resolveSize(Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()),
                widthMeasureSpec);
        height = resolveSize(Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (isPart(child)) {
                child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                        getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.height));
            } else {
                child.measure(
                        MeasureSpec.makeMeasureSpec(
                                Math.max(0, innerWidth - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(
                                Math.max(0, innerHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mFooter != null && child == mFooter.getView()) {
                child.layout(left, bottom - h, left + w, bottom);
            } else if (mHeader != null && child == mHeader.getView()) {
                child.layout(left, top, left + w, top + h);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.layout(left + lp.leftMargin, top + lp.topMargin,
                        left + lp.leftMargin + w, top + lp.topMargin + h);
            }
        }
        settle();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
