/*
 * Provides the form for entering a new task or editing a stored one, with mode, bucket and task id
 * read from the arguments in onCreate. onAttach builds the autocomplete adapter and starts an
 * async task fetch whose result arrives in onTasksLoaded. onCreateView inflates the layout for the
 * mode, loads the stored task when the id is above zero, and wires the listeners. Duration and
 * time spent are held as hour/minute/second fields that onDurationSet updates. After the validator
 * passes, onValidationSucceeded turns them into milliseconds, hands the task to TaskHandlerService
 * and resets the form, with a save-done receiver registered just before the hand-off and removed
 * in onPause.
 */
package com.taltelor.donow.app.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.Validator.ValidationListener;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.taltelor.donow.app.R;
import com.taltelor.donow.app.ThemeableActivity;
import com.taltelor.donow.app.adapter.TaskListAdapter;
import com.taltelor.donow.app.adapter.TasksAutocompleteAdapter;
import com.taltelor.donow.app.dialog.DurationPickerFragment;
import com.taltelor.donow.app.dialog.DurationPickerFragment.OnDurationSet;
import com.taltelor.donow.app.model.Task;
import com.taltelor.donow.app.service.TaskHandlerService;
import com.taltelor.donow.app.utility.DurationFormatter;
import com.taltelor.donow.app.utility.TaskFetchAsync;
import com.taltelor.donow.app.utility.TaskFetchAsync.OnTasksLoaded;

import java.util.List;

// The Main Task Entry Form.
public class TaskFragment extends Fragment implements ValidationListener,
		OnDurationSet, OnTasksLoaded {

	private static final String LOG_TAG = "TaskFragment";
	
	/**
	 * Values for ARG_MODE; onCreate reads a missing mode as 0, and any value other than 0 selects
	 * the edit layout.
	 */
	public static final int MODE_NEW = 0;
	public static final int MODE_EDIT = 1;

	public static final int LAYOUT_NEW = R.layout.new_task_layout;
	public static final int LAYOUT_EDIT = R.layout.edit_task_layout;


	// arguments
	public static final String ARG_MODE = "com.taltelor.donow.app.fragment.TaskFragment.mode";
	public static final String ARG_LAYOUT = "com.taltelor.donow.app.fragment.TaskFragment.layout";
	public static final String ARG_BUCKET = "com.taltelor.donow.app.fragment.TaskFragment.bucket";
	public static final String ARG_TASK_NAME = "com.taltelor.donow.app.fragment.TaskFragment.taskName";
	public static final String ARG_TASK_DURATION = "com.taltelor.donow.app.fragment.TaskFragment.taskDuration";
	public static final String ARG_TASK_TYPE = "com.taltelor.donow.app.fragment.TaskFragment.ARG_TASK_TYPE";
	public static final String ARG_TASK_NOTE = "com.taltelor.donow.app.fragment.TaskFragment.taskNote";
	public static final String ARG_TASK_ID = "com.taltelor.donow.app.fragment.TaskFragment.taskId";
	
	private static final String DURATION_PICKER_TAG = "com.taltelor.donow.app.fragment.TaskFragment.tag.DURATION_PICKER";
	private static final String TIME_SPENT_PICKER_TAG = "com.taltelor.donow.app.fragment.TaskFragment.tag.TIME_SPENT_PICKER";
		
	/**
	 * Duration parts held between picker callbacks and validation; onValidationSucceeded joins
	 * them with DurationFormatter.toMS.
	 */
	int mDurationHour;
	int mDurationMinute;
	int mDurationSeconds;
	/**
	 * Time-spent parts, changed only through the edit-mode picker and written back only for tasks
	 * that are not active.
	 */
	int mTimeSpentHour;
	int mTimeSpentMinute;
	int mTimeSpentSeconds;

	
	private int mMode;
	private int mLayout;
	private long mBucket;
	private long mTaskId;
	private Task mTask;
	private Context mContext;
	private Bundle mArgs;
	private TasksAutocompleteAdapter mTasksACAdapter;

	
	SharedPreferences mPrefs;
	DurationPickerFragment mDurationPickerFragment;
	DurationPickerFragment mTimeSpentPickerFragment;
	

	private Validator validator;
	/**
	 * The order values make the validator check the name before the duration; both fields are
	 * assigned in onCreateView, so validate must not run before the view exists.
	 */
	@Required(order = 1)
	private AutoCompleteTextView taskName;

	@Required(order = 2)
	private EditText taskDuration;

	// buttons
	private ImageButton taskButton;
	
	private EditText taskNote;
	private EditText taskTimeSpent;


	private View.OnClickListener onAddBreak = new BreakTaskClickListener(this);

	// broadcast receivers
	protected BroadcastReceiver localTaskHandler = new TaskReloadReceiver(this);

	// events
	private void clearFields() {
		// clear up
		taskName.setText("");
		taskName.clearFocus();
		
		// Same 30-minute default that onCreate sets, so the next entry starts at 0:30:00.
		mDurationHour = 0;
		mDurationMinute = 30;
		mDurationSeconds = 0;

		mTimeSpentSeconds = 0;
		mTimeSpentMinute = 0;
		mTimeSpentHour = 0;
		
		// Only new-task mode rewrites the duration text; in edit mode the fields reset but the
		// shown text keeps its last value.
		if (MODE_NEW == mMode) {
			
			taskDuration.setText(DurationFormatter.format(0L, 30L, 0L));
		}
	} // clear fields


	final void loadTasks() {
		Log.d(LOG_TAG, "Requesting task list for AC");
		// The fetch reports back through onTasksLoaded, which hands the list to the autocomplete
		// adapter.
		new TaskFetchAsync().execute(this);
	}

	/**
	 * The arguments must not be null, since onCreate throws without them; ARG_BUCKET is the one
	 * value every caller is expected to pass.
	 */
	public static TaskFragment newInstance(Bundle args) {
		TaskFragment fragment = new TaskFragment();
		fragment.setArguments(args);
		
		return fragment;
	}


	/**
	 * Bucket and id go under the plain keys "bucket" and "id"; an id of 0 is left out, so a new
	 * task carries no id.
	 */
	final void notifyTaskValidated(Task res) {
		Bundle b = res.toBundle();
		b.putLong("bucket", mBucket);
		if (mTaskId > 0) {
			b.putLong("id", mTaskId);
		}
		// Registering before the service call means a save-done broadcast sent in response already
		// has a listener; onPause removes it again.
		registerReceivers();
		TaskHandlerService.taskValidated(mContext, b, false);
	}
	
	private void registerReceivers() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(TaskHandlerService.ACTION_TASK_SAVE_DONE);
		LocalBroadcastManager.getInstance(mContext).registerReceiver(localTaskHandler, filter);
	}

	final void unregisterReceivers() {
		LocalBroadcastManager.getInstance(mContext).unregisterReceiver(localTaskHandler);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The application context serves the broadcasts and the service call; the cast below
		// requires the host to be a ThemeableActivity or it throws ClassCastException.
		mContext = activity.getApplicationContext();
		mPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		int themeId = ((ThemeableActivity) activity).getThemeId();
		// Wrapping the activity in its theme gives the autocomplete rows the activity's styling.
		ContextThemeWrapper ctw = new ContextThemeWrapper(activity, themeId);
		mTasksACAdapter = new TasksAutocompleteAdapter(ctw, R.layout.task_autocomplete_layout);
		
		loadTasks();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		// initialize the fragment
		mArgs = getArguments();
		// Fails fast, because the bucket id and mode can only come from the arguments.
		if (null == mArgs) {
			throw new IllegalArgumentException(
					"Requires at least bucket id argument");
		}

		mMode = mArgs.getInt(ARG_MODE, 0);
		mLayout = (0 == mMode) ? LAYOUT_NEW : LAYOUT_EDIT;

		// required params
		mBucket = mArgs.getLong(ARG_BUCKET);
		// 0 means no stored task; onCreateView loads one only when the id is above zero.
		mTaskId = mArgs.getLong(ARG_TASK_ID, 0);
		
		// The validator works from the @Required fields of this fragment and calls back into the
		// ValidationListener methods below.
		validator = new Validator(this);
		validator.setValidationListener(this);
		
		mDurationHour = 0;
		mDurationMinute = 30;
		mDurationSeconds = 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflate the layout container
		View v = inflater.inflate(mLayout, container, false);
		String taskNameString = null;
		String taskNoteString = null;

		// load task info
		if (mTaskId > 0) {
			mTask = Task.load(Task.class, mTaskId);
			taskNameString = mTask.name;

			// Splits stored milliseconds into parts: if toMinutes yields 90 for 5,430,000 ms,
			// minute is 30, hour is 1 and seconds is 5,430 % 60 = 30. A negative value keeps the
			// 0:30:00 default.
			if (mTask.duration >= 0) {
				mDurationMinute = DurationFormatter.toMinutes(mTask.duration) % 60;
				mDurationHour = DurationFormatter.toMinutes(mTask.duration) / 60;
				mDurationSeconds = TaskListAdapter.safeLongToInt(mTask.duration) / 1000 % 60;
			}

			if (mTask.time_spent >= 0) {
				mTimeSpentMinute = DurationFormatter.toMinutes(mTask.time_spent) % 60;
				mTimeSpentHour = DurationFormatter.toMinutes(mTask.time_spent) / 60;
				mTimeSpentSeconds = TaskListAdapter.safeLongToInt(mTask.time_spent) / 1000 % 60;

			}

			// The note is taken from the arguments, not from the loaded task.
			taskNoteString = mArgs.getString(ARG_TASK_NOTE);
		}

		// task text
		taskName = (AutoCompleteTextView) v.findViewById(R.id.add_task_text);
		if (null != taskNameString) {
			taskName.setText(taskNameString);
		}
		
		// clear focus only on first creation, not when rotating
		if (null == savedInstanceState) {
			taskName.clearFocus();
		}
		
		// set up auto-complete
		taskName.setAdapter(mTasksACAdapter);
		// Setting the adapter while tasks may already be loaded could pop the list open; this
		// keeps it closed until the user types.
		taskName.dismissDropDown();
		if (MODE_NEW == mMode) {
			// new task: hook up the add button
			taskButton = (ImageButton) v.findViewById(R.id.add_task_btn);
			taskButton.setOnClickListener(new ValidateClickListener(this));

			// hook-up the break button
			ImageButton breakButton = (ImageButton) v
					.findViewById(R.id.add_task_break);
			breakButton.setOnClickListener(onAddBreak);

			// validate on ENTER event as well
			taskName.setOnKeyListener(new EnterKeyListener(this));

			// validate on auto-complete
			taskName.setOnItemClickListener(new DurationItemClickListener(this));

		} else {
			// handle the second: Editing

			// task note
			taskNote = (EditText) v.findViewById(R.id.add_task_editText_note);
			if (null != taskNoteString) {
				taskNote.setText(taskNoteString);
			}

			// task time spent
			// load the fragment dialog
			taskTimeSpent = (EditText)v.findViewById(R.id.edit_task_editText_time_spent);
			// Not focusable, so a tap opens no keyboard and the value changes only through the
			// picker.
			taskTimeSpent.setFocusable(false);
			// Edit mode relies on a task id above zero, because mTask is loaded only in that case.
			taskTimeSpent.setText(DurationFormatter.format(mTask.time_spent));
			// For an active task the field is disabled, and onValidationSucceeded also leaves its
			// time_spent untouched.
			if (mTask.is_active) {
				// disable for tasks that are currently active
				taskTimeSpent.setEnabled(false);
			} else {
				taskTimeSpent.setClickable(true);

				// this allows the user to change the time spent
				FragmentManager fm = getFragmentManager();
				// After a rotation the picker is found again by its tag instead of being created a
				// second time.
				mTimeSpentPickerFragment = (DurationPickerFragment) fm
						.findFragmentByTag(TIME_SPENT_PICKER_TAG);

				if (mTimeSpentPickerFragment == null) {
					mTimeSpentPickerFragment = DurationPickerFragment
						.newInstance(getResources().getString(
							R.string.duration_dialog_title),
							this);
				}
				taskTimeSpent.setOnClickListener(new TimeSpentClickListener(this));
			}

		} // editing


		// duration picker
		FragmentManager fm = getFragmentManager();
		// Same lookup by tag as the time-spent picker, so a restored dialog keeps calling back
		// into this form.
		mDurationPickerFragment = (DurationPickerFragment) fm
				.findFragmentByTag(DURATION_PICKER_TAG);
		if (mDurationPickerFragment == null) {
			mDurationPickerFragment = DurationPickerFragment.newInstance(
				getResources().getString(R.string.duration_dialog_title),
				this);
		}
		
		// hook-up the duration inline
		taskDuration = (EditText) v.findViewById(R.id.add_task_editText_duration);
		taskDuration.setFocusable(false);
		taskDuration.setClickable(true);
		taskDuration.setText(DurationFormatter.format(
			mDurationHour, mDurationMinute, mDurationSeconds));

		// attach and show the duration picker
		taskDuration.setOnClickListener(new DurationClickListener(this));
	

		return v;
	}

	@Override
	public void onDetach() {
		super.onDetach();

	}

	@Override
	public void onDurationSet(String tag, int hour, int minute, int seconds) {
		// The tag tells the two pickers apart; a tag matching neither constant changes nothing.
		if (tag.equals(DURATION_PICKER_TAG)) {
			mDurationHour = hour;
			mDurationMinute = minute;
			mDurationSeconds = seconds;

			// save and update textview
			taskDuration.setText(DurationFormatter.format(hour, minute, seconds));
		} else if (tag.equals(TIME_SPENT_PICKER_TAG)) {
			mTimeSpentHour = hour;
			mTimeSpentMinute = minute;
			mTimeSpentSeconds = seconds;

			// save and update textview
			taskTimeSpent.setText(DurationFormatter.format(hour, minute, seconds));

		}
	}

	@Override
	public void onPause() {
		// Removes the save-done receiver registered in notifyTaskValidated.
		super.onPause();

		// cleanup the broadcast receivers
		unregisterReceivers();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onTasksLoaded(List<Task> tasks) {
		Log.d(LOG_TAG, "Received task list.");
		mTasksACAdapter.setTasks(tasks);
	}

	@Override
	public void onValidationFailed(View failedView, Rule<?> failedRule) {
		String message = failedRule.getFailureMessage();

		// AutoCompleteTextView is an EditText, so the name field gets an inline error too; only
		// other views fall back to a toast.
		if (failedView instanceof EditText) {
			failedView.requestFocus();
			((EditText) failedView).setError(message);
		} else {
			Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onValidationSucceeded() {
		// close the keyboard
		InputMethodManager inputManager = (InputMethodManager)getActivity()
			.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(taskName.getWindowToken(), 0);
		
		taskName.setError(null);

		Task t;
		// Edit mode updates the loaded task in place; new-task mode builds a Task from name and
		// duration only.
		if (null != mTask) {
			t = mTask;

			if (!mTask.is_active) {
				t.time_spent = DurationFormatter.toMS(mTimeSpentHour,
					mTimeSpentMinute, mTimeSpentSeconds);
			}

			t.duration = DurationFormatter.toMS(mDurationHour,
				mDurationMinute, mDurationSeconds);
			t.name = taskName.getText().toString();
		} else {
			t = new Task(taskName.getText().toString(),
				DurationFormatter.toMS(mDurationHour, mDurationMinute, mDurationSeconds));
		}
		
		// note
		if (null != taskNote) {
			// taskNote is assigned only in edit mode, so new tasks get no note here.
			t.note = taskNote.getText().toString();
		}


		notifyTaskValidated(t);
		// Clearing comes after the hand-off so the task is built from the values before they
		// reset.
		clearFields();
	}

	public void validate() {
		// Results come back through onValidationSucceeded or onValidationFailed.
		validator.validate();
	}


} // class
