/*
 * Checks what ticking a planned task done leads to: either a reward moment saved through the
 * object from me.kiip.a.a.a(), or, with the "rewards" preference off, an award event sent to
 * analytics. Each test launches MainActivity through AppHost in launch(), and tickFirstTaskDone
 * carries a task from save through the list checkbox to the services that the click starts.
 * Analytics checks read the hits that GoogleAnalytics reports as dispatched and match them on one
 * hit field.
 */
package com.taltelor.donow.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.taltelor.donow.app.model.Bucket;
import com.taltelor.donow.app.model.Task;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RewardAndAnalyticsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void launch() {
        controller = AppHost.launchMain();
        main = controller.get();
    }

    /**
     * Saves a one-minute (60000 ms) planned task, then measures and lays out the list at a fixed
     * 1080x1800 so that getChildAt(0) returns a real row; an unlaid-out ListView has no children.
     * The new task must end up as the first row. runServices afterwards finishes the work the
     * checkbox click queues, so the callers' asserts see its effects.
     */
    private void tickFirstTaskDone(String account) {
        Task task = new Task("read", 60000);
        task.cloud_account = account;
        task.bucket = Bucket.getByType(Bucket.TYPE_PLANNED);
        task.saveModel();
        AppHost.settle();
        ListView list = (ListView) main.findViewById(android.R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1800);
        list.getChildAt(0).findViewById(R.id.bucket_checkbox).performClick();
        AppHost.runServices();
    }

    private List<Map<String, String>> hits() {
        return GoogleAnalytics.getInstance(main).getDispatchedHits();
    }

    /**
     * True if any dispatched hit holds exactly this value under key; a hit without the key gives
     * null, which equals() rejects, so that hit is skipped.
     */
    private boolean sent(String key, String value) {
        for (Map<String, String> hit : hits()) {
            if (value.equals(hit.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aTaskDoneSavesARewardMomentForTheAccount() {
        // Set before the tick, so both the saved moment and getEmail() come from this account;
        // commit() writes at once.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("sync_display_account", "me@example.com").commit();
        me.kiip.a.a kiip = me.kiip.a.a.a();
        assertTrue(kiip.isSessionStarted());
        tickFirstTaskDone("me@example.com");
        // Compared with the string resource, so the expected moment follows that resource's text.
        assertEquals(main.getString(R.string.DEFAULT_kiip_saveMoment), kiip.getSavedMoments().get(0));
        assertEquals("me@example.com", kiip.getEmail());

        // A reward handed back is shown by the rewards fragment, found again after recreation.
        me.kiip.a.f poptart = new me.kiip.a.f();
        // The callback is driven directly; the fragment under "kiip_fragment_tag" must show this
        // same instance, and after recreate() the fragment manager must still hold a fragment
        // under that tag.
        new AwardCallback(main).onFinished(kiip, poptart);
        me.kiip.a.c fragment = (me.kiip.a.c) main.getSupportFragmentManager().findFragmentByTag("kiip_fragment_tag");
        assertSame(poptart, fragment.getShownPoptart());
        MainActivity recreated = controller.recreate().get();
        assertNotNull(recreated.getSupportFragmentManager().findFragmentByTag("kiip_fragment_tag"));

        // The session that was started at launch must end once the activity is paused and stopped.
        controller.pause().stop();
        assertFalse(kiip.isSessionStarted());
    }

    @Test
    public void withRewardsOffTheAwardGoesToAnalytics() {
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("rewards", false).commit();
        tickFirstTaskDone(null);
        assertTrue(me.kiip.a.a.a().getSavedMoments().isEmpty());
        assertTrue(sent("&ea", main.getString(R.string.action_MAIN_AWARD)));
    }

    @Test
    public void screensAndServiceResultsAreReported() {
        // Screen-view hits with the tracking id are already present right after launch, before any
        // task is ticked.
        assertTrue(sent("&tid", "UA-00000000-1"));
        assertTrue(sent("&t", "screenview"));
        tickFirstTaskDone(null);
        // Completing a task reports the service's intent action string as the event action, with
        // the event category taken from a resource.
        assertTrue(sent("&ea", "com.taltelor.donow.app.service.TaskHandler.action.ACTION_TASK_COMPLETE_TOGGLE_DONE"));
        assertTrue(sent("&ec", main.getString(R.string.ga_category_intent_action)));
    }
}
