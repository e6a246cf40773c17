/*
 * Adds no behaviour to AppCompatEditText: each of the three constructors forwards its arguments
 * unchanged, so any input handling for chat messages comes from attributes or from the code using
 * it.
 */
package com.ixbevo.closerange.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Message input of the chat screen.
 */
public class ChatMsgEdittext extends AppCompatEditText {

    public ChatMsgEdittext(Context context) {
        super(context);
    }

    public ChatMsgEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatMsgEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
