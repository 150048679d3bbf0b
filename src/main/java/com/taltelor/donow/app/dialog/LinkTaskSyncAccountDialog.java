/*
 * Asks whether to link a named account for task sync and reports the answer to an OnLinkaccount
 * listener: the positive button passes the account name, and the negative button calls the decline
 * method. The name comes from the arguments bundle set by newInstance. It is cached in mAccount
 * when the dialog is built, which must happen before any click reads it.
 */
package com.taltelor.donow.app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.ThemeableActivity;

public class LinkTaskSyncAccountDialog extends BaseDialogFragment implements DialogInterface.OnClickListener {
	public static final String TAG = "LinkTaskSyncAccountDialog";
	
	public static final String ARG_ACCOUNT = "LinkTaskSyncAccountDialog.args.ARG_ACCOUNT";

	private String mAccount;
	
	public interface OnLinkaccount{
		public void linkSyncAccountPositive(String account);
		public void onLinkSyncAccountNegative();
	}
	
	public static LinkTaskSyncAccountDialog newInstance(String accountName, OnLinkaccount listener) {
		LinkTaskSyncAccountDialog fragment = new LinkTaskSyncAccountDialog();
		fragment.setListener(listener);
		Bundle args = new Bundle();
		args.putString(ARG_ACCOUNT, accountName);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// The listener, resolved by BaseDialogFragment, must implement OnLinkaccount or the cast
		// throws.
		switch (which){
		case DialogInterface.BUTTON_POSITIVE:
			((OnLinkaccount) getListener()).linkSyncAccountPositive(mAccount);
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			((OnLinkaccount) getListener()).onLinkSyncAccountNegative();
			break;
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Reads arguments without a null check, so instances need the bundle that newInstance
		// sets.
		mAccount	= getArguments().getString(ARG_ACCOUNT);

		// For account name "work", the message is the link_sync_account text, a space, then work.
		return new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), ((ThemeableActivity)getActivity()).getThemeId()))
				.setTitle(R.string.link_sync_account_title)
				.setIcon(ThemeableActivity.getThemeAttrId(this.getActivity().getTheme(), R.attr.linkSyncIcon))
				.setMessage(getResources().getString(R.string.link_sync_account) + " " + mAccount)
				.setPositiveButton(R.string.ok, this)
				.setNegativeButton(R.string.link_sync_account_cancel, this)
				.create();
	}

}
