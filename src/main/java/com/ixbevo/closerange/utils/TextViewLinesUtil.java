/*
 * Predicts how many lines a NoticeTextView's current text will take at a given width. It builds a
 * StaticLayout from the view's own text, paint, spacing and ellipsize settings, then caps the line
 * count at the view's max lines. On API 23 and above it uses StaticLayout.Builder so it can copy
 * break strategy, hyphenation and max lines; below that it uses the older constructor, which takes
 * none of those.
 */
package com.ixbevo.closerange.utils;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;

import androidx.annotation.RequiresApi;

import com.ixbevo.closerange.widget.textview.NoticeTextView;

/**
 * 获取textview的行数
 */
public class TextViewLinesUtil {

    /**
     * width is the whole view width, and the compound paddings are removed to get the text area:
     * 600 with 20 on each side lays out at 560.
     */
    public static int getTextViewLines(NoticeTextView textview , int  width){
        int desired = width - textview.getCompoundPaddingLeft() - textview.getCompoundPaddingRight();
        StaticLayout layout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getStaticLayout23(textview , desired) : getStaticLayout(textview ,desired);
        int lineCount = layout.getLineCount();
        int mMaxMode = textview.getMaxLines();
        // Returns the smaller of the two counts, so 5 laid-out lines with getMaxLines() of 3 gives
        // 3.
        if (mMaxMode > lineCount) {
            return lineCount;
        }else {
            return mMaxMode;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private static StaticLayout getStaticLayout23(NoticeTextView textview , int desired) {
        // A max-lines value of -1 is mapped to Integer.MAX_VALUE so that it does not cap the
        // layout.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(textview.getText(), 0,
                textview.getText().length(), textview.getPaint(), desired)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(textview.getLineSpacingExtra(), textview.getLineSpacingMultiplier())
                .setIncludePad(textview.getIncludeFontPadding())
                .setBreakStrategy(textview.getBreakStrategy())
                .setHyphenationFrequency(textview.getHyphenationFrequency())
                .setMaxLines(textview.getMaxLines() == -1 ? Integer.MAX_VALUE : textview.getMaxLines());
        // Justification mode can only be read and set from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(textview.getJustificationMode());
        }
        // Ellipsizing is applied only when the view has no key listener. The ellipsized width
        // equals the layout width, so text is cut within the same area.
        if (textview.getEllipsize() != null && textview.getKeyListener() == null) {
            builder.setEllipsize(textview.getEllipsize()).setEllipsizedWidth(desired);
        }
        return builder.build();
    }

    /**
     * The constructor takes the spacing multiplier before the extra spacing, the reverse of
     * setLineSpacing above. It has no max-lines limit, so on this path the cap comes only from
     * getTextViewLines.
     */
    private static StaticLayout getStaticLayout(NoticeTextView textview , int desired){
        return new StaticLayout(textview.getText(), 0,
                textview.getText().length(), textview.getPaint(), desired,
                Layout.Alignment.ALIGN_NORMAL, textview.getLineSpacingMultiplier(), textview.getLineSpacingExtra(),
                textview.getIncludeFontPadding(), textview.getEllipsize(), desired);
    }
}
