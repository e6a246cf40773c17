/*
 * Shows a bottom sheet of text rows with an optional cancel label underneath. Rows can come from
 * string resources, plain strings or a list, and all three paths end in the adapter through
 * setList(List). A row tap reports its position and text, and the cancel label reports onCancel.
 * With auto-dismiss on, which is the default, the dialog is dismissed before either callback runs.
 */
package com.ixbevo.closerange.widget.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseDialogFragment;
import com.ixbevo.closerange.page.home.adapter.DIalogMenuListAdapter;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MenuDialog {

    /**
     * 列表选择弹窗
     */
    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

        private XRecyclerView mRvMenu;
        private XTextView mTvCancel;


        private DIalogMenuListAdapter mAdapter;
        private OnListener mListener;

        // 是否自动关闭弹窗
        private boolean mAutoDismiss = true;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_menu);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(LinearLayout.LayoutParams.MATCH_PARENT);

            mRvMenu = findViewById(R.id.dialog_menu_rv_menuList);
            mTvCancel = findViewById(R.id.dialog_menu_tv_cancel);

            // The adapter starts with an empty list, so the menu shows no rows until setList is
            // called.
            mAdapter = new DIalogMenuListAdapter(R.layout.item_dialog_menu_list, new ArrayList<>());
            mRvMenu.setLayoutManager(new LinearLayoutManager(getContext()));
            mAdapter.setOnItemClickListener(this);
            mRvMenu.setAdapter(mAdapter);

            mTvCancel.setOnClickListener(this);
        }

        /**
         * Each resource id is resolved to its string in order, so setList(R.string.a, R.string.b)
         * shows two rows in that order.
         */
        public Builder setList(@StringRes int... ids) {
            List<String> data = new ArrayList<>(ids.length);
            for (int id : ids) {
                data.add(getString(id));
            }
            return setList(data);
        }

        public Builder setList(String... list) {
            return setList(Arrays.asList(list));
        }

        public Builder setList(List<String> data) {
            // Replaces all earlier rows with the given data.
            mAdapter.setNewData(data);
            return this;
        }

        public Builder setCancel(int id) {
            return setCancel(getText(id));
        }

        public Builder setCancel(CharSequence text) {
            mTvCancel.setText(text);
            // A null or empty label hides the cancel view with GONE so it takes no space; any
            // other text makes it visible.
            mTvCancel.setVisibility(text == null || text.toString().equals("") ? View.GONE : View.VISIBLE);
            return this;
        }

        /**
         * 设置点击某条目后自动关闭对话框
         */
        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            if (mAutoDismiss) {
                // Dismissal is requested before the listener runs, so the callback receives the
                // dialog after dismiss was called.
                dismiss();
            }

            if (mListener != null) {
                // The row text is taken from the adapter's item at the tapped position and cast to
                // String.
                mListener.onSelected(getDialog(), position, (String) adapter.getItem(position));
            }
        }

        @Override
        public void onClick(View v) {
            // mTvCancel is the only view registered for clicks here, so this dismiss always
            // follows a cancel tap.
            if (mAutoDismiss) {
                dismiss();
            }
            if (v == mTvCancel && mListener != null) {
                mListener.onCancel(getDialog());
            }
        }
    }

    /**
     * Callbacks receive the hosting Dialog from getDialog, so a caller with auto-dismiss off can
     * close it itself.
     */
    public interface OnListener {

        /**
         * 选择条目时回调
         */
        void onSelected(Dialog dialog, int position, String text);

        /**
         * 点击取消时回调
         */
        void onCancel(Dialog dialog);
    }
}
