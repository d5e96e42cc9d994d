package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.Button;

/**
 * A contract code key of the futures keyboard: its code goes into the input.
 */
class FuturesDigitListener implements View.OnClickListener {
	final MySoftKeyBoard keyboard;

	FuturesDigitListener(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void onClick(View v) {
		keyboard.inputText(((Button) v).getText().toString());
	}
}
