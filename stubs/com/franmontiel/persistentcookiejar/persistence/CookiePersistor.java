// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar.persistence), written for this app from its call
// sites: where a PersistentCookieJar stores its persistent cookies.
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

public interface CookiePersistor {

    List<Cookie> loadAll();

    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);

    void clear();
}
