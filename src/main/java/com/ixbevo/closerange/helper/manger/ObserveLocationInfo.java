/*
 * Callback that receives each object a location subject broadcasts to its observers.
 */
package com.ixbevo.closerange.helper.manger;

/**
 * 描述：观察者接口
 */
public interface ObserveLocationInfo
{
    void observerUpData(Object object);
}
