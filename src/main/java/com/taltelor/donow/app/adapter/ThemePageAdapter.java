/*
 * Pages theme fragments in a view pager. It has one page per entry in `TITLES`, and each page's
 * fragment and title come from that entry's string resource.
 */
package com.taltelor.donow.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.fragment.ThemeFragment;

public class ThemePageAdapter extends FragmentPagerAdapter {

    private final Context mContext;

    /**
     * Array order is page order: index 0 is the available themes page and index 1 the purchase
     * page. Count, fragment argument and title all read this array.
     */
    private final int[] TITLES = new int[]{R.string.themes_available_header,
            R.string.themes_purchase_header};

    public ThemePageAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Fragment getItem(int position) {
        // The resource ID is passed to the new fragment. `FragmentPagerAdapter` calls this only
        // when it has no fragment for the position yet.
        return ThemeFragment.newInstance(TITLES[position]);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getString(TITLES[position]);
    }
}
