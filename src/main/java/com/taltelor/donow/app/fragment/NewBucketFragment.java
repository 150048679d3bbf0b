/*
 * Lets the user type a name and create a new bucket. Saripaar checks the title field against the
 * @Required rule and a BucketNameRule built from string resources. The touch, click and key
 * listeners each receive this fragment and can trigger validate(). On success the keyboard is
 * hidden, a Bucket is saved, a toast confirms it and the field is reset; on failure the error is
 * shown on the field or as a toast.
 */
package com.taltelor.donow.app.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.taltelor.donow.app.R;
import com.taltelor.donow.app.model.Bucket;
import com.taltelor.donow.app.utility.BucketNameRule;

public class NewBucketFragment extends Fragment implements Validator.ValidationListener {

	/**
	 * Validation order 1 for Saripaar; the field is assigned in onCreateView.
	 */
	@Required(order = 1)
	private EditText mNewRoutineTitle;

	/**
	 * Application context set on attach, used for the success toast and cleared in onDetach.
	 */
	private Context mContext;
	private Validator mValidator;

	public static NewBucketFragment newInstance(Bundle args) {
		NewBucketFragment fragment = new NewBucketFragment();
		// Arguments are set only when given, so a null bundle leaves the fragment with none.
		if (args != null) {
			fragment.setArguments(args);
		}
		return fragment;
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = activity.getApplicationContext();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The validator is created here, before onCreateView registers a rule with it.
		mValidator = new Validator(this);
		mValidator.setValidationListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_new_bucket, container, false);

		mNewRoutineTitle = (EditText) view.findViewById(R.id.new_bucket_title);

		mNewRoutineTitle.setOnTouchListener(new NewBucketTouchListener(NewBucketFragment.this));
		// The rule gets the blank-name message and three more strings taken from resources.
		mValidator.put(mNewRoutineTitle,
				new BucketNameRule(
						getResources().getString(R.string.bucket_blank_name),
						new String[]{
								getResources().getString(R.string.bucket_blank_name_nav_burndown),
								getResources().getString(R.string.bucket_blank_name_nav_now),
								getResources().getString(R.string.bucket_blank_name_nav_routines)
						}
				)
		);

		ImageButton newBucketButton = (ImageButton) view.findViewById(R.id.button_new_bucket);
		newBucketButton.setOnClickListener(new NewBucketClickListener(NewBucketFragment.this));

		mNewRoutineTitle.setOnKeyListener(new NewBucketKeyListener(NewBucketFragment.this));

		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mContext = null;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onValidationFailed(View failedView, Rule<?> failedRule) {
		String message = failedRule.getFailureMessage();

		// An EditText gets focus and an inline error; any other failing view falls back to a
		// toast.
		if (failedView instanceof EditText) {
			failedView.requestFocus();
			((EditText) failedView).setError(message);
		} else {
			Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onValidationSucceeded() {
		InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE
		);
		mgr.hideSoftInputFromWindow(mNewRoutineTitle.getWindowToken(), 0);
		// The new bucket takes the typed title and the fixed value 3.
		final Bucket newBucket = new Bucket(
				mNewRoutineTitle.getText().toString(),
				3
		);
		newBucket.saveModel();
		Toast.makeText(
				mContext,
				R.string.bucket_saved,
				Toast.LENGTH_SHORT
		).show();
		// Text, focus and any error are cleared so the field is ready for the next name.
		mNewRoutineTitle.setText("");
		mNewRoutineTitle.clearFocus();
		mNewRoutineTitle.setError(null);
	}

	/**
	 * Triggers the Saripaar check; its result arrives in onValidationSucceeded or
	 * onValidationFailed.
	 */
	public void validate() {
		mValidator.validate();
	}
}
