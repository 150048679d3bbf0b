/*
 * Preference screen built from pref_general. It titles the version entry, fills the sync account
 * list from a stored string set, and binds a shared summary listener to several preferences. The
 * static helpers report an account's sync state and move periodic sync from one account to
 * another. onResume rebuilds the sync account preference so its status summary stays current.
 */
package com.taltelor.donow.app.fragment;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.adapter.TaskSyncAdapter;
import com.taltelor.donow.app.dialog.LinkTaskSyncAccountDialog;
import com.taltelor.donow.app.service.TaskHandlerService;
import com.taltelor.donow.app.utility.AccountUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class SettingsFragment extends PreferenceFragment {

    /**
     * SharedPreferences keys for the preferences in pref_general, public so other classes read the
     * same values.
     */
    public static final String KEY_SYNC_DISPLAY_ACCOUNT = "sync_display_account";
    public static final String KEY_SYNC_DISPLAY_ACCOUNTS = "sync_display_accounts";
    public static final String KEY_TASK_NOTIFICATION = "task_notification";
    public static final String KEY_ALARMS_TASK = "alarms_task_alarms";
    public static final String KEY_TASK_DUE_VIBRATE = "alarms_task_due_vibrate";
    public static final String KEY_TASK_DUE_RINGTONE = "alarms_task_due_ringtone";
    public static final String KEY_REMINDER_RINGTONE = "alarms_reminder_due_ringtone";
    public static final String KEY_REMINDER_VIBRATE = "alarms_reminder_due_vibrate";
    public static final String KEY_KEEP_SCREEN_ON = "keep_screen_on";
    public static final String KEY_CLEAR_ON_COMPLETE = "clear_on_complete";
    public static final String KEY_ALWAYS_FULLSCREEN = "always_fullscreen";
    public static final String KEY_COUNTDOWN_INTERVAL = "countdown_interval";
    public static final String KEY_REWARDS = "rewards";
    public static final String KEY_CONTINUOUS_SOUND = "alarms_task_due_continuous_sound";
    public static final String KEY_COUNTDOWN_SOUND = "alarms_task_due_countdown_sound";
    public static final String KEY_BREAK_DURATION = "break_duration";
    public static final String KEY_REMINDER_SNOOZE_DURATION = "reminder_snooze_duration";
    public static final String KEY_SNOOZE_DURATION = "snooze_duration";
    public static final String KEY_THEME = "theme";
    public static final String KEY_CONTINUOUS = "continuous";
    public static final String KEY_AUTO_REPEAT = "auto_repeat";
    public static final String COUNTDOWN_INTERVAL_DEFAULT = "0";
    /**
     * "None" at index 0 means no sync account. setSyncDisplayAccount and setupSyncPreference
     * compare against it.
     */
    public static final String[] SYNC_ACCOUNTS_DEFAULTS = new String[]{"None"};
    /**
     * The same default as a set, because getStringSet needs a Set default.
     */
    public static final Set<String> SYNC_ACCOUNTS_SET_DEFAULTS = new HashSet<String>(Arrays.asList(SYNC_ACCOUNTS_DEFAULTS));
    private static final CharSequence KEY_ABOUT_VERSION = "about_version";
    LinkTaskSyncAccountDialog mLinkSyncDialog;
    /**
     * One listener instance serves every bound preference and is given this fragment.
     */
    private Preference.OnPreferenceChangeListener sBindPreferenceSummaryToValueListener = new SettingsChangeListener(this);

    /**
     * Registers the listener, then calls it once with the stored string, or "" when nothing is
     * stored, so the summary is filled before the user changes anything.
     */
    private void bindPreferenceSummaryToValue(Preference preference) {
        // Set the listener to watch for value changes.
        preference.setOnPreferenceChangeListener(sBindPreferenceSummaryToValueListener);

        // Trigger the listener immediately with the preference's
        // current value.
        sBindPreferenceSummaryToValueListener.onPreferenceChange(preference,
                PreferenceManager
                        .getDefaultSharedPreferences(preference.getContext())
                        .getString(preference.getKey(), ""));
    }

    /**
     * Reports label_on only when automatic sync is on both for this account's provider and
     * globally. Otherwise it reports label_off.
     */
    public static String getAccountSyncStatus(Context context, String accountName) {
        String status;
        Account account = AccountUtils.getGoogleAccountByName(context, accountName);
        if (ContentResolver.getSyncAutomatically(account, context.getString(R.string.sync_provider))
                && ContentResolver.getMasterSyncAutomatically()
                ) {
            status = context.getString(R.string.label_on);
        } else {
            status = context.getString(R.string.label_off);
        }

        return status;
    }

    /**
     * Example: old "a", new "b" pauses time for "a", cancels the periodic sync for "a" and adds
     * one for "b". Old "a", new "None" pauses and cancels for "a" only. Equal non-"None" names do
     * nothing.
     */
    public static void setSyncDisplayAccount(Context context, String oldAccountName, String newAccountName) {
        if (!newAccountName.equals(oldAccountName))
            TaskHandlerService.startActionPauseTime(context, oldAccountName);

        if (newAccountName.equals(SYNC_ACCOUNTS_DEFAULTS[0])) {
            TaskSyncAdapter.cancelPeriodicSync(context, oldAccountName);
        } else if (!newAccountName.equals(oldAccountName)) {
            TaskSyncAdapter.cancelPeriodicSync(context, oldAccountName);
            TaskSyncAdapter.addPeriodicSync(context, newAccountName);
        }
    }

    private void setupSyncPreference() {
        /*
        Update display account name summary
        */

        String displayAccountTemp = getPreferenceManager().getSharedPreferences().getString(KEY_SYNC_DISPLAY_ACCOUNT, SYNC_ACCOUNTS_DEFAULTS[0]);
        String accountStatus;
        String displayAccount;

        ListPreference listPreference = (ListPreference) findPreference(KEY_SYNC_DISPLAY_ACCOUNT);
        // Falls back to the single "None" entry when no accounts were stored.
        Set<String> availableAccounts = getPreferenceManager().getSharedPreferences().getStringSet(KEY_SYNC_DISPLAY_ACCOUNTS, SYNC_ACCOUNTS_SET_DEFAULTS);

        displayAccount = displayAccountTemp;
        // HashSet order is not defined, so the list order of the entries can vary.
        CharSequence[] tempAccounts = availableAccounts.toArray(new CharSequence[availableAccounts.size()]);


        // Entries and values are the same strings, so the selected value is the account name
        // itself.
        listPreference.setEntries(tempAccounts);
        listPreference.setEntryValues(tempAccounts);

        // Any exception from setting the value or reading the sync status is swallowed, leaving
        // the summary unchanged.
        try {
            listPreference.setValue(displayAccount);
            // Example summary for a real account: "name (label_sync_status label_on)". "None" gets
            // no summary here.
            if (!displayAccount.equals(SYNC_ACCOUNTS_DEFAULTS[0])) {
                accountStatus = listPreference.getContext().getString(R.string.label_sync_status);
                accountStatus += " " + getAccountSyncStatus(listPreference.getContext(), displayAccount);
                listPreference.setSummary(displayAccount + " (" + accountStatus + ")");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findPreference call, which returns preferences from this resource.
        addPreferencesFromResource(R.xml.pref_general);

        Preference aboutVersionPref = findPreference(KEY_ABOUT_VERSION);
        aboutVersionPref.setTitle(getString(R.string.label_version)+": 2.4.7");

        // Set up sync settings
        setupSyncPreference();

        bindPreferenceSummaryToValue(findPreference(KEY_TASK_DUE_RINGTONE));
        bindPreferenceSummaryToValue(findPreference(KEY_CONTINUOUS_SOUND));
        bindPreferenceSummaryToValue(findPreference(KEY_COUNTDOWN_SOUND));
        bindPreferenceSummaryToValue(findPreference(KEY_REMINDER_RINGTONE));
        bindPreferenceSummaryToValue(findPreference(KEY_BREAK_DURATION));
        bindPreferenceSummaryToValue(findPreference(KEY_SNOOZE_DURATION));
        bindPreferenceSummaryToValue(findPreference(KEY_REMINDER_SNOOZE_DURATION));
        bindPreferenceSummaryToValue(findPreference(KEY_SYNC_DISPLAY_ACCOUNT));
        bindPreferenceSummaryToValue(findPreference(KEY_COUNTDOWN_INTERVAL));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on resume so the summary shows sync settings changed while the screen was
        // hidden.
        setupSyncPreference();
    }
}
