/*
 * isEmpty is true for null or zero length; whitespace counts as content.
 */
package com.ixbevo.closerange.utils;

public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
