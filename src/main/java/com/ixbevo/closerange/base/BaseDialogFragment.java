/*
 * Dialogs are described on a generic Builder whose setters return B, so a chain of calls keeps the
 * subclass methods. show() wraps the builder in a new BaseDialogFragment and shows it with the
 * activity's support fragment manager; the fragment's onCreateDialog then asks the builder to
 * build a Dialog from the stored view, size, gravity and animation. The builder keeps the fragment
 * and dialog it made, which show(), getDialog() and dismiss() read.
 */
package com.ixbevo.closerange.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Dialog fragment whose content, size, gravity and animation come from a Builder. The Builder
 * inflates its content at once, so subclasses can look up their views in their constructors.
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Set only by Builder.show(); a fragment the system recreates with the default constructor has
     * it null.
     */
    private Builder mBuilder;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (mBuilder == null) {
            // Recreated by the system without its builder: nothing to show.
            dismissAllowingStateLoss();
            // The default dialog is returned only because this method must return one.
            return super.onCreateDialog(savedInstanceState);
        }
        return mBuilder.createDialog();
    }

    public static class Builder<B extends Builder> {

        private final FragmentActivity mActivity;
        private View mContentView;
        /**
         * 0 keeps the window's default animations.
         */
        private int mAnimStyle;
        private int mGravity = Gravity.CENTER;
        /**
         * Negative values are the WRAP_CONTENT and MATCH_PARENT constants; positive values are
         * pixel sizes passed straight to the window.
         */
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private BaseDialogFragment mDialogFragment;
        private Dialog mDialog;

        public Builder(FragmentActivity activity) {
            mActivity = activity;
        }

        @SuppressWarnings("unchecked")
        public B setContentView(@LayoutRes int layoutId) {
            // The throwaway FrameLayout supplies layout params for the root's width and height
            // attributes, while attachToRoot false leaves the view detached.
            mContentView = LayoutInflater.from(mActivity).inflate(layoutId, new android.widget.FrameLayout(mActivity), false);
            // Unchecked cast: correct when B is the subclass itself, as in class X extends
            // Builder<X>.
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setAnimStyle(int animStyle) {
            mAnimStyle = animStyle;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setWidth(int width) {
            mWidth = width;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setHeight(int height) {
            mHeight = height;
            return (B) this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            // Needs setContentView first; until then mContentView is null.
            return mContentView.findViewById(id);
        }

        public Context getContext() {
            return mActivity;
        }

        public Activity getActivity() {
            return mActivity;
        }

        public String getString(@StringRes int id) {
            return mActivity.getString(id);
        }

        public CharSequence getText(@StringRes int id) {
            return mActivity.getText(id);
        }

        public Drawable getDrawable(int id) {
            return ContextCompat.getDrawable(mActivity, id);
        }

        public Dialog getDialog() {
            return mDialog;
        }

        /**
         * Runs each time the fragment creates its dialog, so every show() builds a fresh Dialog
         * around the same content view.
         */
        Dialog createDialog() {
            mDialog = new Dialog(mActivity);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A view that still has a parent cannot be added again, so it is detached from any
            // earlier dialog first.
            if (mContentView.getParent() != null) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }
            mDialog.setContentView(mContentView);
            Window window = mDialog.getWindow();
            if (window != null) {
                // Transparent so that only the content layout's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = mWidth;
                params.height = mHeight;
                params.gravity = mGravity;
                if (mAnimStyle != 0) {
                    params.windowAnimations = mAnimStyle;
                }
                window.setAttributes(params);
            }
            return mDialog;
        }

        public void show() {
            // Returns early while the last dialog is on screen, so repeated calls do not stack
            // fragments.
            if (mDialogFragment != null && mDialog != null && mDialog.isShowing()) {
                return;
            }
            mDialogFragment = new BaseDialogFragment();
            mDialogFragment.mBuilder = this;
            mDialogFragment.show(mActivity.getSupportFragmentManager(), getClass().getName());
            // Runs the pending show transaction at once instead of on a later main-thread pass.
            mActivity.getSupportFragmentManager().executePendingTransactions();
        }

        public void dismiss() {
            if (mDialogFragment != null) {
                // The state-loss variant does not throw when called after the activity has saved
                // its state.
                mDialogFragment.dismissAllowingStateLoss();
            }
        }
    }
}
