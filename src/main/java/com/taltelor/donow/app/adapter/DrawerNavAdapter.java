/*
 * Feeds an expandable drawer list whose groups come from a list of NavGroups and whose children
 * come from a map keyed by those groups. Only the group at BaseActivity.ROUTINE_INDEX shows an
 * expand arrow, a child count and the configure buttons. A group's config flag, switched by the
 * button listeners, decides which buttons show and whether child rows show a delete button.
 * setChildAt replaces one group's children and redraws. Rows are recycled, so every bind resets
 * visibility, text and listeners.
 */
package com.taltelor.donow.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltelor.donow.app.BaseActivity;
import com.taltelor.donow.app.R;
import com.taltelor.donow.app.model.NavGroup;
import com.taltelor.donow.app.model.NavRoutineListItem;
import com.taltelor.donow.app.utility.DurationFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The drawer's tab groups. Only the routine group has children, one per routine with its task
 * count and duration, and only it has the configure buttons that add and delete routines.
 */
public class DrawerNavAdapter extends BaseExpandableListAdapter {
    final Context mContext;
    private final ArrayList<NavGroup> mGroups;
    /**
     * Keyed by the group objects in mGroups, so lookups depend on NavGroup equality and hashing.
     */
    private final HashMap<NavGroup, List<NavRoutineListItem>> mChildren;

    public DrawerNavAdapter(Context context, ArrayList<NavGroup> groups,
            HashMap<NavGroup, List<NavRoutineListItem>> children) {
        mContext = context;
        mGroups = groups;
        mChildren = children;
    }

    public void setChildAt(int groupPosition, List<NavRoutineListItem> children) {
        // Replaces the whole list for that group instead of adding to it, then tells the view to
        // rebind.
        mChildren.put(mGroups.get(groupPosition), children);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<NavRoutineListItem> children = mChildren.get(mGroups.get(groupPosition));
        // A group with no entry in the map counts as having no children, so the view asks it for
        // none.
        return children == null ? 0 : children.size();
    }

    @Override
    public NavGroup getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public NavRoutineListItem getChild(int groupPosition, int childPosition) {
        return mChildren.get(mGroups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are positions, while child ids are routine ids; hasStableIds promises these
        // stay with their items.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getChild(groupPosition, childPosition).getId();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Views are looked up once per inflated row and kept in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.nav_list_group, parent, false);
            holder = new GroupViewHolder();
            holder.rowContainer = convertView.findViewById(R.id.nav_group);
            holder.iconView = (ImageView) convertView.findViewById(R.id.drawer_item_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.nav_group_title);
            holder.expandIcon = (TextView) convertView.findViewById(R.id.nav_expand_indic);
            holder.countText = (TextView) convertView.findViewById(R.id.task_count_label);
            holder.enableButton = convertView.findViewById(R.id.nav_configure_button);
            holder.doneButton = convertView.findViewById(R.id.nav_configure_done_button);
            holder.saveButton = convertView.findViewById(R.id.nav_new_item_button);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        NavGroup group = getGroup(groupPosition);
        holder.nameText.setText(group.getName());
        holder.iconView.setImageResource(group.getIconRes());

        // Only the routine group gets the arrow, the count and the configure buttons; other groups
        // hide them.
        boolean routines = groupPosition == BaseActivity.ROUTINE_INDEX;
        holder.expandIcon.setVisibility(routines ? View.VISIBLE : View.GONE);
        // Up triangle when expanded, down triangle when collapsed.
        holder.expandIcon.setText(isExpanded ? "\u25B2" : "\u25BC");
        holder.countText.setVisibility(routines ? View.VISIBLE : View.GONE);
        holder.countText.setText(String.valueOf(getChildrenCount(groupPosition)));
        // Enable shows while configuring is off, and done and save show while it is on, so the row
        // offers one state's buttons at a time.
        holder.enableButton.setVisibility(routines && !group.isConfigEnabled() ? View.VISIBLE : View.GONE);
        holder.doneButton.setVisibility(routines && group.isConfigEnabled() ? View.VISIBLE : View.GONE);
        holder.saveButton.setVisibility(routines && group.isConfigEnabled() ? View.VISIBLE : View.GONE);
        // Listeners are set on every bind because a recycled row may have belonged to another
        // group.
        holder.enableButton.setOnClickListener(new ConfigEnableClickListener(this, group, holder));
        holder.doneButton.setOnClickListener(new ConfigDisableClickListener(this, group, holder));
        holder.saveButton.setOnClickListener(new RoutineSaveClickListener(this));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        if (convertView == null) {
            // No holder here, so each bind looks up the child views again.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.nav_routine_list_item, parent, false);
        }
        NavRoutineListItem item = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.routine_list_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.routine_list_count)).setText(
                item.getTaskCount() + " " + mContext.getResources().getQuantityString(R.plurals.tasks, item.getTaskCount())
                        + ", " + DurationFormatter.format(item.getTaskDuration()).trim());
        View delete = convertView.findViewById(R.id.routine_delete_button);
        // Delete shows only while the group is in configure mode, and its listener is rebound to
        // this row's routine.
        delete.setVisibility(getGroup(groupPosition).isConfigEnabled() ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new RoutineDeleteClickListener(this, item));
        return convertView;
    }
}
