package com.wellebex.winner.application.items;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The search code box: a site command shows the site; an empty box shows the search history; other text is searched a moment after the last key.
 */
class CodeTextWatcher implements TextWatcher {
	final MySoftKeyBoard keyboard;

	CodeTextWatcher(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = s.toString().trim();
		if (keyboard.handleSiteCommand(text)) {
			return;
		}
		if (keyboard.clearInputImage != null) {
			keyboard.clearInputImage.setVisibility(text.length() == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
		}
		if (text.length() == 0) {
			keyboard.requestSearchResults();
		} else {
			keyboard.scheduleSearch(text);
		}
	}
}
