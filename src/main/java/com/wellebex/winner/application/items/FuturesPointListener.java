package com.wellebex.winner.application.items;

import android.view.View;

/**
 * The point key of the futures keyboard.
 */
class FuturesPointListener implements View.OnClickListener {
	final MySoftKeyBoard keyboard;

	FuturesPointListener(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void onClick(View v) {
		keyboard.inputText(".");
	}
}
