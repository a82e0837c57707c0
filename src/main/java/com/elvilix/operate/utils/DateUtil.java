/*
 * Formats a Date as its year, month or year-month text, with a new SimpleDateFormat on each call
 * because that class is not thread-safe.
 */
package com.elvilix.operate.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static String getYear(Date date) {
        return new SimpleDateFormat("yyyy", Locale.US).format(date);
    }

    public static String getMouth(Date date) {
        // Two digits with a leading zero, so March gives "03".
        return new SimpleDateFormat("MM", Locale.US).format(date);
    }

    /**
     * "yyyy-MM", the month filter of the points log.
     */
    public static String getYearMouth(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(date);
    }
}
