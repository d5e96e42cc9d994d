/*
 * The target is the search code box in code mode, otherwise the activity's focused view; anything
 * that is not an EditText is left alone.
 */
package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.EditText;

/**
 * The delete key: the selection, or the character before the cursor, is removed from the input.
 */
class BackspaceListener implements View.OnClickListener {
	final MySoftKeyBoard keyboard;

	BackspaceListener(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void onClick(View v) {
		View target = keyboard.useCodeEdit ? keyboard.codeEdit : keyboard.activity.getCurrentFocus();
		if (!(target instanceof EditText)) {
			return;
		}
		EditText edit = (EditText) target;
		int start = Math.min(edit.getSelectionStart(), edit.getSelectionEnd());
		int end = Math.max(edit.getSelectionStart(), edit.getSelectionEnd());
		// A negative selection means no cursor, so the cursor is taken to be at the end and the
		// last character is deleted.
		if (start < 0) {
			start = end = edit.length();
		}
		// A bare cursor deletes one character back: with the cursor at 3 in "600519", characters 2
		// to 3 go. At position 0 nothing is removed.
		if (start == end && start > 0) {
			start--;
		}
		if (start < end) {
			edit.getText().delete(start, end);
		}
	}
}
