/*
 * Downloads an APK from the URL in the start intent and hands it to the installer. onStartCommand
 * checks the URL, picks the target file and queues an OkHttp request. The callback runs on
 * OkHttp's worker thread and streams the body to disk. finish then moves to the main thread
 * through mHandler to install or report the failure, and stops the service for that start id.
 */
package com.ixbevo.closerange.update;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads the APK named by the "downUrl" extra into the app's external files (or cache) dir,
 * then opens the package installer on it and stops.
 */
public class UpdateService extends Service {

    private static final String TAG = "UpdateService";
    public static final String EXTRA_DOWN_URL = "downUrl";

    /**
     * Bound to the main looper so toasts and starting the installer run on the main thread, not on
     * the OkHttp callback thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent, or a missing or empty extra, ends this start request at once without any
        // download.
        String url = intent == null ? null : intent.getStringExtra(EXTRA_DOWN_URL);
        if (url == null || url.isEmpty()) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // getExternalFilesDir returns null when external storage is unavailable, so the cache dir
        // is the fallback. Every download uses the same name, update.apk, and overwrites the
        // previous file.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        final File apk = new File(dir != null ? dir : getCacheDir(), "update.apk");
        ToastUtils.show("开始下载新版本");
        // The request runs asynchronously, so onStartCommand returns before the file is written.
        // The service stays alive until finish calls stopSelf.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(startId, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Try-with-resources closes the body on every path, including the thrown non-2xx
                // case.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The sink is closed, and its buffer flushed, before finish runs, so the
                    // installer is handed a completely written file.
                    try (BufferedSink sink = Okio.buffer(Okio.sink(apk))) {
                        sink.writeAll(body.source());
                    }
                    finish(startId, apk, null);
                } catch (IOException e) {
                    finish(startId, null, e);
                }
            }
        });
        return START_NOT_STICKY;
    }

    /**
     * Exactly one of apk and error is non-null at each call site. apk alone decides the branch.
     */
    private void finish(final int startId, final File apk, final Exception error) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (apk != null) {
                    install(apk);
                } else {
                    Log.e(TAG, "download failed", error);
                    ToastUtils.show("下载失败，请稍后重试");
                }
                stopSelf(startId);
            }
        });
    }

    /** Needs a FileProvider with authority "<package>.fileprovider" covering the download dir. */
    private void install(File apk) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths the
        // provider is configured for.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required to start an activity from a Service context. READ_URI_PERMISSION
        // lets the installer read the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
