/*
 * Plugs into Retrofit as a converter factory that turns byte[] request parameters into PNG-typed
 * bodies and hands response decoding to an OssResponseConverter built around a Gson type adapter.
 * Retrofit calls each override while setting up a service method; the request side declines every
 * parameter type except byte[].
 */
package com.ixbevo.closerange.net;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class OssConverterFactory extends Converter.Factory {
    /**
     * Every byte[] body is labelled with this type, whatever the bytes actually contain.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("image/png");
    private final Gson gson;

    public static OssConverterFactory create() {
        return create(new Gson());
    }

    public static OssConverterFactory create(Gson gson) {
        return new OssConverterFactory(gson);
    }

    private OssConverterFactory(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is resolved from the declared return type and passed, with the same Gson
        // instance, to the response converter.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new OssResponseConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        Log.e("photo", "convert: Converter<?, RequestBody>000");
        // Only an exact byte[] parameter type matches; a List of bytes or a boxed Byte array falls
        // through to the base call.
        if (type == byte[].class) {
            return new Converter<byte[], RequestBody>() {
                @Override
                public RequestBody convert(byte[] bytes) throws IOException {
                    Log.e("photo", "convert: Converter<?, RequestBody>");
                    RequestBody body= RequestBody.create(MEDIA_TYPE, bytes);
                    return body;
                }
            };
        }
        // The base Factory returns null, which makes Retrofit ask the next registered factory for
        // this type.
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
