// Stand-in for RxPay (com.cuieney.sdk.rxpay), written for this app from its call sites: WeChat and Alipay payment. No
// payment service can be reached through this stand-in, so every payment answers unpaid (false).
package com.cuieney.sdk.rxpay;

import android.app.Activity;

import io.reactivex.Observable;

public class RxPay {

    public RxPay(Activity activity) {
    }

    /** json: the WeChat pay request. Answers false: not paid. */
    public Observable<Boolean> requestWXpay(String json) {
        return Observable.just(false);
    }

    /** orderInfo: the signed Alipay order. Answers false: not paid. */
    public Observable<Boolean> requestAlipay(String orderInfo) {
        return Observable.just(false);
    }
}
