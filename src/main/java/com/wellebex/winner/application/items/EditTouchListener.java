package com.wellebex.winner.application.items;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * A touch on an input the keyboard types into: the system keyboard stays away and this one shows.
 */
class EditTouchListener implements View.OnTouchListener {
	final MySoftKeyBoard keyboard;

	EditTouchListener(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && v instanceof EditText) {
			keyboard.inputEdit = (EditText) v;
			keyboard.disableSoftInput((EditText) v);
			v.requestFocus();
			if (!keyboard.isShowing()) {
				keyboard.show();
			}
		}
		return false;
	}
}
