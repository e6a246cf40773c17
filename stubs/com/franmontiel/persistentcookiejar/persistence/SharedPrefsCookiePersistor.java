// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar.persistence), written for this app from its call
// sites: cookies stored as JSON in the SharedPreferences file "CookiePersistence", one entry per cookie identity.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * Keeps each persistent cookie as a JSON string in a private SharedPreferences file, keyed by
 * scheme, domain, path and name, and skips entries that fail to parse when loading.
 */
public class SharedPrefsCookiePersistor implements CookiePersistor {

    private final SharedPreferences mPreferences;

    public SharedPrefsCookiePersistor(Context context) {
        mPreferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : mPreferences.getAll().entrySet()) {
            Cookie cookie = decode((String) entry.getValue());
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = mPreferences.edit();
        for (Cookie cookie : cookies) {
            editor.putString(key(cookie), encode(cookie));
        }
        editor.apply();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = mPreferences.edit();
        for (Cookie cookie : cookies) {
            editor.remove(key(cookie));
        }
        editor.apply();
    }

    @Override
    public void clear() {
        mPreferences.edit().clear().apply();
    }

    private static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name()
                + (cookie.hostOnly() ? "|hostOnly" : "");
    }

    /**
     * JSON here, while the library serializes cookies to a hex string, so entries written by one
     * cannot be read by the other.
     */
    private static String encode(Cookie cookie) {
        try {
            return new JSONObject()
                    .put("name", cookie.name())
                    .put("value", cookie.value())
                    .put("expiresAt", cookie.expiresAt())
                    .put("domain", cookie.domain())
                    .put("path", cookie.path())
                    .put("secure", cookie.secure())
                    .put("httpOnly", cookie.httpOnly())
                    .put("hostOnly", cookie.hostOnly())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cookie decode(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Cookie.Builder builder = new Cookie.Builder()
                    .name(object.getString("name"))
                    .value(object.getString("value"))
                    .expiresAt(object.getLong("expiresAt"))
                    .path(object.getString("path"));
            String domain = object.getString("domain");
            if (object.getBoolean("hostOnly")) {
                builder.hostOnlyDomain(domain);
            } else {
                builder.domain(domain);
            }
            if (object.getBoolean("secure")) {
                builder.secure();
            }
            if (object.getBoolean("httpOnly")) {
                builder.httpOnly();
            }
            return builder.build();
        } catch (JSONException | IllegalArgumentException e) {
            // An entry that is not a cookie of this persistor.
            return null;
        }
    }
}
