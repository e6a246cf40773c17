/*
 * Contract for a subject that registers, notifies and unregisters location observers.
 */
package com.ixbevo.closerange.helper.manger;

/**
 * 描述：被观察者的接口
 */
public interface SubjectLocationInfo
{
    void add(ObserveLocationInfo info);

    void notifyObserver(Object object);

    void remove(ObserveLocationInfo info);
}
