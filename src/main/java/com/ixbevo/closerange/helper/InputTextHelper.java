/*
 * Enables the given view only while every registered TextView holds at least one character.
 * addViews registers this object as a text watcher on each input and checks all inputs at once;
 * after that, each edit reaches afterTextChanged, which checks them again. removeViews detaches
 * the watcher from every input and forgets them, leaving the view as it last was.
 */
package com.ixbevo.closerange.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps a view (usually a submit button) enabled only while every added input has text.
 */
public class InputTextHelper implements TextWatcher {

    private final View mView;
    private final List<TextView> mViewSet = new ArrayList<>();

    public InputTextHelper(View view) {
        mView = view;
    }

    public void addViews(TextView... views) {
        Collections.addAll(mViewSet, views);
        for (TextView view : views) {
            view.addTextChangedListener(this);
        }
        notifyChanged();
    }

    public void removeViews() {
        for (TextView view : mViewSet) {
            view.removeTextChangedListener(this);
        }
        mViewSet.clear();
    }

    /**
     * Stops at the first empty input. With no inputs registered the loop does nothing, so the view
     * is enabled.
     */
    private void notifyChanged() {
        for (TextView view : mViewSet) {
            if (view.getText().length() == 0) {
                mView.setEnabled(false);
                return;
            }
        }
        mView.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }
}
