// Stand-in for TitleBar (com.hjq.bar), written for this app from its call sites: a bar with a left (back), a centred title
// and a right TextView; each click goes to the OnTitleBarListener. XML attrs: title, leftTitle, rightTitle, backButton.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hjq.bar.style.TitleBarLightStyle;
import com.ixbevo.closerange.R;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    private static ITitleBarStyle sDefaultStyle;

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;

    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ITitleBarStyle style = sDefaultStyle != null ? sDefaultStyle : new TitleBarLightStyle(context);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        CharSequence title = array.getText(R.styleable.TitleBar_title);
        CharSequence leftTitle = array.getText(R.styleable.TitleBar_leftTitle);
        CharSequence rightTitle = array.getText(R.styleable.TitleBar_rightTitle);
        boolean backButton = array.getBoolean(R.styleable.TitleBar_backButton, true);
        array.recycle();

        int barHeight = style.getTitleBarHeight();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        mLeftView = newChild(barHeight, padding, style.getLeftColor(), style.getChildSize(), Gravity.START | Gravity.CENTER_VERTICAL);
        mTitleView = newChild(barHeight, padding, style.getTitleColor(), style.getTitleSize(), Gravity.CENTER);
        mRightView = newChild(barHeight, padding, style.getRightColor(), style.getChildSize(), Gravity.END | Gravity.CENTER_VERTICAL);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);

        // The back button here is only the style's text, joined in front of any left title, while
        // the library shows a back icon drawable next to the left text.
        if (backButton) {
            leftTitle = leftTitle == null ? style.getBackText() : TextUtils.concat(style.getBackText(), " ", leftTitle);
        }
        setChildText(mLeftView, leftTitle);
        mTitleView.setText(title);
        setChildText(mRightView, rightTitle);

        if (getBackground() == null) {
            setBackground(style.getBackground());
        }
    }

    /** Sets the style that every TitleBar created afterwards takes. */
    public static void initStyle(ITitleBarStyle style) {
        sDefaultStyle = style;
    }

    private TextView newChild(int minHeight, int padding, int color, float textSizePx, int gravity) {
        TextView view = new TextView(getContext());
        view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(minHeight);
        view.setPadding(padding, 0, padding, 0);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        view.setOnClickListener(this);
        addView(view);
        return view;
    }

    /** Left and right only take clicks while they show something. */
    private static void setChildText(TextView view, CharSequence text) {
        view.setText(text);
        boolean hasText = !TextUtils.isEmpty(text);
        view.setEnabled(hasText);
        view.setClickable(hasText);
    }

    @Override
    public void onClick(View v) {
        if (mListener == null || !v.isEnabled()) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(int id) {
        return setTitle(getResources().getText(id));
    }

    public TitleBar setTitle(CharSequence text) {
        mTitleView.setText(text);
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        setChildText(mRightView, text);
        return this;
    }

    public TitleBar setTitleColor(int color) {
        mTitleView.setTextColor(color);
        return this;
    }

    public TitleBar setLeftColor(int color) {
        mLeftView.setTextColor(color);
        return this;
    }

    public TextView getRightView() {
        return mRightView;
    }
}
