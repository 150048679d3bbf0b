package com.taltelor.donow.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.google.android.gms.analytics.HitBuilders;
import com.taltelor.donow.app.adapter.TaskSyncAdapter;
import com.taltelor.donow.app.fragment.SettingsFragment;
import com.taltelor.donow.app.fragment.TimeBucketFragment;
import com.taltelor.donow.app.service.TaskHandlerService;

/**
 * This class represents the main view for the current application. This class is used to 
 * provide default navigation control through the menu system. 
 *
 */
public class MainActivity extends BaseActivity {

	/**
	 * Lets a recreated activity find the fragment the framework restored instead of adding a
	 * second one.
	 */
	private static final String KIIP_TAG = "kiip_fragment_tag";
	public  static final String PREFERENCE_INTERNAL = "com.taltelor.donow.app.MainActivity.preferences.INTERNAL";
	
	private static final String TAG = "MAIN_ACTIVITY";

	private me.kiip.a.c mKiipFragment;
	
	/**
	 * This BroadcastReceiver handles the local broadcast sent when a Task has been checked
	 * or unchecked as done.
	 */
	protected BroadcastReceiver localTaskHandler = new LocalTaskReceiver(this);
	
	/**
	 * Helper method that opens the {@link HelpActivity}
	 */
	private void openHelp() {
		startActivity (new Intent (this, HelpActivity.class));
	}
	
	private void openThemes () {
		Intent intent = new Intent (this, StoreActivity.class);
		intent.putExtra (StoreActivity.THEME_MODE, true);
		startActivity (intent);
	}
	
	/**
	 * Helper method that registers the BroadcastReceiver for task done broadcasts. 
	 */
	private void registerReceivers() {
		// Registered in onResume and unregistered in onPause, so task done broadcasts reach this
		// activity only while it is in the foreground.
		IntentFilter filter = null;
		
		// Register the task done broadcast listener
		filter = new IntentFilter ();
		filter.addAction (TaskHandlerService.ACTION_TASK_COMPLETE_TOGGLE_DONE);
		LocalBroadcastManager.getInstance (this.getApplicationContext())
			.registerReceiver (this.localTaskHandler, filter);
	}
	
	/**
	 * Helper method that starts another Activity in the Android system. Note that this starts
	 * the Activity in a new task.
	 * @param context
	 * @param intent
	 */
	public static void startActivityWithIntent (Context context, Intent intent) {
		// FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, such as a
		// service or receiver.
		intent.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
		context.startActivity (intent);
	}
	
	/**
	 * Helper method that unregisters the broadcast listener.
	 */
	private void unregisterReceivers() {
        LocalBroadcastManager.getInstance (this.getApplicationContext ())
        	.unregisterReceiver (this.localTaskHandler);
    }

	public void award () {
		SharedPreferences prefs = this.mPrefs;
		// Rewards count as on when the preference was never set. Off, only the analytics event is
		// logged, and only if a tracker exists.
		if (prefs.getBoolean ("rewards", true)) {
			String accountName = prefs.getString ("sync_display_account", null);
			// The user is identified only by a real account, never by the default placeholder
			// entry.
			if (accountName != null && !accountName.equals (SettingsFragment.SYNC_ACCOUNTS_DEFAULTS[0])) {
				me.kiip.a.a kiip = me.kiip.a.a.a();
				kiip.a (accountName);
			}
			
			// Send the award event
			me.kiip.a.a.a().a (this.getResources().getString (R.string.DEFAULT_kiip_saveMoment), 
				new AwardCallback (this));
		} else if (mTracker != null) {
			mTracker.send (new HitBuilders.EventBuilder ()
				.setCategory (getString (R.string.MAIN_category))
				.setAction (getString (R.string.action_MAIN_AWARD))
				.build()
			);
		}
	}
	
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate (savedInstanceState);
		super.inititateView (savedInstanceState);

        // On recreation, the fragment added earlier is restored by the framework and looked up by
        // tag.
        if (savedInstanceState != null) {
        	mKiipFragment = (me.kiip.a.c) this.getSupportFragmentManager()
        		.findFragmentByTag (KIIP_TAG);
        } else {
        	mKiipFragment = new me.kiip.a.c ();
        	this.getSupportFragmentManager ().beginTransaction()
        		.add (mKiipFragment, KIIP_TAG)
        		.commit();
        }
	}
	
	@Override
	public boolean onCreateOptionsMenu (Menu menu) {
		this.getMenuInflater().inflate (R.menu.main, menu);
		return true;
	}
	
	@Override
	protected void onNewIntent (Intent newIntent) {
		// Makes later getIntent calls return this intent instead of the one that first launched
		// the activity.
		this.setIntent   (newIntent);
		super.onNewIntent(newIntent);
		
		if (newIntent != null && newIntent.getAction() != null) {
			if (newIntent.getAction()
					.equals (TimeBucketFragment.REMINDER_ALARM) ||
				newIntent.getAction()
					.equals (TaskHandlerService.DONE_ALARM)
			) {
				// Alarm intents must show over the lock screen and wake the display. Nothing in
				// this class clears these flags afterward.
				getWindow ().addFlags (
					WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                );
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected (MenuItem item) {
		boolean retVal = false;
		
		// The drawer toggle is checked first so taps on the home button open the drawer.
		if (mDrawerToggle.onOptionsItemSelected (item)) {
			// the navigation drawer handles the item
			return true;
		}
		
		switch (item.getItemId()) {
			case R.id.SETTINGS:
				this.openSettings();
				retVal = true;
				break;
			case R.id.ACTION_THEMES:
				this.openThemes();
				retVal = true;
				break;
			case R.id.SYNC_ACTION:
				this.sync();
				retVal = true;
				break;
			case R.id.RATE_ACTION:
				this.rate();
				retVal = true;
				break;
			case R.id.HELP_ACTION:
				this.openHelp();
				retVal = true;
				break;
			default:
				retVal = super.onOptionsItemSelected (item);
				break;
		}
		return retVal;
	}
	
	@Override
	protected void onPause () {
		super.onPause();
		this.unregisterReceivers();
	}
	
	/**
	 * Helper method that passes the given Kiip content to the Kiip fragment.
	 * @param ad
	 */
	public void onPoptart (me.kiip.a.f ad) {
		mKiipFragment.a (ad);
	}

	@Override
	protected void onResume () {
		super.onResume();
		this.registerReceivers();
	}

	@Override
	protected void onStart() {
		super.onStart ();
				
		// Paired with cancelPeriodicSync in onStop using the same key and default. The account is
		// read again there, so if it changed while started, the cancel targets the new account.
		TaskSyncAdapter.addPeriodicSync(
			this.getApplicationContext(),
			mPrefs.getString (
				"sync_display_account",
				SettingsFragment.SYNC_ACCOUNTS_DEFAULTS[0]
			)
		);
		
		me.kiip.a.a.a().a (new PoptartListener (this));
	}
	
	@Override
	protected void onStop () {
		super.onStop ();
		
		TaskSyncAdapter.cancelPeriodicSync(
			this.getApplicationContext(),
			mPrefs.getString (
				"sync_display_account",
				SettingsFragment.SYNC_ACCOUNTS_DEFAULTS[0]
			)
		);
		
		// End the Kiip session; its answer is a one-shot callback, as at the start
		me.kiip.a.a.a().b (new PoptartCallback (this));
	}
	
}
