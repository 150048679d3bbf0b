/*
 * Backs an expandable store list whose group titles come from a list and whose children are SKU
 * detail strings in JSON, stored per title in a map. addChildren appends details as they arrive
 * and redraws. getStoreItem parses one child into a StoreItem, and getChildView shows its title,
 * description, price and type, or the raw string when parsing fails.
 */
package com.taltelor.donow.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.taltelor.donow.app.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The store's groups (manage purchases, tip me), each listing the SKU details that the billing
 * service returned for it, as its JSON.
 */
public class StoreAdapter extends BaseExpandableListAdapter {
    private final Context mContext;
    private final List<String> mGroups;
    /**
     * Maps each group title to its raw JSON strings; a title may have no entry until addChildren
     * runs.
     */
    private final Map<String, List<String>> mChildren;

    public StoreAdapter(Context context, List<String> groups, Map<String, List<String>> children) {
        mContext = context;
        mGroups = groups;
        mChildren = children;
    }

    /**
     * Adds SKU details (JSON) to a group.
     */
    public void addChildren(int groupPosition, List<String> details) {
        String group = mGroups.get(groupPosition);
        // The list is created on first use and appended to after that, so details added twice are
        // listed twice.
        List<String> children = mChildren.get(group);
        if (children == null) {
            children = new ArrayList<String>();
            mChildren.put(group, children);
        }
        children.addAll(details);
        notifyDataSetChanged();
    }

    /**
     * The listing of a child, from its SKU details.
     */
    public StoreItem getStoreItem(int groupPosition, int childPosition) throws JSONException {
        // productId and type are read with getString, which throws JSONException when either is
        // missing; price, title and description use optString and come back empty instead. For
        // example {"productId":"x","type":"inapp"} yields an item with empty price, title and
        // description.
        JSONObject details = new JSONObject(getChild(groupPosition, childPosition));
        return new StoreItem(details.getString("productId"), details.getString("type"),
                details.optString("price"), details.optString("title"), details.optString("description"));
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // No entry in the map means no children yet.
        List<String> children = mChildren.get(mGroups.get(groupPosition));
        return children == null ? 0 : children.size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        // Assumes the group has a list; positions come from getChildrenCount, which is 0 when
        // there is none.
        return mChildren.get(mGroups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions within the group, so hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable, so a tap on a listing reaches the list's child click handling.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LabelHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.store_item_header, parent, false);
            holder = new LabelHolder();
            holder.text = (TextView) convertView.findViewById(R.id.store_item_header_title);
            convertView.setTag(holder);
        } else {
            holder = (LabelHolder) convertView.getTag();
        }
        // The title is reset each bind for recycled rows.
        holder.text.setText(getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        QuadTextHolder holder;
        // The holder is built once per inflated row: durationText holds the price and
        // timeSpentText the billing type.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.store_item, parent, false);
            holder = new QuadTextHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.store_item_title);
            holder.otherText = (TextView) convertView.findViewById(R.id.store_item_description);
            holder.durationText = (TextView) convertView.findViewById(R.id.store_item_price);
            holder.timeSpentText = (TextView) convertView.findViewById(R.id.store_item_type);
            convertView.setTag(holder);
        } else {
            holder = (QuadTextHolder) convertView.getTag();
        }
        try {
            StoreItem item = getStoreItem(groupPosition, childPosition);
            holder.nameText.setText(item.getTitle());
            holder.otherText.setText(item.getDescription());
            holder.durationText.setText(item.getPrice());
            holder.timeSpentText.setText(item.getType());
        } catch (JSONException e) {
            holder.nameText.setText(getChild(groupPosition, childPosition));
        }
        return convertView;
    }
}
