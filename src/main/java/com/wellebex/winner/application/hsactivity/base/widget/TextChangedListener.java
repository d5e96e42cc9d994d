package com.wellebex.winner.application.hsactivity.base.widget;

import com.wellebex.winner.application.hsactivity.base.callback.InputWatcher;

/**
 * Hears each change of an input's text: an InputWatcher under the name the trade entry views use.
 */
public interface TextChangedListener extends InputWatcher {
	void onTextChanged(CharSequence text);
}
