/*
 * Inserts a calendar event, then its reminder, through the CalendarContract content provider.
 * addCalendarEvent first gets a calendar id from checkAndAddCalendarAccount. That method takes the
 * first row of the Calendars table, or inserts a local calendar when the table is empty. The Uri
 * returned by the event insert gives the id for the reminder row. Any exception along the way ends
 * in false.
 */
package com.drabeto.cloud.app.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Writes an event with a reminder into the device calendar (the first calendar found, or a local
 * one created for the app). Needs READ_CALENDAR and WRITE_CALENDAR.
 */
public class CalendarReminderUtils {
    /**
     * Name, account name and display name are used only when a local calendar has to be created;
     * the account name is also the owner account.
     */
    private static final String CALENDARS_NAME = "cloud";
    private static final String CALENDARS_ACCOUNT_NAME = "cloud@local";
    private static final String CALENDARS_DISPLAY_NAME = "会议提醒";

    /**
     * Adds a one-hour event starting at reminderTime (ms) and a reminder previousDate minutes before
     * it. Returns false when nothing could be written.
     */
    public static boolean addCalendarEvent(Context context, String title, String description, long reminderTime, int previousDate) {
        if (context == null) {
            return false;
        }
        try {
            // A negative id means no calendar was found and creating one failed.
            long calId = checkAndAddCalendarAccount(context);
            if (calId < 0) {
                return false;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.CALENDAR_ID, calId);
            event.put(CalendarContract.Events.DTSTART, reminderTime);
            // The end is fixed one hour after the start: a start of 1,000,000 ms ends at 4,600,000
            // ms.
            event.put(CalendarContract.Events.DTEND, reminderTime + 60 * 60 * 1000);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri newEvent = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (newEvent == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            // The event id is the last path segment of the inserted Uri; a segment that isn't a
            // number throws and is caught below as false.
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(newEvent.getLastPathSegment()));
            // previousDate counts minutes before DTSTART; 15 means the alert fires 15 minutes
            // before the event starts.
            reminder.put(CalendarContract.Reminders.MINUTES, previousDate);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // True only when both the event and its reminder rows were inserted; if the reminder
            // insert fails, the event row stays.
            return context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static long checkAndAddCalendarAccount(Context context) {
        // An existing calendar is reused, so repeated calls don't add a new calendar each time.
        long id = checkCalendarAccount(context);
        if (id >= 0) {
            return id;
        }
        return addCalendarAccount(context);
    }

    private static long checkCalendarAccount(Context context) {
        // The query has no selection, so the first calendar of any account is used.
        // try-with-resources closes the cursor, and a null cursor or an empty table gives -1.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        return -1;
    }

    /**
     * Exceptions thrown here, as in checkCalendarAccount, reach the catch in addCalendarEvent.
     */
    private static long addCalendarAccount(Context context) {
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFF1389FF);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        // Calendars can be inserted only as a sync adapter, so the Uri carries the sync-adapter
        // flag and the same account name and type as the row.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri result = context.getContentResolver().insert(uri, value);
        // The new calendar's id is the Uri's last segment; a null result gives -1, which
        // addCalendarEvent turns into false.
        return result == null ? -1 : Long.parseLong(result.getLastPathSegment());
    }
}
