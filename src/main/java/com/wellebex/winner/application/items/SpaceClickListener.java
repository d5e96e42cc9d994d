/*
 * Inserts a single space character through the keyboard's inputText whenever the space key view is
 * clicked.
 */
package com.wellebex.winner.application.items;

import android.view.View;

/**
 * The space key.
 */
class SpaceClickListener implements View.OnClickListener {
	final MySoftKeyBoard keyboard;

	SpaceClickListener(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void onClick(View v) {
		keyboard.inputText(" ");
	}
}
