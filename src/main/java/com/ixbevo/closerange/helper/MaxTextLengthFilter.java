package com.ixbevo.closerange.helper;

import android.text.InputFilter;
import android.text.Spanned;

import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.utils.StringUtils;

/**
 * Limits the text to maxLength characters; when input is cut off and showToast is set, shows
 * toastText (or a default "at most N characters" message when toastText is empty).
 */
public class MaxTextLengthFilter implements InputFilter {

    private final int mMaxLength;
    private final boolean mShowToast;
    private final String mToastText;

    public MaxTextLengthFilter(int maxLength, boolean showToast, String toastText) {
        mMaxLength = maxLength;
        mShowToast = showToast;
        mToastText = toastText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int keep = mMaxLength - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            return null;
        }
        toast();
        if (keep <= 0) {
            return "";
        }
        keep += start;
        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
            --keep;
            if (keep == start) {
                return "";
            }
        }
        return source.subSequence(start, keep);
    }

    private void toast() {
        if (mShowToast) {
            ToastUtils.show(StringUtils.isEmpty(mToastText) ? "最多只能输入" + mMaxLength + "个字符" : mToastText);
        }
    }
}
