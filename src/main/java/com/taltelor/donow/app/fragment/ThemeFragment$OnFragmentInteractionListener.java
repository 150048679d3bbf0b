package com.taltelor.donow.app.fragment;

/**
 * The activity hosting ThemeFragment must implement this; it is checked on attach.
 */
public interface ThemeFragment$OnFragmentInteractionListener {
	/**
	 * Raised when an item in the list is clicked.
	 * @param identifier The identifier of the current fragment.
	 * @param itemKey A value identifying the item of the current fragment you selected
	 */
	public void onFragmentInteraction(int identifier, String itemKey);
}
