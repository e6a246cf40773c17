// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), written for this app from its call sites:
// the classic footer, a centred line of text telling the load-more state, with a round mark while loading.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    /**
     * In this stub the loading mark is only a still, filled circle, and no arrow is shown while
     * pulling; the library's ClassicsFooter shows an arrow while pulling and a turning progress
     * drawable while loading.
     */
    private final View mProgressView;
    private final GradientDrawable mProgressDrawable = new GradientDrawable();
    private final TextView mTitleText;
    private RefreshState mState = RefreshState.None;
    private boolean mNoMoreData;
    private boolean mSetPrimaryColor;
    private boolean mSetAccentColor;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(50));
        mProgressDrawable.setShape(GradientDrawable.OVAL);
        mProgressView = new View(context);
        mProgressView.setBackground(mProgressDrawable);
        LayoutParams lp = new LayoutParams(dp(20), dp(20));
        lp.rightMargin = dp(10);
        addView(mProgressView, lp);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(16);
        addView(mTitleText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        applyAccentColor(mTitleText.getCurrentTextColor());
        update();
    }

    /** Size of the loading mark, in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        LayoutParams lp = (LayoutParams) mProgressView.getLayoutParams();
        lp.width = lp.height = dp(size);
        mProgressView.setLayoutParams(lp);
        return this;
    }

    public ClassicsFooter setAccentColor(int accentColor) {
        mSetAccentColor = true;
        applyAccentColor(accentColor);
        return this;
    }

    public ClassicsFooter setPrimaryColor(int primaryColor) {
        mSetPrimaryColor = true;
        setBackgroundColor(primaryColor);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    /** Colours given by the layout; colours set on the footer itself take precedence. */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0 && !mSetPrimaryColor) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1 && !mSetAccentColor) {
            applyAccentColor(colors[1]);
        }
    }

    @Override
    public void onStateChanged(RefreshState state) {
        mState = state;
        update();
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        update();
    }

    private void update() {
        if (mNoMoreData) {
            mTitleText.setText("没有更多数据了");
        } else if (mState == RefreshState.Loading) {
            mTitleText.setText("正在加载...");
        } else if (mState == RefreshState.ReleaseToLoad) {
            mTitleText.setText("释放立即加载");
        } else {
            mTitleText.setText("上拉加载更多");
        }
        mProgressView.setVisibility(!mNoMoreData && mState == RefreshState.Loading ? VISIBLE : GONE);
    }

    private void applyAccentColor(int color) {
        mTitleText.setTextColor(color);
        mProgressDrawable.setColor(color);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
