package com.wellebex.winner.application.items;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pressing a key shows its preview above it; letting go hides the preview. The touch goes on to the key.
 */
class PressTouchListener implements View.OnTouchListener {
	final MySoftKeyBoard keyboard;

	PressTouchListener(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			keyboard.touchState = MotionEvent.ACTION_DOWN;
			keyboard.showKeyPreview(v);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			keyboard.touchState = event.getAction();
			keyboard.dismissPressPopup();
			break;
		default:
			break;
		}
		return false;
	}
}
