/*
 * Builds a centered dialog with a text field and confirm and cancel buttons for entering a
 * category name. All the work is in the Builder, whose constructor sets the layout, finds the
 * views and wires the clicks. Confirm passes the trimmed text to an optional listener, and both
 * buttons close the dialog.
 */
package com.ixbevo.closerange.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseDialogFragment;
import com.ixbevo.closerange.helper.InputTextHelper;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.edittext.ClearEditText;

/**
 * @className :AddArticleSortDialog
 * @describe :添加分类
 */
public class AddArticleSortDialog {



    public static final class Builder extends BaseDialogFragment.Builder<AddArticleSortDialog.Builder>
            implements View.OnClickListener {

        private OnEditContentListener mOnEditContentListener;

        private XButton mAddSortBtnConfirm ;
        private ClearEditText mAddSortEditText;
        private XButton mAddSortCancel;
        /**
         * Given the confirm button and the edit text; how the button reacts to the text is decided
         * inside InputTextHelper.
         */
        private InputTextHelper mInputTextHelper;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_add_article_sort);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

            mAddSortBtnConfirm = findViewById(R.id.dialog_addsort_btn_confirm);
            mAddSortEditText = findViewById(R.id.dialog_addsort_tv_message);
            mAddSortCancel = findViewById(R.id.dialog_addsort_btn_cancel);

            mInputTextHelper = new InputTextHelper(mAddSortBtnConfirm);
            mInputTextHelper.addViews(mAddSortEditText);
            mAddSortCancel.setOnClickListener(this);
            mAddSortBtnConfirm.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.dialog_addsort_btn_cancel:  //取消
                    dismiss();
                    break;
                case R.id.dialog_addsort_btn_confirm: //确定
                    if(mOnEditContentListener!=null){
                        // The text is trimmed, so "  news " arrives as "news" and input made only
                        // of spaces arrives as "". The dialog closes whether or not a listener is
                        // set.
                        mOnEditContentListener.onContentListener(mAddSortEditText.getText().toString().trim());
                    }
                    dismiss();
                    break;
                default:
                    break;
                }
        }

        /**
         * Returns the builder so this call can be chained with the base class setters.
         */
        public AddArticleSortDialog.Builder setEditContentListener(OnEditContentListener messageListener){
            mOnEditContentListener = messageListener;
            return this;
        }

        public interface OnEditContentListener {
            void onContentListener(String s);
        }
    }
}
