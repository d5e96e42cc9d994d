package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.Button;

/**
 * A character key (digits, letters, the point and the code prefixes): its text goes into the input.
 */
class DigitClickListener implements View.OnClickListener {
	final MySoftKeyBoard keyboard;

	DigitClickListener(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void onClick(View v) {
		keyboard.inputText(((Button) v).getText().toString());
	}
}
