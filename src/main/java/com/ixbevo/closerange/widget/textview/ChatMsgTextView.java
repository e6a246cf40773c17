/*
 * A text view that adds nothing to XTextView; unlike its sibling views, each constructor calls the
 * matching superclass constructor directly instead of chaining to the three-argument one.
 */
package com.ixbevo.closerange.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import com.ixbevo.closerange.widget.easy.XTextView;

public class ChatMsgTextView extends XTextView {
    public ChatMsgTextView(Context context) {
        super(context);
    }

    public ChatMsgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatMsgTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
