package com.taltelor.donow.app;

import android.widget.ExpandableListView;

/**
 * A group that expands moves the flat positions of the rows below it, so the
 * selected row is marked again.
 */
final class NavGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    private final BaseActivity activity;

    NavGroupExpandListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        activity.markSelectedDrawerItem();
    }
}
