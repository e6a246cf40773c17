/*
 * Keeps location observers in a list behind a lazily created shared instance. Each object passed
 * to notifyObserver is forwarded to every registered observer in the order they were added.
 */
package com.ixbevo.closerange.helper.manger;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：观察者管理类
 */
public class ObserveLocationInfoManager implements SubjectLocationInfo
{
    private static ObserveLocationInfoManager observerManager = null;

    private List<ObserveLocationInfo> list;

    public ObserveLocationInfoManager()
    {
        list = new ArrayList<>();
    }

    public static ObserveLocationInfoManager getInstance()
    {
        // The instance is created only on first use. The second check inside the lock stops a
        // thread that waited on the lock from creating a second instance.
        if (observerManager == null)
        {
            synchronized (ObserveLocationInfoManager.class)
            {
                if (observerManager == null)
                {
                    observerManager = new ObserveLocationInfoManager();
                }
            }
        }

        return observerManager;
    }

    @Override
    public void add(ObserveLocationInfo info)
    {
        // No duplicate check is made: an observer added twice is notified twice per broadcast.
        list.add(info);
    }

    @Override
    public void notifyObserver(Object object)
    {
        for (ObserveLocationInfo info : list)
        {
            info.observerUpData(object);
        }
    }

    @Override
    public void remove(ObserveLocationInfo info)
    {
        if (list.contains(info))
        {
            // List.remove removes only the first occurrence of a duplicated observer, and removing
            // an observer that was never added does nothing.
            list.remove(info);
        }
    }
}
