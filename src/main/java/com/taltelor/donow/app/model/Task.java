/*
 * Persists tasks in the "Tasks" table through ActiveAndroid, each linked to a Bucket and
 * optionally to a Google Tasks account. saveModel stamps times and the synced flag, then announces
 * the row change through the ContentResolver unless the bucket is a routine. deleteModel first
 * asks TaskSyncAdapter to delete the cloud copy of a task that has a cloud_id. createFromCloud and
 * update copy a Google task into a local one. They recover duration and time_spent from a JSON
 * block wrapped in marker strings inside the notes, map completion status, and choose the today or
 * inbox bucket from the due date. toBundle and the Bundle constructor carry a task between
 * components as key/value pairs.
 */
package com.taltelor.donow.app.model;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.google.api.client.util.DateTime;
import com.taltelor.donow.app.adapter.TaskSyncAdapter;
import com.taltelor.donow.app.content.SyncableContentProvider;
import com.taltelor.donow.app.utility.DateFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

@Table(id = "_id", name = "Tasks")
public class Task extends Model {

	private static final String TAG = "TasksModel";
	private static final String LOG_TAG = "Task";

	/**
	 * STATUS_COMPLETED (3) is the value Bucket filters on and the value update sets when the cloud
	 * reports "completed".
	 */
	public static final int STATUS_STOPPED = 0;
	public static final int STATUS_STARTED = 1;
	public static final int STATUS_PAUSED = 2;
	public static final int STATUS_COMPLETED = 3;

	public static final int TYPE_NORMAL = 0;
	public static final int TYPE_BREAK = 1;
	
	/**
	 * Both markers are the same text, so parseSyncString tells them apart by using indexOf for the
	 * start and lastIndexOf for the end.
	 */
	public static final String SYNC_STRING_START = "**donow_sync_notes**";
	public static final String SYNC_STRING_END = "**donow_sync_notes**";

	@Column(index = true, name = "name", notNull = true)
	public String name;

	@Column(index = true, name = "duration", notNull = true)
	public long duration = DEFAULT_DURATION;

	@Column(name = "created_at")
	public Date created_at;

	@Column(name = "updated_at")
	public Date updated_at;

	private static final long DEFAULT_DURATION = 0;

	/**
	 * reports on total time spent.
	 */
	@Column(name = "time_spent")
	public long time_spent = 0;

	@Column(name = "time_started")
	public Date time_started;

	@Column(name = "time_last_started")
	public Date time_last_started;

	@Column(name = "time_end")
	public Date time_end;

	/**
	 * Set by saveModel(boolean); the no-argument saveModel always writes false.
	 */
	@Column(index = true, name = "synced")
	public boolean synced;
	
	/**
	 * note comes from sync, is also used with TYPE_BREAK
	 */
	@Column(name = "note")
	public String note;

	@Column(index = true, name = "status", notNull = true)
	public int status;

	/**
	 * Currently running or paused tasks will have is_active = true.
	 */
	@Column(name = "is_active")
	public boolean is_active;

	/**
	 * NULL means the task belongs to no account; Bucket's task queries and linkSyncAccount select
	 * on this column.
	 */
	@Column(index = true, name = "cloud_account")
	public String cloud_account;

    @Column(name = "cloud_id")
    public String cloud_id;
	
    @Column(name = "cloud_list_id")
    public String cloud_list_id;
    
    
    /**
     * Ordering key for the manual sort modes in Bucket.tasksSorted; toBundle writes it under the
     * key "order".
     */
    @Column(name = "task_order")
    public double task_order;
	

	/**
	 * saveModel reads bucket.bucket_type after saving, so this must be set before that call.
	 */
	@Column(index = true, name = "bucket")
	public Bucket bucket;

	//stores the bucket the task was in before it was completed,
	//so it can be moved back there when restored.
	@Column(name = "old_bucket")
	public Bucket old_bucket;
	
	/**
	 * 0=normal, 1=break.
	 */
	@Column(name = "type")
	public int type;
	
	/**
	 * default empty constructor is required
	 */
	public Task() {
		super();
	}

	/**
	 * full constructor
	 */
	public Task(Bundle b) {
		super();
		// Reads the keys written by toBundle, and a missing key yields 0, false or null. The "id"
		// key is not read, so the new object has no id.
		Log.d(LOG_TAG, "Creating task from bundle: " + b.toString());

		this.name = b.getString("name");
		this.duration = b.getLong("duration");
		this.note = b.getString("note");
		this.type = b.getInt("type");
		this.time_spent = b.getLong("time_spent");
		
		this.cloud_account = b.getString("cloud_account");
		this.cloud_id = b.getString("cloud_id");
		this.cloud_list_id = b.getString("cloud_list_id");
		
		this.status = b.getInt("status");
		
		this.synced = b.getBoolean("synced", false);
		
		long time_end_ms = b.getLong("time_end");
		// An absent "time_end" reads as 0, so only positive values become a Date and epoch 0
		// counts as unset.
		if (time_end_ms > 0) {
			this.time_end = new Date(time_end_ms);
		}

		if (b.containsKey("bucket")) {
            // Loads the referenced bucket row by the id stored under "bucket".
            this.bucket = Bucket.load(Bucket.class, b.getLong("bucket"));
            Log.d(LOG_TAG, "Saved to bucket: " + this.bucket.getId());
		} else {
			Log.d(LOG_TAG, "No bucket id in bundle.");
		}
		
		if (b.containsKey("old_bucket")) {
            this.old_bucket = Bucket.load(Bucket.class, b.getLong("old_bucket"));
            Log.d(LOG_TAG, "Saved to old bucket: " + this.old_bucket.getId());
		} else {
			Log.d(LOG_TAG, "No old bucket id in bundle.");
		}
		
		
	}

	/**
	 * name + duration-constructor
	 */
	public Task(String name, long duration) {
		super();
		this.name = name;
		this.duration = duration;
	}

	public Task(String name, long duration, double task_order) {
		super();
		this.name = name;
		this.duration = duration;
		this.task_order = task_order;
	}
	

	/**
	 * name + duration + status-constructor
	 */
	public Task(String name, long duration, int status, String note) {
		super();
		this.note = note;
		this.name = name;
		this.status = status;
		this.duration = duration;
	}

	/**
	 * name + duration
	 * and note constructor
	 */
	public Task(String name, long duration, String note) {
		super();
		this.note = note;
		this.name = name;
		this.duration = duration;
	}

	public Task(String name, long duration, String note, int type) {
		super();
		this.note = note;
		this.name = name;
		this.type = type;
		this.duration = duration;
	}
	
	/**
	 * Null-aware equality: two nulls give true, exactly one null gives false, and otherwise the
	 * result of equals is returned.
	 */
	public static boolean compare(Task one, Task other) {
		boolean res = false;
		
		if (one == null) {
			if (other == null) {
				res = true;
			}
		} else if (other != null) {
			res = one.equals(other);
		}
		return res;
	}
	
	
	/**
	 * Builds an unsaved task; duration starts at 0 and is replaced only if the notes carry a sync
	 * block. The caller must save it.
	 */
	public static Task createFromCloud(String cloud_account, String cloud_list_id, com.google.api.services.tasks.model.Task cloud_task) {

		Task local_task = new Task();
		local_task.name = cloud_task.getTitle();

		local_task.cloud_account = cloud_account;
		local_task.duration = 0;
		local_task.update(cloud_list_id, cloud_task);

		return local_task;
	}

	public final Long saveModel(boolean synced) {
		this.updated_at = new Date();
		// A null id means the row has never been inserted, so only the first save sets created_at,
		// and it equals updated_at.
		if (this.getId() == null) {
			this.created_at = this.updated_at;
		}
		this.synced = synced;
		
		long task_id = this.save();
	    
		//notify data modified
		if (this.bucket.bucket_type != Bucket.TYPE_ROUTINE) { 
		    ContentResolver resolver = Cache.getContext().getContentResolver();
		    Uri row_uri = SyncableContentProvider.createUri(Task.class, task_id);
		    resolver.notifyChange(row_uri, null);
		}
	    
		return task_id;
	}

	public final Long saveModel() {
		return saveModel(false);
	}

	public final void deleteModel() {
		if (this.cloud_id != null) {
			// The cloud delete is requested while the object still carries its cloud_id and list
			// id.
			TaskSyncAdapter.syncDeletedtask(Cache.getContext(), this);
		}
		
		this.delete();
		
	    ContentResolver resolver = Cache.getContext().getContentResolver();
	    Uri row_uri = SyncableContentProvider.createUri(Task.class, this.getId());
	    resolver.notifyChange(row_uri, null);
		
	}
	
	public Task copy() {
		// Copies only name, duration, note and type; the result is unsaved, has no bucket, and has
		// status and time_spent of 0.
		return new Task(this.name, this.duration, this.note, this.type);
	}

	@Override
	public String toString() {
		return name;
	}

	public JSONObject fromJSON(String syncString) {
		JSONObject json = null;
		try {
			json = new JSONObject(syncString);

			// Fields are assigned in order, so if "time_spent" is missing, duration is already
			// updated when the exception is printed. The parsed object is still returned, and it
			// is null only if the text itself fails to parse.
			this.duration = json.getLong("duration");
			this.time_spent = json.getLong("time_spent");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	public String toJson() {
		JSONObject json = new JSONObject();
		String res = null;
		// Produces an object with just duration and time_spent, and returns null if a put throws.
		try {
			json.put("duration", this.duration);
			json.put("time_spent", this.time_spent);
			res = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return res;
	}
		
	public Bundle toBundle() {
		Bundle b = new Bundle();
		b.putString("name", this.name);
		b.putLong("duration", this.duration);
		b.putString("note", this.note);
		b.putInt("status", this.status);
		b.putDouble("order", this.task_order);
		b.putInt("type", this.type);
		b.putLong("time_spent", this.time_spent);
		b.putString("cloud_id", this.cloud_id);
		b.putString("cloud_list_id", this.cloud_list_id);
		b.putString("cloud_account", this.cloud_account);
		b.putBoolean("synced", synced);

		if (this.time_end != null) {
			b.putLong("time_end", this.time_end.getTime());
		}
		
		try {
			// getId is null before the first save; unboxing it throws, the catch swallows that,
			// and "id" is then left out.
			b.putLong("id", this.getId());
		} catch (Exception e) {
		}

		if (this.bucket != null) {
			b.putLong("bucket", this.bucket.getId());
		}

		if (this.old_bucket != null) {
			b.putLong("old_bucket", this.old_bucket.getId());
		}

		return b;
	}

	public String toSyncString() {
		// If toJson returned null, the text "null" ends up between the markers.
		return SYNC_STRING_START + toJson() + SYNC_STRING_END;
	}
	
	/**
	 * Returns null for null input, or when no start marker with an end marker after it is present.
	 */
	public static String parseSyncString(String syncString) {
		String res = null;
		
		if (syncString != null) {
			Integer start = syncString.indexOf(Task.SYNC_STRING_START);
		
			// Example: for notes "x" + marker + "{...}" + marker, lastIndexOf finds the second
			// marker beyond the first one's end, and the JSON between them is returned. With a
			// single marker, lastIndexOf returns start itself, which fails the test and gives
			// null.
			if (start >= 0 && syncString.lastIndexOf(Task.SYNC_STRING_END) >= start + Task.SYNC_STRING_START.length()) {
				res = syncString.substring(start + Task.SYNC_STRING_START.length(), syncString.lastIndexOf(Task.SYNC_STRING_END));	
			}
		}
		return res;
	}
	
	public static String cleanNotes(String notes) {
		// Case-insensitive, it removes any newlines directly before the marker, then the marker,
		// greedy .* and closing marker. For example "buy milk\n\n" + block gives "buy milk".
		// Because . stops at line breaks, the block must sit on one line. notes must be non-null.
		String res = notes.replaceAll("(?i)[\\n\\n]*?" + Pattern.quote(SYNC_STRING_START) + ".*" + Pattern.quote(SYNC_STRING_END), "");
		return res;
	}
	
	/**
	 * Mutates this task from a cloud copy without saving it, so the caller decides when to
	 * persist.
	 */
	public void update(String cloud_list_id, com.google.api.services.tasks.model.Task cloud_task) {
	
		this.cloud_id = cloud_task.getId();
		this.cloud_list_id = cloud_list_id;
		this.type = TYPE_NORMAL;
		
		//extract notes and sync string, and clean up task notes involved in sync into local user notes:
		String task_notes = cloud_task.getNotes();
		
		if (task_notes != null) {
			String sync_string = Task.parseSyncString(task_notes);
		
			if (sync_string != null && sync_string.length() > 0) {
				this.fromJSON(sync_string);
			}
			
			this.note =   Task.cleanNotes(task_notes);
		}
		
		int old_status = this.status;

		//update to completed status if completed in google list
		if (cloud_task.getStatus().equals("completed") && this.status != Task.STATUS_COMPLETED) {
			this.status = Task.STATUS_COMPLETED;
			this.time_end = new Date(cloud_task.getCompleted().getValue());
			
			//store time on task, for sortables etc
			if (this.is_active && old_status == Task.STATUS_STARTED && this.time_last_started != null) {
				// A running task banks its elapsed time, e.g. started 10:00 and completed 10:25
				// adds 1,500,000 ms.
				this.time_spent += time_end.getTime() - this.time_last_started.getTime();
			}

        //update to not-completed status if not completed in google list, and was completed locally
		} else if (!cloud_task.getStatus().equals("completed") && this.status == Task.STATUS_COMPLETED) {
			// A task reopened in the cloud becomes stopped locally; time_end is left as it was.
			this.status = Task.STATUS_STOPPED;
		}

	    
	    //get task current bucket bucket (could be inbox, today etc):
	    Bucket new_bucket = null;
	    DateTime due_date = cloud_task.getDue();

	    //completed tasks already placed in history keep their bucket:
    	if (this.status == Task.STATUS_COMPLETED && this.bucket != null && this.bucket.bucket_type == Bucket.TYPE_CLEARED) {
	
		} else {
			//otherwise, calculate the bucket from google due date:
		    if (due_date != null) {
		    	
		    	//strip off time to match buckets (start of day 0:00) to calendar dates
		    	Calendar due_date_calendar = DateFormatter.getDateIgnoreTime(due_date.getValue());
		    	Date today_date = new Date();
		    	Calendar today_calendar = DateFormatter.getDateIgnoreTime(today_date.getTime());
		    	
		    	//due date today or overdue, add to today, otherwise default to inbox:
		    	if (today_calendar.compareTo(due_date_calendar) >= 0) {
		    		new_bucket = Bucket.getByType(Bucket.TYPE_PLANNED);
		    	} else {
		    		new_bucket = Bucket.getByType(Bucket.TYPE_UNPLANNED);
		    	}
		    } else {
		    	new_bucket = Bucket.getByType(Bucket.TYPE_UNPLANNED);
		    }

		    //update if bucket changed
	    	if (new_bucket != this.bucket) {
	    		this.bucket = new_bucket;
	    	}
    	}
	}

	/**
	 * get all groups by name, including task time summaries
	 * @return
	 */
	public static List<Task> groupByName() {
		// Averages duration and time_spent per distinct name over tasks outside routine buckets
		// (bucket_type 3). The bucket and _id of each group come from one of its rows, so the
		// results are summaries rather than real rows.
		From task_query = new Select("Tasks.name, avg(Tasks.duration) as duration, avg(Tasks.time_spent) as time_spent, Tasks.bucket, Tasks._id")
				.from(Task.class)
				.join(Bucket.class).on("Tasks.bucket = Buckets._id")
				.where("Buckets.bucket_type != 3")
				.groupBy("Tasks.name")
				.orderBy("Tasks.name ASC");
		
		Log.d("SQL", "Runnng query: ");
		Log.d("SQL", task_query.toSql());

		return task_query.execute();
	}

	public static Task getActive(long bucket_id) {
		From task_query=null;
		// A bucket_id of zero or less searches every bucket; the result is one active task or
		// null.
		if (bucket_id <= 0) {
			task_query = new Select()
					.from(Task.class)
					.where("is_active = ?", 1);
		}  else {
			task_query = new Select()
					.from(Task.class)
					.where("is_active = ? AND bucket = ? ", 1, bucket_id);
		}
		
		Log.d("SQL", "Runnng query: ");
		Log.d("SQL", task_query.toSql());

		return task_query.executeSingle();
	}
	
	public static void linkSyncAccount(String email) {
		// Selects every task with no account that is not in a routine bucket and gives it this
		// account. Each task goes through saveModel, so it is marked unsynced and announces its
		// change.
		List<Task> local_task_list = new Select()
				.from(Task.class)
				.join(Bucket.class).on("Tasks.bucket = Buckets._id")
				.where("Buckets.bucket_type != ? AND cloud_account is NULL", Bucket.TYPE_ROUTINE)
				.execute();
			
		// An empty list skips the transaction entirely.
		if (local_task_list.size() > 0) {
			ActiveAndroid.beginTransaction();
			try {
				for (Task local_task : local_task_list) {
					local_task.cloud_account = email;
					local_task.saveModel();
				}
			} finally {
				ActiveAndroid.setTransactionSuccessful();
			}
			ActiveAndroid.endTransaction();
		}
	}
	
}
