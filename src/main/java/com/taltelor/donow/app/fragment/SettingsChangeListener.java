/*
 * Updates each preference's summary to match its new value and reacts to two keys before the value
 * is stored. List preferences show the label of the chosen entry. For the sync account list, this
 * also cancels or links sync and records the change, and a changed countdown interval notifies the
 * task service. Ringtone preferences show a title, a beep label or a silent label, and any other
 * preference shows the raw value.
 */
package com.taltelor.donow.app.fragment;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.RingtonePreference;
import android.text.TextUtils;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.adapter.TaskSyncAdapter;
import com.taltelor.donow.app.dialog.LinkTaskSyncAccountDialog;
import com.taltelor.donow.app.service.TaskHandlerService;

/**
 * Listener for preference changes
 */

final class SettingsChangeListener implements Preference.OnPreferenceChangeListener {

    private SettingsFragment settingsFragment;

    SettingsChangeListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        String stringValue = value.toString();

        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            // findIndexOfValue gives -1 for an unlisted value, which leaves newEntry null.
            int prefIndex = listPreference.findIndexOfValue(stringValue);
            CharSequence newEntry = null;
            if (prefIndex >= 0) {
                newEntry = listPreference.getEntries()[prefIndex];
            }

            if (preference.getKey().equals("sync_display_account")) {
                // Read before the change is stored, so this is still the previous account,
                // defaulting to the first sync default.
                String oldAccount = settingsFragment.getPreferenceManager().getSharedPreferences().
                        getString("sync_display_account",
                                SettingsFragment.SYNC_ACCOUNTS_DEFAULTS[0]);
                Context context = preference.getContext();
                // No matching entry, or the first default, means no account: the summary says so
                // and the old account's periodic sync is cancelled.
                if (newEntry == null ||
                        stringValue.equals(SettingsFragment.SYNC_ACCOUNTS_DEFAULTS[0])) {
                    newEntry = context.getString(R.string.sync_manage_no_accounts);
                    TaskSyncAdapter.cancelPeriodicSync(context, oldAccount);
                } else {
                    String status = context.getString(R.string.sync_status) + " " +
                            SettingsFragment.getAccountSyncStatus(context, stringValue);
                    newEntry += " (" + status + ")";
                    // The link dialog opens only when the account really changes.
                    if (!oldAccount.equals(stringValue)) {
                        Bundle args = new Bundle();
                        args.putString(LinkTaskSyncAccountDialog.ARG_ACCOUNT, stringValue);
                        // The dialog is created once and then reused, with only its arguments
                        // replaced by the new account.
                        if (settingsFragment.mLinkSyncDialog == null) {
                            settingsFragment.mLinkSyncDialog = LinkTaskSyncAccountDialog
                                    .newInstance(stringValue,
                                            (LinkTaskSyncAccountDialog.OnLinkaccount)
                                                    settingsFragment.getActivity());
                        } else {
                            settingsFragment.mLinkSyncDialog.setArguments(args);
                        }
                        if (!settingsFragment.mLinkSyncDialog.isAdded())
                            settingsFragment.mLinkSyncDialog.show(
                                    settingsFragment.getFragmentManager(),
                                    "LinkTaskSyncAccountDialog");
                    }
                }
                // Runs for every choice, including no account, with both the old and the new
                // value.
                SettingsFragment.setSyncDisplayAccount(context, oldAccount, stringValue);
            } else if (preference.getKey().equals("countdown_interval")) {
                // Compared with the still-stored value, so the service hears only of a real
                // interval change.
                if (!value.equals(((ListPreference) preference).getValue())) {
                    TaskHandlerService.startActionListChanged(preference.getContext());
                }
            }
            // The summary is the plain label, the sync label with its status, or null for an
            // unlisted value.
            preference.setSummary(newEntry);
        } else if (preference instanceof RingtonePreference) {
            // An empty value means silent, and the value "tone" is shown as a beep.
            if (TextUtils.isEmpty(stringValue)) {
                preference.setSummary(R.string.pref_ringtone_silent);
            } else if (stringValue.equals("tone")) {
                preference.setSummary(R.string.ringtone_type_beep);
            } else {
                Ringtone ringtone = RingtoneManager.getRingtone(
                        preference.getContext(), Uri.parse(stringValue));
                if (ringtone == null) {
                    preference.setSummary(null);
                } else {
                    String name = ringtone.getTitle(preference.getContext());
                    // A title containing "Unknown ringtone" becomes the app's own unknown ringtone
                    // string.
                    if (name.contains("Unknown ringtone")) {
                        preference.setSummary(R.string.unknown_ringtone);
                    } else {
                        preference.setSummary(name);
                    }
                }
            }
        } else {
            preference.setSummary(stringValue);
        }
        // Returning true lets every new value be stored.
        return true;
    }
}
