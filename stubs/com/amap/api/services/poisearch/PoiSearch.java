// Stand-in for the AMap search SDK's POI search (com.amap.api.services.poisearch), written for this app from its call
// sites: the served SDK asks AMap's web service, which cannot be reached here. This one answers from the places in
// the stand-in's data file (res/raw/amap_poi.csv): those of the query's categories ("小区|写字楼") in its city,
// within the bound's radius of its centre, with their distance from it, nearest first when asked, one page at a time.
// The result reaches the listener on the main thread, after the call returns.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.ixbevo.closerange.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Filters the data file one line at a time against a Query and an optional SearchBound, then cuts
 * out one page of the matches. A line is skipped if it starts with # or has fewer than nine
 * comma-separated fields. A kept line must be in one of the query's categories (or any category
 * when none is given), and must hold the keyword in its title or address. When cityLimit is on and
 * a city is given, the line's city and the query's city must match by prefix, in either direction.
 * With a bound, places beyond the radius are dropped and the rest get a rounded haversine
 * distance. The whole file is read again, on the calling thread, for each search.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String mKeyword;
        private final List<String> mCategories;
        private final String mCity;
        private boolean mCityLimit;
        private int mPageSize = 20;
        private int mPageNum = 1;

        public Query(String keyword, String category, String city) {
            mKeyword = keyword == null ? "" : keyword;
            mCategories = category == null || category.isEmpty()
                    ? Collections.<String>emptyList() : Arrays.asList(category.split("\\|"));
            mCity = city;
        }

        public void setCityLimit(boolean cityLimit) {
            mCityLimit = cityLimit;
        }

        public void setPageSize(int pageSize) {
            mPageSize = pageSize;
        }

        /** Pages count from 1; 0 is the first page as well. */
        public void setPageNum(int pageNum) {
            mPageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint mCenter;
        private final int mRadius;
        private final boolean mDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            mCenter = center;
            mRadius = radiusInMeters;
            mDistanceSort = isDistanceSort;
        }
    }

    private final Context mContext;
    private final Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mContext = context.getApplicationContext();
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(mQuery, search());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        List<PoiItem> all = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                mContext.getResources().openRawResource(R.raw.amap_poi), Charset.forName("UTF-8")))) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] f = line.split(",");
                if (line.startsWith("#") || f.length < 9) {
                    continue;
                }
                // id,title,type,lat,lon,address,province,city,district
                boolean inCategory = mQuery.mCategories.isEmpty() || mQuery.mCategories.contains(f[2]);
                boolean inCity = !mQuery.mCityLimit || mQuery.mCity == null || mQuery.mCity.isEmpty()
                        || f[7].startsWith(mQuery.mCity) || mQuery.mCity.startsWith(f[7]);
                if (!inCategory || !inCity || !(f[1] + f[5]).contains(mQuery.mKeyword)) {
                    continue;
                }
                LatLonPoint point = new LatLonPoint(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
                PoiItem item = new PoiItem(f[0], point, f[1], f[5]);
                item.setTypeDes(f[2]);
                item.setProvinceName(f[6]);
                item.setCityName(f[7]);
                item.setAdName(f[8]);
                if (mBound != null) {
                    int distance = (int) Math.round(distance(mBound.mCenter, point));
                    if (distance > mBound.mRadius) {
                        continue;
                    }
                    item.setDistance(distance);
                }
                all.add(item);
            }
        } catch (IOException e) {
            throw new IllegalStateException("POI data file unreadable", e);
        }
        if (mBound != null && mBound.mDistanceSort) {
            Collections.sort(all, (a, b) -> a.getDistance() - b.getDistance());
        }
        int from = (Math.max(1, mQuery.mPageNum) - 1) * mQuery.mPageSize;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + mQuery.mPageSize, all.size())));
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
