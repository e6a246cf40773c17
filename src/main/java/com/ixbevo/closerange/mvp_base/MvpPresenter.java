/*
 * Presenter base that holds its view through a weak reference, set by attachView and cleared by
 * detachView.
 */
package com.ixbevo.closerange.mvp_base;

import java.lang.ref.WeakReference;

/**
 * MVP的Presenter
 */

public abstract class MvpPresenter<V> implements Presenter<V> {

    protected WeakReference<V> weakReference;

    @Override
    public void attachView(V view) {
        weakReference = new WeakReference<>(view);
    }

    protected V getView() {
        // Throws NullPointerException before attachView or after detachView; returns null once the
        // view has been collected.
        return weakReference.get();
    }

    @Override
    public void detachView() {
        if (weakReference != null) {
            weakReference.clear();
            weakReference = null;
        }
    }
}
