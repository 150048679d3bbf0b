/*
 * Presents either a tabbed theme picker or a store list of purchases and tips, chosen by the
 * boolean THEME_MODE intent extra that onCreate and onResume both read. onResume binds the in-app
 * billing service through mServiceConn and onPause unbinds it. getPurchasedItems queries the
 * service held in mService for owned SKUs. getPurchasedThemes turns those SKUs into style ids, and
 * populateThemeArray adds them to mAvailableThemes. The available and purchasable theme lists go
 * to the matching ThemeFragment when it attaches and again whenever a list changes. Purchase
 * results come back through onActivityResult, which reads the purchase JSON, refreshes both theme
 * lists and sends an ecommerce screen-view hit to the analytics tracker.
 */
package com.taltelor.donow.app;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.astuetz.PagerSlidingTabStrip;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.taltelor.donow.app.adapter.StoreAdapter;
import com.taltelor.donow.app.adapter.StoreItem;
import com.taltelor.donow.app.adapter.ThemePageAdapter;
import com.taltelor.donow.app.fragment.ThemeFragment;
import com.taltelor.donow.app.model.ThemeItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also receives taps from both theme tabs through onFragmentInteraction, where the identifier
 * tells the owned-themes tab from the for-sale tab.
 */
public class StoreActivity extends ThemeableActivity implements ThemeFragment.OnFragmentInteractionListener {
	private ExpandableListView mStoreList;
    /**
     * onActivityResult handles a result only when it carries this request code; results with any
     * other code are ignored.
     */
    private static final int REQUEST_CODE = 1;
    private static final String SKU_THEME_OVERCAST = "theme_overcast";
    private static final String SKU_THEME_BLUE_STEEL = "theme_blue_steel";
    private static final String SKU_THEME_STARTER_PACK = "theme_starter_pack";
    private static final int THEME_PURCHASE_INDEX = 1;
    private static final int THEME_AVAILABLE_INDEX = 0;
    /**
     * Intent extra key that setupPager reads to pick the tab shown first; tab 0 is used when the
     * extra is absent.
     */
    private static final String THEME_TAB_INDEX = "StoreActivity.THEME_TAB_INDEX";
    /**
     * Intent extra key: true selects the tabbed theme layout, while false or absent selects the
     * store list layout.
     */
    public static final String THEME_MODE = "StoreActivity.THEME_MODE";
    /**
     * Exclusive upper bound on the length of the string built by random(), so lengths run from 0
     * to 9.
     */
    private static final int MAX_LENGTH = 10;
    public static final String SKU_PRO = "pro";
    /**
     * Packs that owning SKU_PRO also unlocks in checkIfAlreadyPurchased; the starter pack is the
     * only entry.
     */
    private static final List<String> pro_enabled_themes = Arrays.asList(SKU_THEME_STARTER_PACK);
    /**
     * Maps each single-theme SKU to the pack SKU that contains it, so that owning the pack counts
     * as owning each theme in it.
     */
    private static final Map<String, String> theme_packs_map = new ThemePacksMap() ;
    static {
        theme_packs_map.put(SKU_THEME_OVERCAST, SKU_THEME_STARTER_PACK);
        theme_packs_map.put(SKU_THEME_BLUE_STEEL, SKU_THEME_STARTER_PACK);
    }
    /**
     * Drawable for each theme SKU listing; its key set is also the SKU list that getThemeListings
     * requests.
     */
    static final Map<String, Integer> theme_listings_image_map = new ThemeImagesMap();
    static {
        theme_listings_image_map.put(SKU_THEME_STARTER_PACK, R.drawable.ic_theme_starter_pack);
        theme_listings_image_map.put(SKU_THEME_OVERCAST, R.drawable.ic_theme_overcast);
        theme_listings_image_map.put(SKU_THEME_BLUE_STEEL, R.drawable.ic_theme_blue_steel);
    };
    StoreAdapter mItemsAdapter;
    ThemeFragment mPurchasableThemesFragment;
    private ThemeFragment mAvailableThemesFragment;
	boolean isThemeMode;
    /**
     * onActivityResult passes the purchase token of a completed tip purchase here.
     */
    private void consume(String sku) {
		Thread t = new Thread(new ConsumePurchaseTask(this, sku));
		t.run();
	}
    /**
     * Unboxes the list into an int array and passes it to the array overload. An empty list
     * returns early and leaves themeList untouched.
     */
    private void populateThemeArray(
            ArrayList<Integer> themeIds,
            ArrayList<ThemeItem> themeList
            ) {
        if(themeIds.size() == 0) {
            return;
        }
        final int[] newThemeList = new int[themeIds.size()];
        int i = 0;
        for(Iterator<Integer> it = themeIds.iterator(); it.hasNext(); i++) {
            newThemeList[i] = it.next();
        }
        populateThemeArray(newThemeList, themeList);
    }
    /**
     * Appends one ThemeItem for each style id not already in themeList, so repeated calls, such as
     * setPurchasedThemes after every theme purchase, never add duplicates. Existing ids are parsed
     * back from ThemeItem.id, which createThemeItem writes as the decimal style id. Example: with
     * the three free themes listed and themeIds {Overcast, BlueSteel}, both are appended; a second
     * call with the same ids appends nothing.
     */
    private void populateThemeArray(
            int[] themeIds,
            ArrayList<ThemeItem> themeList
            ) {
        final ArrayList<Integer> idsList = new ArrayList<Integer> (themeList.size());
        for (ThemeItem item : themeList) {
            idsList.add(Integer.parseInt(item.id));
        }
        for (int id : themeIds) {
            // True means the style is already listed and is skipped.
            boolean error = idsList.contains(id);
            if(!error) {
                // A fresh Theme with this style applied lets createThemeItem resolve that style's
                // attributes without touching the activity's own theme.
                final android.content.res.Resources.Theme theme = getResources().newTheme();
                theme.applyStyle(id, true);
                final ThemeItem item = createThemeItem(theme, id);
                // Flags the item for the theme the activity is currently using.
                if(id == this.getThemeId()) {
                    item.isCurrent = true;
                }
                themeList.add(item);
            }
        }
        
    }
    /**
     * Styles offered in theme mode without any purchase.
     */
    private final int[] freeThemes = new int[] {
        R.style.AppTheme_NoActionBar, 
        R.style.AppBlueTheme, 
        R.style.AppBlackTheme, 
    };
    /**
     * Styles unlocked by the pro SKU or by the starter pack SKU.
     */
    private final int[] starterPack = new int[] {
        R.style.AppOvercastTheme,
        R.style.AppBlueSteel,
    };
	private ArrayList<ThemeItem> mAvailableThemes;
	private ArrayList<ThemeItem> mPurchasableThemes;


    /**
     * Maps owned SKUs to style ids, without duplicates, in order of first appearance; other SKUs,
     * such as tips, are ignored. Example: ["theme_overcast", "pro"] gives [Overcast, BlueSteel],
     * because the pro branch skips Overcast, which is already present.
     */
    private ArrayList<Integer> getPurchasedThemes(ArrayList<String> purchasedItems) {
        final ArrayList<Integer> themeIds = new ArrayList<Integer>();

        for (String item : purchasedItems) {
            if (item.equals(SKU_PRO)
                    || item.equals(SKU_THEME_STARTER_PACK)) {
                for (Integer i : starterPack) {
                    if (themeIds.contains(i) == false) {
                        themeIds.add(i);
                    }
                }
            } else if (item.equals(SKU_THEME_OVERCAST)) {
                if (themeIds.contains(R.style.AppOvercastTheme) == false) {
                    themeIds.add(R.style.AppOvercastTheme);
                }
            } else if (item.equals(SKU_THEME_BLUE_STEEL)) {
                if (themeIds.contains(R.style.AppBlueSteel) == false) {
                    themeIds.add(R.style.AppBlueSteel);
                }
            }
        }
        return themeIds;
    }
    /**
     * Reads the themeDisplayName and themePicture attributes from the given theme. The
     * themePosition argument, which callers pass as the style resource id, is stored as a decimal
     * string; populateThemeArray and onFragmentInteraction parse it back into an int.
     */
    private ThemeItem createThemeItem(
            final android.content.res.Resources.Theme theme,
            int themePosition) {
        final TypedValue displayNameValue = new TypedValue();
        theme.resolveAttribute(R.attr.themeDisplayName, displayNameValue, true);
        // String.valueOf turns a missing string into the text "null" instead of failing.
        final String displayName = String.valueOf(displayNameValue.string);
        
        final TypedValue imageResId = displayNameValue;
        theme.resolveAttribute(R.attr.themePicture, imageResId, true);
        
        return new ThemeItem(String.valueOf(themePosition), displayName, imageResId.resourceId, false, null, null);
    }
    /**
     * Requests the store listing for the pro SKU alone, as a one-time product with mode 0.
     */
    final void getItemsListings() {
    	
    	final ArrayList<String> skuList = new ArrayList<String>();

    	skuList.add(SKU_PRO);

    	getStoreListing("inapp", skuList, 0);
    }
    
    /**
     * Requests three one-time tips and then three subscription tips, both with mode 1. The same
     * list is cleared and refilled between the two requests; this works because run() executes the
     * first task on the calling thread and finishes before clear() is reached.
     */
    final void getTipsListings() {
        final ArrayList<String> skuList = new ArrayList<String>();
        skuList.add("tip_sm");
        skuList.add("tip_mid");
        skuList.add("tip_lg");
        getStoreListing("inapp", skuList, 1);
        skuList.clear();
        skuList.add("tip_sm_sub");
        skuList.add("tip_mid_sub");
        skuList.add("tip_lg_sub");
        getStoreListing("subs", skuList, 1);
    }
    /**
     * Requests every theme SKU; StoreThemeListingTask receives mPurchasableThemes to fill.
     */
    final void getThemeListings() {
    		Set<String> keys = theme_listings_image_map.keySet();
            getStoreListing("inapp", keys, mPurchasableThemes);
    }
    private void getStoreListing(String type, ArrayList<String> skuList, int mode) {
    	Thread t = new Thread(new StoreListingTask(this, skuList, type, mode));
    	t.run();
    }
    /**
     * Overload for theme listings: it takes a set of SKUs and the list to fill, where the other
     * overload takes a SKU list and a mode.
     */
    private void getStoreListing(String type, Set<String> skuList, ArrayList<ThemeItem> mThemeArray) {
    	Thread t = new Thread(new StoreThemeListingTask(this, skuList, type, mThemeArray));
    	t.run();
    }

    /**
     * @param item - Item to purchase (purchasable)
     */
    final void purchaseItem(StoreItem item) {
    	Thread t = new Thread(new PurchaseItemTask(this, item));
    	t.run();

        // Google Analytics event
        Product product = new Product()
                .setId(item.getProductId())
                .setName(item.getTitle())
                .setCategory(item.getType());

        final String action = "click";
        ProductAction productAction = new ProductAction(action)
                .setProductActionList("Store listing");

        HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder()
                .addProduct(product)
                .setProductAction(productAction);

        if (mTracker != null) {
            mTracker.send(screenViewBuilder.build());
        }

	}
	/**
	 * A service connection used by the activity to bind with the IabService
	 */
	final ServiceConnection mServiceConn = new BillingServiceConnection2(this);
	/**
	 * Returns false while purchases have not been loaded. Otherwise a SKU counts as owned if
	 * bought directly, if it is a pro-enabled pack and pro is owned, or if its pack is owned in
	 * either of those ways. Example: with ["pro"], "theme_overcast" is not owned directly, but its
	 * pack is the starter pack, which pro enables, so the result is true. With
	 * ["theme_blue_steel"], "theme_overcast" gives false.
	 */
	final boolean checkIfAlreadyPurchased(String sku) {
    	  boolean status = false;
          if (mPurchasedItems != null)  {
            if (mPurchasedItems.contains(sku) ||
              (mPurchasedItems.contains(SKU_PRO) && pro_enabled_themes.contains(sku))) {
              status = true;
            } else {
              String pack = theme_packs_map.get(sku);
              status = pack != null && (mPurchasedItems.contains(pack)
                || (mPurchasedItems.contains(SKU_PRO) && pro_enabled_themes.contains(pack)));
            }
          }
          return status;
    }
    /**
     * Null until setPurchasedThemes gets a successful reply, and null again after a failed query.
     */
    private ArrayList<String> mPurchasedItems;
    /**
     * Billing service binder that setPurchasedThemes passes to getPurchasedItems; onPause unbinds
     * only while it is non-null.
     */
    IInAppBillingService mService;
    
    /**
     * Builds a two-group expandable list, manage purchases and tip me, keyed by their display
     * strings. Each group's child list starts as null. Child clicks go to StoreChildClickListener.
     */
    private void setupStoreList() {
    	mStoreList = (ExpandableListView) findViewById(R.id.store_list_container);

    	mStoreList.setOnChildClickListener(new StoreChildClickListener(this));

    	final Map<String, List<String>> itemsList = new HashMap<String, List<String>>();
        final List<String> group = new ArrayList<String>();

        group.add(getResources().getString(R.string.manage_purchases));
        group.add(getResources().getString(R.string.tip_me));

        itemsList.put(group.get(0), null);
        itemsList.put(group.get(1), null);
        

		mItemsAdapter = new StoreAdapter(this, group, itemsList);

		mStoreList.setAdapter(mItemsAdapter);
    }

    // Google Analytics
    private Tracker mTracker;


    /**
     * Connects the theme page adapter to the pager and the tab strip, then opens the tab named by
     * the THEME_TAB_INDEX extra, or tab 0 when it is absent.
     */
    private void setupPager() {
    	final ViewPager pager = (ViewPager) findViewById(R.id.pager);
        final ThemePageAdapter adapter = new ThemePageAdapter(getSupportFragmentManager(), getApplicationContext());
        pager.setAdapter(adapter);
        final PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabs.setViewPager(pager);

        // Set the current item
        final Intent intent = getIntent();
        final int item = intent.getIntExtra(THEME_TAB_INDEX, 0);

        pager.setCurrentItem(item);
    }
    
    /**
     * Reloads owned SKUs and appends the themes they unlock to mAvailableThemes. If the query
     * failed it returns early and leaves both lists as they were. The fragment is refreshed only
     * when it has already attached.
     */
    final void setPurchasedThemes() {
        final Context context = getApplicationContext();
        mPurchasedItems = getPurchasedItems(context, mService);

        if (mPurchasedItems == null) {
            return;
        }

        final ArrayList<Integer> themes = getPurchasedThemes(mPurchasedItems);

        populateThemeArray(themes, mAvailableThemes);
        if(mAvailableThemesFragment != null) {
            mAvailableThemesFragment.setAdapter(mAvailableThemes);
        }
    }
    /**
     * Handles the billing purchase result. A JSON parse failure shows an error toast and returns
     * before any analytics hit. On success, tips and themes count only when purchaseState is 0. A
     * cancel records a "remove" action. Any other result shows the error toast and sends a hit
     * with no product or action.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Product product = null;
        ProductAction action = null;

        if (requestCode == REQUEST_CODE) {
            final int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
            final String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            final String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

            switch (resultCode) {
                case RESULT_OK: {
                    final JSONObject jo;
                    final String sku;
                    final String token;
                    try {
                        jo = new JSONObject(purchaseData);
                        sku = jo.getString("productId");
                        token = jo.getString("purchaseToken");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        displayErrorToast();
                        return;
                    }
                    try {
                        product = new Product()
                            .setId(sku)
                            .setQuantity(1);

                        // purchaseState 0 means purchased
                        final int status = jo.getInt("purchaseState");
                        // Substring match, so "tip_mid_sub" and the other tip SKUs all take this
                        // branch.
                        if (sku.contains("tip") && status == 0) {
                            consume(token);
                
                            final String category = "tip";
                            product.setCategory(category);
                            action = new ProductAction("purchase")
                                .setTransactionId(token);
                        }
                        else if (sku.contains("theme") && status == 0) {
                            // Owned themes must be refreshed first, because the loop below relies
                            // on mPurchasedItems being up to date.
                            setPurchasedThemes();
                            if(mPurchasableThemes != null) {
                                // Removing through the iterator lets owned themes leave the list
                                // during the loop without a ConcurrentModificationException.
                                final Iterator<ThemeItem> it = mPurchasableThemes.iterator();
                                while (it.hasNext()) {
                                    final ThemeItem theme = it.next();
                                    if (checkIfAlreadyPurchased(theme.id)) {
                                        it.remove();
                                    }
                                }
                                if(mPurchasableThemesFragment != null) {
                                    mPurchasableThemesFragment.setAdapter(mPurchasableThemes);
                                }
                            }
        
                            final String category = "theme";
                            product.setCategory(category);
                            action = new ProductAction("purchase")
                                .setTransactionId(token);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    Toast.makeText(this, R.string.thank_you, Toast.LENGTH_SHORT).show();
                    break;
                }
                case RESULT_CANCELED: {
                    Toast.makeText(this, R.string.purchaseCancelled, Toast.LENGTH_SHORT).show();

                    action = new ProductAction("remove");

                    break;
                }
                default: {
                    displayErrorToast();
                }
            }

            // The final state of the transaction to be sent to Google Analytics
            if (mTracker != null) {
                HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();

                if (product != null) {
                    builder.addProduct(product);
                }
                if (action != null) {
                    builder.setProductAction(action);
                }

                mTracker.send(builder.build());
            }
        }
    }

    final void displayPurchasedToast() {
        Toast.makeText(this, R.string.alreadyPurchased, Toast.LENGTH_LONG).show();
    }

    /**
     * Queries owned one-time products with billing API version 3. No continuation token is sent
     * and none is read back, so only the first page the service returns is used. Returns null when
     * the response code is not 0 or when the remote call fails.
     */
    public static ArrayList<String> getPurchasedItems(final Context context, IInAppBillingService service) {
        ArrayList<String> list = null;
        try {
            final String continuationToken = null;
            final Bundle queryItems = service.getPurchases(3, context.getPackageName(), "inapp", continuationToken);
            final int response = queryItems.getInt("RESPONSE_CODE");

            if (response == 0) {
                list = queryItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Builds a string of 0 to 9 random characters with code points 32 through 127.
     */
    public static String random() {
        final Random r = new Random();
        final StringBuilder sb = new StringBuilder();
        final int length = r.nextInt(MAX_LENGTH);

        for (int i = 0; i < length; i++) {
            sb.append((char) (' '+r.nextInt(96)));
        }

        return sb.toString();
    }


    /**
     * Shows the error and retry strings joined by a space; a duration of 1 equals
     * Toast.LENGTH_LONG.
     */
    final void displayErrorToast() {
        final Context context = this;
        final String errorStatus = context.getString(R.string.errorStatus);
        final String retryStatus = context.getString(R.string.retryStatus);

        Toast.makeText(context,
                errorStatus + " " + retryStatus,
                1).show();
    }

    /**
     * Hands the current available-theme list to the fragment again if it is attached; onResume
     * calls this in theme mode.
     */
    private void initThemes() {
        if(mAvailableThemesFragment != null) {
            mAvailableThemesFragment.setAdapter(mAvailableThemes);
        }
    }
    
    /**
     * Creates both theme lists before any layout or pager exists, so onAttachFragment always finds
     * non-null lists to hand over.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isThemeMode = getIntent().getBooleanExtra(THEME_MODE, false);
        
        mAvailableThemes = new ArrayList<ThemeItem> ();
        mPurchasableThemes = new ArrayList<ThemeItem> ();
        
        if(isThemeMode) {
            // Free themes are listed first; purchased ones are appended later by
            // setPurchasedThemes.
            populateThemeArray(freeThemes, mAvailableThemes);
            if("release".equals("debug")) { // only true for debug builds
                populateThemeArray(starterPack, mAvailableThemes);
            }
            setContentView(R.layout.activity_tabbed_purchases);

            setTitle(R.string.themes);

            setupPager();
            
        } else {
            isThemeMode = false;
            setContentView(R.layout.activity_store);
            
            final View buttonThemes = findViewById(R.id.button_theme_store);
            buttonThemes.setOnClickListener(new StoreButtonClickListener(this));
            setupStoreList();
        }
        
		// Both layouts must contain R.id.app_bar, because getSupportActionBar() below is non-null
		// only after this call.
		setSupportActionBar((Toolbar)findViewById(R.id.app_bar));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Casts every attached fragment to ThemeFragment, so any other fragment type attached here
     * throws ClassCastException. The fragment's identifier string resource decides which list it
     * receives and which field keeps it.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
    	super.onAttachFragment(fragment);
        if (((ThemeFragment) fragment).getIdentifier() == R.string.themes_available_header) {
            mAvailableThemesFragment = (ThemeFragment) fragment;
            if(mAvailableThemes != null) {
                mAvailableThemesFragment.setAdapter(mAvailableThemes);
            }
        } else if(((ThemeFragment) fragment).getIdentifier() == R.string.themes_purchase_header) {
            mPurchasableThemesFragment = (ThemeFragment) fragment;
            if(mPurchasableThemes != null) {
                mPurchasableThemesFragment.setAdapter(mPurchasableThemes);
            }
        }
        
    }

    /**
     * Pairs with the bindService call in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (mService != null) {
            unbindService(mServiceConn);
        }
    }
    /**
     * Binds again on every resume, with an explicit package on the billing intent. Reads the mode
     * again and fetches the tracker from the application when that application is a DoNow.
     */
    @Override
    protected void onResume() {
    	super.onResume();
        // In-app
        final Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);

        
        isThemeMode = getIntent().getBooleanExtra(THEME_MODE, false);
        
        if (getApplication() instanceof DoNow) {
            mTracker = ((DoNow) getApplication()).getTracker();
        }

        // Google Analytics
        if(isThemeMode) {
            initThemes(); //re-init
            
            mTracker.setScreenName(getString(R.string.themes));
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
            
        } else {
            mTracker.setScreenName(getString(R.string.store));
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    
    }

    /**
     * In the owned-themes tab, the id is a style resource id: it is saved as the preference and
     * the activity is recreated so the new theme applies. In the for-sale tab, the id is a SKU and
     * is bought as a one-time product.
     */
    @Override
    public void onFragmentInteraction(int identifier, String id) {
        if (identifier == R.string.themes_available_header) {
            int themeId = Integer.parseInt(id);
            saveThemePreference(themeId);
            recreate();
        } else if (identifier == R.string.themes_purchase_header) {
            final String sku = id;
            final String type = "inapp";
            
            purchaseItem(new StoreItem(sku, type, null, null, null));
        }
        
    }
    
}
// vim: set et sw=4 : //
