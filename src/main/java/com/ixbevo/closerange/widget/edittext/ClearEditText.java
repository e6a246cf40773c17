/*
 * Keeps a clear icon in the right compound-drawable slot only while the field is enabled, focused
 * and holds text, and turns a release on that icon into emptying the field. Every change that can
 * affect visibility (a text edit through the TextWatcher, a focus change, setEnabled) calls
 * updateClearIcon, which recomputes the condition and replaces only the right slot. onTouchEvent
 * claims every touch whose x falls in the icon's strip. On ACTION_UP it sets empty text, which
 * also hides the icon through the watcher, and then calls the listener.
 */
package com.ixbevo.closerange.widget.edittext;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An edit text that shows a clear icon at its right end while it is enabled, focused and not
 * empty. Tapping the icon empties the field and then calls the OnClearListener.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;
    private OnClearListener mOnClearListener;

    public ClearEditText(Context context) {
        super(context);
        initView();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The platform's close icon, sized once from the text size at construction, so a later
        // text-size change leaves the icon at its first size.
        mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        // Square side 1.2 times the text size; for example, 40px text gives a 48px icon.
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        // Sets the starting state before any text or focus change has happened.
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean visible = isEnabled() && hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = visible ? mClearDrawable : null;
        // Compares by identity, so the drawables are only reset when the icon actually appears or
        // disappears; the left, top and bottom drawables are passed back as they were.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The override can run before initView has assigned the drawable, for example from a
        // superclass constructor, so the update waits until the field exists.
        if (mClearDrawable != null) {
            updateClearIcon();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is a strip as wide as the icon, ending at the right padding and covering
        // the full height; for example, width 600, right padding 20 and a 48px icon accept x from
        // 532. It only applies while the icon is actually showing.
        if (getCompoundDrawables()[2] == mClearDrawable && mClearDrawable != null
                && event.getX() >= getWidth() - getPaddingRight() - mClearDrawable.getBounds().width()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
                if (mOnClearListener != null) {
                    mOnClearListener.clearListener();
                }
            }
            // Down and move events in the strip are consumed too, so the field does not move its
            // cursor or start a selection there.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnClearListener(OnClearListener listener) {
        mOnClearListener = listener;
    }

    public interface OnClearListener {
        void clearListener();
    }
}
