/*
 * Runs the new-bucket fragment's validate method when Enter is released and consumes that event.
 * All other key events are returned unconsumed.
 */
package com.taltelor.donow.app.fragment;

import android.view.KeyEvent;
import android.view.View;

final class NewBucketKeyListener implements
		View.OnKeyListener {

	private NewBucketFragment fragment;
	
	NewBucketKeyListener(NewBucketFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean retVal;
		if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
				&& event.getAction() == KeyEvent.ACTION_UP) {
			// user tapped the enter key
			fragment.validate();
			retVal = true;
		} else {
			retVal = false;
		}

		return retVal;
	}

}
