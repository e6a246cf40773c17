/*
 * Lazily built singleton Retrofit client for requests that use OssConverterFactory, with the same
 * base URL as HttpClient. The OkHttp client underneath has ten-second read, write and connect
 * timeouts, a cookie jar persisted in shared preferences, no automatic retry on connection
 * failure, debug-only body logging and a disk response cache; getService returns API proxies
 * backed by it.
 */
package com.ixbevo.closerange.net;

import android.util.Log;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.utils.DebugUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpClientOss {

    private static final int DEFAULT_TIMEOUT = 10;

    /**
     * Static fields run at class load and call MyApplication.getInstance(), so this class must not
     * be touched before the application instance exists.
     */
    private static ClearableCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(MyApplication.getInstance()));


    private Retrofit retrofit;
    private final static File cacheDirectory =
            new File(MyApplication.getInstance().getCacheDir().getAbsolutePath(), "httpCache");

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes at most, kept in httpCache under the app cache
     * directory.
     */
    private static Cache cache = new Cache(cacheDirectory, 10 * 1024 * 1024);

    private HttpClientOss() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.cookieJar(cookieJar);   // 设置 Cookie 持久化
        // With retry disabled, a connection failure reaches the subscriber as an error instead of
        // being retried silently.
        builder.retryOnConnectionFailure(false);

        //设置 Log 拦截器
        builder.addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // In debuggable builds, level BODY logs headers and bodies of every call under the tag "http".
                Log.i("http", message);
            }
        }).setLevel(DebugUtils.isDebug(MyApplication.getInstance())
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE));

        //  设置 缓存

        builder.cache(cache);

        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(OssConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(HttpClient.getBaseUrl())
                .build();
    }


    /**
     * 获取单例
     *
     * @return HttpClientOss
     */
    private static HttpClientOss getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        /**
         * Built on the first getInstance call; JVM class initialisation makes this happen once,
         * even with several threads.
         */
        static HttpClientOss INSTANCE = new HttpClientOss();
    }

    /**
     * 创建服务
     */
    public static <T> T getService(Class<T> tClass) {
        // Each call creates a new proxy, all sharing the one OkHttpClient.
        return getInstance().retrofit.create(tClass);
    }

}
