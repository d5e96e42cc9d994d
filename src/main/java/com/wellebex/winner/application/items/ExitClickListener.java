package com.wellebex.winner.application.items;

import android.view.View;

/**
 * The hide key (and the search keyboard's cancel): the keyboard closes.
 */
class ExitClickListener implements View.OnClickListener {
	final MySoftKeyBoard keyboard;

	ExitClickListener(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void onClick(View v) {
		keyboard.close();
	}
}
