/*
 * Click handler held by the about screen that opens the disclaimer screen as a new activity
 * started from that screen.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.Intent;
import android.view.View;

class AboutDisclaimerListener implements View.OnClickListener {
	final AboutActivity activity;

	AboutDisclaimerListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, DisclaimerActivity.class);
		activity.startActivity(intent);
	}
}
