/*
 * Highlights one randomly chosen character of the view's current text. changeChange or the public
 * displayStyle start a one-second interval that, on a given tick, places an image on a character
 * and 500 ms later recolors and optionally bolds the chosen character, making it tappable when a
 * listener is set; five ticks later the text goes back to plain and the count restarts.
 * hideAwardChange applies the coloring at once without timers. Both timers live in fields so
 * cancelTime can stop them, and getTxtIndex picks the character from the second half of the text,
 * skipping listed punctuation, digits and a few letters.
 */
package com.ixbevo.closerange.widget.textview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.RxTimerUtils;
import com.ixbevo.closerange.utils.SizeUtils;
import com.ixbevo.closerange.widget.easy.XImageSpan;
import com.ixbevo.closerange.widget.easy.XTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NoticeTextView extends XTextView {
    /**
     * Ticks after the image step before the text is reset to plain; with time 3 the reset falls on
     * tick 8.
     */
    private final int showTime=5;
    private static final String TAG = "NoticeTextView";

    /**
     * Repeating one-second timer, replaced on every call of the public displayStyle.
     */
    private RxTimerUtils mRxTimerUtils;
    private RxTimerUtils mJumpTimerUtils;
    /**
     * Tick counter of the current displayStyle interval. displayStyle sets it to 0 when it starts a
     * new interval, and the reset branch sets it back to 0 after each cycle.
     */
    private int sSize = 0;
    /**
     * Kept for the resource lookups in initView and getColor.
     */
    private Context mContext;
    /**
     * Read when the color spans are built and again when a tap arrives.
     */
    private OnNoticeTextClick mOnNoticeTextClick;

    public NoticeTextView(Context context) {
        super(context);
        this.mContext = context;
    }

    public NoticeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Only this constructor applies the extra line spacing, so views built with the one- or
        // three-argument constructor keep the default spacing.
        initView(attrs);
    }

    public NoticeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    private void initView(AttributeSet attrs) {
        // Adds 10dp, converted to pixels, between lines while keeping the spacing multiplier at 1.
        setLineSpacing(SizeUtils.dp2px(mContext, 10f), 1f);
    }

    /**
     * 隐藏动画
     */
    public void hideAwardChange() {
        // 给指定字段赋色
        String noticeText = getText().toString();
        // Guards getTxtIndex, which would throw on an empty string.
        if (noticeText.isEmpty()) {
            return;
        }
        int index = getTxtIndex(noticeText);
        // Each getRandom(255) yields 0 to 254, so alpha is random too and the character can come
        // out nearly transparent; the span covers exactly one character.
        displayStyle(noticeText, index, index + 1, getRandom(255), getRandom(255), getRandom(255), getRandom(255),
                getRandom(255), getRandom(255), getRandom(255), getRandom(255), true);
    }

    /**
     * @param time 展示多长时间
     */
    public void changeChange(long time) {
        String noticeText = getText().toString();
        if (noticeText.isEmpty()) {
            return;
        }
        int index = getTxtIndex(noticeText);
        // time is the tick on which the image appears; with time 0 the highlight is redrawn on
        // every tick.
        displayStyle(time, noticeText, index, index + 1, getRandom(255), getRandom(255), getRandom(255), getRandom(255),
                getRandom(255), getRandom(255), getRandom(255), getRandom(255), true);
    }


    /**
     * Starts the repeating highlight cycle for notice; startIndex and endIndex bound the character
     * that gets colored, and a, r, g, b give its text color.
     */
    public void displayStyle(long time, String notice, int startIndex, int endIndex, int a, int r, int g, int b,
                             int bga, int bgr, int bgg, int bgb, boolean isBold) {

        // Each call cancels the previous interval and starts a new one, held for cancelTime.
        cancelTime();
        sSize = 0;
        mRxTimerUtils = new RxTimerUtils();
        mRxTimerUtils.interval(1000, new RxTimerUtils.IRxNext() {
            @Override
            public void doNext(long number) {

                // Incremented before the comparison, so the first tick counts as 1.
                sSize++;

                // With time 3, ticks 1 and 2 do nothing, tick 3 shows the image, and tick 8
                // resets. With time 0 this branch matches on every tick, so the reset branch is
                // never reached.
                if (sSize==time||time==0) {
                    // The image position is drawn afresh here, while the later color span still
                    // uses the startIndex and endIndex passed in, so the two can fall on different
                    // characters.
                    int index = getTxtIndex(notice);
                    int indexEnd = index + 1;
                    // 给指定字段赋色
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(notice);
                    Drawable drawable = getResources().getDrawable(R.drawable.timg);
                    int deteleImg = drawable.getIntrinsicWidth();

                    // A drawable's bounds start empty, so its size is set here; the top of -10
                    // makes the box its intrinsic height plus 10.
                    drawable.setBounds(0, -10, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    // The image span sits on the single character at index, from index up to
                    // indexEnd.
                    spannableStringBuilder.setSpan(new XImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), index, indexEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    setText(spannableStringBuilder);

                    // The colored text built 500 ms later starts again from the plain notice, so
                    // it replaces this image text.
                    awardJump(notice, index, indexEnd, a, r, g, b, bga, bgr, bgg, bgb, isBold);
                } else if (sSize==time+showTime) {
                    // toString drops all spans, so the image and colors vanish; resetting sSize
                    // makes the next cycle count from tick 1 again.
                    setText(getText().toString());
                    sSize=0;
                }

            }
        });
    }

    private void awardJump(String notice, int startIndex, int endIndex, int a, int r, int g, int b,
                           int bga, int bgr, int bgg, int bgb, boolean isBold) {

        // This one-shot timer is stored so cancelTime can stop it.
        mJumpTimerUtils = new RxTimerUtils();
        // Runs once after 500 ms; a later awardJump overwrites the field, so only the newest
        // one-shot can be cancelled.
        mJumpTimerUtils.timer(500, (number) -> {
            displayStyle(notice, startIndex, endIndex, a, r, g, b,
                    bga, bgr, bgg, bgb, isBold);
        });
    }

    /**
     * @param notice     要展示的文字
     * @param startIndex 开始下标
     * @param endIndex   结束下标
     * @param a          透明色0-255
     * @param r          红-255
     * @param g          绿-255
     * @param b          蓝-255
     */
    private void displayStyle(String notice, int startIndex, int endIndex, int a, int r, int g, int b,
                              int bga, int bgr, int bgg, int bgb, boolean isBold) {
        // 给指定字段赋色
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(notice);
        // Color.argb packs four 0–255 components into one int; a=255, r=255, g=0, b=0 gives opaque
        // red.
        int color = Color.argb(a, r, g, b);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // The builder starts from the plain notice string, so any spans shown before, such as the
        // image, are discarded.
        spannableStringBuilder.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // 设置字体样式,加粗
        if (isBold) {
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableStringBuilder.setSpan(styleSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // 点击事件
        if (mOnNoticeTextClick != null) {
            // A click span is added only if a listener was set when this ran; the listener is
            // checked again at tap time because it can be replaced or cleared after the span is
            // built.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (mOnNoticeTextClick != null) {
                        mOnNoticeTextClick.onAwardClick();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // ClickableSpan draws in the link color with an underline by default, so the
                    // chosen color is applied again and the underline removed.
                    super.updateDrawState(ds);
                    ds.setColor(Color.argb(a, r, g, b));
                    ds.setUnderlineText(false);
                }
            };
            spannableStringBuilder.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        setText(spannableStringBuilder);
        // LinkMovementMethod is what routes taps on the text to ClickableSpan.onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 关闭时间
     */
    public void cancelTime() {
        // Guards the case where no timer has been started yet.
        if (EmptyUtils.isNotEmpty(mRxTimerUtils)) {
            mRxTimerUtils.cancel();
        }
        if (EmptyUtils.isNotEmpty(mJumpTimerUtils)) {
            mJumpTimerUtils.cancel();
        }
    }

    /**
     * 控制不能随机到非
     */
    private int getTxtIndex(String noticeText) {
        // The list is rebuilt on every call; a character is rejected when its one-character
        // substring equals any entry.
        List<String> nounList = new ArrayList<>();
        nounList.add("");
        nounList.add(" ");
        nounList.add("，");
        nounList.add("。");
        nounList.add(",");
        nounList.add(".");
        nounList.add("(");
        nounList.add(")");
        nounList.add("（");
        nounList.add("）");
        nounList.add("~");
        nounList.add("【");
        nounList.add("】");
        nounList.add("~");
        nounList.add(".");
        nounList.add("#");
        nounList.add("③");
        nounList.add("-");
        nounList.add(",");
        nounList.add("、");
        nounList.add("！");
        nounList.add("：");
        nounList.add("？");
        nounList.add("：");
        nounList.add(":");
        nounList.add("…");
        nounList.add("！");

        nounList.add("0");
        nounList.add("1");
        nounList.add("2");
        nounList.add("3");
        nounList.add("4");
        nounList.add("5");
        nounList.add("6");
        nounList.add("7");
        nounList.add("8");
        nounList.add("9");

        nounList.add("c");
        nounList.add("p");
        nounList.add("Q");
        int i = 0;
        int i1 = 0;
        // i starts at 0, so text of two or more characters always draws at least once. An index
        // passes only if it is at least length/2 and its character is not listed. For "abcd",
        // length/2 is 2 and 'c' is listed, so only 3 passes. For a single character, length/2 is
        // 0, so the loop runs only if that character is listed.
        while (i < noticeText.length()/2||nounList.contains(noticeText.substring(i, i + 1).toString())) {
            i = getRandom(noticeText.length());
            // After 200 redraws the count is logged and one more random index is returned
            // unchecked, which may fall in the first half or on a listed character.
            if (i1 >= 200) {
                Logger.d(i1);
                i = getRandom(noticeText.length());
                break;
            }
            i1++;
        }
        return i;
    }

    /**
     * 范围随机数
     *
     * @param length
     */
    public int getRandom(int length) {
        // nextInt(length) returns 0 to length-1 and throws for length 0 or less; a new Random is
        // made on each call.
        return new Random().nextInt(length);
    }

    /**
     * 返回颜色
     *
     * @param index
     */
    public int getColor(int index) {
        // Any index outside 0 to 9 keeps this default, the same color as case 0.
        int color = mContext.getResources().getColor(R.color.font_blue_color);
        switch (index) {
            case 0:
                color = mContext.getResources().getColor(R.color.font_blue_color);
                break;
            case 1:
                color = mContext.getResources().getColor(R.color.font_red_color);
                break;
            case 2:
                color = mContext.getResources().getColor(R.color.red);
                break;
            case 3:
                color = mContext.getResources().getColor(R.color.gold);
                break;
            case 4:
                color = mContext.getResources().getColor(R.color.yellow);
                break;
            case 5:
                color = mContext.getResources().getColor(R.color.green);
                break;
            case 6:
                color = mContext.getResources().getColor(R.color.blue);
                break;
            case 7:
                color = mContext.getResources().getColor(R.color.purple);
                break;
            case 8:
                color = mContext.getResources().getColor(R.color.pink);
                break;
            case 9:
                color = mContext.getResources().getColor(R.color.orange);
                break;
        }
        return color;
    }

    /**
     * Implemented by the host to react to taps on the highlighted character.
     */
    public interface OnNoticeTextClick {
        void onAwardClick();
    }

    /**
     * Spans already shown call whatever listener is current when tapped, but text colored while no
     * listener was set has no click span until it is colored again.
     */
    public void setOnNoticeTextClick(OnNoticeTextClick onNoticeTextClick) {
        this.mOnNoticeTextClick = onNoticeTextClick;
    }
}
