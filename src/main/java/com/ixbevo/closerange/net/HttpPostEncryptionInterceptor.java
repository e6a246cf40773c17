/*
 * OkHttp interceptor that replaces each POST body with an AES-CBC encrypted copy sent as JSON. It
 * differs from HttpEncryptionInterceptor in that any body type is encrypted, multipart included,
 * the ciphertext goes under the fixed key uuid, and the new body is application/json rather than a
 * form.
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

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class HttpPostEncryptionInterceptor implements Interceptor {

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

        // Contains-match on the path: any path holding /crypto/setKey or crypto/getKey is sent
        // unencrypted.
        if (path.trim().contains(PATH.trim()) || path.trim().contains(PATH1.trim())) {
            Log.e("加密拦截器", "没有走加密");
            return chain.proceed(request);
        }

        if (METHOD_POST.equals(method) && request.body() != null) {
            RequestBody requestbody = request.body();
            Log.e("Post方法的请求参数加密前", requestbody.toString());
            Buffer buffer = new Buffer();
            requestbody.writeTo(buffer);
            // The entire body is buffered and decoded as UTF-8 before encryption.
            String pm = buffer.readUtf8();

            Log.e("Post需要加密的数据", "length=" + pm.length());

            String d = AESUtil.encryptCBCAES(SystemSp.getInstance().getRsaKey(MyApplication.getAppContext()), pm);
            map.put("uuid", d);
            String formBody = GsonUtils.getInstance().getGson().toJson(map);

            Log.e("Post加密后的数据", formBody);

            // Example: ciphertext c gives the body {"uuid":"c"}; the original request's headers
            // are kept by newBuilder.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), formBody);
            Request request1;
            request1 = request
                    .newBuilder()
                    .post(requestBody)
                    .build();
            return chain.proceed(request1);

        } else {
            return chain.proceed(request);
        }
    }
}
