package com.taltelor.donow.app.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the touched child view handle its own scrolling instead of its scrolling parent.
 */
final class NewBucketTouchListener implements
		View.OnTouchListener {

	NewBucketTouchListener(NewBucketFragment fragment) {
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Disallow the touch request for parent scroll on touch of
		// child view
		view.getParent().requestDisallowInterceptTouchEvent(true);
		// Returns false so the view still processes the touch itself.
		return false;
	}

}
