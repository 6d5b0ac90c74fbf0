/*
 * Date helpers that build a Calendar for the current moment, move it to a day of interest and
 * format it with the caller's SimpleDateFormat, plus a date-string comparison and a same-day
 * check; only the fields the format prints show up in the result.
 */
package com.drabeto.cloud.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    public static String getNowDate(SimpleDateFormat sdf) {
        return sdf.format(new Date());
    }

    /**
     * First day of the current month.
     */
    public static String getFirstDay(SimpleDateFormat sdf) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return sdf.format(calendar.getTime());
    }

    /**
     * Last day of the current month.
     */
    public static String getLastDay(SimpleDateFormat sdf) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return sdf.format(calendar.getTime());
    }

    /**
     * Monday of the current week (周一).
     */
    public static String getZ1(SimpleDateFormat sdf) {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Sunday is DAY_OF_WEEK 1, so it lies 6 days after Monday; other days step back day - 2,
        // e.g. Wednesday (4) goes back 2.
        int fromMonday = day == Calendar.SUNDAY ? 6 : day - Calendar.MONDAY;
        calendar.add(Calendar.DATE, -fromMonday);
        return sdf.format(calendar.getTime());
    }

    /**
     * Sunday ending the current week (周末).
     */
    public static String getZm(SimpleDateFormat sdf) {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Saturday (7) moves 7 - 6 = 1 day forward, Monday (2) moves 6, and Sunday stays.
        int toSunday = day == Calendar.SUNDAY ? 0 : 7 - (day - Calendar.SUNDAY);
        calendar.add(Calendar.DATE, toSunday);
        return sdf.format(calendar.getTime());
    }

    /**
     * Compares two "yyyy-MM-dd" dates: true when the start lies after the end. Unreadable dates
     * give false.
     */
    public static boolean TimeBj(String startTime, String endTime) {
        // A new format per call, so no SimpleDateFormat instance is shared; equal dates give
        // false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date start = sdf.parse(startTime);
            Date end = sdf.parse(endTime);
            return start.getTime() > end.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Whether the date falls on today.
     */
    public static boolean isSameDay(Date date) {
        Calendar today = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        other.setTime(date);
        // Both calendars use the default time zone; matching year and day-of-year means the same
        // calendar day.
        return today.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }
}
