/*
 * Toggles the case of the keyboard's letter buttons on shift, key by key from each key's current
 * text.
 */
package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.Button;

/**
 * The shift key: the letter keys switch between capitals and small letters.
 */
class CaseChangeListener implements View.OnClickListener {
	final MySoftKeyBoard keyboard;

	CaseChangeListener(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void onClick(View v) {
		if (keyboard.keyButtons == null) {
			return;
		}
		// Indices 25 to 50, 26 keys, are taken as the letter keys, capped by the array length so a
		// shorter array is not overrun.
		for (int i = 25; i <= 50 && i < keyboard.keyButtons.length; i++) {
			Button key = keyboard.keyButtons[i];
			if (key == null) {
				continue;
			}
			String text = key.getText().toString();
			// Text equal to its upper case goes lower; anything else, mixed case included, goes
			// upper.
			key.setText(text.equals(text.toUpperCase()) ? text.toLowerCase() : text.toUpperCase());
		}
	}
}
