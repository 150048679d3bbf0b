/*
 * Drawer toggle that, after the base class handles an open or close, tells the activity through
 * onDrawer whether the drawer is now open (true) or closed (false).
 */
package com.taltelor.donow.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * The toolbar's drawer button; opening and closing the drawer updates the title and menu.
 */
final class NavDrawerToggle extends ActionBarDrawerToggle {
    private final BaseActivity baseActivity;

    /**
     * baseActivity receives onDrawer and is kept apart from the Activity handed to the superclass.
     */
    NavDrawerToggle(BaseActivity baseActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
            int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.baseActivity = baseActivity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // The superclass runs first, so the toggle's own state change comes before the activity's
        // reaction.
        super.onDrawerOpened(drawerView);
        baseActivity.onDrawer(true);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        baseActivity.onDrawer(false);
    }
}
