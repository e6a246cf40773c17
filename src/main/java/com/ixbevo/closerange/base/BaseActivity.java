/*
 * Subclasses supply the layout id and the setup hooks, and onCreate calls them in a fixed order so
 * initView can find the views the layout created and initData can use them. Result handling keeps
 * one table from request code to callback per activity instance, which the startActivityForResult
 * overloads here and the fragment helpers that call into them share.
 */
package com.ixbevo.closerange.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Root activity: sets the layout, then runs initView, initData in that order, and hands
 * activity results to the callback given when the activity was started.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Created on first use; stays null in activities that never register a callback.
     */
    private SparseArray<ActivityCallback> mActivityCallbacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        initView();
        initData();
    }

    protected void initLayout() {
        // An id of 0 or less skips setContentView, so the subclass must set its content itself.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
    }

    protected abstract int getLayoutId();

    protected abstract int getTitleBarId();

    protected abstract void initView();

    protected abstract void initData();

    public FragmentActivity getActivity() {
        return this;
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityFinish(Class<? extends Activity> cls) {
        startActivity(cls);
        finish();
    }

    public void startActivityForResult(Class<? extends Activity> cls, ActivityCallback callback) {
        startActivityForResult(new Intent(this, cls), callback);
    }

    public void startActivityForResult(Intent intent, ActivityCallback callback) {
        if (mActivityCallbacks == null) {
            mActivityCallbacks = new SparseArray<>(1);
        }
        // Request codes must fit in the lower 16 bits.
        int requestCode = (mActivityCallbacks.size() + 1) & 0xFFFF;
        // Probe from size+1 to the first free code; e.g. with codes 2 and 3 pending, size 2 gives
        // 3, which is taken, so 4 is used.
        while (mActivityCallbacks.get(requestCode) != null) {
            requestCode = (requestCode + 1) & 0xFFFF;
        }
        mActivityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        ActivityCallback callback;
        if (mActivityCallbacks != null && (callback = mActivityCallbacks.get(requestCode)) != null) {
            // The entry is removed before the call so the callback can start a new request that
            // reuses the same code.
            mActivityCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public interface ActivityCallback {

        void onActivityResult(int resultCode, @Nullable Intent data);
    }
}
