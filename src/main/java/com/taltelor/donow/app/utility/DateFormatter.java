/*
 * Turns millisecond epoch timestamps, given as String, long, Date or Calendar, into display text,
 * and truncates a timestamp to local midnight. Every method builds a new SimpleDateFormat for each
 * call, using the default locale and time zone, so no formatter is shared between calls or
 * threads. The String overloads read the text as a decimal millisecond count.
 */
package com.taltelor.donow.app.utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    /**
     * "hh" is the 12-hour clock (01–12), so the "a" AM/PM marker is what separates morning from
     * afternoon. "E" is the short day name; the "c" pattern letter that stood here exists only in
     * Android's ICU formatter and throws on a Java VM.
     */
    public static final String DEFAULT_FORMAT = "E MMM d, yy hh:mm a";
    /**
     * The date-only pattern ends with a space, so every formatted date carries a trailing space.
     */
    public static final String DEFAULT_DATE_FORMAT = "E MMM d, yy ";
    public static final String DEFAULT_TIME_FORMAT = "hh:mm a";

    public static String formatDate(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_DATE_FORMAT,
                Locale.getDefault());
        // Unlike formatDateTime(String), this overload has no empty check, so null, empty or
        // non-numeric text throws NumberFormatException.
        Date dateObj = new Date(Long.valueOf(date));
        return formatter.format(dateObj.getTime());
    }

    public static String formatDate(Calendar date) {
        SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_DATE_FORMAT,
                Locale.getDefault());
        return formatter.format(date.getTime());
    }

    public static String formatDateTime(String date) {
        String result = "";
        // Null or empty input returns ""; any other non-numeric text still throws
        // NumberFormatException from parseLong.
        if (date != null && !date.isEmpty()) {
            Date dateObj = new Date(Long.parseLong(date));
            SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_FORMAT,
                    Locale.getDefault());
            // getTime() passes a Long, which DateFormat.format(Object) accepts as milliseconds, so
            // the result matches formatting the Date itself.
            result = formatter.format(dateObj.getTime());
        }
        return result;
    }

    public static String formatDateTime(Calendar date) {
        SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_FORMAT,
                Locale.getDefault());
        return formatter.format(date.getTime());
    }

    public static String formatDateTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_FORMAT,
                Locale.getDefault());
        return formatter.format(date.getTime());
    }

    public static CharSequence formatTime(Date date) {
        if (date == null)
            return "";
        SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_TIME_FORMAT,
                Locale.getDefault());
        return formatter.format(date.getTime());
    }

    public static String formatTime(long date) {
        // A zero or negative time returns "", so the epoch instant and anything before it print as
        // empty.
        if (date <= 0)
            return "";
        SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_TIME_FORMAT,
                Locale.getDefault());
        Date dateObj = new Date(date);
        return formatter.format(dateObj);
    }

    public static String formatTime(String date) {
        String result = "";
        if (date != null && !date.isEmpty()) {
            Date dateObj = new Date(Long.parseLong(date));
            SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_TIME_FORMAT,
                    Locale.getDefault());
            result = formatter.format(dateObj.getTime());
        }
        return result;
    }

    public static String formatTime(Calendar date) {
        SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_TIME_FORMAT,
                Locale.getDefault());
        return formatter.format(date.getTime());
    }

    /**
     * Gets the start of the day of the given time.
     *
     * @param date Time in milliseconds
     * @return Calendar with the time of day cleared (date only)
     */
    public static Calendar getDateIgnoreTime(long date) {
        // Calendar.getInstance() uses the default time zone, so midnight here means local
        // midnight, and 14:35:20.500 becomes 00:00:00.000 on the same local date.
        Calendar dateIgnoreTime = Calendar.getInstance();
        dateIgnoreTime.setTimeInMillis(date);
        dateIgnoreTime.set(Calendar.MINUTE, 0);
        dateIgnoreTime.set(Calendar.SECOND, 0);
        // Clearing HOUR_OF_DAY rather than HOUR also sends afternoon times to midnight, because
        // HOUR alone would leave the AM/PM field at PM and give 12:00.
        dateIgnoreTime.set(Calendar.HOUR_OF_DAY, 0);
        dateIgnoreTime.set(Calendar.MILLISECOND, 0);
        return dateIgnoreTime;
    }
}
