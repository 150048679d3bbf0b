/*
 * Shows SettingsFragment as the whole content view and answers the link-sync-account dialog. A
 * positive answer passes the chosen account name to TaskHandlerService, and a negative one does
 * nothing. onStart and onStop report the activity to Google Analytics.
 */
package com.taltelor.donow.app;

import android.os.Bundle;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.taltelor.donow.app.dialog.LinkTaskSyncAccountDialog;
import com.taltelor.donow.app.fragment.SettingsFragment;
import com.taltelor.donow.app.service.TaskHandlerService;

/**
 * This class represents an Activity wrapper for the Settings fragment PreferenceFragment
 * 
 */
public class SettingsActivity extends ThemeableActivity
	implements LinkTaskSyncAccountDialog.OnLinkaccount {

	private static final boolean ALWAYS_SIMPLE_PREFS = false;

	@Override
	public void linkSyncAccountPositive (String accountName) {
		TaskHandlerService.startActionLinkSyncAccount (this.getApplicationContext(), accountName);
	}

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate (savedInstanceState);
		
		// Runs on every creation, including after a restore, so any restored fragment in the
		// content view is replaced by a new one.
		this.getFragmentManager().beginTransaction()
    		.replace (android.R.id.content, new SettingsFragment ())
        	.commit ();
	}

	@Override
	public void onLinkSyncAccountNegative() {
		// Do nothing
	}
	
	@Override
	protected void onStart() {
		super.onStart ();
		GoogleAnalytics.getInstance (this).reportActivityStart (this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		try {
			// Any exception from the stop report is caught, so onStop finishes normally.
			GoogleAnalytics.getInstance (this).reportActivityStop (this);
		} catch (Exception e) {}
	}
	
}
