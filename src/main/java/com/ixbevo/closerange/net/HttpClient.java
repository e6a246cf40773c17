package com.ixbevo.closerange.net;

import android.util.Log;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.utils.DebugUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app server: Gson bodies, RxJava2 call adapter, POST bodies
 * encrypted with the key of the splash key exchange, logged calls.
 */
public class HttpClient {

    private static final int DEFAULT_TIMEOUT = 10;

    private static Retrofit sRetrofit;

    private HttpClient() {
    }

    /** Base URL of the app server, ending in "/", from the server_host setting. */
    public static String getBaseUrl() {
        return "http://" + getHost() + "/";
    }

    /** Host and port of the app server (the server_host setting). */
    public static String getHost() {
        return MyApplication.getAppContext().getString(R.string.server_host);
    }

    public static <T> T getService(Class<T> service) {
        return getRetrofit().create(service);
    }

    private static synchronized Retrofit getRetrofit() {
        if (sRetrofit == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    Log.i("http", message);
                }
            }).setLevel(DebugUtils.isDebug(MyApplication.getAppContext())
                    ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(new HttpEncryptionInterceptor())
                    .addInterceptor(logging)
                    .build();
            sRetrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return sRetrofit;
    }
}
