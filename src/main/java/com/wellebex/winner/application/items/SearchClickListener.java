package com.wellebex.winner.application.items;

import android.view.View;

/**
 * The search key searches the code box's text at once.
 */
class SearchClickListener implements View.OnClickListener {
	final MySoftKeyBoard keyboard;

	SearchClickListener(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void onClick(View v) {
		if (keyboard.codeEdit != null && keyboard.codeEdit.length() > 0) {
			keyboard.scheduleSearch(keyboard.codeEdit.getText().toString().trim());
		}
	}
}
