/*
 * Turns raw numbers into display text: sex codes into localized labels, metre distances into m or
 * km strings, and a level into its experience cap.
 */
package com.ixbevo.closerange.utils;

import android.content.Context;

import com.ixbevo.closerange.R;

import java.math.BigDecimal;

public class DataUtils {

    public static String getSexString(Context context, int sex) {
        switch (sex) {
            case 0:
                return context.getString(R.string.sex_boy_txt);
            case 1:
                return context.getString(R.string.sex_girl_txt);
            // Any code other than 0, including 1, maps to the girl label.
            default:
                return context.getString(R.string.sex_girl_txt);
        }
    }

    public static String getDistanceString(double distance) {
        if (distance < 1000) {
            return distance + BaseUtils.getApp().getString(R.string.unit_distance_m);
        } else {
            // From 1000 m up the value becomes kilometres rounded toward positive infinity at two
            // places, so 1234 m gives 1.24 km; below that the raw double prints, such as 850.0.
            BigDecimal bigDecimal = BigDecimaUtils.divide(distance, 1000);
            bigDecimal = BigDecimaUtils.formatRoundUp(bigDecimal, 2);
            return bigDecimal + BaseUtils.getApp().getString(R.string.unit_distance_km);
        }
    }

    public static long getLevel2MaxEx(int level) {
        switch (level) {
            case 0:
                return 100;
            case 1:
                return 1000;
            case 2:
                return 2000;
            case 3:
                return 3000;
            case 4:
                return 4000;
            case 5:
                return 5000;
            // Levels above 5 and negative levels all share the 50000 cap.
            default:
                return 50000;
        }
    }
}
