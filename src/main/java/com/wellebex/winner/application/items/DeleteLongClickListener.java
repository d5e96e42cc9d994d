/*
 * Picks its target as the delete key does: the code box in code mode, otherwise the focused view.
 */
package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.EditText;

/**
 * Holding the delete key clears the input.
 */
class DeleteLongClickListener implements View.OnLongClickListener {
	final MySoftKeyBoard keyboard;

	DeleteLongClickListener(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public boolean onLongClick(View v) {
		View target = keyboard.useCodeEdit ? keyboard.codeEdit : keyboard.activity.getCurrentFocus();
		if (target instanceof EditText) {
			((EditText) target).setText("");
			// Returning true consumes the long press, so the following click does not also delete
			// a character.
			return true;
		}
		return false;
	}
}
