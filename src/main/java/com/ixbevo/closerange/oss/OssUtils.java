/*
 * Uploads a list of local image files to an OSS bucket one at a time, then reports the resulting
 * public links to a listener. uploadFiles builds the OSS client and starts ossUpload, which
 * handles the head of the list and recurses on the rest. When an entry has no path or no file, the
 * recursion continues at once; otherwise it continues from the asynchronous completion callback.
 * The links list on the instance collects results across that chain.
 */
package com.ixbevo.closerange.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.TimeUtils;
import com.xuanluo.lkaleidoscope.bean.LKaleidoImageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OssUtils {
    private Context mContext;
    private OnPushStateListener onPushStateListener;
    /**
     * This list is filled from the upload callbacks and is never cleared, so calling uploadFiles
     * twice on one object also reports the first batch's links.
     */
    private List<String> links = new ArrayList<>();

    public OssUtils(Context context) {
        mContext = context;
    }

    /**
     * Each call builds a new object, so each batch gets its own links list and listener.
     */
    public static OssUtils getInstance(Context context) {
        return new OssUtils(context);
    }

    public void uploadFiles(List<LKaleidoImageBean> urls) {
        // A null or empty list returns here without any listener call.
        if (urls == null || urls.size() == 0) return;
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID","YOUR_ACCESS_KEY_SECRET");
        OSS oss = new OSSClient(mContext.getApplicationContext(), "http://" + HttpClient.getHost(), credentialProvider);
        // The caller's list is consumed: entries are removed as they are handled, so it ends up
        // empty.
        ossUpload(urls, oss);
    }

    // Uploads the first entry, then recurses on the remaining ones; skips missing files and
    // failed uploads. The listener is told only when at least one link came back.
    private void ossUpload(List<LKaleidoImageBean> urls, OSS oss) {
        if (urls.size() <= 0) {
            if (onPushStateListener != null && !links.isEmpty()) {
                onPushStateListener.onSuccess(links);
            }
            return;
        }
        String mUrl = urls.get(0).getPath();
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType(urls.get(0).getMimeType());
        // Key example: SP id "u1", random 42, millis 123456, MIME "image/jpeg" gives
        // "u142123456.jpeg".
        String m = String.valueOf(TimeUtils.getNowMills());
        // A null MIME type makes extensionOf return null, which string concatenation writes as
        // "null".
        String random = new Random().nextInt(10000) + m + "." + extensionOf(urls.get(0).getMimeType());
        String putString = LoginSp.getInstance().getSpId(mContext) + random;
        // Skipped entries recurse synchronously, so a long run of missing files deepens the call
        // stack.
        if (EmptyUtils.isEmpty(mUrl)) {
            urls.remove(0);
            ossUpload(urls, oss);
            return;
        }
        File file = new File(mUrl);
        if (!file.exists()) {
            urls.remove(0);
            ossUpload(urls, oss);
            return;
        }
        PutObjectRequest put = new PutObjectRequest("dx-file", putString, mUrl);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
        // The next upload starts only from inside this callback, so uploads run strictly in list
        // order and never overlap.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Logger.e("utils中的图片的链接" + Config.prefix + request.getObjectKey());
                // Links are added in upload order, and an entry whose upload fails adds none.
                links.add(Config.prefix + request.getObjectKey());
                urls.remove(0);
                ossUpload(urls, oss);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                }
                // A failure still drops the entry and moves on, so one bad upload does not stop
                // the rest.
                urls.remove(0);
                ossUpload(urls, oss);
            }
        });
    }

    private static String extensionOf(String mimeType) {
        if (mimeType == null) return null;
        // For "image/png" this returns "png"; with no '/' the index is -1 and the whole string
        // comes back.
        return mimeType.substring(mimeType.lastIndexOf('/') + 1);
    }


    public void setPushStateListener(OnPushStateListener onPushStateListener) {
        this.onPushStateListener = onPushStateListener;
    }

    /**
     * onSuccess is called once at the end of a batch, and only if at least one upload succeeded.
     */
    public interface OnPushStateListener {
        void onSuccess(List<String> links);
    }
}
