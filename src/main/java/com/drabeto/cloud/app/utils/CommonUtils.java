package com.drabeto.cloud.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CommonUtils {

    /**
     * Number of days in the current month (its last day of month).
     */
    public static int getCurrentMonthLastDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Milliseconds from now until the given "yyyy-MM-dd HH:mm:ss" time; negative once it has passed.
     */
    public static long residueTimeout(String endTime) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return sdf.parse(endTime).getTime() - System.currentTimeMillis();
    }

    /**
     * Formats a duration in milliseconds: dd, HH, mm and ss in the pattern become the whole days,
     * hours, minutes and seconds of it, each two digits.
     */
    public static String stampToDate(long millis, String pattern) {
        if (millis < 0) {
            millis = 0;
        }
        long seconds = millis / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        return pattern.replace("dd", two(days))
                .replace("HH", two(hours))
                .replace("mm", two(minutes))
                .replace("ss", two(secs));
    }

    private static String two(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
