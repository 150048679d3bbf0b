/*
 * Immutable holder of an id, a name, a task count and a task duration, set once in the constructor
 * and read back through getters.
 */
package com.taltelor.donow.app.model;

public class NavRoutineListItem {
	private final long id;
	private final String name;
	private final int task_count;
	private final long task_duration;

	public NavRoutineListItem(long id, String name, int task_count, long task_duration) {
		super();
		this.name = name;
		this.task_count = task_count;
		this.task_duration = task_duration;
		this.id = id;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getTaskCount() {
		return task_count;
	}

	public long getTaskDuration() {
		return task_duration;
	}

}
