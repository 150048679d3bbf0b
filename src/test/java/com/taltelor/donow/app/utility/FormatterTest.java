/*
 * Plain JUnit tests, run without Robolectric, for DurationFormatter and DateFormatter. Before each
 * test, the JVM's default locale and time zone are pinned to US and UTC so that the expected
 * strings are fixed, and both are restored afterwards.
 */
package com.taltelor.donow.app.utility;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FormatterTest {
    private Locale locale;
    private TimeZone zone;

    @Before
    public void fixLocale() {
        // The previous defaults are saved because changing them is global to the JVM and would
        // leak into later tests.
        locale = Locale.getDefault();
        zone = TimeZone.getDefault();
        Locale.setDefault(Locale.US);
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
    }

    @Test
    public void durationsSplitIntoHoursMinutesAndSeconds() {
        // 3725000 ms is 1 h 2 min 5 s. Hours are padded to two characters with a space, and
        // 90000000 ms prints as 25 hours with no wrap at 24. toMinutes truncates, so 119999 ms
        // gives 1, and 3725000 ms is 62 whole minutes.
        assertEquals(" 1:02:05", DurationFormatter.format(3725000L));
        assertEquals("25:00:00", DurationFormatter.format(90000000L));
        assertEquals(" 0:00:00", DurationFormatter.format((String) null));
        assertEquals(" 0:00:00", DurationFormatter.format(""));
        assertEquals("1h 2m 5s", DurationFormatter.format_countdown(3725000L));
        assertEquals("01hrs  2mins", DurationFormatter.format(3725000L, DurationFormatter.STATS_FORMAT));
        assertEquals(3725000L, DurationFormatter.toMS(1, 2, 5));
        assertEquals(1, DurationFormatter.toMinutes(119999L));
        assertEquals("62", DurationFormatter.toMinutesString(3725000L));
    }

    @Test(expected = NumberFormatException.class)
    public void formatDateRefusesAnEmptyString() {
        // Parsing an empty string throws, unlike formatTime and formatDateTime, which return ""
        // for null.
        DateFormatter.formatDate("");
    }

    @Test
    public void datesUseTheTwelveHourClockAndUnsetGivesNothing() {
        long afternoon = 1700000000000L; // Tue Nov 14 2023 22:13:20 UTC
        // 22:13 in UTC prints as 10:13 PM. A time of 0 is treated as unset and gives an empty
        // string. formatDate ends with a trailing space, which formatDateTime fills with the time.
        assertEquals("10:13 PM", DateFormatter.formatTime(afternoon));
        assertEquals("", DateFormatter.formatTime(0L));
        assertEquals("", DateFormatter.formatTime((Date) null));
        assertEquals("", DateFormatter.formatTime((String) null));
        assertEquals("", DateFormatter.formatDateTime((String) null));
        assertEquals("Tue Nov 14, 23 ", DateFormatter.formatDate(Long.toString(afternoon)));
        assertEquals("Tue Nov 14, 23 10:13 PM", DateFormatter.formatDateTime(Long.toString(afternoon)));

        // The returned calendar keeps the same day of the month, with hour and minute set to zero.
        Calendar day = DateFormatter.getDateIgnoreTime(afternoon);
        assertEquals(0, day.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, day.get(Calendar.MINUTE));
        assertEquals(14, day.get(Calendar.DAY_OF_MONTH));
    }
}
