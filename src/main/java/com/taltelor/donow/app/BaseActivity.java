/*
 * Hosts the navigation drawer and swaps the main content among bucket, routine and stats
 * fragments, while also handling billing binding, sync accounts, routine creation and deletion,
 * and rating. inititateView creates the three fixed buckets and then the drawer, whose group
 * positions equal the index constants, so selectDrawerItem can map a drawer position straight to a
 * fragment. The selected group and child indices are shared with the drawer click listeners, saved
 * across recreation, and remapped when the routines loader delivers new rows. The billing service
 * is bound in onResume and unbound in onPause.
 */
package com.taltelor.donow.app;

import android.accounts.Account;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.ListFragment;
import android.app.LoaderManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import com.activeandroid.query.Select;
import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.Tracker;
import com.taltelor.donow.app.adapter.DrawerExtrasAdapter;
import com.taltelor.donow.app.adapter.DrawerNavAdapter;
import com.taltelor.donow.app.content.SyncableContentProvider;
import com.taltelor.donow.app.dialog.ConfirmDeleteDialog.OnDeleteConfirmed;
import com.taltelor.donow.app.dialog.LinkTaskSyncAccountDialog;
import com.taltelor.donow.app.dialog.LinkTaskSyncAccountDialog.OnLinkaccount;
import com.taltelor.donow.app.dialog.PurchaseDialog;
import com.taltelor.donow.app.dialog.RoutineSaveDialogFragment;
import com.taltelor.donow.app.dialog.RoutineSaveDialogFragment.OnRoutineConfirmed;
import com.taltelor.donow.app.fragment.ClearedBucketFragment;
import com.taltelor.donow.app.fragment.PlannedBucketFragment;
import com.taltelor.donow.app.fragment.SettingsFragment;
import com.taltelor.donow.app.fragment.StatsFragment;
import com.taltelor.donow.app.fragment.TaskListRoutineFragment;
import com.taltelor.donow.app.fragment.UnplannedBucketFragment;
import com.taltelor.donow.app.model.Bucket;
import com.taltelor.donow.app.model.NavGroup;
import com.taltelor.donow.app.model.NavRoutineListItem;
import com.taltelor.donow.app.model.Task;
import com.taltelor.donow.app.service.TaskHandlerService;
import com.taltelor.donow.app.utility.AccountUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class BaseActivity extends ThemeableActivity implements LoaderManager.LoaderCallbacks<Cursor>, OnDeleteConfirmed, OnRoutineConfirmed, OnLinkaccount {
    
    private static final String TAG = "BaseActivity";

    /**
     * Positions of the drawer groups. setupDrawer adds the groups in this order and
     * selectDrawerItem switches on the same values, so the two must stay in step.
     */
    public static final int PLANNED_INDEX = 0;
    public static final int UNPLANNED_INDEX = 1;
    public static final int ROUTINE_INDEX = 2;
    public static final int STATS_INDEX = 3;
    public static final int CLEARED_INDEX = 4;
    
    /**
     * Count of drawer groups, and also the offset DrawerItemClickListener adds to an extras row to
     * reach SETTINGS_INDEX and the indices after it.
     */
    public static final int NUM_TABS = 5;
    
    /**
     * Extras rows continue after the groups: settings is extras row 0, so 5 + 0.
     */
    private static final int SETTINGS_INDEX = 5;
    
    private static final int STORE_INDEX = 6;
    
    private static final int RATE_INDEX = 7;

    public static final String ARG_START_TAB = "argStartTab";

    public static final String INTENT_BILLING_LOADED = "BaseActivity.intent.INTENT_BILLING_LOADED";
    
    /**
     * Preference key recording that the drawer has already been shown open once on first launch.
     */
    private static final String FlAG_NAV_OPENED = "FLAG_NAV_OPENED";
    
    private static final String NAV_GROUP_INDEX = "NAV_GROUP_INDEX";
    private static final String NAV_CHILD_INDEX = "NAV_CHILD_INDEX";
    private static final String TITLE = "TITLE";
    
    /**
     * The only loader this activity starts; it yields the routine buckets shown as children of the
     * routines group.
     */
    private static final int ROUTINES_LOADER_ID = 0;
    
    protected ActionBar mActionBar;
    
    private RoutineSaveDialogFragment mRoutineAddDialog;
    
    
    
    protected IInAppBillingService mBillingService;
    
    /**
     * Purchased SKUs consulted by purchaseCheck; a null list grants no access.
     */
    ArrayList<String> mPurchasedItems;
    
    private DialogFragment mPurchaseDialog;
    
    /**
     * Indexed by the tab constants. The routine and stats slots stay null, so only the planned,
     * unplanned and cleared positions may be read.
     */
    protected Bucket[] mBuckets;

    protected ArrayList<View> mPurchaseEnabledItems; 

    protected LinkTaskSyncAccountDialog mLinkSyncDialog;
    
    protected SharedPreferences mPrefs;
    
    /**
     * Selected child row in the routines group, or -1 when a whole group is selected; both indices
     * are written by the nav listeners and saved in onSaveInstanceState.
     */
    int mSelectedDrawerChildIndex;
    int mSelectedDrawerGroupIndex;
    
    private boolean mOpenHidden;
    
    protected Spinner mDrawerAccountName;
    
    protected SpinnerAdapter mDrawerAccountAdapter;
    

    protected android.support.v7.app.ActionBarDrawerToggle mDrawerToggle;
    private boolean mDrawerOpen;
    
    protected Tracker mTracker;
    
    protected View mDrawerNav;
    
    protected Toolbar mToolBar;
    
    protected DrawerLayout mDrawerLayout;
    protected ExpandableListView mDrawerList;
    protected ListView mDrawerListExtras;
    
    protected FragmentManager mFragmentManager;

    final ServiceConnection mBillingServiceConnection = new BillingServiceConnection(this);

    /**
     * Reset to false each time updateAccountName installs a new spinner adapter.
     */
    boolean mBlockBlock;

    protected CharSequence mTitle;

    protected DrawerNavAdapter mDrawerAdapter;

    protected DrawerExtrasAdapter mDrawerExtrasAdapter;
    
    /**
     * Adds the account name to the stored display set and returns true only when the set actually
     * grew, so callers rebuild the spinner only on a real change.
     */
    private boolean addAccountToPreferences(Account account) {
        Log.d(TAG, "Adding account to preferences: " + account.name);
        boolean added = false;
        // A copy: the stored set must not be changed in place.
        Set<String> sync_accounts = new HashSet<String>(mPrefs.getStringSet("sync_display_accounts", SettingsFragment.SYNC_ACCOUNTS_SET_DEFAULTS));

        if (sync_accounts.contains(account.name)) {
            Log.d(TAG, "Account was already added");
        } else if (sync_accounts.add(account.name)) {
            Log.d(TAG, "Account added");
            mPrefs.edit().putStringSet("sync_display_accounts", sync_accounts).apply();
            added = true;
        }

        return added;
    }
    
    /**
     * Binds to the store billing service by explicit package; the result arrives through
     * mBillingServiceConnection.
     */
    private void bindBillingService() {
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        bindService(serviceIntent, mBillingServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * initLoader reuses an existing routines loader across recreation instead of starting a new
     * one; results arrive in onLoadFinished.
     */
    private void getRoutines() {
        getLoaderManager().initLoader(ROUTINES_LOADER_ID, null, this);
    }
    
    /**
     * An open drawer shows the app name and a closed one restores mTitle; the menu is then rebuilt
     * so onPrepareOptionsMenu can hide or show its items.
     */
    final void onDrawer(boolean open) {
        this.mDrawerOpen = open;
        if ( open ) {
            setTitle(getResources().getString(R.string.app_name));
            mOpenHidden = true;
        }
        else {
            mOpenHidden = false;
            setTitle(mTitle);
        }
        // Redraw items in the new state.
        invalidateOptionsMenu();
    }

    /**
     * Positions 0 to 4 build a fragment that replaces fragment_master, 5 to 7 launch settings,
     * store or rating without touching the fragment, and any other value clears the title. For the
     * routines group, id is the routine bucket id.
     */
    final void selectDrawerItem(int position, long id){
        ListFragment fragment = null;
        switch (position) {
        case PLANNED_INDEX:
            // Bucket groups take their title from the bucket row found or created in setupBuckets.
            mTitle = mBuckets[position].name;
            fragment = PlannedBucketFragment.newInstance(mBuckets[position].getId());
            break;

        case UNPLANNED_INDEX:
            mTitle = mBuckets[position].name;
            fragment = UnplannedBucketFragment.newInstance(mBuckets[position].getId());
            break;

        case ROUTINE_INDEX:
            mTitle = getResources().getString(R.string.title_routines);
            fragment = TaskListRoutineFragment.newInstance(id);
            break;

        case STATS_INDEX:
            mTitle = getResources().getString(R.string.title_stats);
            fragment = StatsFragment.newInstance();
            break;

        case CLEARED_INDEX:
            mTitle = mBuckets[position].name;
            fragment = ClearedBucketFragment.newInstance(mBuckets[position].getId());
            break;

        // Extras leave fragment null and mTitle unchanged, so the current screen and title stay as
        // they were while another activity opens.
        case SETTINGS_INDEX:
            openSettings();
            break;

        case STORE_INDEX:
            openStore();
            break;

        case RATE_INDEX:
            rate();
            break;

        default: 
            mTitle = null;
        }
        // Only a new fragment clears mOpenHidden; the title update and the drawer close happen for
        // every position.
        if (fragment !=null){
            mOpenHidden = false;
            mFragmentManager.beginTransaction()
            .replace(R.id.fragment_master, fragment)
            .commit();
        }
        setActionBarTitle(mTitle);
        mDrawerLayout.closeDrawer(mDrawerNav);
    }

    protected void openStore() {
        startActivity(new Intent( this, StoreActivity.class));
    }

    protected void openSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    /**
     * Switches the account whose tasks are displayed; nothing happens when the chosen account
     * equals the stored one.
     */
    final void setSyncAccount(String account){
        // If the account to display has changed then set it
        String prev_display_account = mPrefs.getString("sync_display_account", SettingsFragment.SYNC_ACCOUNTS_DEFAULTS[0]);
        if(!account.equals(prev_display_account)) {
            SettingsFragment.setSyncDisplayAccount(getApplicationContext(), prev_display_account, account);
            
            // force a content change on every Task row to cause its loader to reset.
            getContentResolver().notifyChange(SyncableContentProvider.createUri(Task.class, null), null);

            mPrefs.edit().putString("sync_display_account", account).apply();

            // The default entry is a placeholder rather than an account, so only other accounts
            // get the link dialog. The dialog is reused by replacing its arguments, and it is
            // shown only when not already added, so it is never attached twice.
            if (!account.equals(SettingsFragment.SYNC_ACCOUNTS_DEFAULTS[0])) {
                Bundle args = new Bundle();
                args.putString(LinkTaskSyncAccountDialog.ARG_ACCOUNT, account);
                if(mLinkSyncDialog == null){
                    mLinkSyncDialog = LinkTaskSyncAccountDialog.newInstance(account, this);
                }else{
                    mLinkSyncDialog.setArguments(args);
                }

                if(!mLinkSyncDialog.isAdded())
                    mLinkSyncDialog.show(getFragmentManager(), "LinkTaskSyncAccountDialog");
            }
        }
    }

    /**
     * Looks up each fixed bucket by bucket_type (1 planned, 0 unplanned, 2 cleared) and creates
     * and saves any that is missing, so the drawer always has three bucket rows to name. Routine
     * buckets use type 3; see onCreateLoader.
     */
    private void setupBuckets() {

        mBuckets = new Bucket[BaseActivity.NUM_TABS];
        Bucket planned = (Bucket) new Select()
                .from(Bucket.class)
                .where("bucket_type = ?", 1)
                .executeSingle();
        if (planned == null) {

            Log.d(TAG, "Planned bucket was not created, creating now.");
            planned = new Bucket(getResources().getString(R.string.planned_bucket_name), 1);
            // Planned and cleared get sort orders 4 and 5; unplanned keeps the model's default.
            planned.sort_order = 4;
            planned.saveModel();
        } 
        Log.d(TAG, "Planned bucket created.");
        mBuckets[PLANNED_INDEX] = planned;

        Bucket unplanned = (Bucket) new Select()
                .from(Bucket.class)
                .where("bucket_type = ?", 0)
                .executeSingle();
        if (unplanned == null) {
            Log.d(TAG, "Unplanned bucket was not created, creating now.");
            unplanned = new Bucket(getResources().getString(R.string.unplanned_bucket_name), 0);
            unplanned.saveModel();
        }
        Log.d(TAG, "Unplanned bucket created.");
        mBuckets[UNPLANNED_INDEX] = unplanned;
        
        // These tabs have no bucket behind them, and selectDrawerItem never reads these slots.
        mBuckets[ROUTINE_INDEX] = null;
        mBuckets[STATS_INDEX] = null;
        
        Bucket cleared = (Bucket) new Select()
                .from(Bucket.class)
                .where("bucket_type = ?", 2)
                .executeSingle();
        if (cleared == null) {

            Log.d(TAG, "Cleared bucket was not created, creating now.");
            cleared = new Bucket(getResources().getString(R.string.cleared_bucket_name), 2);
            cleared.sort_order = 5;
            cleared.saveModel();
        } 
        Log.d(TAG, "Cleared bucket created.");
        mBuckets[CLEARED_INDEX] = cleared;
    }

    /**
     * Must run after setupBuckets, which supplies the group names, and after the toolbar is
     * installed, since the drawer toggle is built around it.
     */
    private void setupDrawer() {
        HashMap navChildByGroup = new HashMap<>();
        ArrayList<NavGroup> navGroups = new ArrayList<>();

        // Adding by index keeps each group's list position equal to its constant, which is the
        // position the group click listener passes to selectDrawerItem.
        navGroups.add(PLANNED_INDEX, new NavGroup( mBuckets[PLANNED_INDEX].name, R.drawable.multicolored_keep_white_48dp));
        navGroups.add(UNPLANNED_INDEX, new NavGroup( mBuckets[UNPLANNED_INDEX].name, R.drawable.inbox_white_48dp));
        navGroups.add(ROUTINE_INDEX, new NavGroup( getString(R.string.title_routines), R.drawable.calendar_repeat_white_48dp));
        navGroups.add(STATS_INDEX, new NavGroup( getString(R.string.title_stats), R.drawable.poll_white_48dp));

        navGroups.add(CLEARED_INDEX, new NavGroup( mBuckets[CLEARED_INDEX].name, R.drawable.check_circle_white_48dp));


        // Every group starts with no children; the routines group is filled later by setChildAt
        // from onLoadFinished.
        navChildByGroup.put(navGroups.get(PLANNED_INDEX), null);
        navChildByGroup.put(navGroups.get(UNPLANNED_INDEX), null);
        navChildByGroup.put(navGroups.get(ROUTINE_INDEX), null);
        navChildByGroup.put(navGroups.get(STATS_INDEX), null);
        navChildByGroup.put(navGroups.get(CLEARED_INDEX), null);

        mFragmentManager = getFragmentManager();
        
        mDrawerNav = findViewById(R.id.navigation_drawer);

        mDrawerAdapter = new DrawerNavAdapter(BaseActivity.this,
                navGroups, navChildByGroup);
        // DrawerLayout
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // ExpandableListView on the Group header
        mDrawerList = (ExpandableListView) findViewById(R.id.drawer_list);
        mDrawerList.setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);
        mDrawerList.setAdapter(mDrawerAdapter);
        mDrawerList.setOnGroupExpandListener(new NavGroupExpandListener(this));
        mDrawerList.setOnGroupCollapseListener(new NavGroupCollapseListener(this));
        mDrawerList.setOnGroupClickListener(new NavGroupClickListener(this));
        mDrawerList.setOnChildClickListener(new NavChildClickListener(this));

        mDrawerListExtras = (ListView) findViewById(R.id.drawer_list_extras);

        ArrayList<NavGroup> extras = new ArrayList<>();
        extras.add(new NavGroup(getString(R.string.drawer_option_settings), R.drawable.settings_white_48dp));
        extras.add(new NavGroup(getString(R.string.drawer_option_store), R.drawable.credit_card_white_48dp));
        extras.add(new NavGroup(getString(R.string.drawer_option_rate), R.drawable.thumb_up_white_48dp));


        // The extras are listed as settings, store, rate to match SETTINGS_INDEX, STORE_INDEX and
        // RATE_INDEX once the offset is added.
        mDrawerExtrasAdapter = new DrawerExtrasAdapter(this,0,extras);
        mDrawerListExtras.setAdapter(mDrawerExtrasAdapter);
        android.widget.AdapterView.OnItemClickListener itemListener = new DrawerItemClickListener(this);
        mDrawerListExtras.setOnItemClickListener(itemListener);

        mDrawerAccountName = (Spinner) findViewById(R.id.nav_account_name);
        // Fills the spinner before its selection listener is attached.
        updateAccountName();
        mDrawerAccountName.setOnItemSelectedListener(new AccountSelectedListener(this));

        findViewById(R.id.drawer_btn_sync).setOnClickListener(new SyncClickListener(this));

        mDrawerToggle = new NavDrawerToggle(this,this,mDrawerLayout,mToolBar,R.string.app_name,R.string.app_name);
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        
        // Started last because onLoadFinished writes to mDrawerAdapter and mDrawerList, which must
        // exist by then.
        getRoutines();
    }

    /**
     * Unbind service connection
     */
    private void unbindBillingService(){
        // unbindService throws IllegalArgumentException when the connection is not bound; the
        // exception is swallowed and mBillingService keeps its value.
        try{
            unbindService(mBillingServiceConnection);
            mBillingService = null;
        }catch(IllegalArgumentException e){
            // service was not bound
        }
    }

    /**
     * Rebuilds the account spinner from the stored set, sorted alphabetically, and selects the
     * stored display account; getPosition returns -1 when that account is not in the set.
     */
    private void updateAccountName() {
        String account_name = mPrefs.getString("sync_display_account", SettingsFragment.SYNC_ACCOUNTS_DEFAULTS[0]);
        ArrayList<String> emails = new ArrayList<>();
        Set<String> stringSet = mPrefs.getStringSet("sync_display_accounts", SettingsFragment.SYNC_ACCOUNTS_SET_DEFAULTS);
        Iterator<String> iterator = stringSet.iterator();
      
        while (iterator.hasNext()) {
            emails.add((String) iterator.next());
        }
        Collections.sort(emails);

        mBlockBlock = false;
        mDrawerAccountAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_70, emails);
        ((ArrayAdapter<?>) mDrawerAccountAdapter).setDropDownViewResource(R.layout.spinner_dropdown_item_70);
        mDrawerAccountName.setAdapter(mDrawerAccountAdapter);
        mDrawerAccountName.setSelection(((ArrayAdapter<String>) mDrawerAccountAdapter).getPosition(account_name));
    }
    
    public IInAppBillingService getBillingService() {
        return mBillingService;
    }
    
    public ArrayList<String> getPurchasedItems() {
        return mPurchasedItems;
    }
    
    /**
     * Order matters here. Prefs are read inside setupDrawer, the toolbar must be the action bar
     * before the drawer toggle is built, and the buckets must exist before the drawer names its
     * groups.
     */
    public void inititateView(android.os.Bundle savedInstanceState) {
        setContentView(R.layout.activity_base);
        mPurchaseEnabledItems = new ArrayList<>();
        mPurchaseDialog = new PurchaseDialog();
        mPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        mActionBar = getSupportActionBar();
        mActionBar.setDisplayShowHomeEnabled(false);
        
        setupBuckets();
        
        setupDrawer();
        
        Intent intent = getIntent();
        Log.d(TAG, String.format("Received intent action: %s", intent.getAction()));
        // On a fresh start the tab comes from the ARG_START_TAB extra and defaults to planned;
        // after recreation the indices come back through onRestoreInstanceState.
        if (savedInstanceState == null) {
                   if (intent != null 
                           && mActionBar != null) {
                       setSelectedDrawerItem(intent.getIntExtra(BaseActivity.ARG_START_TAB, BaseActivity.PLANNED_INDEX));
                   }else{
                       mTitle = savedInstanceState.getCharSequence(TITLE, null);
                   }
        }
        
        // Opens the drawer on first launch and records that, so later launches start with it
        // closed.
        if(!mPrefs.getBoolean(FlAG_NAV_OPENED, false)){
            mDrawerLayout.openDrawer(mDrawerNav);
            mPrefs.edit().putBoolean(FlAG_NAV_OPENED, true).apply();
        }

    }
    
    /**
     * Checks the row of the selected group or routine at its current flat position.
     */
    final void markSelectedDrawerItem() {
        // Packed positions are converted to flat ones because expanded groups shift the rows. For
        // example, with group 2 expanded showing 3 routines, child 1 of group 2 is flat row 4 and
        // group 3 is flat row 6.
        long packed = mSelectedDrawerChildIndex < 0
                ? ExpandableListView.getPackedPositionForGroup(mSelectedDrawerGroupIndex)
                : ExpandableListView.getPackedPositionForChild(mSelectedDrawerGroupIndex, mSelectedDrawerChildIndex);
        mDrawerList.setItemChecked(mDrawerList.getFlatListPosition(packed), true);
    }

    /**
     * @return if the navigation drawer is open
     */
    public boolean isDrawerOpen() {
        return mDrawerOpen;
    }

    @Override
    public void linkSyncAccountPositive(String account) {
        // Hands the linking to the background service; this activity keeps no link state.
        TaskHandlerService.startActionLinkSyncAccount(getApplicationContext(), account);
    }

    @Override
    public void onBackPressed() {
        // Close the drawer first if it is open
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
        
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle needs configuration changes to keep its indicator in step.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }
    
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        Loader<Cursor> nameLoader = null;
        // Every id yields the same query: routine buckets (bucket_type 3) in id order. Correlated
        // subqueries add each bucket's total task duration and its task count.
        String [] projection = {"Buckets._id, Buckets.name",
                // get sums and count
                "(select SUM(Tasks.duration) from Tasks where Tasks.bucket=Buckets._id) as task_duration, " +
                        "(select Count(Tasks._id) from Tasks where Tasks.bucket=Buckets._id) as task_count"
        };

        String selection = "bucket_type = ?";
        String [] selection_args = {"3"};
        nameLoader = new CursorLoader(this, SyncableContentProvider.createUri(Bucket.class, null),
                projection, selection, selection_args, "Buckets._id ASC");
        return nameLoader;
    }

    @Override
    public void onDeleteConfirmed(long bucketId) {
        // Removes the routine bucket together with its tasks before the drawer is touched.
        Bucket.deleteWithTasks(bucketId);

        Toast.makeText(this, R.string.routine_delete_success, Toast.LENGTH_SHORT).show();

        if (mTracker != null) {
            // Build and send an Event.
            mTracker.send(new EventBuilder()
            .setCategory(getString(R.string.ga_cat_actions))
            .setAction(getString(R.string.ga_action_delete_routine))
            .build());
        }
        
        //If the item is open, display the planned bucket instead.
        if (mSelectedDrawerChildIndex >= 0 && 
                mDrawerAdapter.getChildId(mSelectedDrawerGroupIndex, mSelectedDrawerChildIndex) == bucketId){

            // selectDrawerItem does not update the selection indices, so they are set here first
            // to mark planned as the selected group.
            mSelectedDrawerGroupIndex = BaseActivity.PLANNED_INDEX;
            mSelectedDrawerChildIndex = -1;
            
            selectDrawerItem(BaseActivity.PLANNED_INDEX, -1L);
        }
    }

    @Override
    public void onLinkSyncAccountNegative() {
        if (mTracker != null) {
            // Build and send an Event.
            mTracker.send(new EventBuilder()
            .setCategory(getString(R.string.ga_cat_toasts))
            .setAction(getString(R.string.ga_action_toast_not_linked))
            .build());
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> nameCursor, Cursor data) {

        // Only the routines loader is handled.
        int nameLoaderId = nameCursor.getId();
        switch(nameLoaderId){
        case ROUTINES_LOADER_ID:
            // Rebuilds the routine children and follows the selected routine by id, so the
            // selection stays on it when rows shift. If child 2 held id 17 and the new rows are 5,
            // 17, 30, the selected index becomes 1.
            List<NavRoutineListItem> routineItems = new ArrayList<>();
            int currentChild = 0;
            for (data.moveToFirst(); !data.isAfterLast(); data.moveToNext()){
                NavRoutineListItem newRoutine = new NavRoutineListItem(
                        data.getLong(data.getColumnIndex("_id")),
                        data.getString(data.getColumnIndex("name")),
                        data.getInt(data.getColumnIndex("task_count")),
                        data.getLong(data.getColumnIndex("task_duration")));
                routineItems.add(newRoutine);
                // Compares against the adapter's previous children, since setChildAt has not run
                // yet; the count check keeps the lookup within those old children.
                if(mSelectedDrawerChildIndex >=0 && 
                        mDrawerAdapter.getChildrenCount(mSelectedDrawerGroupIndex) > mSelectedDrawerChildIndex &&
                        mDrawerAdapter.getChildId(mSelectedDrawerGroupIndex, mSelectedDrawerChildIndex) == newRoutine.getId()){
                    mSelectedDrawerChildIndex = currentChild;
                }
                currentChild++;
            }
            // Children are replaced only after the loop, and then the selected row is checked
            // again at its new flat position.
            mDrawerAdapter.setChildAt(BaseActivity.ROUTINE_INDEX, routineItems);
            
            int flatPos;
            if(mSelectedDrawerChildIndex >= 0){
                flatPos = mDrawerList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(
                        mSelectedDrawerGroupIndex, mSelectedDrawerChildIndex));
            }
            else{
                flatPos = mDrawerList.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(mSelectedDrawerGroupIndex));
            }
            mDrawerList.setItemChecked(flatPos, true);
            
            break;
        }
    }
    @Override
    public void onLoaderReset(Loader<Cursor> dataCursor) {

        int nameLoaderId = dataCursor.getId();
        switch(nameLoaderId){
        case ROUTINES_LOADER_ID:
            // Drops the routine children so the adapter keeps no rows from the closed cursor.
            mDrawerAdapter.setChildAt(BaseActivity.ROUTINE_INDEX, null);
            break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the bind in onResume, so the service is bound only while the activity is
        // resumed.
        unbindBillingService();
    }
    
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Brings the toggle's indicator in line with the drawer state after restoration.
        mDrawerToggle.syncState();
    }
    
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        /* Called whenever we call invalidateOptionsMenu() */
        // If the nav drawer is open, hide action items related to the content view
        mDrawerOpen = mDrawerLayout.isDrawerOpen(mDrawerNav);
        
        // While the drawer is open, an expanded action view is collapsed and every menu item is
        // hidden; the items show again once it closes.
        if (mDrawerOpen) {
            mActionBar.collapseActionView();
        }
        
        for(int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(!mDrawerOpen);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Restore the previously serialized current drawer position.
        mTitle = savedInstanceState.getCharSequence(TITLE, null);
        // getInt falls back to 0 for a missing key, which is the planned group.
        mSelectedDrawerGroupIndex = savedInstanceState.getInt(NAV_GROUP_INDEX);
        mSelectedDrawerChildIndex = savedInstanceState.getInt(NAV_CHILD_INDEX);
        
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // Analytics events are sent only when the application is DoNow; otherwise mTracker stays
        // null and each send is skipped.
        if(getApplication() instanceof DoNow){
            mTracker = ((DoNow)getApplication()).getTracker();
        }
        
        bindBillingService();
 
        // The drawer may have changed while the activity was paused, so its state and the title
        // are refreshed from the layout.
        mDrawerOpen = mDrawerLayout.isDrawerOpen(mDrawerNav);
        
        onDrawer(mDrawerOpen);
        
        int flatPos;
        // Checks the selected row again, since its flat position may differ after recreation or
        // group expansion.
        if(mSelectedDrawerChildIndex == -1){
            flatPos = mDrawerList.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(mSelectedDrawerGroupIndex));
        }
        else{
            flatPos = mDrawerList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(
                    mSelectedDrawerGroupIndex, mSelectedDrawerChildIndex));
        }
        mDrawerList.setItemChecked(flatPos, true);

        // find out if any google accounts have sync enabled along with this package, if so, save their email to display
        for(Account account : AccountUtils.getGoogleAccounts(this)) {
            // The short-circuit calls addAccountToPreferences only for accounts that sync this
            // authority automatically, and the spinner is rebuilt only when one was newly added.
            if (ContentResolver.getSyncAutomatically(account, getString(R.string.content_authority)) && addAccountToPreferences(account)) {
                updateAccountName();
            }
        }

    }

    @Override
    public void onRoutineConfirmed(Bucket routine) {
        // Persists the new routine before the confirmation toast is shown.
        routine.saveModel();
        
        if (mTracker != null) {
            // Build and send an Event.
            mTracker.send(new EventBuilder()
            .setCategory(getString(R.string.ga_cat_actions))
            .setAction(getString(R.string.ga_action_create_routine))
            .build());
        }
        
        Toast.makeText(this, R.string.routine_add_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save the current drawer position so that we can reset it on orientation change
        outState.putCharSequence(TITLE, mTitle);
        outState.putInt(NAV_GROUP_INDEX, mSelectedDrawerGroupIndex);
        outState.putInt(NAV_CHILD_INDEX, mSelectedDrawerChildIndex);
    }
    
    /**
     * The first comparison is between two fixed, different strings, so it is false. Access
     * therefore rests on purchasedItems containing sku, and a null list gives false.
     */
    public boolean purchaseCheck(String sku, ArrayList<String> purchasedItems){
        boolean is_purchase_enabled = "release".equals("debug");
        if(!is_purchase_enabled){
               is_purchase_enabled = null != purchasedItems && purchasedItems.contains(sku);
        }
        
        return is_purchase_enabled;
    }

    protected void rate() {
        if (mTracker != null) {
            // Build and send an Event.
            mTracker.send(new EventBuilder()
            .setCategory(getString(R.string.ga_cat_prompts))
            .setAction(getString(R.string.ga_action_rate_prompt))
            .build());
        }

        
        // Devices whose manufacturer is Amazon get the Amazon store page, and a missing handler
        // there is ignored. Other devices try the market scheme and fall back to the Play web
        // page, which is not caught.
        if ("Amazon".equals(Build.MANUFACTURER)) {
            Uri uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p="
                    + getApplicationContext().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
            }
        } else {
            Uri uri = Uri.parse("market://details?id="
                    + getApplicationContext().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                + getApplicationContext().getPackageName())));
            }
        }
    }
    
    /**
     * The title is always stored but only applied while the drawer is closed; an open drawer shows
     * the app name, and onDrawer restores mTitle when it closes.
     */
    public void setActionBarTitle (CharSequence title) {
        mTitle = title;
        if (!mDrawerOpen) setTitle(title);
    }
    
    /**
     * Selects a whole group: the child index is reset to -1, and that value is also passed on as
     * the id argument.
     */
    public void setSelectedDrawerItem(int position){
        mSelectedDrawerGroupIndex = position;
        mSelectedDrawerChildIndex = -1;
        selectDrawerItem(mSelectedDrawerGroupIndex, mSelectedDrawerChildIndex); 
    }
    
    @Override
    public void setTitle (CharSequence title){
        super.setTitle(title);
        // mActionBar is null until inititateView sets it, so earlier calls only set the window
        // title.
        if (mActionBar != null) mActionBar.setTitle(title);
    }
    
        /**
         * Reuses the single dialog created in inititateView and passes the message as arguments,
         * built from the title, a localized prefix and the item name.
         */
        public void showPurchaseDialog(String title, String item) {

            Bundle args = new Bundle();
            args.putString("PurchaseDialog.args.MSG",
                    title + " - " + getResources().getString(R.string.dialog_purchase_msg) + ": " + item);

            mPurchaseDialog.setArguments(args);

            mPurchaseDialog.show(getFragmentManager(), "PurchaseDialog");

            if (mTracker != null) {
                // Build and send an Event.
                mTracker.send(new EventBuilder()
                .setCategory(getString(R.string.ga_cat_purchase))
                
                .setAction(getString(R.string.ga_action_launch_pro_purchase_window))
                .setLabel(title + " - " + item)
                .build());
            }
        }

    protected void sync() {
        // Manual sync requires the pro purchase; without it, the purchase dialog is offered
        // instead.
        boolean access = purchaseCheck("pro",mPurchasedItems);
        
        if (!access) {
                showPurchaseDialog(getString(R.string.title_sync_and_backup),
                        getString(R.string.purchase_name_pro));
        } else {
            if (mTracker != null) {
                // Build and send an Event.
                mTracker.send(new EventBuilder()
                .setCategory(getString(R.string.ga_cat_actions))
                .setAction(getString(R.string.ga_action_do_sync))
                .build());
            }

            Bundle extras = new Bundle();
            extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
            // A manual sync is requested for each stored display account except the default
            // placeholder, each one resolved to its Google account by name.
            for (String account : mPrefs.getStringSet("sync_display_accounts", SettingsFragment.SYNC_ACCOUNTS_SET_DEFAULTS)) {
                if (!account.equals(SettingsFragment.SYNC_ACCOUNTS_DEFAULTS[0])) {
                    Account googleAccount = AccountUtils
                            .getGoogleAccountByName(getApplicationContext(), account);
                    ContentResolver.requestSync(googleAccount, getString(R.string.content_authority), extras);
                }
            }
            Toast.makeText(getApplicationContext(), R.string.toast_synching, Toast.LENGTH_SHORT).show();
        }
    }
}
