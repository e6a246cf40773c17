// Stand-in for the AMap search SDK's POI search result (com.amap.api.services.poisearch), written for this app from
// its call sites: the query it answers and the places found (see PoiSearch).
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public final class PoiResult {

    private final PoiSearch.Query mQuery;
    private final ArrayList<PoiItem> mPois;

    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois) {
        mQuery = query;
        mPois = pois;
    }

    public PoiSearch.Query getQuery() {
        return mQuery;
    }

    public ArrayList<PoiItem> getPois() {
        return mPois;
    }
}
