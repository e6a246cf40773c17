/*
 * OkHttp interceptor that encrypts POST bodies before they are sent. The body is read as UTF-8
 * text, AES-CBC encrypted with the key stored in SystemSp, placed in a one-entry JSON object and
 * sent as the form field content, so the request becomes form-encoded. Key-exchange paths and
 * non-POST, bodiless or multipart requests pass through unchanged.
 */
package com.ixbevo.closerange.net;

import android.util.Log;

import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.sp.SystemSp;
import com.ixbevo.closerange.utils.AESUtil;
import com.ixbevo.closerange.utils.GsonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 加密的拦截器
 */
public class HttpEncryptionInterceptor implements Interceptor {
    private static final String CHARSET = "UTF-8";


    //请求头
    private static final String HEADER_KEY_USER_AGENT = "User-Agent";


    //请求类型
    private static final String METHOD_POST = "POST";
    private static final String METHOD_GET = "GET";

    //表单字段名
    private static final String FORM_NAME = "content";


    // 这些路径的请求不加密
    private static final String PATH = "/crypto/setKey";
    private static final String PATH1 = "crypto/getKey";


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();

        HttpUrl url = request.url();
        String method = request.method();
        String path = url.encodedPath();
        Map map = new HashMap();
        Log.e("加密拦截器", "加密" + request.body());

        // Substring match on the encoded path, so any path containing either string skips
        // encryption, e.g. /api/crypto/getKey or /crypto/setKeyV2.
        if (path.trim().contains(PATH.trim()) || path.trim().contains(PATH1.trim())) {
            return chain.proceed(request);
        }

        // Only POST requests with a body are encrypted; GET and bodiless requests pass through
        // unchanged, and so do multipart uploads, whose binary parts the UTF-8 read below would
        // corrupt.
        if (METHOD_POST.equals(method) && request.body() != null && !(request.body() instanceof MultipartBody)) {
            RequestBody requestbody = request.body();
            Log.e("Post方法的请求参数加密前", requestbody.toString());
            Buffer buffer = new Buffer();
            // writeTo copies the whole body into memory; it is then read back as one UTF-8 string.
            requestbody.writeTo(buffer);
            String pm = buffer.readUtf8();

            Log.e("Post需要加密的数据", "length=" + pm.length());

            String d = AESUtil.encryptCBCAES(SystemSp.getInstance().getRsaKey(MyApplication.getAppContext()), pm);

            // The entry's key is the same stored string passed to encryptCBCAES, and its value is
            // the ciphertext.
            map.put(SystemSp.getInstance().getRsaKey(MyApplication.getAppContext()), d);

            String formBody = GsonUtils.getInstance().getGson().toJson(map);

            Log.e("Post加密后的数据", "length=" + formBody.length());

            // FormBody url-encodes the JSON, so the wire body is content=<encoded JSON> with type
            // application/x-www-form-urlencoded, replacing the original content type.
            FormBody formBody1 = new FormBody.Builder()
                    .add(FORM_NAME, formBody)
                    .build();

            Request request1 = request;

            if (formBody1 != null) {
                request1 = request.newBuilder()
                        .post(formBody1)
                        .build();
            } else {
                request1 = request;
            }

            return chain.proceed(request1);

        } else {
            return chain.proceed(request);
        }


    }
}
