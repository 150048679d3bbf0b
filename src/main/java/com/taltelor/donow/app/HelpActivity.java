/*
 * Builds an expandable help screen from string-array resources and offers a feedback email action
 * from its menu. onCreate pairs each question array with its response array into HelpItem
 * children, stores each set in a map under the matching category name, and hands the category list
 * and the map to HelpListAdapter. The menu's feedback item calls feedback(), which opens a mail
 * chooser and, when the application supplies a tracker, records an analytics event.
 */
package com.taltelor.donow.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ExpandableListView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.taltelor.donow.app.adapter.HelpListAdapter;
import com.taltelor.donow.app.model.HelpItem;

import java.util.HashMap;

public class HelpActivity extends ThemeableActivity {

	private ActionBar  mActionBar;
	private Toolbar    mToolBar;
	private Tracker    mTracker;
	
	private ExpandableListView mList;
	
	/**
	 * Builds a mailto URI from the feedback address and subject, so ACTION_SENDTO offers only apps
	 * that handle that scheme. If no app can take it, the exception is caught and the analytics
	 * event below is still sent.
	 */
	protected void feedback() {
		Uri uri = Uri.parse ("mailto:" + getString (R.string.feedback_email) + "?subject=" + getString (R.string.feedback_subject));
		
		Intent intent = new Intent (Intent.ACTION_SENDTO);
		intent.setData (uri);
		try {
			HelpActivity.this.startActivity (Intent.createChooser (intent, null));
		} catch (ActivityNotFoundException e) {}
		
		// mTracker stays null when the application object is not a DoNow, and then no event is
		// sent.
		if (mTracker != null) {
			mTracker.send (new HitBuilders.EventBuilder()
				.setCategory (getString (R.string.MENU_category))
				.setAction (getString (R.string.action_FEEDBACK))
				.build ());
		}
	}

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate (savedInstanceState);
		setContentView (R.layout.activity_help);
		
		if (this.getApplication() instanceof DoNow) {
        	mTracker = ((DoNow) this.getApplication()).getTracker();
		}
		
		HelpItem[] children;
		HashMap<String, HelpItem[]> groups = new HashMap<String, HelpItem[]>();
		// The category names set the order of the groups and also key the map. The array needs at
		// least five entries, since indexes 0 to 4 are read below. If two names were equal, the
		// later put would replace the earlier group.
		String[] groupList = this.getResources().getStringArray (R.array.help_categories);
		
		mToolBar = (Toolbar) this.findViewById (R.id.toolbar);
		this.setSupportActionBar (mToolBar);
		mActionBar = this.getSupportActionBar();
		mActionBar.setHomeButtonEnabled (true);
		mActionBar.setDisplayHomeAsUpEnabled (true);
		mActionBar.setTitle (R.string.title_activity_HELP);
		
		String[] titles    = this.getResources().getStringArray (R.array.help_faq_questions);
		String[] responses = this.getResources().getStringArray (R.array.help_faq_responses);
		// Each responses array must be at least as long as its titles array, or indexing throws
		// ArrayIndexOutOfBoundsException; any extra responses are ignored.
		children = new HelpItem[titles.length];
		for (int i = 0; i < titles.length; ++i) {
			children[i] = new HelpItem (titles[i], responses[i]);
		}
		groups.put (groupList[0], children);
		
		titles    = this.getResources().getStringArray (R.array.help_buckets_questions);
		responses = this.getResources().getStringArray (R.array.help_buckets_responses);
		children = new HelpItem[titles.length];
		for (int i = 0; i < titles.length; ++i) {
			children[i] = new HelpItem (titles[i], responses[i]);
		}
		groups.put (groupList[1], children);
		
		titles    = this.getResources().getStringArray (R.array.help_task_management_questions);
		responses = this.getResources().getStringArray (R.array.help_task_management_responses);
		children = new HelpItem[titles.length];
		for (int i = 0; i < titles.length; ++i) {
			children[i] = new HelpItem (titles[i], responses[i]);
		}
		groups.put (groupList[2], children);
		
		titles    = this.getResources().getStringArray (R.array.help_synchronization_questions);
		responses = this.getResources().getStringArray (R.array.help_synchronization_responses);
		children = new HelpItem[titles.length];
		for (int i = 0; i < titles.length; ++i) {
			children[i] = new HelpItem (titles[i], responses[i]);
		}
		groups.put (groupList[3], children);
		
		// Tips are read with getTextArray instead of getStringArray, so styled text in the
		// resource is kept as CharSequence.
		CharSequence[] tips = this.getResources().getTextArray (R.array.help_tips);
		CharSequence[] tipResponses = this.getResources().getTextArray (R.array.help_tips_responses);
		children = new HelpItem[tips.length];
		for (int i = 0; i < tips.length; ++i) {
			children[i] = new HelpItem (tips[i], tipResponses[i]);
		}
		groups.put (groupList[4], children);
		
		mList = (ExpandableListView) findViewById (R.id.helpList);
		mList.setAdapter (new HelpListAdapter (this, groupList, groups));
		
	}
	
	@Override
	public boolean onCreateOptionsMenu (Menu menu) {
		getMenuInflater ().inflate (R.menu.menu_help, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected (MenuItem item) {
		boolean retVal = false;
		switch (item.getItemId()) {
			case R.id.ACTION_feedback :
				feedback();
				retVal = true;
				break;
			default:
				// Other items, including the home/up button enabled in onCreate, go to the
				// superclass.
				retVal = super.onOptionsItemSelected (item);
				break;
		}
		return retVal;
	}
	
}
