package com.wellebex.winner.application.items;

import android.view.View;

/**
 * The enter key: on a search keyboard the first result found is taken; otherwise typing is done and the keyboard closes.
 */
class EnterClickListener implements View.OnClickListener {
	final MySoftKeyBoard keyboard;

	EnterClickListener(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void onClick(View v) {
		if (keyboard.useCodeEdit && keyboard.resultItems != null && !keyboard.resultItems.isEmpty()
				&& keyboard.codeEdit != null) {
			keyboard.onSearchResult(keyboard.codeEdit.getText().toString(), keyboard.resultItems.get(0));
		} else {
			keyboard.close();
		}
	}
}
