/*
 * Adds no behavior to RecyclerView. Its three constructors pass straight through, so it can be
 * inflated from XML with any attributes the base class accepts.
 */
package com.ixbevo.closerange.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Message list of the chat screen.
 */
public class ChatRecyclerView extends RecyclerView {

    public ChatRecyclerView(Context context) {
        super(context);
    }

    public ChatRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
