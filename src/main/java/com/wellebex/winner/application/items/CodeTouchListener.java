package com.wellebex.winner.application.items;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the search code box brings the keys back and keeps the system keyboard away.
 */
class CodeTouchListener implements View.OnTouchListener {
	final MySoftKeyBoard keyboard;

	CodeTouchListener(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			keyboard.showKeyboardArea();
			keyboard.codeEdit.setFocusable(true);
			keyboard.codeEdit.requestFocus();
			keyboard.disableSoftInput(keyboard.codeEdit);
		}
		return false;
	}
}
