/*
 * Lets the user choose a routine bucket from a spinner and hands mSelectedItem to an
 * OnRoutineLoadConfirmed listener when the positive button is pressed. The spinner is backed by
 * mBuckets, which starts with a prompt entry before loadRoutineBuckets runs BucketLoader. A
 * BucketItemSelectedListener built with this fragment is attached to the spinner.
 */
package com.taltelor.donow.app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.mobsandgeeks.saripaar.Validator;
import com.taltelor.donow.app.R;
import com.taltelor.donow.app.ThemeableActivity;
import com.taltelor.donow.app.model.Bucket;

import java.util.ArrayList;

public class RoutineLoadDialogFragment extends BaseDialogFragment implements DialogInterface.OnClickListener {
	public interface OnRoutineLoadConfirmed{
		public void onRoutineLoadConfirmed(Bucket item);		
	}
	
	private int mButtonPositive;

	private Validator mValidator;
	
	private Spinner mSpinner;
	
	ArrayList<Bucket> mBuckets;
	Bucket mSelectedItem;
	
	/**
	 * Built at construction with this fragment, and attached to the spinner in onCreateDialog.
	 */
	private AdapterView.OnItemSelectedListener onItemClickListener = new BucketItemSelectedListener(this);
	
	
	// Runs the loader on the calling thread
	private void loadRoutineBuckets(){
		Thread t = new Thread(new BucketLoader(this));
		t.run();
	}
	
	public static RoutineLoadDialogFragment newInstance(Fragment listener){
		RoutineLoadDialogFragment f = new RoutineLoadDialogFragment();
		f.setListener(listener);
		return f;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which){
		case DialogInterface.BUTTON_POSITIVE:
			// Only the positive button acts, and only when a selection is set; the negative button
			// just dismisses.
			if (mSelectedItem != null){
				((OnRoutineLoadConfirmed)getListener()).onRoutineLoadConfirmed(mSelectedItem);
			}
			break;
		}
	}

	/**
	 * Generate the dialog
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), ((ThemeableActivity)getActivity()).getThemeId());
		// Inflating through the themed context gives the spinner layout the host's theme.
		View rootView = LayoutInflater.from(contextThemeWrapper).inflate(R.layout.loadroutine_dialog_fragment, null);

		mSpinner = (Spinner) rootView.findViewById(R.id.loadroutine_spinner);
		mSpinner.setOnItemSelectedListener(onItemClickListener);	
		
		mBuckets = new ArrayList<Bucket>();
		// Starts as a new routine-type bucket that is not in mBuckets, so a positive click passes
		// it on unless something replaces the field first.
		Bucket selected = new Bucket("", Bucket.TYPE_ROUTINE);
		mSelectedItem = selected;
		mBuckets.add(new Bucket(getResources().getString(R.string.routine_load_select), 3));

		// ArrayAdapter keeps mBuckets as its backing list, so entries added there later appear
		// once the adapter is notified.
		ArrayAdapter<Bucket> adapter = 
				new ArrayAdapter<Bucket>(contextThemeWrapper, android.R.layout.simple_spinner_item, mBuckets);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		mSpinner.setAdapter(adapter);
		
		// Runs to completion after the adapter is attached and before the dialog is built.
		loadRoutineBuckets();
		
		AlertDialog adb = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), ((ThemeableActivity)getActivity()).getThemeId()))
			.setTitle(R.string.routine_load)
			.setMessage(R.string.routine_load_prompts)
			.setIcon(ThemeableActivity.getThemeAttrId(this.getActivity().getTheme(), R.attr.contentLoadIcon))
			.setPositiveButton(R.string.routine_run, this)
			.setNegativeButton(R.string.routine_run_cancel, this)
			.setView(rootView)
			.create();
		
		return adb;
	}

}
