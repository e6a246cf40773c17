/*
 * Hands content to the QQ SDK's shareToQQ in one of two forms: a link card, or a local image file.
 * The caller supplies the Tencent instance, the activity and the IUiListener for the result. For
 * an image, the bitmap is first written to a JPEG file in the cache directory, and the file path
 * is passed on.
 */
package com.ixbevo.closerange.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class QQShareUtils {

    private static final String TAG = "QQShareUtils";

    private QQShareUtils() {
    }

    /** Shares a web page (title, summary, link) to QQ. */
    public static void shareToQQ(String url, String title, String summary, Tencent tencent,
                                 Activity activity, IUiListener listener) {
        Bundle params = new Bundle();
        // With the default type, QQ builds a link card from the title, summary and target URL set
        // below.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        tencent.shareToQQ(activity, params, listener);
    }

    /** Saves the bitmap as a JPEG in the cache dir and shares that file to QQ as an image. */
    public static void sendSharePhoto(Activity activity, Tencent tencent, Bitmap bitmap, IUiListener listener) {
        // External cache is preferred; when it is unavailable (null), the app's internal cache is
        // used instead.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        // The millisecond timestamp gives each share its own file, so repeated shares do not
        // overwrite one another.
        File file = new File(dir, "qq_share_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "sendSharePhoto: cannot save " + file, e);
            // If the file cannot be written, nothing is shared and the listener is never called.
            return;
        }
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        // Only the path is sent, so the file must still exist when QQ reads it.
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, file.getAbsolutePath());
        tencent.shareToQQ(activity, params, listener);
    }
}
