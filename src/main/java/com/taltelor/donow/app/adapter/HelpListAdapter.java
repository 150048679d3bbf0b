/*
 * Shows help as an expandable list. Group titles are the strings of an array, and each title keys
 * a map to its HelpItem array, whose entries render as a heading and a description. Rows are
 * recycled through holders kept in their tags.
 */
package com.taltelor.donow.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.model.HelpItem;

import java.util.HashMap;

/**
 * Help categories as groups, each with its questions and answers as children.
 */
public class HelpListAdapter extends BaseExpandableListAdapter {
    private final Context mContext;
    private final String[] mGroups;
    /**
     * Keyed by the group title strings, so two equal titles share one child array.
     */
    private final HashMap<String, HelpItem[]> mChildren;

    public HelpListAdapter(Context context, String[] groups, HashMap<String, HelpItem[]> children) {
        mContext = context;
        mGroups = groups;
        mChildren = children;
    }

    @Override
    public int getGroupCount() {
        return mGroups.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        HelpItem[] items = mChildren.get(mGroups[groupPosition]);
        // A title with no entry in the map has no children.
        return items == null ? 0 : items.length;
    }

    @Override
    public String getGroup(int groupPosition) {
        return mGroups[groupPosition];
    }

    @Override
    public HelpItem getChild(int groupPosition, int childPosition) {
        // Expects an array for the title; called for child positions below getChildrenCount, which
        // is 0 when the map has no entry.
        return mChildren.get(mGroups[groupPosition])[childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions and are not tied to items, and hasStableIds reports false to match.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable, so tapping an answer selects nothing.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.help_list_group, parent, false);
            holder = new TextHolder();
            holder.text = (TextView) convertView.findViewById(R.id.help_group_title);
            convertView.setTag(holder);
        } else {
            holder = (TextHolder) convertView.getTag();
        }
        // Set on every bind, since a recycled row still holds an earlier title.
        holder.text.setText(getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        TextPairHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.help_list_child, parent, false);
            holder = new TextPairHolder();
            holder.primaryText = (TextView) convertView.findViewById(R.id.help_child_heading);
            holder.secondaryText = (TextView) convertView.findViewById(R.id.help_child_description);
            convertView.setTag(holder);
        } else {
            holder = (TextPairHolder) convertView.getTag();
        }
        // Heading and description are both set each bind for the same reason.
        HelpItem item = getChild(groupPosition, childPosition);
        holder.primaryText.setText(item.getHeading());
        holder.secondaryText.setText(item.getDescription());
        return convertView;
    }
}
