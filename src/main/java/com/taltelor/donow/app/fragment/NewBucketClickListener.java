/*
 * Passes every click on its view to the new-bucket fragment's validate method.
 */
package com.taltelor.donow.app.fragment;

import android.view.View;

final class NewBucketClickListener implements View.OnClickListener {

	private NewBucketFragment fragment;
	
	NewBucketClickListener(NewBucketFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view) {
		fragment.validate();
	}

}
