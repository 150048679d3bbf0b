/*
 * Checks the stats, help and settings screens reached from the main screen. Completed tasks for
 * the stats are saved straight into the cleared bucket with their times set, and the stats
 * fragment is selected again so that it reads them. The help and settings screens are built from
 * the intents the main screen starts. The settings test calls the countdown preference's change
 * listener directly, then reads the service the app last started.
 */
package com.taltelor.donow.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltelor.donow.app.fragment.StatsFragment;
import com.taltelor.donow.app.model.Bucket;
import com.taltelor.donow.app.model.HelpItem;
import com.taltelor.donow.app.model.Task;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    /**
     * Launched fresh before each test; the stats test opens its fragment through this screen's
     * drawer.
     */
    private MainActivity main;

    @Before
    public void launch() {
        main = AppHost.launchMain().get();
    }

    /**
     * Saves a completed task in the cleared bucket, setting its duration, time spent and end time
     * directly.
     */
    private static void done(String name, long duration, long spent, long end) {
        Task task = new Task(name, duration);
        task.bucket = Bucket.getByType(Bucket.TYPE_CLEARED);
        task.status = Task.STATUS_COMPLETED;
        task.time_spent = spent;
        task.time_end = new Date(end);
        task.saveModel();
    }

    /**
     * Returns the next activity intent the app started and removes it from the shadow's queue.
     */
    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void statsShowEachDayOfCompletedTasksAndTheTotals() {
        // A child id of -1 selects the stats group itself; with no completed tasks there are no
        // day rows.
        main.selectDrawerItem(BaseActivity.STATS_INDEX, -1L);
        main.getFragmentManager().executePendingTransactions();
        AppHost.settle();
        Fragment stats = main.getFragmentManager().findFragmentById(R.id.fragment_master);
        assertTrue(stats instanceof StatsFragment);
        ListView days = (ListView) stats.getView().findViewById(android.R.id.list);
        assertEquals(0, days.getAdapter().getCount());

        Calendar day = Calendar.getInstance();
        // Two tasks end one second apart on the same noon day, and a third ends a day later.
        day.set(2024, Calendar.MARCH, 4, 12, 0);
        done("a", 30 * 60000, 20 * 60000, day.getTimeInMillis());
        done("b", 60 * 60000, 40 * 60000, day.getTimeInMillis() + 1000);
        day.add(Calendar.DAY_OF_MONTH, 1);
        done("c", 15 * 60000, 15 * 60000, day.getTimeInMillis());
        // Stats is selected again so that it reads the tasks saved after it was first shown.
        main.selectDrawerItem(BaseActivity.STATS_INDEX, -1L);
        main.getFragmentManager().executePendingTransactions();
        AppHost.settle();
        stats = main.getFragmentManager().findFragmentById(R.id.fragment_master);
        days = (ListView) stats.getView().findViewById(android.R.id.list);
        ListAdapter adapter = days.getAdapter();
        assertEquals(2, adapter.getCount());
        // Position 1 holds the earlier day, so the later day comes first in the list.
        View first = adapter.getView(1, null, days);
        assertEquals("2", ((TextView) first.findViewById(R.id.mCompleteDay)).getText().toString());
        // Due time is 30 + 60 = 90 minutes, shown as "01hrs 30mins"; time spent is 20 + 40 = 60
        // minutes, shown as "01hrs  0mins" with the minutes padded by a space.
        assertEquals("01hrs 30mins", ((TextView) first.findViewById(R.id.mTimeDue)).getText().toString());
        assertEquals("01hrs  0mins", ((TextView) first.findViewById(R.id.mTimeSpent)).getText().toString());
        // Both totals count all three completed tasks across the two days.
        assertEquals("3", ((TextView) stats.getView().findViewById(R.id.mTotals)).getText().toString());
        assertEquals("3", ((TextView) stats.getView().findViewById(R.id.mCompletes)).getText().toString());
    }

    @Test
    public void helpListsTheCategoriesAndFeedbackWritesAMail() {
        main.onOptionsItemSelected(new RoboMenuItem(R.id.HELP_ACTION));
        Intent help = next();
        HelpActivity screen = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.helpList);
        // Five help groups; the heading of the first child of group 0 matches the first FAQ
        // question string.
        assertEquals(5, list.getExpandableListAdapter().getGroupCount());
        String[] faq = screen.getResources().getStringArray(R.array.help_faq_questions);
        assertEquals(faq[0], ((HelpItem) list.getExpandableListAdapter().getChild(0, 0)).getHeading().toString());

        screen.onOptionsItemSelected(new RoboMenuItem(R.id.ACTION_feedback));
        Intent chooser = next();
        // Feedback starts a chooser that wraps the SENDTO mail intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getData().toString().startsWith("mailto:" + screen.getString(R.string.feedback_email)));
    }

    @Test
    public void settingsShowTheirValuesAndACountdownChangeReachesTheService() {
        main.onOptionsItemSelected(new RoboMenuItem(R.id.SETTINGS));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next()).setup().get();
        settings.getFragmentManager().executePendingTransactions();
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        // The about entry's title ends with the version string checked here.
        assertTrue(fragment.findPreference("about_version").getTitle().toString().endsWith("2.4.7"));
        ListPreference snooze = (ListPreference) fragment.findPreference("snooze_duration");
        // The snooze summary matches the default of 300000 ms written on the first start.
        assertEquals("5 minutes", snooze.getSummary().toString());
        assertEquals("10 minutes", ((ListPreference) fragment.findPreference("reminder_snooze_duration")).getSummary().toString());
        assertEquals(settings.getString(R.string.pref_ringtone_silent),
                fragment.findPreference("alarms_task_due_ringtone").getSummary().toString());

        ListPreference countdown = (ListPreference) fragment.findPreference("countdown_interval");
        // The listener is called directly, as a change from the user would call it, and it sets
        // the summary and starts the service.
        Preference.OnPreferenceChangeListener listener = countdown.getOnPreferenceChangeListener();
        listener.onPreferenceChange(countdown, "10000");
        assertEquals("10 seconds", countdown.getSummary().toString());
        Intent service = null;
        // The loop keeps only the last service started, which is the one the change started.
        for (Intent started : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            service = started;
        }
        assertEquals("com.taltelor.donow.app.service.TaskHandlerService.action.ACTION_LIST_CHANGED", service.getAction());
    }
}
