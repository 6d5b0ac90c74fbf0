/*
 * Measures calendar gaps between two Dates using the default Calendar: whole days after both are
 * cut to local midnight, and month counts from year and month fields alone.
 */
package com.drabeto.cloud.app.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * 相差几天
     */
    public static int getGapCount(Date startDate, Date endDate) {

        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);

        // Time of day is dropped first, so 23:00 on one day to 01:00 the next counts as 1; the
        // result is negative when endDate is before startDate.
        return (int) Math.round((toCalendar.getTime().getTime() - fromCalendar.getTime()
                .getTime()) / (1000.0 * 60 * 60 * 24));
    }

    public static long getDifferMonth(Date start, Date end) {

        Calendar starCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();

        int sYear;
        int sMonth;
        int eMonth;
        int betweenMonth;

        starCal.setTime(start);
        endCal.setTime(end);

        sYear = starCal.get(Calendar.YEAR);

        // Within one year the absolute month difference is used, so the order of start and end
        // does not matter there.
        if (sYear == endCal.get(Calendar.YEAR)) // 同年
            betweenMonth = Math.abs(starCal.get(Calendar.MONTH) - endCal.get(Calendar.MONTH));

        else // 非同年
        {

            // sMonth counts the months left after the start month, eMonth the months into the end
            // year, plus 12 for each full year between. November to February two years later gives
            // 1 + 2 + 12 = 15.
            sMonth = 12 - (starCal.get(Calendar.MONTH) + 1);
            eMonth = endCal.get(Calendar.MONTH) + 1;
            betweenMonth = Math.abs((endCal.get(Calendar.YEAR) - sYear - 1) * 12 + sMonth + eMonth);

        }

        return betweenMonth;
    }
}
