/*
 * Base lazy fragment that creates a fresh presenter each time its view is created, binds itself as
 * the presenter's view on every resume and detaches on destroy.
 */
package com.ixbevo.closerange.mvp_base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixbevo.closerange.base.MyLazyFragment;

public abstract class MvpLazyFragment<V, P extends MvpPresenter> extends MyLazyFragment {


    public Activity mActivity;
    public P mPresenter;


    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same fragment instance can create its view again; the presenter from the earlier
        // view is detached before it is replaced.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = createPresent();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Unchecked cast: the subclass must implement V.
            mPresenter.attachView((V) this);
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }

        super.onDestroy();

    }

    protected abstract P createPresent();


}
