/*
 * A text view for comment or reply content; all constructors chain to the three-argument one,
 * which sets a fixed placeholder sentence after superclass setup, so that sentence shows until the
 * caller sets real text.
 */
package com.ixbevo.closerange.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import com.ixbevo.closerange.widget.easy.XTextView;

/**
 *
 *  评论或者回复内容
 */
public class CommentTextView extends XTextView {


    public CommentTextView(Context context) {
        this(context, null);
    }

    public CommentTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

     private void initView() {
        setText("这是一条评论。");


    }
}
