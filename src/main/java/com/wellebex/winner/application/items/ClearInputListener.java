package com.wellebex.winner.application.items;

import android.view.View;

/**
 * The clear button in the search code box empties it.
 */
class ClearInputListener implements View.OnClickListener {
	final MySoftKeyBoard keyboard;

	ClearInputListener(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void onClick(View v) {
		if (keyboard.codeEdit != null) {
			keyboard.codeEdit.setText("");
		}
	}
}
