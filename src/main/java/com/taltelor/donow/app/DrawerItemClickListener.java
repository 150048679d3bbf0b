/*
 * Routes clicks on the drawer's extras list to the activity, offsetting each row by NUM_TABS so
 * that rows 0, 1 and 2 become settings, store and rate.
 */
package com.taltelor.donow.app;

import android.view.View;
import android.widget.AdapterView;

public class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final BaseActivity activity;
    
    public DrawerItemClickListener(BaseActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       // extra items follow the navigation groups
       activity.selectDrawerItem(BaseActivity.NUM_TABS + position, -1L);
    }

}
