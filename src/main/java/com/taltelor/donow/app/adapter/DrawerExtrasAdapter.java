/*
 * Binds each NavGroup to a row holding its label and icon, reusing recycled rows through a holder
 * kept in the row's tag.
 */
package com.taltelor.donow.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.model.NavGroup;

import java.util.List;

/**
 * The drawer's extra rows (settings, store, rate): an icon and a label each. A resource of 0
 * means the default row layout.
 */
public class DrawerExtrasAdapter extends ArrayAdapter<NavGroup> {
    private final int mResource;

    public DrawerExtrasAdapter(Context context, int resource, List<NavGroup> items) {
        super(context, resource, items);
        // super still gets the raw resource; only getView inflates a layout, and it uses
        // mResource.
        mResource = resource != 0 ? resource : R.layout.nav_list_item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageRowHolder holder;
        // A new row looks up its views once and keeps them in the tag; a recycled row takes them
        // back from the tag instead of searching again.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(mResource, parent, false);
            holder = new ImageRowHolder();
            holder.label = (TextView) convertView.findViewById(R.id.nav_group_item);
            holder.icon = (ImageView) convertView.findViewById(R.id.drawer_item_icon);
            convertView.setTag(holder);
        } else {
            holder = (ImageRowHolder) convertView.getTag();
        }
        NavGroup item = getItem(position);
        holder.label.setText(item.getName());
        // Label and icon are both set on every bind, because a recycled row still shows the
        // previous item.
        holder.icon.setImageResource(item.getIconRes());
        return convertView;
    }
}
