/*
 * Persists task groupings in the "Buckets" table through ActiveAndroid, and bucket_type gives each
 * row its role (inbox, today, cleared or routine). Static helpers look buckets up by type or
 * delete one together with its tasks. Instance methods build Select queries over Task rows whose
 * bucket column holds this bucket's id, and filter them by cloud account, where null selects tasks
 * linked to no account. tasksSorted turns sort_order into an ORDER BY clause. saveModel stamps
 * updated_at before saving.
 */
package com.taltelor.donow.app.model;

import android.util.Log;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;

import java.util.Date;
import java.util.List;

/**
 * Task rows point at a bucket by storing its "_id" in their "bucket" column, and Task.groupByName
 * joins on Buckets._id.
 */
@Table(id = "_id", name = "Buckets")
public class Bucket extends Model {

	public static final int TYPE_UNPLANNED = 0; // tasks with no scheduled date, put in inbox
	public static final int TYPE_PLANNED = 1; // tasks scheduled for the current day
	public static final int TYPE_CLEARED = 2; // archived completed tasks
	public static final int TYPE_ROUTINE = 3;

	/**
	 * Sort codes read by tasksSorted; SORT_MAN_TOP and SORT_MAN_BOT have no case there, so they
	 * fall back to task_order ASC, as does any unknown value.
	 */
	public static final int SORT_TIME_CREATED = 0;
	public static final int SORT_DURATION_ASC = 1;
	public static final int SORT_DURATION_DESC = 2;
	public static final int SORT_MAN_TOP = 3;
	public static final int SORT_MAN_BOT = 4;
	public static final int SORT_TIME_END = 5;
	/**
	 * SORT_MAN_BOT makes new buckets sort their tasks by manual task_order.
	 */
	public static final int DEFAULT_SORT_ORDER = Bucket.SORT_MAN_BOT;

	
	public static final int STATUS_STOPPED = 0;
	public static final int STATUS_STARTED = 1;
	public static final int STATUS_PAUSED = 2;
	public static final int STATUS_STARTING = 3;
	public static final int STATUS_PAUSING = 4;
	public static final int STATUS_STOPPING = 5;

	public static final int INTERVAL_NEVER = 0;
	public static final int INTERVAL_HOURLY = 1;
	public static final int INTERVAL_DAILY = 2;
	public static final int INTERVAL_WEEKLY = 3;
	public static final int INTERVAL_MONTHLY = 4;
	
	@Column(name = "name", notNull = true, index = true)
	public String name;

	// unplanned, planned, cleared, routine
	@Column(name = "bucket_type")
	public int bucket_type;

	/**
	 * Holds one of the SORT_ codes and is read only by tasksSorted.
	 */
	@Column(name = "sort_order")
	public int sort_order;

	@Column(name = "duration", notNull = true)
	public int duration;

	@Column(name = "updated_at")
	public Date updated_at;

	@Column(name = "created_at")
	public Date created_at;

	@Column(name = "time_spent")
	public long time_spent;

	@Column(name = "status", notNull = true)
	public int status;

	@Column(name = "time_last_started")
	public Date time_last_started;

	@Column(name = "startDate")
	public Date startDate;

	@Column(name = "repeat_interval")
	public int repeat_interval;

	/**
	 * Both named constructors assign this, while the no-argument constructor leaves duration at 0.
	 */
	private static final int DEFAULT_DURATION = 60;

	/**
	 * default empty constructor is required
	 */
	public Bucket() {
		super();
	}

	/**
	 * non-repeating constructor
	 */
	public Bucket(String name, int bucket_type) {
		super();
		this.name = name;

		// Each timestamp gets its own new Date(), so the two may differ by a millisecond.
		this.created_at = new Date();
		this.updated_at = new Date();
		this.duration = DEFAULT_DURATION;
		this.sort_order = Bucket.DEFAULT_SORT_ORDER;
		this.bucket_type = bucket_type;
	}

	/**
	 * repeating constructor
	 */
	public Bucket(String name, Date startDate) {
		super();
		this.name = name;
		this.startDate = startDate;

		this.created_at = new Date();
		this.updated_at = new Date();
		this.duration = DEFAULT_DURATION;
		// bucket_type is not assigned here, so it stays 0 (TYPE_UNPLANNED), and repeat_interval
		// stays 0 (INTERVAL_NEVER) until the caller sets them.
		this.sort_order = Bucket.DEFAULT_SORT_ORDER;
	}

	public static void deleteWithTasks(long buck_id) {
		// Tasks are removed in bulk by their bucket column first, so no Task row is left pointing
		// at the deleted bucket id.
		new Delete().from(Task.class).where("bucket = ?", buck_id).execute();
		delete(Bucket.class, buck_id);
	}

	public static List<Bucket> getAllByType(int bucket_type) {
		return new Select().from(Bucket.class).where("bucket_type = ?", bucket_type).execute();
	}

	public static Bucket getByType(int bucket_type) {
		// executeSingle gives one matching row or null when there is none; Task.update uses this
		// to find the planned and unplanned buckets.
		return new Select().from(Bucket.class).where("bucket_type = ?", bucket_type).executeSingle();
	}
	
	public void deleteTasks() {
		// This bulk delete bypasses Task.deleteModel, so no cloud delete is sent and no content
		// change is announced for these rows.
		new Delete().from(Task.class).where("bucket = ?", getId()).execute();		
	}

	public List<Task> getCompleted(String cloudAccount) {
		From task_query = new Select()
			.from(Task.class)
			.where("bucket = ? and status = ?", getId(), Task.STATUS_COMPLETED);
		
		// A null account selects only tasks with no cloud_account; otherwise only rows belonging
		// to that account.
		if (cloudAccount  == null) {
			task_query.where("cloud_account is NULL");
		} else {
			task_query.where("cloud_account = ?", cloudAccount);
		}

		// The generated SQL is logged at debug level before the query runs.
		Log.d("SQL", "Runnng query: ");
		Log.d("SQL", task_query.toSql());

		return task_query.execute();
	}

	public final Long saveModel() {
		// Only updated_at is refreshed; unlike Task.saveModel, created_at is never set here.
		updated_at = new Date();
		return this.save();
	}

	public List<Task> tasks() {
		// Passing null means only tasks not linked to a cloud account are returned.
		return tasks(null);
	}

	public List<Task> tasks(String cloudAccount) {
		From task_query = new Select()
			.from(Task.class)
			.where("bucket = ?", getId());
			
		if (cloudAccount  == null) {
			task_query.where("cloud_account is NULL");
		} else {
			task_query.where("cloud_account = ?", cloudAccount);
		}

		Log.d("SQL", "Runnng query: ");
		Log.d("SQL", task_query.toSql());

		return task_query.execute();
	}

	public List<Task> tasksSorted(boolean excludeCompleted) {
		return tasksSorted(excludeCompleted,null);
	}

	public List<Task> tasksSorted(boolean excludeCompleted, String cloudAccount) {

		// This default covers the manual sort codes and any value the switch does not list.
		String order_by = "task_order ASC";

		switch (sort_order) {

			case SORT_DURATION_ASC:
				order_by = "duration ASC";
				break;

			case SORT_DURATION_DESC:
				order_by = "duration DESC";
				break;

			case SORT_TIME_CREATED:
				// Despite the name, creation-time sorting puts the newest task first.
				order_by = "created_at DESC";
				break;
				
			case SORT_TIME_END:
				// In SQLite ascending order, tasks with a NULL time_end come before ones with a
				// date.
				order_by = "time_end ASC";
				break;

		}

		From task_query = new Select()
				.from(Task.class)
				.orderBy(order_by);

		// Completed tasks are those with status Task.STATUS_COMPLETED (3).
		if (excludeCompleted) {
			task_query.where("bucket = ? and status != ?", getId(), Task.STATUS_COMPLETED);
		} else {
			task_query.where("bucket = ?", getId());
		}
		
		if (cloudAccount  == null) {
			task_query.where("cloud_account is NULL");
		} else {
			task_query.where("cloud_account = ?", cloudAccount);
		}

		Log.d("SQL", "Runnng query: ");
		Log.d("SQL", task_query.toSql());

		return task_query.execute();
	}

	@Override
	public String toString() {
		return name;
	}

}
