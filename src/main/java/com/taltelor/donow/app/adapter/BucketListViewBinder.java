/*
 * Binds the delete view in each bucket row of a `SimpleCursorAdapter` list, giving it a click
 * listener that deletes the bucket in that cursor row.
 */
package com.taltelor.donow.app.adapter;

import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;

import com.taltelor.donow.app.R;

final class BucketListViewBinder implements SimpleCursorAdapter.ViewBinder {

    BucketListViewBinder(BucketListAdapter bucketListAdapter) {
    }

    public final boolean setViewValue(final View view, Cursor c, int colIndex) {

        // Returning true tells `SimpleCursorAdapter` that this view is handled here; returning
        // false for every other view lets the adapter bind it the default way.
        if (view.getId() == R.id.bucket_list_item_delete) {

            // The cursor must have an `_id` column. A new listener is attached on every bind, so a
            // recycled row always deletes the bucket of its current cursor row.
            long bucketId = c.getLong(c.getColumnIndex("_id"));

            view.setOnClickListener(new BucketDeleteClickListener(this, bucketId));

            return true;
        }

        return false;
    }
}
