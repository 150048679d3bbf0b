/*
 * Offers to open the store screen and records the user's choice with the application's analytics
 * tracker. Both the message shown and the event label come from ARG_MSG in the arguments. The
 * positive button logs a yes event and starts StoreActivity, while the negative button logs a
 * later event.
 */
package com.taltelor.donow.app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.taltelor.donow.app.DoNow;
import com.taltelor.donow.app.R;
import com.taltelor.donow.app.StoreActivity;
import com.taltelor.donow.app.ThemeableActivity;

public class PurchaseDialog extends BaseDialogFragment implements DialogInterface.OnClickListener {
	public static final String TAG = "PurchaseDialog";

	public static final String ARG_MSG = "PurchaseDialog.args.MSG";

	/**
	 * Sets no arguments, so the caller must supply a bundle with ARG_MSG before showing;
	 * onCreateDialog and onClick read it without a null check.
	 */
	public static PurchaseDialog newInstance (){
		return new PurchaseDialog();
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The tracker stays null unless the application is DoNow; events are then skipped.
		Tracker t = null;
		if (getActivity().getApplication() instanceof DoNow){
			t = ((DoNow) getActivity().getApplication()).getTracker();
		}
		
		switch(which){
		case DialogInterface.BUTTON_POSITIVE:
			if (t != null) {
				t.send(new HitBuilders.EventBuilder().setCategory(getString(R.string.category_purchase))
						.setAction(getString(R.string.ga_action_click_yes)).setLabel(getArguments().getString(ARG_MSG)).build());
			}
			// The store opens whether or not an event was sent.
			startActivity(new Intent(getActivity().getApplicationContext(), StoreActivity.class));
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			if (t != null) {
				t.send(new HitBuilders.EventBuilder().setCategory(getString(R.string.category_purchase))
						.setAction(getString(R.string.ga_action_click_later)).setLabel(getArguments().getString(ARG_MSG)).build());
			}
			break;
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle arg0) {
		return new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), ((ThemeableActivity)getActivity()).getThemeId()))
		.setTitle(R.string.purchase_title)
		.setIcon(ThemeableActivity.getThemeAttrId(this.getActivity().getTheme(), R.attr.purchaseDialogIcon))
		.setMessage((String) getArguments().getString(ARG_MSG))
		.setPositiveButton(R.string.purchase, this)
		.setNegativeButton(R.string.purchase_later, this)
		.create();
	}

}
