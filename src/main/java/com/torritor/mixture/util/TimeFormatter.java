/*
 * Formats the current moment as local date-and-time text.
 */
package com.torritor.mixture.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeFormatter {

    /**
     * 当前时间，如 2024-05-01 13:45:10
     */
    public static String getCurrentTime() {
        // A new SimpleDateFormat is made on each call, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
