/*
 * Formats timestamps for display, either as a relative phrase or as fixed date patterns. Each call
 * creates a new SimpleDateFormat in the default locale, so no formatter is shared between threads.
 */
package com.ixbevo.closerange.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private TimeUtils() {
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    /**
     * 刚刚 / N分钟前 / N小时前 / 昨天 HH:mm / yyyy-MM-dd
     */
    public static String getFriendlyTimeSpanByNow(long millis) {
        long now = getNowMills();
        long span = now - millis;
        // A timestamp in the future (negative span) skips every relative case and is shown as a
        // plain date.
        if (span >= 0) {
            if (span < MINUTE) {
                return "刚刚";
            }
            if (span < HOUR) {
                return span / MINUTE + "分钟前";
            }
            if (span < DAY) {
                return span / HOUR + "小时前";
            }
            // This is reached only when the span is at least 24 hours. For example, at 10:00, a
            // time from yesterday at 23:00 shows as "11小时前", while yesterday at 08:00 shows as "昨天
            // 08:00".
            if (millis >= startOfToday(now) - DAY) {
                return "昨天 " + format(millis, "HH:mm");
            }
        }
        return format(millis, "yyyy-MM-dd");
    }

    public static String millis2String(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Midnight at the start of the current day in the default time zone; subtracting DAY gives the
     * start of yesterday.
     */
    private static long startOfToday(long now) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(now);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
