/*
 * Shows theme items in a list. Each row gives the theme's name, image, description and price, and
 * a check box appears only on the current theme. Rows are recycled through a view holder kept in
 * the row's tag, and `getCurrentThemeItemPosition` finds the current theme's position.
 */
package com.taltelor.donow.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.model.ThemeItem;

import java.util.List;

public class ThemeListAdapter extends ArrayAdapter<ThemeItem> {
    private final int mResource;
    private final Context mContext;
    public ThemeListAdapter(Context context, int resource, List<ThemeItem> objects) {
        super(context, resource, objects);
        mResource = resource;
        mContext = context;
    }

    /**
     * Linear scan that returns the first item marked current, or -1 when none is or the list is
     * empty. For example, with items [A, B(current)] it returns 1.
     */
    public int getCurrentThemeItemPosition() {
        for (int i = 0; i < this.getCount(); i++) {
            ThemeItem item = getItem(i);
            if (item.isCurrent) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ThemeItem item = getItem(position);

        View row = convertView;
        TaskViewHolder viewHolder;
        // Views are looked up once per inflated row and kept in its tag; a recycled row reuses
        // that holder.
        if (row == null) {
            // inflate our list item layout
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The parent supplies layout params, and `false` leaves attaching the row to the list.
            row = inflater.inflate(mResource, parent, false);

            viewHolder = new TaskViewHolder();
            viewHolder.nameView = (TextView) row.findViewById(R.id.layout_task_list_name);
            viewHolder.typeIcon = (ImageView) row.findViewById(R.id.layout_task_list_icon);
            viewHolder.dueView = (TextView) row.findViewById(R.id.layout_task_list_duration);
            viewHolder.timeSpentView = (TextView) row.findViewById(R.id.layout_task_list_time_spent);
            viewHolder.rowView = row.findViewById(R.id.layout_task_list_meta);
            viewHolder.checkBox = (CheckBox) row.findViewById(R.id.layout_task_list_checkbox);
            row.setTag(viewHolder);
        } else {
            viewHolder = (TaskViewHolder) row.getTag();
        }

        viewHolder.nameView.setText(item.name);

        // Both branches are needed because a recycled row may still show the check box from a
        // previous item.
        if (item.isCurrent) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }

        viewHolder.typeIcon.setImageResource(item.image);
        // The theme name doubles as the icon's accessibility description.
        viewHolder.typeIcon.setContentDescription(item.name);

        viewHolder.dueView.setText(item.description);
        // The description goes in the duration view and the price in the time-spent view of the
        // shared task row layout.
        viewHolder.timeSpentView.setText(item.price);

        // If both views have null data, hide their container
        if (item.price == null && item.description == null) {
            // When only one of the two values is null, the container stays visible with that one
            // view's text set to null.
            viewHolder.rowView.setVisibility(View.GONE);
        } else {
            viewHolder.rowView.setVisibility(View.VISIBLE);
        }

        return row;
    }
}
