package com.taltelor.donow.app.controller;

/**
 * A callback notified when the bucket status changes.
 */
public interface TimerController$OnStatusChangedListener {
	/**
	 * Receives the reloaded status after each update broadcast for the controller's bucket.
	 */
	public void onStatusChanged(int status);
}
