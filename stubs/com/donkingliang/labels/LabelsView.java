// Stand-in for LabelsView (com.donkingliang.labels), written for this app from its call sites: TextView labels laid out in
// wrapped rows; a click selects per the select type (XML attr selectType: NONE, SINGLE, SINGLE_IRREVOCABLY, MULTI) and
// fires the click and select-change listeners.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbevo.closerange.R;

import java.util.List;

/**
 * Builds one TextView per item in setLabels, lays them out in rows that wrap before the right
 * padding, and toggles their selected state on click by the select type, reporting each change to
 * the select-change listener.
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {

    private static final int SELECTED_COLOR = 0xFFFF6A00;
    private static final int NORMAL_TEXT_COLOR = 0xFF333333;
    private static final int NORMAL_STROKE_COLOR = 0xFFDDDDDD;

    private final int mWordMargin;
    private final int mLineMargin;
    private SelectType mSelectType;
    private OnLabelClickListener mOnLabelClickListener;
    private OnLabelSelectChangeListener mOnLabelSelectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only selectType is read from XML, and the margins below are fixed at 8dp; the library
        // also reads wordMargin, lineMargin and the label text size, color and background from its
        // attributes, which this stub ignores.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LabelsView);
        mSelectType = SelectType.get(array.getInt(R.styleable.LabelsView_selectType, SelectType.NONE.value));
        array.recycle();
        mWordMargin = dp(8);
        mLineMargin = dp(8);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = newLabel();
            label.setTag(data);
            label.setText(provider.getLabelText(label, i, data));
            addView(label);
        }
    }

    /** Selects the labels at positions after clearing the selection (single types take only the first). */
    public void setSelects(int... positions) {
        clearSelects();
        if (mSelectType == SelectType.NONE) {
            return;
        }
        for (int position : positions) {
            if (position >= 0 && position < getChildCount()) {
                setLabelSelect((TextView) getChildAt(position), true);
                if (mSelectType != SelectType.MULTI) {
                    return;
                }
            }
        }
    }

    public void setSelectType(SelectType selectType) {
        mSelectType = selectType;
        clearSelects();
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mOnLabelClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        mOnLabelSelectChangeListener = listener;
    }

    @Override
    public void onClick(View v) {
        TextView label = (TextView) v;
        if (mOnLabelClickListener != null) {
            mOnLabelClickListener.onLabelClick(label, label.getTag(), indexOfChild(label));
        }
        switch (mSelectType) {
            case SINGLE:
                if (label.isSelected()) {
                    setLabelSelect(label, false);
                } else {
                    clearSelects();
                    setLabelSelect(label, true);
                }
                break;
            case SINGLE_IRREVOCABLY:
                if (!label.isSelected()) {
                    clearSelects();
                    setLabelSelect(label, true);
                }
                break;
            // MULTI toggles with no upper bound here, while the library can cap the count with
            // setMaxSelect.
            case MULTI:
                setLabelSelect(label, !label.isSelected());
                break;
            default:
                break;
        }
    }

    private void clearSelects() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = (TextView) getChildAt(i);
            if (label.isSelected()) {
                setLabelSelect(label, false);
            }
        }
    }

    private void setLabelSelect(TextView label, boolean select) {
        label.setSelected(select);
        if (mOnLabelSelectChangeListener != null) {
            mOnLabelSelectChangeListener.onLabelSelectChange(label, label.getTag(), select, indexOfChild(label));
        }
    }

    private TextView newLabel() {
        TextView label = new TextView(getContext());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setGravity(Gravity.CENTER);
        label.setPadding(dp(12), dp(6), dp(12), dp(6));
        label.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.WHITE, NORMAL_TEXT_COLOR}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, shape(SELECTED_COLOR, SELECTED_COLOR));
        background.addState(new int[]{}, shape(Color.WHITE, NORMAL_STROKE_COLOR));
        label.setBackground(background);
        label.setOnClickListener(this);
        return label;
    }

    private GradientDrawable shape(int fill, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dp(4));
        drawable.setColor(fill);
        drawable.setStroke(dp(1), stroke);
        return drawable;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int maxLineWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int childWidthSpec = unbounded ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, maxLineWidth), MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int lineWidth = 0;
        int lineHeight = 0;
        int widest = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            int needed = lineWidth == 0 ? child.getMeasuredWidth() : lineWidth + mWordMargin + child.getMeasuredWidth();
            if (lineWidth > 0 && !unbounded && needed > maxLineWidth) {
                height += lineHeight + mLineMargin;
                lineWidth = child.getMeasuredWidth();
                lineHeight = child.getMeasuredHeight();
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
            widest = Math.max(widest, lineWidth);
        }
        height += lineHeight;
        setMeasuredDimension(
                resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + width > right) {
                x = getPaddingLeft();
                y += lineHeight + mLineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + width, y + child.getMeasuredHeight());
            x += width + mWordMargin;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    public enum SelectType {
        NONE(1), SINGLE(2), SINGLE_IRREVOCABLY(3), MULTI(4);

        final int value;

        SelectType(int value) {
            this.value = value;
        }

        static SelectType get(int value) {
            for (SelectType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return NONE;
        }
    }

    public interface LabelTextProvider<T> {

        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {

        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {

        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
