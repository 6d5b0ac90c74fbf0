/*
 * Formats a date as HH:mm when it falls on the current calendar day in the default time zone, else
 * as yyyy-MM-dd HH:mm.
 */
package cn.com.lanrator.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time of a message: the time of day for today, else the date and time.
 */
public class DynamicTimeFormat {
    public String format(Date date) {
        // A null date gives an empty string rather than a time.
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        // Both fields must match, because the same day a year earlier has an equal DAY_OF_YEAR but
        // a different YEAR.
        boolean today = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(today ? "HH:mm" : "yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    public String format(long millis) {
        return format(new Date(millis));
    }
}
