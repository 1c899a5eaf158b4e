/*
 * Formats dates as text: zero-padding yyyy-M-d strings and producing today's date or the current
 * date-time in fixed patterns.
 */
package com.galdador.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期文字
 */
public class TimeUtil {

    /**
     * 补零："2021-3-5" 变为 "2021-03-05"
     */
    public static String transformNoneZeroDate(String date) {
        // A null date throws a NullPointerException here.
        String[] parts = date.split("-");
        // Any other shape, such as "2021/3/5" or "2021-3", is returned unchanged.
        if (parts.length != 3) {
            return date;
        }
        try {
            // Locale.US keeps ASCII digits. A part that is not a number, as in "2021-3-x", falls
            // to the catch and returns the input unchanged.
            return String.format(Locale.US, "%04d-%02d-%02d",
                    Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
        } catch (NumberFormatException e) {
            return date;
        }
    }

    /** 今天，yyyy-MM-dd */
    public static String getDateNow() {
        // Uses the device's default time zone. A new formatter is built on each call, so no
        // formatter is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** 现在，yyyy-MM-dd HH:mm:ss */
    public static String getDateTimeNow() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
