/*
 * Routes taps on the left back button to the activity's back handling, which steps back through
 * web history or closes the screen.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

class BackButtonClickListener implements View.OnClickListener {
	final WebViewGeneralActivity activity;

	BackButtonClickListener(WebViewGeneralActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (v.getId() == R.id.left_back_button) {
			this.activity.handleLeftHomeButton();
		}
	}
}
