// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar), written for this app from its call sites: an
// OkHttp cookie jar that can forget all its cookies.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {

    void clear();
}
