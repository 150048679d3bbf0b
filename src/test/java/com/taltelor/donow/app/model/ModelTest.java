/*
 * Tests the Bucket and Task model queries under Robolectric. They cover lookup by type, deleting a
 * bucket with its tasks, the sort orders, leaving out completed tasks, and keeping account tasks
 * apart from local ones. They also cover finding the active task, grouping tasks by name, and
 * linking tasks to an account. Finally, they check the JSON block stored in notes for syncing, and
 * how a Google Tasks item becomes a local task and moves between buckets according to its due
 * date.
 */
package com.taltelor.donow.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.api.client.util.DateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {
    /**
     * The task is saved before created_at is overwritten and then saved again, so the sorts see
     * the creation time the test chose.
     */
    private static Task task(Bucket bucket, String name, long duration, double order, long created) {
        Task task = new Task(name, duration, order);
        task.bucket = bucket;
        task.save();
        task.created_at = new Date(created);
        task.save();
        return task;
    }

    private static List<String> names(List<Task> tasks) {
        List<String> names = new ArrayList<String>();
        for (Task task : tasks) {
            names.add(task.name);
        }
        return names;
    }

    private static Bucket bucket(String name, int type) {
        Bucket bucket = new Bucket(name, type);
        bucket.saveModel();
        return bucket;
    }

    @Test
    public void bucketsAreFoundByTypeAndDeletedWithTheirTasks() {
        Bucket planned = bucket("Today", Bucket.TYPE_PLANNED);
        Bucket routine = bucket("Morning", Bucket.TYPE_ROUTINE);
        bucket("Evening", Bucket.TYPE_ROUTINE);
        task(routine, "stretch", 60000, 1, 1);
        task(planned, "mail", 60000, 1, 1);

        assertEquals(planned.getId(), Bucket.getByType(Bucket.TYPE_PLANNED).getId());
        assertNull(Bucket.getByType(Bucket.TYPE_CLEARED));
        assertEquals(2, Bucket.getAllByType(Bucket.TYPE_ROUTINE).size());

        Bucket.deleteWithTasks(routine.getId());
        assertNull(Bucket.load(Bucket.class, routine.getId()));
        assertEquals(1, Bucket.getAllByType(Bucket.TYPE_ROUTINE).size());
        // The routine task went with its bucket, so name grouping finds only the planned "mail"
        // task.
        assertEquals(1, Task.groupByName().size());
    }

    @Test
    public void tasksSortByEachOrderAndCompletedOnesCanBeLeftOut() {
        Bucket planned = bucket("Today", Bucket.TYPE_PLANNED);
        // Durations are a 3000, b 1000, c 2000. Orders are c 1, a 2, b 3. Creation times are a
        // 100, c 200, b 300. End times are b 10, a 50, and none for c.
        Task a = task(planned, "a", 3000, 2, 100);
        Task b = task(planned, "b", 1000, 3, 300);
        Task c = task(planned, "c", 2000, 1, 200);
        a.time_end = new Date(50);
        a.status = Task.STATUS_COMPLETED;
        a.save();
        b.time_end = new Date(10);
        b.save();

        // expected is indexed by the value of each sort constant. For example, by creation time
        // a(100), c(200), b(300) reads "acb", and the reverse reads "bca".
        String[] expected = {"bca", "bca", "acb", "cab", "cab", "cba"};
        for (int order = Bucket.SORT_TIME_CREATED; order <= Bucket.SORT_TIME_END; order++) {
            planned.sort_order = order;
            assertEquals("sort " + order, expected[order], String.join("", names(planned.tasksSorted(false))));
        }
        planned.sort_order = Bucket.SORT_DURATION_ASC;
        // Passing true leaves out completed a, so ascending duration gives b(1000) then c(2000).
        assertEquals("bc", String.join("", names(planned.tasksSorted(true))));

        // Tasks of an account are apart from local ones.
        c.cloud_account = "me@example.com";
        c.save();
        assertEquals("ba", String.join("", names(planned.tasksSorted(false))));
        assertEquals("c", String.join("", names(planned.tasksSorted(false, "me@example.com"))));
        assertEquals("a", String.join("", names(planned.getCompleted(null))));
        assertTrue(planned.getCompleted("me@example.com").isEmpty());
    }

    @Test
    public void activeTasksNameGroupsAndAccountLinks() {
        Bucket planned = bucket("Today", Bucket.TYPE_PLANNED);
        Bucket unplanned = bucket("Tasks", Bucket.TYPE_UNPLANNED);
        Bucket routine = bucket("Morning", Bucket.TYPE_ROUTINE);
        Task running = task(planned, "write", 30 * 60000, 1, 1);
        task(unplanned, "write", 60 * 60000, 1, 1);
        task(routine, "stretch", 60000, 1, 1);

        // No task is active until is_active is set. An id of 0 also finds the active task, but a
        // bucket with no active task gives null.
        assertNull(Task.getActive(planned.getId()));
        running.is_active = true;
        running.save();
        assertEquals(running.getId(), Task.getActive(planned.getId()).getId());
        assertEquals(running.getId(), Task.getActive(0).getId());
        assertNull(Task.getActive(unplanned.getId()));

        // Routines stay out of the name groups; a group averages its durations.
        List<Task> groups = Task.groupByName();
        assertEquals(1, groups.size());
        assertEquals("write", groups.get(0).name);
        assertEquals(45 * 60000, groups.get(0).duration);

        // Linking gives the account to the planned and unplanned tasks. The routine bucket still
        // lists its task without an account.
        Task.linkSyncAccount("me@example.com");
        assertEquals("me@example.com", Task.load(Task.class, running.getId()).cloud_account);
        assertEquals(2, unplanned.tasks("me@example.com").size() + planned.tasks("me@example.com").size());
        assertEquals(1, routine.tasks().size());
    }

    @Test
    public void syncStringsRoundTripAndCloudItemsLandInTheBucketOfTheirDueDate() {
        Task task = new Task("a", 60000);
        task.time_spent = 1000;
        String sync = task.toSyncString();
        // The sync string is a JSON object of duration and time_spent, placed between two
        // identical markers. Parsing finds it after other note text, and returns null for null,
        // for text without markers, and for an unclosed block.
        assertEquals("**donow_sync_notes**{\"duration\":60000,\"time_spent\":1000}**donow_sync_notes**", sync);
        assertEquals("{\"duration\":60000,\"time_spent\":1000}", Task.parseSyncString("note\n" + sync));
        assertNull(Task.parseSyncString(null));
        assertNull(Task.parseSyncString("no markers here"));
        assertNull(Task.parseSyncString("cut " + Task.SYNC_STRING_START + "{\"duration\""));
        // cleanNotes removes the block and the blank lines before it, leaving only the user's
        // text.
        assertEquals("note", Task.cleanNotes("note\n\n" + sync));

        Bucket planned = bucket("Today", Bucket.TYPE_PLANNED);
        Bucket unplanned = bucket("Tasks", Bucket.TYPE_UNPLANNED);
        com.google.api.services.tasks.model.Task cloud = new com.google.api.services.tasks.model.Task()
                .setId("c1").setTitle("call").setStatus("needsAction").setNotes("bring notes\n" + sync)
                .setDue(new DateTime(System.currentTimeMillis()));
        // Title becomes name and id becomes cloud_id. Duration and time_spent come from the sync
        // block, and the note keeps only the text before the block. A due date of now puts the
        // task in the planned bucket.
        Task local = Task.createFromCloud("me@example.com", "list1", cloud);
        assertEquals("call", local.name);
        assertEquals(60000, local.duration);
        assertEquals(1000, local.time_spent);
        assertEquals("bring notes", local.note);
        assertEquals("c1", local.cloud_id);
        assertEquals(planned.getId(), local.bucket.getId());

        // A due date three days ahead moves the task to the unplanned bucket when it is updated.
        cloud.setDue(new DateTime(System.currentTimeMillis() + 3L * 24 * 3600 * 1000));
        local.update("list1", cloud);
        assertEquals(unplanned.getId(), local.bucket.getId());

        // With no due date and a completed status, the task is marked completed, its end time is
        // set to the cloud completion time, and it stays in the unplanned bucket.
        cloud.setDue(null).setStatus("completed").setCompleted(new DateTime(5000L));
        local.update("list1", cloud);
        assertEquals(Task.STATUS_COMPLETED, local.status);
        assertEquals(5000L, local.time_end.getTime());
        assertEquals(unplanned.getId(), local.bucket.getId());
    }
}
