/*
 * Ends whatever a SmartRefresh layout is currently doing 1200 ms after finishStop is called. A
 * one-shot Timer checks the layout's state then and finishes either the refresh or the load-more.
 * Other states are left alone.
 */
package com.ixbevo.closerange.helper;

import android.util.Log;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Timer;
import java.util.TimerTask;

public class RefreshHelper {

  private static final String TAG = "RefreshHelper";


  public static void finishStop(@NonNull final RefreshLayout refreshLayout){
    final Timer timer=new Timer();
    TimerTask timerTask= new TimerTask() {
      @Override
      public void run() {
        // The timer is cancelled as soon as its single task runs, so its background thread is not
        // kept alive. The state check below therefore also runs on that thread.
        timer.cancel();
        Log.e(TAG, "当前刷新仪状态为：" + refreshLayout.getState());
        switch (refreshLayout.getState()){
          case Refreshing:
            refreshLayout.finishRefresh();
            break;
          case Loading:
            refreshLayout.finishLoadMore();
            break;
          default:
            break;
        }

      }
    };
    timer.schedule(timerTask,1200);
  }
}
