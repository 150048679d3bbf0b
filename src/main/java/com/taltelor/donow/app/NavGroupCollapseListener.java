package com.taltelor.donow.app;

import android.widget.ExpandableListView;

/**
 * A group that collapses moves the flat positions of the rows below it, so the
 * selected row is marked again.
 */
final class NavGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    private final BaseActivity activity;

    NavGroupCollapseListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
        activity.markSelectedDrawerItem();
    }
}
