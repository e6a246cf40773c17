// Stand-in for RxPay (com.cuieney.rxpay_annotation), written for this app from its call sites: names the app package
// for WeChat pay. The library's annotation processor is not used, so the annotation only records it.
package com.cuieney.rxpay_annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface WX {

    String packageName();
}
