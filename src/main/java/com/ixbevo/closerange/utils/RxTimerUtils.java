/*
 * Runs a one-shot delay or a repeating tick on an RxJava timer and hands each emitted count to an
 * IRxNext callback on the Android main thread. Both timer and interval store their subscription in
 * the one shared mDisposable field, so cancel() reaches only the most recently started one. A
 * one-shot timer clears itself when it ends, while an interval keeps ticking until cancel() is
 * called.
 */
package com.ixbevo.closerange.utils;

import android.util.Log;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 *  计数器倒计时工具类
 * */
public class RxTimerUtils {

    private static final String TAG = "RxTimerUtils";

    private Disposable mDisposable;
    /**
     * @param milliseconds  毫秒
     * @param next 回调
     */
    public void timer(long milliseconds, final IRxNext next){
        // Emits a single 0L on the main thread after the delay and then completes. Completion or
        // an error calls cancel() while this is still the latest subscription, so no manual
        // cleanup is needed.
        Observable.timer(milliseconds,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Keeps this observer's own subscription so the end callbacks can compare it
                    // with mDisposable; if a newer timer or interval has replaced the field, the
                    // finishing timer leaves that newer subscription running.
                    private Disposable own;

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        own=disposable;
                        mDisposable=disposable;
                    }

                    @Override
                    public void onNext(@NonNull Long number) {
                        if(null!=next){
                           next.doNext(number);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                          if(mDisposable==own){
                              cancel();
                          }
                    }

                    @Override
                    public void onComplete() {
                          if(mDisposable==own){
                              cancel();
                          }
                    }
                });
    }

    public void interval(long milliseconds, final IRxNext next){
        // Emits 0, 1, 2 and so on, one value per period, with the first after one full period:
        // with 1000 ms the callback gets 0 at one second and 1 at two seconds. It never completes,
        // so only cancel() stops it.
        Observable.interval(milliseconds,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        mDisposable=disposable;
                    }

                    @Override
                    public void onNext(@NonNull Long number) {
                        if(null!=next){
                            next.doNext(number);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void cancel(){
        // mDisposable is null until timer or interval subscribes, and the isDisposed check makes
        // repeated calls do nothing, so the log line appears once per subscription.
        if(null!=mDisposable&&!mDisposable.isDisposed()){
            mDisposable.dispose();
            Log.e(TAG, "/*********定时器取消********/");
        }
    }




    /**
     * Receives the emitted count, which is always 0 for timer and the tick index for interval.
     */
    public interface IRxNext{
        void doNext(long number);
    }

}
