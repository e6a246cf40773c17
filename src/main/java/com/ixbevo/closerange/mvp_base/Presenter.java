/*
 * Contract for binding a view to a presenter and releasing it.
 */
package com.ixbevo.closerange.mvp_base;

public interface Presenter<V> {

    void attachView(V view);

    void detachView();





}
