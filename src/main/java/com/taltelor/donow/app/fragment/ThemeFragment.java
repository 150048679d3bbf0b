package com.taltelor.donow.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.taltelor.donow.app.R;
import com.taltelor.donow.app.adapter.ThemeListAdapter;
import com.taltelor.donow.app.model.ThemeItem;

import java.util.ArrayList;

/**
 * Shows a list of themes. A click reports the chosen item's id to the host activity, together with
 * the identifier given to newInstance.
 */
public class ThemeFragment extends Fragment implements
		AdapterView.OnItemClickListener {
	// the fragment initialization parameter
	private static final String ARG_IDENTIFIER = "identifier";

	private int mIdentifer;
	private ThemeListAdapter mAdapter;
	private ThemeFragment.OnFragmentInteractionListener mListener;

	private AbsListView mListView;

	/**
	 * Use this factory method to create a new instance of this fragment using
	 * the provided parameters.
	 * 
	 * @param identifier
	 *            A number used in identifying the calling activity for the
	 *            purposes of reporting back item choices.
	 * @return A new instance of fragment ThemeFragment.
	 */
	public static ThemeFragment newInstance(int identifier) {
		// The identifier travels in the arguments Bundle, so it is still there when the system
		// recreates the fragment through the empty constructor.
		ThemeFragment fragment = new ThemeFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_IDENTIFIER, identifier);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Selects the list item corresponding to the current theme.
	 * 
	 */
	private void setCheckedItem() {
		if (mListView != null && mAdapter != null) {
			int pos = mAdapter.getCurrentThemeItemPosition();

			// A negative position means no item matches the current theme, and an empty list has
			// no row to check.
			if(pos >= 0 && (mListView.getCount() > 0)) {
				mListView.setItemChecked(pos, true);
			}
		}
	}
	
	/**
	 * Gets the number used to identify the calling activity when making a
	 * request for user choice.
	 * 
	 * @return The identifier of the calling activity.
	 */
	public int getIdentifier() {
		return mIdentifer;
	}

	public ThemeFragment() {
		// Required empty public constructor
	}

	@Override
	public void onAttach(Activity activity) {
		// The identifier is read on attach, so it is set before any item click can report it.
		if (getArguments() != null) {
			mIdentifer = getArguments().getInt(ARG_IDENTIFIER);
		}

		super.onAttach(activity);
		try {
			// The host activity must implement the listener, or attaching fails with a
			// ClassCastException that names the activity.
			mListener = (ThemeFragment.OnFragmentInteractionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_theme, container, false);

		// let's set up the list items..
		mListView = (AbsListView) view.findViewById(android.R.id.list);
		mListView.setEmptyView(view.findViewById(android.R.id.empty));

		// The adapter may arrive before or after the view exists. Whichever comes second attaches
		// it to the list and checks the current theme.
		if (mAdapter != null) {
			mListView.setAdapter(mAdapter);
			setCheckedItem();
		}
		mListView.setOnItemClickListener(this);

		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so that clicks after detaching are not reported to the old activity.
		mListener = null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {		
		if (null != mListener) {
			mListener.onFragmentInteraction(mIdentifer, ((ThemeItem) mAdapter.getItem(position)).id);
		}
	}

	/**
	 * Provides the theme list with an adapter.
	 * 
	 * @param items
	 *            The theme items to show in the list.
	 */
	public void setAdapter(ArrayList<ThemeItem> items) {
		// Only the first call builds the adapter. Later calls ignore the items passed and only
		// redo the checked row and the refresh.
		if (mAdapter == null) {
			mAdapter = new ThemeListAdapter(getActivity(),
					R.layout.item_theme_list, items);

			if (mListView != null) {
				mListView.setAdapter(mAdapter);
				setCheckedItem();
			}
		}
		else {
			setCheckedItem();
		}

		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Sets an empty text message in the case that there aren't any items in the
	 * list.
	 * 
	 * @param text
	 *            The text for the message.
	 */
	public void setEmptyText(CharSequence text) {

		View tv = mListView.getEmptyView();

		// The empty message is set only when the empty view is a TextView.
		if (tv instanceof TextView) {
			((TextView) tv).setText(text);
		}

	}

    /**
     * The activity hosting ThemeFragment must implement this; it is checked on attach.
     */
    public interface OnFragmentInteractionListener {
    	/**
    	 * Raised when an item in the list is clicked.
    	 * @param identifier The identifier of the current fragment.
    	 * @param itemKey A value identifying the item of the current fragment you selected
    	 */
    	public void onFragmentInteraction(int identifier, String itemKey);
    }
}
