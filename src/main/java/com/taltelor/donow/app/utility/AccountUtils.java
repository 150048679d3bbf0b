package com.taltelor.donow.app.utility;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

/**
 * Holds the chosen account name in a static cache, backed by the default SharedPreferences under
 * KEY_ACCOUNT_NAME.
 */
public class AccountUtils {

    private static final String KEY_ACCOUNT_NAME = "account_name";

    /**
     * In-memory copy of the stored name. Null means nothing is cached, so reads fall back to
     * preferences.
     */
    private static String mCurrentUser = null;

    /**
     * Get the name of the current account, from memory or from the SharedPreferences.
     *
     * @param context Used to access SharedPreferences
     * @return Account's name, or null if none is set.
     */
    public static String getAccountName(Context context) {

        if (mCurrentUser != null) {
            return mCurrentUser;
        } else {
            // The value read here is not written back to mCurrentUser, so every call reads
            // preferences until setAccountName or removeAccount runs.
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            return pref.getString(KEY_ACCOUNT_NAME, null);
        }
    }

    /**
     * Finds the Google account on this device with the given name.
     *
     * @param name Account's name
     * @return The matching account, or null if there is none.
     */
    public static Account getGoogleAccountByName(Context context, String name) {
        // A null name returns null without querying AccountManager.
        if (name != null) {
            for (Account account : getGoogleAccounts(context)) {
                // The match is exact and case-sensitive.
                if (name.equals(account.name)) {
                    return account;
                }
            }
        }
        return null;
    }

    /**
     * Gets the Google accounts associated with this device.
     *
     * @param context Used to access account service
     * @return The Google accounts.
     */
    public static Account[] getGoogleAccounts(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        return accountManager.getAccountsByType("com.google");
    }

    /**
     * Removes the currently used account.
     *
     * @param context Used to access account service and SharedPreferences
     */
    @TargetApi(9)
    public static void removeAccount(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();

        editor.remove(KEY_ACCOUNT_NAME);

        // From API 9, apply() writes asynchronously and commit() blocks until the write is done.
        // The version check is why @TargetApi(9) is safe to declare.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }

        // Cleared after the edit, so getAccountName falls through to preferences, which no longer
        // hold the key, and returns null.
        mCurrentUser = null;
    }

    /**
     * Put the account name into the SharedPrefs.
     *
     * @param context Used to access account service and SharedPreferences
     * @param account Account's name
     */
    @TargetApi(9)
    public static void setAccountName(Context context, String account) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(KEY_ACCOUNT_NAME, account);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }

        // Cached after the edit, so reads see the new name even before apply() has finished
        // writing.
        mCurrentUser = account;
    }

}
