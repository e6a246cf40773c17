// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar.cache), written for this app from its call
// sites: cookies kept in memory, one per identity (name, domain, path, secure, host-only).
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache implements CookieCache {

    private final Map<String, Cookie> mCookies = new LinkedHashMap<>();

    @Override
    public void addAll(Collection<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            mCookies.put(cookie.name() + "|" + cookie.domain() + "|" + cookie.path() + "|" + cookie.secure()
                    + "|" + cookie.hostOnly(), cookie);
        }
    }

    @Override
    public void clear() {
        mCookies.clear();
    }

    /** Its remove() drops the cookie from the cache. */
    @Override
    public Iterator<Cookie> iterator() {
        return mCookies.values().iterator();
    }
}
