/*
 * Turns a Retrofit response body into a T with the given TypeAdapter, reading the body's character
 * stream through a JsonReader configured by the Gson instance.
 */
package com.ixbevo.closerange.net;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Reads a response body as JSON of the adapter's type.
 */
final class OssResponseConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    OssResponseConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            JsonReader reader = gson.newJsonReader(value.charStream());
            T result = adapter.read(reader);
            // Rejects a body that has more after the first JSON value, e.g. "{}{}", rather than
            // ignoring the rest.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            value.close();
        }
    }
}
