// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), written for this app from its call sites:
// the classic header, a centred line of text telling the pull-to-refresh state.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    /**
     * In this stub this text line is the header's only content; the library's ClassicsHeader also
     * shows an arrow, a progress drawable and a last-update time line.
     */
    private final TextView mTitleText;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        mTitleText = new TextView(context);
        mTitleText.setTextSize(16);
        addView(mTitleText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        onStateChanged(RefreshState.None);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
        }
    }

    @Override
    public void onStateChanged(RefreshState state) {
        switch (state) {
            case ReleaseToRefresh:
                mTitleText.setText("释放立即刷新");
                break;
            case Refreshing:
                mTitleText.setText("正在刷新...");
                break;
            default:
                mTitleText.setText("下拉可以刷新");
                break;
        }
    }
}
