/*
 * Handles taps on routine rows in the drawer: it checks the tapped row, records it as the
 * activity's selection, and opens the routine using the row id as the bucket id.
 */
package com.taltelor.donow.app;

import android.view.View;
import android.widget.ExpandableListView;

public class NavChildClickListener implements ExpandableListView.OnChildClickListener {
        final BaseActivity activity;
        
        public NavChildClickListener(BaseActivity activity) {
            this.activity = activity;
        }
        
        @Override
        public boolean onChildClick(ExpandableListView parent,
                View v, int groupPosition, int childPosition, long id) {
            if (groupPosition == BaseActivity.ROUTINE_INDEX) {
                parent.setItemChecked(parent.getFlatListPosition(ExpandableListView.getPackedPositionForChild(groupPosition, childPosition)), true);
                activity.mSelectedDrawerGroupIndex = groupPosition;
                activity.mSelectedDrawerChildIndex = childPosition;
                activity.selectDrawerItem(groupPosition, id);
            }
            // Every child click is reported as handled, including any outside the routines group,
            // which are ignored.
            return true;
        }

    }
