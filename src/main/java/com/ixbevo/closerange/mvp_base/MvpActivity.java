/*
 * Base activity that builds its presenter in onCreate, binds itself to it as the view on every
 * resume and unbinds it on destroy; subclasses supply the presenter through createPresenter.
 */
package com.ixbevo.closerange.mvp_base;

import android.app.Activity;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.ixbevo.closerange.base.MyActivity;

public abstract class MvpActivity<V, P extends MvpPresenter> extends MyActivity {


    public Activity mActivity;
    public P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        // Created before super.onCreate, so mPresenter is already set for anything the superclass
        // runs during creation.
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        Glide.with(getApplicationContext()).pauseRequests();
        super.onDestroy();

    }

    /**
     * 创建当前Activity对应的Presenter
     *
     * @return P of MvpPresenter
     */
    protected abstract P createPresenter();


}
