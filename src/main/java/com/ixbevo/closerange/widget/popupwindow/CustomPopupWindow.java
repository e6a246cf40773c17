/*
 * Builds a PopupWindow from a layout id and a size collected by the nested Builder. The private
 * constructor inflates the layout with no parent, makes the window focusable, and gives it a
 * transparent background and outside-touchable so a touch outside dismisses it. Width and height
 * default to WRAP_CONTENT.
 */
package com.ixbevo.closerange.widget.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A focusable popup holding an inflated layout; a touch outside it dismisses it. Callers reach the
 * layout's views through getItemView.
 */
public class CustomPopupWindow extends PopupWindow {

    private final View mContentView;

    private CustomPopupWindow(Builder builder) {
        // Inflating with a null parent drops the layout params of the layout's root, so the window
        // size comes only from setwidth and setheight.
        super(LayoutInflater.from(builder.mActivity).inflate(builder.mLayoutId, null), builder.mWidth, builder.mHeight, true);
        mContentView = getContentView();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public View getItemView(int id) {
        // Returns null when the layout holds no view with that id.
        return mContentView.findViewById(id);
    }

    public static class Builder {

        private final Activity mActivity;
        /**
         * Has no default; build inflates whatever id is held here, so setContentView must be
         * called before build.
         */
        private int mLayoutId;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setContentView(int layoutId) {
            mLayoutId = layoutId;
            return this;
        }

        public Builder setwidth(int width) {
            mWidth = width;
            return this;
        }

        public Builder setheight(int height) {
            mHeight = height;
            return this;
        }

        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }
    }
}
