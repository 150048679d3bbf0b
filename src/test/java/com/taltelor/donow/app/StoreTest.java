/*
 * Exercises the store screen and the pro-only gates: opening StoreActivity from the drawer's
 * extras list or the themes menu, listing items and tips, purchase outcomes with and without
 * PaidBilling bound, theme choice, and the rate entry. Activities that the main screen starts are
 * caught as intents through the application shadow and then built by Robolectric from that same
 * intent, so the store receives the extras the app sent.
 */
package com.taltelor.donow.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.taltelor.donow.app.fragment.ThemeFragment;
import com.taltelor.donow.app.model.ThemeItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void launch() {
        controller = AppHost.launchMain();
        main = controller.get();
    }

    /**
     * Takes the next started-activity intent off the shadow's queue, so each call returns a
     * different intent, or null when none is left.
     */
    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Position 1 of the extras list opens the store; its intent then builds the store activity.
     */
    private StoreActivity openStore() {
        ListView extras = (ListView) main.findViewById(R.id.drawer_list_extras);
        extras.performItemClick(null, 1, 1);
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, next()).setup().get();
        AppHost.settle();
        return store;
    }

    /**
     * Both groups are expanded so their children have flat positions: group 0 holds items, group 1
     * holds tips.
     */
    private static ExpandableListView storeList(StoreActivity store) {
        ExpandableListView list = (ExpandableListView) store.findViewById(R.id.store_list_container);
        list.expandGroup(0);
        list.expandGroup(1);
        return list;
    }

    private static void tap(ExpandableListView list, int group, int child) {
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // The child index is passed again as the row id.
        list.performItemClick(null, flat, child);
    }

    @Test
    public void theStoreListsItemsAndTipsAndAnUnpaidPurchaseEndsCancelled() {
        StoreActivity store = openStore();
        ExpandableListView list = storeList(store);
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        // One item and six tips are listed; with no billing bound, tapping the item ends with the
        // cancelled toast.
        assertEquals(6, list.getExpandableListAdapter().getChildrenCount(1));
        tap(list, 0, 0);
        assertEquals(store.getString(R.string.purchaseCancelled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOwnedItemIsNotBoughtAgainAndAPaidTipThanksAndIsConsumed() {
        PaidBilling billing = new PaidBilling("pro");
        // The pro item counts as owned, so tapping it only toasts alreadyPurchased, while a tip
        // starts a purchase activity for result.
        AppHost.bindBilling(billing);
        StoreActivity store = openStore();
        ExpandableListView list = storeList(store);
        tap(list, 0, 0);
        assertEquals(store.getString(R.string.alreadyPurchased), ShadowToast.getTextOfLatestToast());
        tap(list, 1, 0);
        assertNotNull(shadowOf(store).getNextStartedActivityForResult());
        Intent paid = new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", PaidBilling.purchaseData("tip_sm"));
        // The result is fed back with request code 1, RESPONSE_CODE 0 and the purchase data for
        // "tip_sm"; that leads to the thank-you toast and consumption of "token-tip_sm".
        shadowOf(store).callOnActivityResult(1, Activity.RESULT_OK, paid);
        assertEquals(store.getString(R.string.thank_you), ShadowToast.getTextOfLatestToast());
        assertEquals("token-tip_sm", billing.consumed.get(0));
    }

    @Test
    public void syncIsAProFeature() {
        main.onOptionsItemSelected(new RoboMenuItem(R.id.SYNC_ACTION));
        main.getFragmentManager().executePendingTransactions();
        assertNotNull(main.getFragmentManager().findFragmentByTag("PurchaseDialog"));

        // A new MainActivity is built after billing is bound, so it reads pro ownership from the
        // start; sync then toasts instead of opening "PurchaseDialog".
        AppHost.bindBilling(new PaidBilling("pro"));
        MainActivity paid = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        paid.onOptionsItemSelected(new RoboMenuItem(R.id.SYNC_ACTION));
        paid.getFragmentManager().executePendingTransactions();
        assertNull(paid.getFragmentManager().findFragmentByTag("PurchaseDialog"));
        assertEquals(paid.getString(R.string.toast_synching), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Switches the pager and settles so the page's fragment exists, then picks it by its header
     * string id (available for tab 0, purchase for any other tab); gives null if no such fragment
     * is found.
     */
    private ThemeFragment themeTab(StoreActivity store, int tab) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) store.findViewById(R.id.pager);
        pager.setCurrentItem(tab);
        AppHost.settle();
        for (android.support.v4.app.Fragment fragment : store.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ThemeFragment && ((ThemeFragment) fragment).getIdentifier()
                    == (tab == 0 ? R.string.themes_available_header : R.string.themes_purchase_header)) {
                return (ThemeFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Lays the list out at 1080x1800 so getChildAt returns rows that performItemClick can use;
     * getCount reads the adapter and needs no layout.
     */
    private static ListView themes(ThemeFragment tab) {
        ListView list = (ListView) tab.getView().findViewById(android.R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1800);
        return list;
    }

    @Test
    public void aFreeThemeIsSavedAndTheScreensRecreateInIt() {
        main.onOptionsItemSelected(new RoboMenuItem(R.id.ACTION_THEMES));
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, next()).setup().get();
        AppHost.settle();
        ListView available = themes(themeTab(store, 0));
        assertEquals(3, available.getCount());
        assertEquals("Blue", ((ThemeItem) available.getItemAtPosition(1)).name);
        // Choosing "Blue" at position 1 stores "AppBlueTheme" under the "theme" preference.
        available.performItemClick(available.getChildAt(1), 1, 1);
        assertEquals("AppBlueTheme", PreferenceManager.getDefaultSharedPreferences(main).getString("theme", null));

        controller.pause().resume();
        AppHost.settle();
        MainActivity recreated = controller.get();
        // After pause and resume, the activity held by the controller reports the blue style.
        assertEquals(R.style.AppBlueTheme, recreated.getThemeId());

        // A pack theme that is not owned starts its purchase, which the unpaid stand-in cancels.
        store = Robolectric.buildActivity(StoreActivity.class,
                new Intent(main, StoreActivity.class).putExtra(StoreActivity.THEME_MODE, true)).setup().get();
        AppHost.settle();
        ListView purchasable = themes(themeTab(store, 1));
        assertEquals(3, purchasable.getCount());
        purchasable.performItemClick(purchasable.getChildAt(0), 0, 0);
        assertEquals(store.getString(R.string.purchaseCancelled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theStarterPackIsAvailableOnceProIsOwned() {
        AppHost.bindBilling(new PaidBilling("pro"));
        Intent themesIntent = new Intent(main, StoreActivity.class).putExtra(StoreActivity.THEME_MODE, true);
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, themesIntent).setup().get();
        AppHost.settle();
        // With pro owned, the counts go from 3 available and 3 purchasable, as in the previous
        // test, to 5 and 0.
        assertEquals(5, themes(themeTab(store, 0)).getCount());
        assertEquals(0, themes(themeTab(store, 1)).getCount());
    }

    @Test
    public void rateOpensTheStorePageOfTheApp() {
        ((ListView) main.findViewById(R.id.drawer_list_extras)).performItemClick(null, 2, 2);
        Intent rate = next();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), rate.getData().toString());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.RATE_ACTION));
        assertEquals("market://details?id=" + main.getPackageName(), next().getData().toString());
    }
}
