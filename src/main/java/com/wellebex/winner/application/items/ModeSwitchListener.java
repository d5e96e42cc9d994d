package com.wellebex.winner.application.items;

import android.view.View;

/**
 * The mode key: the next configured keyboard (numbers, letters, digits) shows, in the configured order.
 */
class ModeSwitchListener implements View.OnClickListener {
	final MySoftKeyBoard keyboard;

	ModeSwitchListener(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void onClick(View v) {
		int count = keyboard.typeViews.size();
		if (count == 0) {
			return;
		}
		int current = 0;
		int index = 0;
		for (View view : keyboard.typeViews.values()) {
			if (view.getVisibility() == View.VISIBLE) {
				current = index;
			}
			index++;
		}
		keyboard.showTypeViews((current + 1) % count);
	}
}
