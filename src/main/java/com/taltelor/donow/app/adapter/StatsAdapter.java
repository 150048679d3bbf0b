package com.taltelor.donow.app.adapter;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.utility.DurationFormatter;

import java.text.DateFormat;
import java.util.Date;

/**
 * One row per day of completed tasks: the day as a date, the counts as they are, the summed
 * duration and time spent as hours and minutes.
 */
public class StatsAdapter extends SimpleCursorAdapter {

    public StatsAdapter(Context context, int layout, Cursor cursor, String[] from, int[] to, int flags) {
        super(context, layout, cursor, from, to, flags);
    }

    @Override
    public void setViewText(TextView view, String text) {
        switch (view.getId()) {
            case R.id.mDay:
                text = text == null ? "" : DateFormat.getDateInstance().format(new Date(Long.parseLong(text)));
                break;
            case R.id.mTimeDue:
            case R.id.mTimeSpent:
                text = DurationFormatter.format(text == null ? "0" : text, DurationFormatter.STATS_FORMAT);
                break;
            default:
                break;
        }
        super.setViewText(view, text);
    }
}
