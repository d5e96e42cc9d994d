/*
 * Activity base class that ties tracking to the lifecycle: each resume starts or continues a
 * Countly session and each pause ends it, and the subclass hooks run after each.
 */
package com.dorvalia.countly;

import android.app.Activity;

public class CountlyBaseActivity extends Activity {
	private boolean trackingEnabled = true;
	private Countly countly = Countly.getInstance();

	@Override
	protected void onPause() {
		super.onPause();
		countly.endSession(this);
		onTrackingPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		countly.startSession(this);
		onTrackingResume();
	}

	protected void onTrackingPause() {
		// sub class implementation
	}

	protected void onTrackingResume() {
		// sub class implementation
	}
}
