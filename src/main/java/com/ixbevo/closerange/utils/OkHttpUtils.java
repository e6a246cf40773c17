/*
 * Runs GET requests on one shared OkHttp client and delivers each outcome on the main thread
 * through a ResultCallback. The callback's subclass declares the result type. get reads the body,
 * passes it on as text or parses it with the shared Gson, and posts either onSuccess or onFailure
 * to the main-looper handler.
 */
package com.ixbevo.closerange.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asynchronous GET requests whose results reach the callback on the main thread.
 */
public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    private OkHttpUtils() {
    }

    /**
     * The result type is the type argument of the callback's subclass: String gets the raw body,
     * any other type is parsed from the body's JSON.
     */
    public abstract static class ResultCallback<T> {

        final Type mType;

        public ResultCallback() {
            // Reads the type argument of a direct subclass, e.g. new ResultCallback<User>(){}
            // gives User. When the superclass is not parameterized, as with a raw subclass or a
            // subclass of a subclass, the type falls back to String.
            Type superclass = getClass().getGenericSuperclass();
            mType = superclass instanceof ParameterizedType
                    ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : String.class;
        }

        public abstract void onSuccess(T response);

        public abstract void onFailure(Exception e);
    }

    public static <T> void get(String url, final ResultCallback<T> callback) {
        Request request = new Request.Builder().url(url).get().build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onFailure(e));
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A non-2xx status or a missing body becomes a failure rather than a
                        // parsed result.
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    String text = body.string();
                    // The == test works because both the fallback and a String type argument are
                    // the same String.class object.
                    final T result = callback.mType == String.class
                            ? (T) text : (T) GSON.fromJson(text, callback.mType);
                    MAIN.post(() -> callback.onSuccess(result));
                } catch (Exception e) {
                    MAIN.post(() -> callback.onFailure(e));
                }
            }
        });
    }
}
