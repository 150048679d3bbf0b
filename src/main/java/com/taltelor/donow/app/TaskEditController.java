/*
 * Switches the full-screen task between showing it and editing it in place. init wires the name
 * key listener, the duration and time-spent fields and the save button, then starts in display
 * mode. setTask fills both sets of fields from a task, and setEditMode swaps which set is visible.
 * Durations are held in milliseconds on the task and split into hours, minutes and seconds for the
 * pickers. Saving runs the Saripaar validator over this object's annotated fields, and its
 * listener carries a valid edit on. init must run before setTask or validate, since it assigns
 * mNameEdit and the validator.
 */
package com.taltelor.donow.app;

import android.view.View;
import android.widget.EditText;

import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.taltelor.donow.app.dialog.DurationPickerFragment;
import com.taltelor.donow.app.model.Task;
import com.taltelor.donow.app.utility.DurationFormatter;
import com.taltelor.donow.app.view.TaskViewHolderItem;

import butterknife.ButterKnife;

/**
 * Edits the full-screen task in place: the display fields swap with inputs for name, duration,
 * time spent and note, the pickers set the durations, and a valid name is saved through the
 * service (TaskValidationListener).
 */
final class TaskEditController {
    /**
     * Tag the duration picker is shown under, so a picker already held by the fragment manager can
     * be found and shown again instead of adding a second one.
     */
    private static final String TAG_DURATION_PICKER = "TaskEditController.tag.DURATION_PICKER";

    final FullscreenActivity mActivity;
    final FullscreenActivity.ViewHolderItem mViewHolder;
    Task mTask;
    /**
     * Parts of the task's time spent, set by updateTimespentFields from the task's milliseconds.
     */
    int mTimeSpentHour;
    int mTimeSpentMinute;
    int mTimeSpentSeconds;
    DurationPickerFragment mTimeSpentPickerFragment;

    /**
     * The validator reads this annotation from the field, so mNameEdit must be assigned before
     * validate runs; an empty name fails the rule.
     */
    @Required(order = 1)
    EditText mNameEdit;

    private DurationPickerFragment mDurationPickerFragment;
    private Validator mValidator;
    private boolean mEditMode;

    TaskEditController(FullscreenActivity activity, FullscreenActivity.ViewHolderItem viewHolder) {
        mActivity = activity;
        mViewHolder = viewHolder;
    }

    void init() {
        mNameEdit = mViewHolder.nameEdit;
        // The validator scans this controller for annotated fields, and the listener gets the pass
        // or fail result of each validate call.
        mValidator = new Validator(this);
        mValidator.setValidationListener(new TaskValidationListener(this));
        if (mNameEdit != null) {
            mNameEdit.setOnKeyListener(new TaskEditKeyListener(this));
        }
        if (mViewHolder.durationEdit != null) {
            // Not focusable, so a tap does not raise the keyboard; the click opens the duration
            // picker instead.
            mViewHolder.durationEdit.setFocusable(false);
            mViewHolder.durationEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDurationPicker();
                }
            });
        }
        if (mViewHolder.timeSpentEdit != null) {
            mViewHolder.timeSpentEdit.setFocusable(false);
            mViewHolder.timeSpentEdit.setOnClickListener(new TimeSpentClickListener(this));
        }
        if (mViewHolder.saveBtn != null) {
            mViewHolder.saveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    validate();
                }
            });
        }
        // Starts with the display fields shown and the inputs gone.
        setEditMode(false);
    }

    private void showDurationPicker() {
        // Looks up a picker already added under the tag before creating one with a
        // DurationSetListener.
        mDurationPickerFragment = (DurationPickerFragment) mActivity.getFragmentManager()
                .findFragmentByTag(TAG_DURATION_PICKER);
        if (mDurationPickerFragment == null) {
            mDurationPickerFragment = DurationPickerFragment.newInstance(
                    mActivity.getResources().getString(R.string.duration_dialog_title),
                    new DurationSetListener(this));
        }
        mDurationPickerFragment.show(mActivity.getFragmentManager(), TAG_DURATION_PICKER);
        // Milliseconds to hours, minutes and seconds: 3725000 ms is 3725 s, giving 1 h, 2 min
        // (3725 / 60 = 62, 62 % 60 = 2) and 5 s.
        long seconds = mTask.duration / 1000;
        mDurationPickerFragment.setTime((int) (seconds / 3600), (int) (seconds / 60 % 60), (int) (seconds % 60));
    }

    boolean isEditMode() {
        return mEditMode;
    }

    /**
     * Shows the inputs (true) or the plain fields (false).
     */
    void setEditMode(boolean editMode) {
        mEditMode = editMode;
        if (mViewHolder.editFields != null) {
            ButterKnife.apply(mViewHolder.editFields, TaskViewHolderItem.VISIBILITY,
                    editMode ? View.VISIBLE : View.GONE);
        }
        if (mViewHolder.displayFields != null) {
            ButterKnife.apply(mViewHolder.displayFields, TaskViewHolderItem.VISIBILITY,
                    editMode ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Fills the fields from the task; a running task is not edited.
     */
    void setTask(Task task) {
        mTask = task;
        if (task == null) {
            return;
        }
        // A running task leaves edit mode first, and doing this before the fills below lets the
        // input fields be refreshed too.
        if (mEditMode && task.is_active) {
            setEditMode(false);
        }
        if (mViewHolder.name != null) {
            mViewHolder.name.setText(task.name);
        }
        // Inputs are filled only outside edit mode, so a task refresh while editing keeps what the
        // user typed.
        if (mNameEdit != null && !mEditMode) {
            mNameEdit.setText(task.name);
        }
        if (mViewHolder.notes != null) {
            mViewHolder.notes.setText(task.note);
        }
        if (mViewHolder.notesEdit != null && !mEditMode) {
            mViewHolder.notesEdit.setText(task.note);
        }
        updateDurationFields(false);
        updateTimespentFields(false);
    }

    void updateDurationFields(boolean changed) {
        String text = DurationFormatter.format(mTask.duration);
        if (mViewHolder.duration != null) {
            mViewHolder.duration.setText(text);
        }
        if (mViewHolder.durationEdit != null) {
            mViewHolder.durationEdit.setText(text);
        }
    }

    void updateTimespentFields(boolean changed) {
        // Same split as showDurationPicker, with hours not wrapped at 24: 90061000 ms is 90061 s,
        // giving 25 h, 1 min and 1 s.
        long seconds = mTask.time_spent / 1000;
        mTimeSpentHour = (int) (seconds / 3600);
        mTimeSpentMinute = (int) (seconds / 60 % 60);
        mTimeSpentSeconds = (int) (seconds % 60);
        if (mViewHolder.timeSpentEdit != null) {
            mViewHolder.timeSpentEdit.setText(DurationFormatter.format(mTask.time_spent));
        }
    }

    void validate() {
        // Runs the Saripaar rules on the annotated fields and reports to the
        // TaskValidationListener set in init.
        mValidator.validate();
    }
}
