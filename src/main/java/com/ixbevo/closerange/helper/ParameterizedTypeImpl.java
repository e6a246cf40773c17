package com.ixbevo.closerange.helper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A ParameterizedType built at run time, e.g. WsResponse&lt;MessageResponse&gt;, so Gson can fill
 * the generic field despite erasure.
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Class raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Class raw, Type[] args) {
        this.raw = raw;
        this.args = args != null ? args : new Type[0];
    }

    @Override
    public Type[] getActualTypeArguments() {
        return args.clone();
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
