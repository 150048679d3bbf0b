/*
 * Converts millisecond durations into hours, minutes and seconds text, and converts between those
 * fields and milliseconds or whole minutes. Integer division truncates each field, and hours never
 * wrap at 24.
 */
package com.taltelor.donow.app.utility;

import com.taltelor.donow.app.adapter.TaskListAdapter;

public class DurationFormatter {

    public static final String FORMAT = "%2d:%02d:%02d";
    public static final String FORMAT_COUNTDOWN = "%dh %dm %ds";
    public static final String FORMAT_TIMER = "%02d:%02d:%02ds";
    public static final String STATS_FORMAT = "%02dhrs %2dmins";

    /**
     * Format a millisecond duration for display.
     */
    public static String format(long duration) {
        return format(duration, FORMAT);
    }

    public static String format(long hours, long mins, long secs) {
        return String.format(FORMAT, hours, mins, secs);
    }

    /**
     * Each field is truncated. For example, 3,725,000 ms gives secs 3725, mins 62 and hours 1,
     * which FORMAT prints as " 1:02:05" because %2d space-pads the hours.
     */
    public static String format(long duration, String format) {
        long secs = duration / 1000;
        long mins = secs / 60;
        long hours = mins / 60;

        return String.format(format, hours, mins % 60, secs % 60);
    }

    public static String format(String duration, String format) {
        // Long.valueOf throws on null or empty text, whereas the one-argument format(String) maps
        // those inputs to 0.
        return format(Long.valueOf(duration), format);
    }

    public static String format(String duration) {
        if (duration == null || duration.isEmpty()) {
            return format(0);
        } else {
            return format(Long.parseLong(duration));
        }
    }

    public static String format_countdown(long duration) {
        long secs = duration / 1000;
        long mins = secs / 60;
        long hours = mins / 60;

        return String.format(FORMAT_COUNTDOWN, hours, mins % 60, secs % 60);
    }

    public static long toMS(int hours, int minutes, int seconds) {
        // This variable holds total seconds before the seconds are added. For example, 1, 2, 3
        // gives 3720 + 3 = 3723, then 3,723,000. The multiplication by 1000 is done in int before
        // widening to long, so totals past about 596 hours wrap.
        int milliseconds = (( hours * 60 ) + minutes ) * 60;
        return (milliseconds + seconds) * 1000;
    }

    public static int toMinutes(long milliseconds) {
        // Fractions of a minute are dropped, so 119,999 ms gives 1.
        return TaskListAdapter.safeLongToInt((milliseconds / 1000) / 60);
    }

    public static String toMinutesString(long milliseconds) {
        return String.valueOf((milliseconds / 1000) / 60);
    }

}
