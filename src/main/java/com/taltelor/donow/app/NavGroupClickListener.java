/*
 * Opens the content for each drawer group except routines, checks its row, and records it as the
 * selection with no child.
 */
package com.taltelor.donow.app;

import android.view.View;
import android.widget.ExpandableListView;

public class NavGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final BaseActivity activity;

    public NavGroupClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
            int groupPosition, long id) {
        if (groupPosition != BaseActivity.ROUTINE_INDEX) {
            activity.selectDrawerItem(groupPosition, -1L);
            parent.setItemChecked( parent.getFlatListPosition(ExpandableListView.getPackedPositionForGroup( groupPosition)), true);
            activity.mSelectedDrawerGroupIndex = groupPosition;
            activity.mSelectedDrawerChildIndex = -1;
        }
        // Returning false leaves expand and collapse to the list, which is how the routines group
        // opens to show its children.
        return false;
    }
}
