/*
 * Interceptor that, while online, rewrites each response's caching headers so an OkHttp cache may
 * keep it for 20 seconds; offline requests pass through unchanged.
 */
package com.ixbevo.closerange.net;

import android.util.Log;

import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.utils.InternetUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 缓存拦截器
 */

public class NetInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (InternetUtils.isNetWorking(MyApplication.getInstance())) {
            Log.e("etNet", "online cache 90s");
            //在线缓存20s
            final int onlineCacheTime = 20;
            Response originalResponse = chain.proceed(request);
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + onlineCacheTime)
                    .build();
        }
        return chain.proceed(request);
    }


}
