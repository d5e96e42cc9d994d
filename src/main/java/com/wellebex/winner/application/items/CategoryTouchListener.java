package com.wellebex.winner.application.items;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the keyboard area between keys closes any key preview left open.
 */
class CategoryTouchListener implements View.OnTouchListener {
	final MySoftKeyBoard keyboard;

	CategoryTouchListener(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			keyboard.dismissPressPopup();
		}
		return false;
	}
}
