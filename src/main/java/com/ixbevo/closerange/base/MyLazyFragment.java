/*
 * Fragments built on this class inflate getLayoutId(), bind their views with ButterKnife, and run
 * the setup hooks once per created view, guarded by mInitialized. pageNum tracks the current page
 * of a paged list, and the start-activity helpers go through the host BaseActivity so results
 * reach its callback table.
 */
package com.ixbevo.closerange.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.ButterKnife;

/**
 * Project fragment: inflates and binds its layout, and runs initView, initData and initRefresh
 * once the view exists and the subclass's onViewCreated (which creates the presenter) has run.
 */
public abstract class MyLazyFragment<A extends MyActivity> extends RxFragment {

    /**
     * Reset in onCreateView, so a fragment whose view is rebuilt runs its hooks again for the new
     * view.
     */
    private boolean mInitialized;

    private ImmersionBar mImmersionBar;

    /**
     * Starts at 1; pageNumClear returns it to 1 and nextPage adds one.
     */
    protected int pageNum = 1;

    protected void pageNumClear() {
        pageNum = 1;
    }

    protected void nextPage() {
        pageNum++;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        mInitialized = false;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!mInitialized) {
            mInitialized = true;
            initView();
            initData();
            initRefresh();
        }
    }

    protected abstract int getLayoutId();

    protected abstract int getTitleBarId();

    protected abstract void initView();

    protected abstract void initData();

    protected void initRefresh() {
    }

    @SuppressWarnings("unchecked")
    public A getBindingActivity() {
        // A is erased to MyActivity, so a host that is not a MyActivity fails here, while a
        // different MyActivity subclass fails later at the caller.
        return (A) getActivity();
    }

    public ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            // Built on the first call for the host activity and reused after that; getActivity()
            // must not be null at that point.
            mImmersionBar = ImmersionBar.with(getActivity());
        }
        return mImmersionBar;
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void startActivityForResult(Class<? extends Activity> cls, BaseActivity.ActivityCallback callback) {
        startActivityForResult(new Intent(getActivity(), cls), callback);
    }

    /**
     * The result goes to the callback, not to this fragment's onActivityResult; the host must be a
     * BaseActivity or the cast throws.
     */
    public void startActivityForResult(Intent intent, BaseActivity.ActivityCallback callback) {
        ((BaseActivity) getActivity()).startActivityForResult(intent, callback);
    }

    public Object getSystemService(String name) {
        return getActivity().getSystemService(name);
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }
}
