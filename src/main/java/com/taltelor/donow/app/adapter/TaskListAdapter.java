/*
 * Adapts a cursor of task rows to a drag-and-sort list and writes the resulting order back to the
 * database. getView lets the base class bind each row, then shows or hides the progress widgets
 * from the row's is_active flag and attaches plan, unplan and delete listeners that carry the
 * row's _id. setViewText formats text by view id, picking the cursor's status column for titles,
 * while drop and saveCurrentOrder write task_order values inside one ActiveAndroid transaction and
 * then notify the OnTaskChecked responder. The static helpers take a context that must be a
 * ThemeableActivity and can be called on views outside this adapter.
 */
package com.taltelor.donow.app.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.activeandroid.ActiveAndroid;
import com.nineoldandroids.animation.ObjectAnimator;
import com.mobeta.android.dslv.SimpleDragSortCursorAdapter;
import com.taltelor.donow.app.R;
import com.taltelor.donow.app.ThemeableActivity;
import com.taltelor.donow.app.model.Task;
import com.taltelor.donow.app.utility.DateFormatter;
import com.taltelor.donow.app.utility.DurationFormatter;
import com.taltelor.donow.app.view.TaskViewHolderItem;

public class TaskListAdapter extends SimpleDragSortCursorAdapter {
    private static final String TAG = "task_list_item";

    /**
     * Fractions of the maximum used by setTimeSpentText: with a max of 60000 ms, 42000 and above
     * is at least warning colour and 54000 and above is alert colour.
     */
    public final static double WARNING_THRESHOLD = .70;
    public final static double IMPORTANT_THRESHOLD = .90;
    /**
     * Length in milliseconds of every digit flip animation started by setTimeLeft.
     */
    private final static long ANIMATION_DURATION = 500L;

    /**
     * Kept for theme lookups in setViewText; the static helpers get their context as a parameter
     * instead.
     */
    private final Context mContext;
    /**
     * getView checks this for null, but persistChanges and saveCurrentOrder call it directly, so
     * it must be set before a drop or an order save happens.
     */
    OnTaskChecked mResponder;

    public TaskListAdapter(Context context, int layout, Cursor c,
                           String[] from, int[] to, int flags,
                           OnTaskChecked responder) {
        super(context, layout, c, from, to, flags);
        mContext = context;
        setViewBinder(new TaskViewBinder(this));
        this.mResponder = responder;
    }

    @Override
    public void drop(int from, int to){
        // The base class must update its position mapping first, because persistChanges reads the
        // new list positions through getListPosition; calling them the other way round would save
        // the old order.
        super.drop(from,to);
        persistChanges();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class inflates or reuses the row and binds the cursor columns, which routes
        // text through setViewText below.
        View rowView = super.getView(position, convertView, parent);

        // The holder is cached in the view tag so a recycled row skips the view lookups; a fresh
        // row gets one built and stored.
        ViewHolderItem viewHolderItem = (ViewHolderItem) rowView.getTag();
        if(viewHolderItem == null) {
            viewHolderItem = new ViewHolderItem(rowView);
            rowView.setTag(viewHolderItem);
        }

        // Hide progress indicators if task is not active
        CursorWrapper item = (CursorWrapper) getItem(position);
        // getItem returns the adapter's cursor moved to this row. Active rows take duration as the
        // bar maximum and time_spent as its value, e.g. 1800000 and 900000 give a half-full bar;
        // values outside int range become 0 through safeLongToInt.
        if (item.getInt(item.getColumnIndex("is_active")) == 1) {
            int duration = safeLongToInt(item.getLong(item.getColumnIndex("duration")));
            int timeSpent = safeLongToInt(item.getLong(item.getColumnIndex("time_spent")));

            viewHolderItem.startTime.setVisibility(View.VISIBLE);

            if (viewHolderItem.timeProgress != null) {
                viewHolderItem.timeProgress.setMax(duration);
                setTimeProgress(mContext, viewHolderItem.timeProgress, timeSpent);
                viewHolderItem.timeProgress.setVisibility(View.VISIBLE);
            }
            if (viewHolderItem.timeLeft != null) {
                viewHolderItem.timeLeft.setVisibility(View.VISIBLE);
            }
        } else {
            // Inactive rows use GONE so the widgets take no space; each is null-checked because
            // ViewHolderItem fields can be absent from the layout.
            if (viewHolderItem.timeProgress != null) {
                viewHolderItem.timeProgress.setVisibility(View.GONE);
            }
            if (viewHolderItem.startTime != null) {
                viewHolderItem.startTime.setVisibility(View.GONE);
            }
            if (viewHolderItem.timeLeft != null) {
                viewHolderItem.timeLeft.setVisibility(View.GONE);
            }
        }

        /* Bind delete btn click to this row's task id */
        if(viewHolderItem.deleteBtn != null) {
            // A new listener is built on every bind, so a recycled view never keeps the _id of the
            // row it showed before.
            viewHolderItem.deleteBtn.setOnClickListener(new DeleteClickListener(this, item.getLong(item.getColumnIndex("_id"))));
        }

        /* Bind unplan btn click to this row's task id */
        if(viewHolderItem.unplanBtn != null) {
            viewHolderItem.unplanBtn.setOnClickListener(new UnplanClickListener(this, item.getLong(item.getColumnIndex("_id"))));
        }

        /* Bind plan btn click to this row's task id */
        if(viewHolderItem.planBtn != null) {
            viewHolderItem.planBtn.setOnClickListener(new PlanClickListener(this, item.getLong(item.getColumnIndex("_id"))));
        }

        /* Custom view listener */
        if(mResponder != null) {
            // Called after all default binding so the responder's changes to the row are not
            // overwritten.
            mResponder.onListItemViewCreated(rowView, position);
        }

        return rowView;
    }

    /* Converts to int, falling back to 0 when the value does not fit */
    public static int safeLongToInt(long value) {
        // Values beyond int range fall back to 0 rather than wrapping: 3000000000L gives 0, while
        // -5L stays -5.
        return (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) ? (int) value : 0;
    }

    /* Sets progress bar max and value */
    public static void setProgress(final Context context, ProgressBar progressBar, long value, long max) {
        // Both value and max are clamped, so a max above Integer.MAX_VALUE leaves a bar with max
        // 0.
        int progressValue = safeLongToInt(value);
        progressBar.setMax(safeLongToInt(max));
        progressBar.setProgress(progressValue);
    }

    /* Animates time left digits and their color to given time */
    public static void setTimeLeft(final Context context, TaskViewHolderItem viewHolderItem, long time) {
        // Negative time counts as 0 seconds, and a time outside int range also becomes 0. Example:
        // 3725000 ms gives 3725 s, so hours 1, minutes 2, seconds 5; hours are not wrapped at 24.
        int millis = safeLongToInt(time);
        int totalSeconds = ((millis < 0) ? 0 : millis) / 1000;

        int seconds = totalSeconds % 60;
        int minutes = ((totalSeconds / 60) % 60);
        int hours = ((totalSeconds / 60) / 60);

        // The cast throws ClassCastException unless the context is a ThemeableActivity.
        ContextThemeWrapper ctw = new ContextThemeWrapper(context, ((ThemeableActivity)context).getThemeId());
        int textColorID = android.R.attr.textColorPrimary;
        // At or below zero remaining time the digits switch to the alert colour instead of primary
        // text.
        if (time <= 0) {
            textColorID = R.attr.colorEaseAlert;
        }
        int textColor = ThemeableActivity.getThemeAttrValue(ctw.getTheme(), textColorID);

        // update seconds text if value changed
        int previousValue = -1;
        // Each digit widget keeps the last whole value it showed under the numb_prev_value tag, or
        // -1 if none. It is reanimated when that value or its colour differs, and the new value
        // and animator are stored back in its tags.
        if (viewHolderItem.timeLeftSeconds10.getTag(R.id.numb_prev_value) != null) {
            previousValue = (Integer) viewHolderItem.timeLeftSeconds10.getTag(R.id.numb_prev_value);
        }
        if (previousValue != seconds || textColor != viewHolderItem.timeLeftSeconds10.a()) {
            viewHolderItem.timeLeftSeconds10.setTextColor(textColor);
            // timeLeftSeconds10 flips between ones digits (value % 10). On a first bind the start
            // is -1 % 10 = -1.
            ObjectAnimator flipAnimation = viewHolderItem.timeLeftSeconds10.a(previousValue % 10, seconds % 10);
            flipAnimation.setDuration(ANIMATION_DURATION);
            flipAnimation.start();
            viewHolderItem.timeLeftSeconds10.setTag(R.id.numb_prev_value, seconds);
            viewHolderItem.timeLeftSeconds10.setTag(R.id.numb_value_animation, flipAnimation);
        }

        // update seconds10 text if value changed
        previousValue = -1;
        if (viewHolderItem.timeLeftSeconds100.getTag(R.id.numb_prev_value) != null) {
            previousValue = (Integer) viewHolderItem.timeLeftSeconds100.getTag(R.id.numb_prev_value);
        }
        if (previousValue != seconds || textColor != viewHolderItem.timeLeftSeconds100.a()) {
            viewHolderItem.timeLeftSeconds100.setTextColor(textColor);
            // timeLeftSeconds100 flips between tens digits (value / 10) but stores the full
            // seconds, so going from 15 to 14 also restarts it with a 1 to 1 flip. On a first bind
            // its start is -1 / 10 = 0.
            ObjectAnimator flipAnimation = viewHolderItem.timeLeftSeconds100.a(previousValue / 10, seconds / 10);
            flipAnimation.setDuration(ANIMATION_DURATION);
            flipAnimation.start();
            viewHolderItem.timeLeftSeconds100.setTag(R.id.numb_prev_value, seconds);
            viewHolderItem.timeLeftSeconds100.setTag(R.id.numb_value_animation, flipAnimation);
        }

        // update minutes text if value changed
        previousValue = -1;
        if (viewHolderItem.timeLeftMinutes10.getTag(R.id.numb_prev_value) != null) {
            previousValue = (Integer) viewHolderItem.timeLeftMinutes10.getTag(R.id.numb_prev_value);
        }
        if (previousValue != minutes || textColor != viewHolderItem.timeLeftMinutes10.a()) {
            viewHolderItem.timeLeftMinutes10.setTextColor(textColor);
            // Minutes use the same ones-digit and tens-digit split as seconds; 62 minutes never
            // reach here, since minutes wrap at 60.
            ObjectAnimator flipAnimation = viewHolderItem.timeLeftMinutes10.a(previousValue % 10, minutes % 10);
            flipAnimation.setDuration(ANIMATION_DURATION);
            flipAnimation.start();
            viewHolderItem.timeLeftMinutes10.setTag(R.id.numb_prev_value, minutes);
            viewHolderItem.timeLeftMinutes10.setTag(R.id.numb_value_animation, flipAnimation);
        }

        // update minutes10 text if value changed
        previousValue = -1;
        if (viewHolderItem.timeLeftMinutes100.getTag(R.id.numb_prev_value) != null) {
            previousValue = (Integer) viewHolderItem.timeLeftMinutes100.getTag(R.id.numb_prev_value);
        }
        if (previousValue != minutes || textColor != viewHolderItem.timeLeftMinutes100.a()) {
            viewHolderItem.timeLeftMinutes100.setTextColor(textColor);
            ObjectAnimator flipAnimation = viewHolderItem.timeLeftMinutes100.a(previousValue / 10, minutes / 10);
            flipAnimation.setDuration(ANIMATION_DURATION);
            flipAnimation.start();
            viewHolderItem.timeLeftMinutes100.setTag(R.id.numb_prev_value, minutes);
            viewHolderItem.timeLeftMinutes100.setTag(R.id.numb_value_animation, flipAnimation);
        }

        // update hours text if value changed
        previousValue = -1;
        if (viewHolderItem.timeLeftHours10.getTag(R.id.numb_prev_value) != null) {
            previousValue = (Integer) viewHolderItem.timeLeftHours10.getTag(R.id.numb_prev_value);
        }
        if (previousValue != hours || textColor != viewHolderItem.timeLeftHours10.a()) {
            viewHolderItem.timeLeftHours10.setTextColor(textColor);
            // Hours are not wrapped, so 123 hours pass 3 to the ones digit and 12 to the tens
            // digit.
            ObjectAnimator flipAnimation = viewHolderItem.timeLeftHours10.a(previousValue % 10, hours % 10);
            flipAnimation.setDuration(ANIMATION_DURATION);
            flipAnimation.start();
            viewHolderItem.timeLeftHours10.setTag(R.id.numb_prev_value, hours);
            viewHolderItem.timeLeftHours10.setTag(R.id.numb_value_animation, flipAnimation);
        }

        // update hours10 text if value changed
        previousValue = -1;
        if (viewHolderItem.timeLeftHours100.getTag(R.id.numb_prev_value) != null) {
            previousValue = (Integer) viewHolderItem.timeLeftHours100.getTag(R.id.numb_prev_value);
        }
        if (previousValue != hours || textColor != viewHolderItem.timeLeftHours100.a()) {
            viewHolderItem.timeLeftHours100.setTextColor(textColor);
            ObjectAnimator flipAnimation = viewHolderItem.timeLeftHours100.a(previousValue / 10, hours / 10);
            flipAnimation.setDuration(ANIMATION_DURATION);
            flipAnimation.start();
            viewHolderItem.timeLeftHours100.setTag(R.id.numb_prev_value, hours);
            viewHolderItem.timeLeftHours100.setTag(R.id.numb_value_animation, flipAnimation);
        }
    }

    /* Sets time progress bar value */
    public static void setTimeProgress(final Context context, ProgressBar progressBar, int converted) {
        // Only the value is set here; getView sets the maximum before calling this.
        if(progressBar != null) {
            progressBar.setProgress(converted);
        }
    }

    /* Set time spent text, colored by how close it is to the max */
    public static void setTimeSpentText(final Context context, TextView textView, long value, long maxValue) {
        // The same ThemeableActivity cast as in setTimeLeft applies here.
        ContextThemeWrapper ctw = new ContextThemeWrapper(context, ((ThemeableActivity)context).getThemeId());
        textView.setText(DurationFormatter.format_countdown(value));
        // Thresholds compare against double products, so with max 10000 a value of 7000 warns and
        // 9000 alerts. With max 0, any value of 0 or more gets the alert colour.
        if(value >= WARNING_THRESHOLD*maxValue) {
            if(value >= IMPORTANT_THRESHOLD*maxValue){
                textView.setTextColor(ThemeableActivity.getThemeAttrValue(ctw.getTheme(), R.attr.colorEaseAlert));
            } else {
                textView.setTextColor(ThemeableActivity.getThemeAttrValue(ctw.getTheme(), R.attr.colorEaseWarn));
            }
        } else {
            textView.setTextColor(ThemeableActivity.getThemeAttrValue(ctw.getTheme(), android.R.attr.textColorPrimary));
        }
    }

    @Override
    public void setViewText(TextView v, String text) {
        // Several ids share each branch because different row layouts use different ids for the
        // same role.
        switch (v.getId()) {
            case R.id.item_title:
            case R.id.mTaskName:
            case R.id.text_name:
            case R.id.task_name:
            case R.id.taskName:
                // The cursor's own position is used rather than the row passed to getView.
                Cursor cursor = this.getCursor();
                // The adapter cursor sits on the row being bound, so status belongs to this title.
                // A completed task gets strike-through and italic.
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                if(status == Task.STATUS_COMPLETED){
                    v.setPaintFlags(v.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    v.setTypeface(null, Typeface.ITALIC);
                } else {
                    // Only the strike-through bit is cleared and the other paint flags are kept; a
                    // recycled view could otherwise keep the strike from a completed task.
                    v.setPaintFlags(v.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
                    v.setTypeface(null, Typeface.NORMAL);
                }
                v.setText(text);
                break;

            /* Feed due date/time to view */
            case R.id.item_due_date:
            case R.id.task_time_estimate:
                v.setText(DateFormatter.formatDateTime(text));
                break;

            /* Feed time left value to view */
            case R.id.item_time_left:
            case R.id.mTimeDue:
            case R.id.text_duration:
            case R.id.duration_text:
                // Long.valueOf throws NumberFormatException for empty, null or non-numeric text.
                // The colour is reset to primary so a recycled view does not keep a colour set
                // elsewhere.
                v.setText(DurationFormatter.format_countdown(Long.valueOf(text)));
                v.setTextColor(ThemeableActivity.getThemeAttrValue(mContext.getTheme(), android.R.attr.textColorPrimary));
                break;

            /* Feed time spent value to view */
            case R.id.item_time_spent:
            case R.id.mTimeSpent:
            case R.id.text_time_spent:
                // Unlike setTimeSpentText, this leaves the colour unchanged.
                v.setText(DurationFormatter.format_countdown(Long.valueOf(text)));
                break;

            /* Feed start time/date to view */
            case R.id.item_start_time:
            case R.id.timer_clock:
                v.setText(DateFormatter.formatTime(text));
                break;

            /* Feed due time/date to view */
            case R.id.item_due_time:
            case R.id.mStatus:
                v.setText(DateFormatter.formatTime(text));
                break;

            default:
                // Views not listed above get the base adapter's plain text binding.
                super.setViewText(v, text);
                break;
        }
    }


    /* Saves changed list positions of all items in the cursor */
    public void persistChanges(){
        Cursor cursor = this.getCursor();
        // The cursor is rewound before the first row so moveToNext visits every row; afterwards it
        // is left past the last row.
        cursor.moveToPosition(-1);
        // All saves share one transaction. endTransaction in finally commits only if
        // setTransactionSuccessful was reached, so an exception rolls back every change and skips
        // the responder call.
        ActiveAndroid.beginTransaction();
        try {
            while (cursor.moveToNext()) {
                // A result of -1 means the row is no longer in the list; such rows are logged and
                // skipped.
                int listPosition = this.getListPosition(cursor.getPosition());
                if(listPosition != -1) {
                    // Only rows whose position changed are written. Example: dragging cursor row 3
                    // to the top saves rows 0 to 3 with orders 1, 2, 3, 0.
                    if (listPosition != cursor.getInt(cursor.getColumnIndex("task_order"))) {
                        Task task = new Task();
                        // The Task is filled from the current cursor row, so only task_order
                        // differs from the stored data before saving.
                        task.loadFromCursor(cursor);
                        task.task_order = listPosition;
                        task.saveModel();
                    }
                } else {
                    Log.d(TAG, "Persist Changes - item was removed: " + String.valueOf(listPosition));
                }
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
        mResponder.onChangesPersisted();
    }

    /* Saves list order of all visible tasks */
    public void saveCurrentOrder() {
        ActiveAndroid.beginTransaction();
        try {
            // Unlike persistChanges, this writes every item, setting task_order to its index in
            // adapter order, which reflects any drags.
            for (int i = 0; i < this.getCount(); i++) {
                Task task = Task.load(Task.class, this.getItemId(i));
                task.task_order = i;
                task.saveModel(false);
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
        mResponder.onChangesPersisted();
    }

    /**
     * Of these callbacks, onListItemViewCreated and onChangesPersisted are called from this
     * class's methods; the others are available to the click listener classes built with this
     * adapter and a task id.
     */
    public interface OnTaskChecked {
        public void onTaskChecked(long taskId, boolean checked);
        public void onListItemViewCreated(View listItemView, int position);
        public void onChangesPersisted();
        public void onListItemDelete(long id);
        public void onListItemUnplan(long id);
        public void onListItemPlan(long id);
    }

    /**
     * Class helps reduce resource consuming findviewbyId call
     */
    public static class ViewHolderItem extends TaskViewHolderItem{
        @InjectView(R.id.btn_task_delete) @Optional public View deleteBtn;
        @InjectView(R.id.btn_task_unplan) @Optional public View unplanBtn;
        @InjectView(R.id.btn_task_plan) @Optional public View planBtn;

        /**
         * ButterKnife fills every annotated field from the row in one pass, so lookups happen once
         * per created row.
         */
        public ViewHolderItem(View view){ ButterKnife.inject(this, view);}

    }
}
