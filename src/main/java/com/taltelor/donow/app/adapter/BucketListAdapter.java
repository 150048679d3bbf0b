package com.taltelor.donow.app.adapter;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

/**
 * A list of buckets whose rows carry a delete button (BucketListViewBinder).
 */
public class BucketListAdapter extends SimpleCursorAdapter {

    public BucketListAdapter(Context context, int layout, Cursor cursor, String[] from, int[] to, int flags) {
        super(context, layout, cursor, from, to, flags);
        setViewBinder(new BucketListViewBinder(this));
    }
}
